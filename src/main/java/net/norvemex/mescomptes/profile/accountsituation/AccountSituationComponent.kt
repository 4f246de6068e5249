package net.norvemex.mescomptes.profile.accountsituation

/**
 * The account situation screen's Dagger component (DaggerAccountSituationComponent builds it).
 */
interface AccountSituationComponent {
    fun inject(activity: AccountSituationActivity)
}
