package fr.lorveto.waferror.infrastructure

import android.content.res.Resources
import fr.lorveto.waferror.WarnErrorStrings
import fr.lorveto.waferror.domain.WafError

/**
 * Turns a firewall refusal into the title and message that the view shows, the message quoting
 * the incident id and eq reference.
 */
class WafErrorPresenter(private val resources: Resources, private val view: WafErrorView) {

    fun showWafError(wafError: WafError) {
        view.showError(
            WafErrorDisplayModel(
                title = resources.getString(WarnErrorStrings.titleId),
                message = resources.getString(WarnErrorStrings.messageId, wafError.id, wafError.eq),
            )
        )
    }
}
