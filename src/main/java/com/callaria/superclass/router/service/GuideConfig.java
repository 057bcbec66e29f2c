/*
 * A mutable holder of one guide id, null until set.
 */
package com.callaria.superclass.router.service;

/** A guide's configuration as IGuideService fetches it. */
public class GuideConfig {
    public String guideId;
}
