/*
 * Reacts to a WAF error by passing its id and eq to the presenter for display, then always reports
 * NotHandled to the caller.
 */
package fr.lorveto.shared.android.network.waf

import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.waferror.domain.WafError
import fr.lorveto.waferror.infrastructure.WafErrorPresenter

class WafErrorHandler(private val presenter: WafErrorPresenter) {
    fun handle(wafError: ErrorType.WafError): GlobalErrorAction {
        presenter.showWafError(WafError(wafError.id, wafError.eq))
        return GlobalErrorAction.NotHandled
    }
}
