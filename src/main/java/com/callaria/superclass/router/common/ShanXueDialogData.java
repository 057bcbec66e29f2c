/*
 * An immutable value built through one thirteen-argument constructor; every field is public and
 * final. showShanXueDialog uses only title, onceMoreBtnDisplay and nextSchema. A true flag adds
 * the once-more button, and a non-empty nextSchema adds the next button, which opens that schema.
 */
package com.callaria.superclass.router.common;

import java.util.ArrayList;

/** A flash-learning stage result, shown by IStudy2Service.showShanXueDialog. */
public class ShanXueDialogData {
    public final int correctCount;
    public final int questionCount;
    public final String accuracy;
    /**
     * The element type is left open. The list is stored as passed, not copied, so later changes
     * made by its owner show through.
     */
    public final ArrayList<?> questions;
    public final String clazzNumber;
    public final String clazzLessonNumber;
    public final String contentId;
    public final boolean onceMoreBtnDisplay;
    public final String nextSchema;
    public final String endIpImage;
    public final String courseId;
    public final String stageId;
    public final String title;

    public ShanXueDialogData(int correctCount, int questionCount, String accuracy, ArrayList<?> questions,
                             String clazzNumber, String clazzLessonNumber, String contentId,
                             boolean onceMoreBtnDisplay, String nextSchema, String endIpImage,
                             String courseId, String stageId, String title) {
        this.correctCount = correctCount;
        this.questionCount = questionCount;
        this.accuracy = accuracy;
        this.questions = questions;
        this.clazzNumber = clazzNumber;
        this.clazzLessonNumber = clazzLessonNumber;
        this.contentId = contentId;
        this.onceMoreBtnDisplay = onceMoreBtnDisplay;
        this.nextSchema = nextSchema;
        this.endIpImage = endIpImage;
        this.courseId = courseId;
        this.stageId = stageId;
        this.title = title;
    }
}
