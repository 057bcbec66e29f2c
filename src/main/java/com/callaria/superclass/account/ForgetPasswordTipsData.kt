package com.callaria.superclass.account

/**
 * Tips text plus the phrases in it that become clickable actions.
 */
data class ForgetPasswordTipsData constructor(
    val content: String,
    val actionList: Array<ActionInfo>
)
