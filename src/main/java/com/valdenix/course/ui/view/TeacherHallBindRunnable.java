/*
 * Defers TeacherHallItemView.bindTeacherHall for one item view and its
 * TeacherHallItemLayoutBinding until the Runnable runs. Both references are fixed at construction,
 * so each binding pass needs its own instance.
 */
package com.valdenix.course.ui.view;

import com.valdenix.course.databinding.TeacherHallItemLayoutBinding;

public final class TeacherHallBindRunnable implements Runnable {
    public final TeacherHallItemLayoutBinding binding;
    public final TeacherHallItemView itemView;

    public TeacherHallBindRunnable(TeacherHallItemView teacherHallItemView, TeacherHallItemLayoutBinding teacherHallItemLayoutBinding) {
        this.itemView = teacherHallItemView;
        this.binding = teacherHallItemLayoutBinding;
    }

    @Override
    public final void run() {
        TeacherHallItemView.bindTeacherHall(this.itemView, this.binding);
    }
}
