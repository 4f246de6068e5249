package fr.lorveto.android.common.mobilepayments

/**
 * Entry actions of the mobile payment home (declared nowhere: written from its callers, the
 * mobile payments component that builds it on the entry presenter and MobilePayFragment):
 * refresh checks the phone number before Paylib opens, retry launches Lyf Pay.
 */
class LyfPayEntryController internal constructor(private val presenter: LyfPayEntryPresenter) {

    fun refresh() = presenter.checkPhoneNumberVersion()

    fun retry() = presenter.proceed()
}
