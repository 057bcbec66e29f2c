/*
 * Defines a closed set of seven singleton actions, so a `when` over AccountActions can cover every
 * case without an else branch.
 */
package com.callaria.superclass.immersive.model

sealed class AccountActions {
    object Alpha : AccountActions()

    object Beta : AccountActions()

    object Gamma : AccountActions()

    object Delta : AccountActions()

    object Epsilon : AccountActions()

    object Zeta : AccountActions()

    object Eta : AccountActions()
}
