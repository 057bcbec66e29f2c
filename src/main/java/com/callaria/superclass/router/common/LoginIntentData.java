package com.callaria.superclass.router.common;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** What a caller hands the login screen: the channel it came from, the callback to answer, extras. */
public class LoginIntentData implements Parcelable {
    private String channel;
    private String callbackId = "";
    private Bundle extra;

    public LoginIntentData(String channel, String callbackId, Bundle extra) {
        this.channel = channel;
        this.callbackId = callbackId == null ? "" : callbackId;
        this.extra = extra;
    }

    protected LoginIntentData(Parcel in) {
        this(in.readString(), in.readString(), in.readBundle(LoginIntentData.class.getClassLoader()));
    }

    public String getChannel() {
        return channel;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public Bundle getExtra() {
        return extra;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channel);
        dest.writeString(callbackId);
        dest.writeBundle(extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LoginIntentData> CREATOR = new Creator<LoginIntentData>() {
        @Override
        public LoginIntentData createFromParcel(Parcel in) {
            return new LoginIntentData(in);
        }

        @Override
        public LoginIntentData[] newArray(int size) {
            return new LoginIntentData[size];
        }
    };
}
