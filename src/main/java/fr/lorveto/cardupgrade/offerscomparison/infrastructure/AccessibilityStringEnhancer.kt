/*
 * Rewrites prices for screen readers: "5€/an" becomes "5euros par an", and null gives an empty
 * string.
 */
package fr.lorveto.cardupgrade.offerscomparison.infrastructure

class AccessibilityStringEnhancer {

    companion object {}

    fun toAccessibleText(stringToTransform: String?): String =
        stringToTransform?.run {
            return replace(
                "€",
                "euros"
            ).replace("/", " par ")
        } ?: ""
}
