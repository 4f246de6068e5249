package fr.lorveto.android.common.hubsavings.securityaccount

/**
 * The securities account screen's header (SecurityAccountDetailPresenter.showAccountDetail): the
 * formatted valuation, the owner's full name and the profit/loss with performance text.
 */
data class SecurityAccountDetailHeaderViewModel(
    val valorisationValue: String,
    val ownerName: String,
    val potentialValue: String
)
