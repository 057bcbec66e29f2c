package com.callaria.superclass.base.rock

/** The remote toggles the app reads. */
enum class RockToggleName { LoginWXFirstSwitch, EmergencyLogin, RockState, OneKeyLoginOption, OneKeySwitchPhone }
