package com.callaria.superclass.router.event

import android.os.Bundle

/** Tells the page that asked for a login (by its callback id) that the user signed in. */
class SignNotifyFromEvent(val callbackId: String, val extra: Bundle?)
