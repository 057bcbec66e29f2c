/*
 * An immutable event holding one activity name, set in the constructor and read through
 * getActivityName.
 */
package com.callaria.superclass.router.event;

public class NoahClosePreviousActivityEvent {
    private final String activityName;

    public NoahClosePreviousActivityEvent(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityName() {
        return activityName;
    }
}
