package com.valdenix.cmstemplate.statistic

/** The analytics context a CMS-template card is shown in. */
class TrackParams
