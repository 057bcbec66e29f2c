/*
 * A Parcelable carrier, so a share model can travel in intent extras and fragment arguments.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order: five
 * strings, then a presence flag for share_course, then its course number and type when the flag is
 * 1.
 */
package com.callaria.superclass.common.share.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** What the share screen shares: a web page (title, content, img, url), its copy link and the course. */
public class KeChengKaShareModel implements Parcelable {
    public String title;
    public String content;
    public String img;
    public String url;
    public String copyShareUrl;
    public ShareCourse share_course;

    public static class ShareCourse {
        public String course_number;
        public int course_type;
    }

    public KeChengKaShareModel() {
    }

    protected KeChengKaShareModel(Parcel in) {
        title = in.readString();
        content = in.readString();
        img = in.readString();
        url = in.readString();
        copyShareUrl = in.readString();
        // 1 means writeToParcel wrote a ShareCourse. 0 leaves share_course null, so a null course
        // survives the round trip.
        if (in.readInt() == 1) {
            share_course = new ShareCourse();
            share_course.course_number = in.readString();
            share_course.course_type = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(img);
        dest.writeString(url);
        dest.writeString(copyShareUrl);
        // ShareCourse is not Parcelable, so its two fields are written inline after this flag.
        // Changing the order here without changing the constructor would misread every later
        // value.
        dest.writeInt(share_course == null ? 0 : 1);
        if (share_course != null) {
            dest.writeString(share_course.course_number);
            dest.writeInt(share_course.course_type);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<KeChengKaShareModel> CREATOR = new Creator<KeChengKaShareModel>() {
        @Override
        public KeChengKaShareModel createFromParcel(Parcel in) {
            return new KeChengKaShareModel(in);
        }

        @Override
        public KeChengKaShareModel[] newArray(int size) {
            return new KeChengKaShareModel[size];
        }
    };
}
