/*
 * Declares factory methods that turn holder types from the subscription package into the listeners
 * and injectors used by the LyfPay screens. Each method receives one or more holders and returns
 * the object a screen needs. providePersonalInfo is the only one that combines several holders:
 * form, landing and validation.
 */
package net.norvemex.mescomptes.mobilepayments.lyfpay

import fr.lorveto.bellaren.lyfpay.subscription.LyfPayValidationConfirmedHolder
import fr.lorveto.bellaren.lyfpay.subscription.LyfPayValidationHolder
import fr.lorveto.bellaren.lyfpay.subscription.SubscriptionFormHolder
import fr.lorveto.bellaren.lyfpay.subscription.SubscriptionLandingHolder
import fr.lorveto.bellaren.lyfpay.subscription.SubscriptionSummaryHolder
import net.norvemex.mescomptes.mobilepayments.lyfpay.personalinfo.PersonalInfoInjector2
import net.norvemex.mescomptes.mobilepayments.lyfpay.subscription.ActivityInjector
import net.norvemex.mescomptes.mobilepayments.lyfpay.validation.LyfPayValidationConfirmedListener
import net.norvemex.mescomptes.mobilepayments.lyfpay.validation.LyfPayValidationListener

interface LyfPayFactory {

    fun provideValidation(lyfPayValidationModule: LyfPayValidationHolder): LyfPayValidationListener

    fun provideValidationConfirmed(lyfPayValidationConfirmedModule: LyfPayValidationConfirmedHolder): LyfPayValidationConfirmedListener

    /**
     * Also takes a LyfPayValidationHolder, the same type that provideValidation accepts, together
     * with the form and landing holders.
     */
    fun providePersonalInfo(lyfPayPersonalInformationModule: SubscriptionFormHolder,
                            lyfPayPersonalInformationConfirmationModule: SubscriptionLandingHolder,
                            lyfPayValidationModule: LyfPayValidationHolder): PersonalInfoInjector2

    /**
     * Returns the general ActivityInjector, while providePersonalInfo returns the narrower
     * PersonalInfoInjector2.
     */
    fun provideSubscription(lyfPaySubscriptionModule: SubscriptionSummaryHolder): ActivityInjector

}
