/*
 * Closed set of eight singleton variants; a when over Variant can omit else.
 */
package app.variant

sealed class Variant {
    object VariantA : Variant()
    object VariantB : Variant()
    object VariantC : Variant()
    object VariantD : Variant()
    object VariantE : Variant()
    object VariantF : Variant()
    object VariantG : Variant()
    object VariantH : Variant()
}
