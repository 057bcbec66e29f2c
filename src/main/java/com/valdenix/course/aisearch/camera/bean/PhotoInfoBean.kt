package com.valdenix.course.aisearch.camera.bean

/** One photo of the AI search's camera. */
class PhotoInfoBean
