/*
 * A mutable bean: a sender creates it, fills the three fields through setters and posts it. Unset
 * fields stay null or 0.
 */
package com.callaria.superclass.router.event;

/** Tells the home screen's exercise tab what to select. */
public class ExerciseEvent {
    /**
     * The value for eventKey, and the only key defined here.
     */
    public static final String TYPE_SELECT_TAB = "select_tab";

    private String eventKey;
    private int exerciseType;
    private String subjectId;

    public String getEventKey() {
        return eventKey;
    }

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }

    public int getExerciseType() {
        return exerciseType;
    }

    public void setExerciseType(int exerciseType) {
        this.exerciseType = exerciseType;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }
}
