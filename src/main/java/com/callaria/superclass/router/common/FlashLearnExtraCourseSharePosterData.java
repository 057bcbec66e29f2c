/*
 * A plain mutable holder; showFlashLearnPoster copies both fields into the extras of the share
 * poster route.
 */
package com.callaria.superclass.router.common;

/** The course a flash-learning share poster advertises (IStudy2Service.showFlashLearnPoster). */
public class FlashLearnExtraCourseSharePosterData {
    public String courseNumber;
    public String posterUrl;
}
