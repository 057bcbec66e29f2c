package com.callaria.superclass.router.common;

/** A flash-learn course poster's data (IStudy2Service.showFlashLearnPoster). */
public class FlashLearnExtraCourseSharePosterData {
}
