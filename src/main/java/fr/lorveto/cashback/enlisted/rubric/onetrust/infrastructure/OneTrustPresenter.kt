/*
 * Passes show and hide requests for the consent banner directly to the view.
 */
package fr.lorveto.cashback.enlisted.rubric.onetrust.infrastructure

class OneTrustPresenter(private val view: OneTrustView) {
    fun showBanner() = view.showBanner()

    fun hideBanner() = view.hideBanner()
}
