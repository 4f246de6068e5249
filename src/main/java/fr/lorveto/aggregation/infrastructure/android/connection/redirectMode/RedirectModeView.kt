/*
 * This is the screen contract the redirect presenter drives: texts, flow mode, web view,
 * navigation and errors.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.redirectMode

interface RedirectModeView {
    fun showDisplayModel(viewModel: RedirectModeDisplayModel)
    fun setRedirectFlow(isRetryUrl: Boolean)
    fun showRedirectUrl(redirectUrl: String)
    fun displayWebView(url: String)
    fun navigateBack()
    fun showError()
    fun hideLoading()
}
