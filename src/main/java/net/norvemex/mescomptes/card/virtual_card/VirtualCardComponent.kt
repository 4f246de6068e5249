/*
 * Dagger factory for the virtual card screens. Each method takes the modules one screen needs and
 * returns the injector for that screen.
 */
package net.norvemex.mescomptes.card.virtual_card

import fr.lorveto.android.common.mobilepayments.LyfPayViewProvider
import fr.lorveto.cardupgrade.eligibility.CardDetailsViewHolder
import fr.lorveto.bellaren.card.cartevirtuelle.details.CardDetailsViews
import fr.lorveto.bellaren.card.cartevirtuelle.status.CardStatusDataSourceFactory
import fr.lorveto.option_travel.restitution.RestitutionViewHolder
import fr.lorveto.paypal.mobile_payment.entrypoint.EntryPointPresenter
import net.norvemex.mescomptes.assuranceassistancetravel.TravelAssistanceModule
import net.norvemex.mescomptes.card.nfc.infrastructure.CardNfcViewHolder
import net.norvemex.mescomptes.card.paymentsection.PaymentSectionScreen
import net.norvemex.mescomptes.card.upgrade.CardUpgradeEligibilityModule

interface VirtualCardComponent {

    /**
     * Ten modules go in, covering payment section, upgrade eligibility, NFC, mobile payment,
     * travel assistance, restitution, PayPal, virtual card details and status; the injector
     * returned fills a VirtualCardDetailActivity.
     */
    fun createDetailInjector(
        cardDetailPaymentSectionModule: PaymentSectionScreen,
        cardUpgradeCardDetailEligibilityViewModule: CardDetailsViewHolder,
        cardDetailNfcModule: CardNfcViewHolder,
        mobilePayModule: LyfPayViewProvider,
        cardUpgradeEligibilityModule: CardUpgradeEligibilityModule,
        greenAssuranceAndAssistanceTravelModule: TravelAssistanceModule,
        optionTravelRestitutionModule: RestitutionViewHolder,
        paypalEntryPointModule: EntryPointPresenter,
        carteVirtuelleDetailsWithSecretsGreenModule: CardDetailsViews,
        carteVirtuelleStatusModule: CardStatusDataSourceFactory
    ): VirtualCardDetailInjector

    /**
     * Needs only the status data source factory; the key pass validation activity calls this
     * before its own super.onCreate.
     */
    fun createActivityInjector(carteVirtuelleStatusModule: CardStatusDataSourceFactory): VirtualCardDistantKeyPassValidationInjector
}
