package com.callaria.superclass.alishanyan

/** A remote switch of the one-key page: whether an entry shows, and its tip. */
class OneKeyOptionConfig(val enabled: Boolean, val tip: String = "")
