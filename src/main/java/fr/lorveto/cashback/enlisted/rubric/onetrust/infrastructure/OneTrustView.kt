/*
 * Contract that the consent-banner screen implements so the presenter can show or hide it.
 */
package fr.lorveto.cashback.enlisted.rubric.onetrust.infrastructure

interface OneTrustView {
    fun hideBanner()
    fun showBanner()
}
