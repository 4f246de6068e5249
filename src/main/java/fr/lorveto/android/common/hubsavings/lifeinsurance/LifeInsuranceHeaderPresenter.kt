/*
 * Contract for the header eligibility check and for forwarding a chosen account to be loaded.
 */
package fr.lorveto.android.common.hubsavings.lifeinsurance

interface LifeInsuranceHeaderPresenter {

    fun isEligible(): Boolean

    fun selectAccount(accountId: String)
}
