/*
 * Turns redirect-flow outcomes into view calls. showRedirectMode picks one of two sets of string
 * resources, resolves them through Resources, pushes a display model and then tells the view which
 * flow is active. The two handle methods each map every sealed result case to exactly one view
 * action.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.redirectMode

import android.content.res.Resources
import fr.lorveto.aggregation.AggregationStrings
import fr.lorveto.aggregation.interactor.connection.redirectMode.RedirectModeResult
import fr.lorveto.aggregation.interactor.connection.redirectMode.RedirectUrlResult

class RedirectModePresenter(private val view: RedirectModeView, private val resources: Resources) {

    fun showRedirectMode(isRetryUrl: Boolean) {
        val titleTextRes: Int
        val tipTextRes: Int
        val buttonTextRes: Int
        // When isRetryUrl is true, all three texts come from the retry resources; otherwise they
        // all come from the standard set. The texts are never mixed between the two sets.
        if (isRetryUrl) {
            titleTextRes = AggregationStrings.redirectModeRetryTitle
            tipTextRes = AggregationStrings.redirectModeRetryTip
            buttonTextRes = AggregationStrings.redirectModeRetryButton
        } else {
            titleTextRes = AggregationStrings.redirectModeTitle
            tipTextRes = AggregationStrings.redirectModeTip
            buttonTextRes = AggregationStrings.redirectModeButton
        }
        view.showDisplayModel(
            RedirectModeDisplayModel(
                resources.getString(titleTextRes),
                resources.getString(tipTextRes),
                resources.getString(buttonTextRes)
            )
        )

        // This runs after showDisplayModel, so the view already has its texts when it learns
        // whether this is the retry flow.
        view.setRedirectFlow(isRetryUrl)
    }

    /**
     * NoRedirectUrl only stops the loading indicator and shows no error.
     */
    fun handleRedirectWebViewResponse(result: RedirectUrlResult) {
        when (result) {
            is RedirectUrlResult.RedirectUrlSuccess -> view.displayWebView(result.url)
            is RedirectUrlResult.NoRedirectUrl -> view.hideLoading()
        }
    }

    /**
     * ConnectionSuccess hands the connection id to showRedirectUrl as its redirectUrl argument.
     * ExistingConnection shows an error, and MissingConnectionId navigates back.
     */
    fun handleRedirectResponse(result: RedirectModeResult) {
        when (result) {
            is RedirectModeResult.ConnectionSuccess -> view.showRedirectUrl(result.idConnection)
            is RedirectModeResult.ExistingConnection -> view.showError()
            is RedirectModeResult.MissingConnectionId -> view.navigateBack()
        }
    }
}
