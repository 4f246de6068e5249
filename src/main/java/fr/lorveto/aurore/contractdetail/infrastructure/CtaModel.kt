/*
 * Closed set of CTA variants: no CTA, or a disaster declaration carrying an enabled flag.
 */
package fr.lorveto.aurore.contractdetail.infrastructure

sealed interface CtaModel {
    object NoCta : CtaModel

    data class DeclareMobileoDisaster(
        val isEnabled: Boolean
    ) : CtaModel
}
