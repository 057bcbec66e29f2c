/*
 * Holds the root LinearLayout of the subject-V2 course card layout along with its child views.
 * Each child is looked up once by id, so callers read fields instead of searching the tree again.
 * Both entry points end in bind: inflate builds the view tree and attaches it only when asked,
 * then bind casts the root and the private constructor fills every field. The binding keeps no
 * state beyond these view references.
 */
package com.valdenix.cmstemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.callaria.superclass.R;

/** View binding of view_subject_v2_course_card_new.xml. */
public final class ViewSubjectV2CourseCardNewBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView tvCourseLabel;
    @NonNull public final TextView tvCourseTitle;
    @NonNull public final ImageView teatchAvatar1;
    @NonNull public final ImageView teatchAvatar2;
    @NonNull public final ImageView teatchAvatar3;
    @NonNull public final TextView tvTeacherNames;
    @NonNull public final TextView tvClassDate;
    @NonNull public final View dividerClassTime;
    @NonNull public final TextView tvClassTime;
    @NonNull public final ImageView ivCoverBackground;
    @NonNull public final ImageView ivCover;
    @NonNull public final TextView tvFree;
    @NonNull public final LinearLayout tvPriceLayout;
    @NonNull public final TextView tvPrice;

    private ViewSubjectV2CourseCardNewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        tvCourseLabel = rootView.findViewById(R.id.tv_course_label);
        tvCourseTitle = rootView.findViewById(R.id.tv_course_title);
        teatchAvatar1 = rootView.findViewById(R.id.teatch_avatar_1);
        teatchAvatar2 = rootView.findViewById(R.id.teatch_avatar_2);
        teatchAvatar3 = rootView.findViewById(R.id.teatch_avatar_3);
        tvTeacherNames = rootView.findViewById(R.id.tv_teacher_names);
        tvClassDate = rootView.findViewById(R.id.tv_class_date);
        dividerClassTime = rootView.findViewById(R.id.divider_class_time);
        tvClassTime = rootView.findViewById(R.id.tv_class_time);
        ivCoverBackground = rootView.findViewById(R.id.iv_cover_background);
        ivCover = rootView.findViewById(R.id.iv_cover);
        tvFree = rootView.findViewById(R.id.tv_free);
        tvPriceLayout = rootView.findViewById(R.id.tv_price_layout);
        tvPrice = rootView.findViewById(R.id.tv_price);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSubjectV2CourseCardNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attaching false lets the parent's LayoutParams type read the
        // root's layout attributes, and adding to the parent stays a separate step below.
        View root = inflater.inflate(R.layout.view_subject_v2_course_card_new, parent, false);
        if (attachToParent) {
            // When attachToParent is true the caller must pass a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSubjectV2CourseCardNewBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout; any other view type throws ClassCastException here.
        return new ViewSubjectV2CourseCardNewBinding((LinearLayout) rootView);
    }
}
