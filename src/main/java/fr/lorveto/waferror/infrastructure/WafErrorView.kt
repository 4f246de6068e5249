package fr.lorveto.waferror.infrastructure

/**
 * Shows the firewall's refusal to the user.
 */
interface WafErrorView {
    fun showError(wafErrorDisplayModel: WafErrorDisplayModel)
}
