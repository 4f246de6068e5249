/*
 * Callbacks the advice presenter drives; the three nullable String parameters carry interactor
 * values through unchanged.
 */
package net.norvemex.mescomptes.advice

interface AdviceView {
    fun showDefault()

    fun showAdviceError()

    fun showUnavailable()

    fun showGenericError()

    fun showContent()

    fun showMessage(message: String?)

    fun showRecommendation()

    fun showSuccess()

    fun hideLoading()

    fun showTitle(message: String?)

    fun showFooter(message: String?)
}
