/*
 * Receives either the built personal-info view model or a failure signal.
 */
package fr.lorveto.bellaren.lyfpay.subscription.infrastructure

interface LyfPayPersonalInfoView {

    fun showPersonalInfo(info: LyfPayClientInformationViewModel)

    fun onError()

}
