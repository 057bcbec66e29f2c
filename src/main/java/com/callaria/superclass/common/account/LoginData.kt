package com.callaria.superclass.common.account

/** The last login's phone, password and region (saved as JSON). */
class LoginData(val phone: String, val password: String, val regionCode: String?)
