package com.callaria.superclass.router.common;

import java.io.Serializable;

/** What a login screen is opened with (carried through IntentService). */
public class LoginIntentData implements Serializable {
}
