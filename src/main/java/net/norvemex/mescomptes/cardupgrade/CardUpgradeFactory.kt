/*
 * Declares a factory contract that turns components from the card upgrade and product hub
 * libraries into this app's injectors, listeners and callbacks. Each method takes one or more
 * library holders, presenters or modules and returns one app-side type. Three of the returned
 * types (CardUpgradeRouterInjector2, CardUpgradeOffersComparisonInjector and
 * CardUpgradeActivityInjector2) expose inject for a specific activity. The others are listener or
 * callback types declared in other packages. No call order is imposed by the contract itself.
 */
package net.norvemex.mescomptes.cardupgrade

import fr.lorveto.cardupgrade.associatedservices.AssociatedServicesHolder
import fr.lorveto.cardupgrade.cardselection.CardSelectionPresenter
import fr.lorveto.cardupgrade.eligibility.InitialisationViewHolder as EligibilityModule
import fr.lorveto.cardupgrade.eligibility.EligibilityViewHolder
import fr.lorveto.cardupgrade.form.FormScreenHolder
import fr.lorveto.cardupgrade.form.FormViewHolder
import fr.lorveto.cardupgrade.form.FormViewPair
import fr.lorveto.cardupgrade.initialisation.InitialisationViewHolder
import fr.lorveto.cardupgrade.offerscomparison.CardUpgradeOffersComparisonPresenter
import fr.lorveto.cardupgrade.signature.CardUpgradeSignatureHolder
import fr.lorveto.cardupgrade.signaturepreaccepted.SignaturePreAcceptedScreen
import fr.lorveto.cardupgrade.stepsdata.CardUpgradeStepsDataModule
import fr.lorveto.cardupgrade.summary.CardUpgradeSummaryViewHolder
import fr.lorveto.hubproduct.callback.CallbackRepositoryFactory
import fr.lorveto.hubproduct.callback.CallbackViewHolder
import fr.lorveto.hubproduct.card.CardComponent
import fr.lorveto.hubproduct.nextstep.NextStepPresenter
import fr.lorveto.hubproduct.productinformationdetail.ProductInformationDetailModule
import net.norvemex.mescomptes.cardupgrade.signature.ActivityAttacher
import net.norvemex.mescomptes.cardupgrade.signaturepreaccepted.ActivityInjector
import net.norvemex.mescomptes.cardupgrade.step1ChooseCard.CardSelectionListener
import net.norvemex.mescomptes.cardupgrade.step2ChooseEspritLibre.EspritLibreSelectionListener
import net.norvemex.mescomptes.cardupgrade.step3ChooseDebitType.FragmentInjector
import net.norvemex.mescomptes.cardupgrade.step4ChooseAssociatedServices.ServiceSelectionListener
import net.norvemex.mescomptes.cardupgrade.step5CustomizeCardOptions.CustomizeCardOptionsListener
import net.norvemex.mescomptes.cardupgrade.step6Summary.SummaryListener
import net.norvemex.mescomptes.producthub.ProductInformationDetailCallback
import net.norvemex.mescomptes.producthub.callback.fragment.FragmentCallbackListener
import net.norvemex.mescomptes.producthub.callback.fragment.ProductCallbackFragmentListener
import net.norvemex.mescomptes.producthub.card.ProductCardListener

interface CardUpgradeFactory {
    /**
     * Builds, from the initialisation holder alone, the injector whose inject receives a
     * CardUpgradeRouterActivity.
     */
    fun provideInitialisationPresenter(cardUpgradeInitialisationModule: InitialisationViewHolder): CardUpgradeRouterInjector2
    /**
     * Combines four inputs (the product detail module, the eligibility view holder, the next-step
     * presenter and the initialisation holder) into one ProductInformationDetailCallback.
     */
    fun provideProductPresenter(productInformationDetailModule: ProductInformationDetailModule,
                                cardUpgradeHubProductEligibilityViewModule: EligibilityViewHolder,
                                nextStepModule: NextStepPresenter,
                                cardUpgradeInitialisationModule: InitialisationViewHolder): ProductInformationDetailCallback
    /**
     * Takes the same eligibility, next-step and initialisation inputs as provideProductPresenter,
     * but a CardComponent in place of the detail module, and yields a ProductCardListener.
     */
    fun provideProductCardPresenter(productCardModule: CardComponent,
                                    cardUpgradeHubProductEligibilityViewModule: EligibilityViewHolder,
                                    nextStepModule: NextStepPresenter,
                                    cardUpgradeInitialisationModule: InitialisationViewHolder): ProductCardListener
    /**
     * The eligibilityModule parameter is the eligibility package's InitialisationViewHolder,
     * imported under the alias EligibilityModule so it can sit beside initialisationModule, which
     * is the initialisation package's class of the same simple name. The result injects into
     * CardUpgradeOffersComparisonActivity.
     */
    fun provideOffersComparisonPresenter(offersComparison: CardUpgradeOffersComparisonPresenter,
                                         initialisationModule: InitialisationViewHolder,
                                         eligibilityModule: EligibilityModule): CardUpgradeOffersComparisonInjector
    /**
     * Wraps the signature holder into the ActivityAttacher used by the signature package.
     */
    fun provideSignaturePresenter(signatureViewModule: CardUpgradeSignatureHolder): ActivityAttacher
    fun provideChooseCardPresenter(chooseCard: CardSelectionPresenter): CardSelectionListener
    fun provideEspritLibrePresenter(espritLibreModule: FormViewHolder): EspritLibreSelectionListener
    fun provideDebitTypePresenter(formModule: FormScreenHolder): FragmentInjector
    fun provideCustomizeOptionsPresenter(customizeCardOptionsModule: FormViewPair): CustomizeCardOptionsListener
    /**
     * Yields the injector whose inject receives a CardUpgradeActivity.
     */
    fun provideStepsDataPresenter(stepsDataModule: CardUpgradeStepsDataModule): CardUpgradeActivityInjector2
    fun provideAssociatedServicesPresenter(associatedServicesModule: AssociatedServicesHolder): ServiceSelectionListener
    fun provideSummaryPresenter(summaryModule: CardUpgradeSummaryViewHolder): SummaryListener
    fun provideSignaturePreAcceptedPresenter(signaturePreAcceptedModule: SignaturePreAcceptedScreen): ActivityInjector
    fun provideProductCallbackPresenter(productCallbackModule: CallbackViewHolder): ProductCallbackFragmentListener
    fun provideProductRemindedPresenter(productRemindedModule: CallbackRepositoryFactory): FragmentCallbackListener
}
