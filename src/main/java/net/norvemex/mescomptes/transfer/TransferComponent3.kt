/*
 * Declares factory methods for the transfer screens' dependencies: each method takes the objects
 * one screen supplies and returns the type that screen receives from the shared graph.
 * TransferPagerFragment builds the implementation with TransferComponent2, registers it in the
 * ScopeManager under this interface in onCreate and disposes it in onDestroy. Calls are therefore
 * only valid while that pager fragment exists. Several screens pass the same argument types, such
 * as TransferConfigurationHolder or SummaryViewHolder. The methods are grouped roughly by flow
 * stage: configuration, summary, confirmation and authentication.
 */
package net.norvemex.mescomptes.transfer

import fr.lorveto.beneficiaries.keypass.KeyPassScreen
import fr.lorveto.celebrus.interstitial.InterstitialScreenViewHolder
import fr.lorveto.kyc.KycRepositoryFactory
import fr.lorveto.kyc.ipe.GlobalSolicitationViewHolder
import fr.lorveto.transfer.confirmation.ConfirmationViewHolder
import fr.lorveto.transfer.confirmation.permanent.PermanentConfirmationViewHolder
import fr.lorveto.transfer.confirmation.unit.external.ExternalConfirmationViewHolder
import fr.lorveto.transfer.confirmation.unit.international.InternationalViewHolder
import fr.lorveto.transfer.confirmation.unit.international.InternationalScreenHolder
import fr.lorveto.transfer.confirmation.unit.strongauthentication.StrongAuthenticationPresenter
import fr.lorveto.transfer.configuration.AccountViews
import fr.lorveto.transfer.configuration.TransferConfigurationHolder
import fr.lorveto.transfer.configuration.TransferTypeNavigationHolder
import fr.lorveto.transfer.configuration.accountselector.AccountSelectorHolder
import fr.lorveto.transfer.configuration.additionaldata.AdditionalDataView
import fr.lorveto.transfer.configuration.additionaldata.DropdownListView
import fr.lorveto.transfer.configuration.additionaldata.validation.AdditionalDataValidationPresenter
import fr.lorveto.transfer.configuration.currencies.CurrencyDataSourceProvider
import fr.lorveto.transfer.configuration.currencies.CurrencyScreenHolder
import fr.lorveto.transfer.configuration.paylib.PaylibFromAccountSelectorViewHolder
import fr.lorveto.transfer.configuration.permanent.PermanentTransferConfigurationViewHolder
import fr.lorveto.transfer.configuration.permanent.validation.PermanentTransferValidationViewHolder
import fr.lorveto.transfer.configuration.unit.ParentTransferConfigurationHolder
import fr.lorveto.transfer.configuration.unit.external.ExternalViewHolder
import fr.lorveto.transfer.configuration.unit.external.UnitExternalViewHolder
import fr.lorveto.transfer.configuration.unit.internal.InternalTransferViewHolder
import fr.lorveto.transfer.instant.configuration.InstantTransferConfigurationScreen
import fr.lorveto.transfer.instant.summary.InstantTransferSummaryViewHolder
import fr.lorveto.transfer.shared.strongauthentication.TransferStrongAuthenticationViewHolder
import fr.lorveto.transfer.smsauthentication.TransferSmsAuthenticationModule
import fr.lorveto.transfer.summary.SummaryViewHolder
import fr.lorveto.transfer.summary.permanent.PermanentSummaryHolder
import fr.lorveto.transfer.summary.unit.international.InternationalSummaryScreen
import fr.lorveto.transfer.validation.unit.TransferValidationViews
import net.norvemex.mescomptes.kyc.gsk.InteractorFactory
import net.norvemex.mescomptes.transfer.accountselector.AccountSelectorInjector
import net.norvemex.mescomptes.transfer.configuration.ConfigurationCallback
import net.norvemex.mescomptes.transfer.configuration.additionaldata.AdditionalDataInjector
import net.norvemex.mescomptes.transfer.configuration.additionaldata.dropdownlist.ActivityBinder
import net.norvemex.mescomptes.transfer.configuration.instant.InstantTransferConfigurationListener
import net.norvemex.mescomptes.transfer.configuration.international.TransferConfigurationFactory
import net.norvemex.mescomptes.transfer.configuration.unit.external.ExternalTransferInjector
import net.norvemex.mescomptes.transfer.configuration.unit.external.continuetointernationaltransfer.GoToForeignTransferInjector
import net.norvemex.mescomptes.transfer.configuration.unit.external.currencychoice.UnitExternalCurrencyChoiceListener
import net.norvemex.mescomptes.transfer.configuration.unit.internal.UnitInternalListener
import net.norvemex.mescomptes.transfer.configuration.permanent.PermanentTransferInjector
import net.norvemex.mescomptes.transfer.confirmation.permanent.PermanentTransferConfirmationListener
import net.norvemex.mescomptes.transfer.confirmation.unit.TransferConfirmationUnitListener
import net.norvemex.mescomptes.transfer.confirmation.unit.external.UnitExternalTransferConfirmationListener
import net.norvemex.mescomptes.transfer.confirmation.unit.instant.ConfirmationReadyListener
import net.norvemex.mescomptes.transfer.confirmation.unit.internal.ConfirmationHandler
import net.norvemex.mescomptes.transfer.confirmation.unit.international.UnitInternationalTransferConfirmationInjector2
import net.norvemex.mescomptes.transfer.confirmation.unit.international.smsauthentication.UnitInternationalTransferSmsAuthenticationInjector2
import net.norvemex.mescomptes.transfer.confirmation.unit.international.strongauthentication.UnitInternationalTransferRemoteStrongAuthenticationInjector2
import net.norvemex.mescomptes.transfer.confirmation.unit.smsauthentication.SmsAuthenticationAttacher
import net.norvemex.mescomptes.transfer.confirmation.unit.strongauthentication.TransferStrongAuthenticationAttacher
import net.norvemex.mescomptes.transfer.summary.permanent.PermanentTransferSummaryInjector
import net.norvemex.mescomptes.transfer.summary.unit.external.SummaryViewAttacher
import net.norvemex.mescomptes.transfer.summary.unit.instant.InstantTransferSummaryCallback
import net.norvemex.mescomptes.transfer.summary.unit.internal.SummaryActivityAttachment
import net.norvemex.mescomptes.transfer.summary.unit.international.SummaryActivityAttacher

/**
 * Holds no state. An instance is fetched from the ScopeManager by its class, so renaming or moving
 * this interface also changes the key that TransferPagerFragment registers under.
 */
interface TransferComponent3 {

    /**
     * Takes ten arguments, none with a default: the shared and unit configuration holders, both
     * validation holders, type navigation, currency access and three KYC-related objects, all
     * supplied together in one call.
     */
    fun configuration(
            accountsModule: AccountViews,
            configurationModule: TransferConfigurationHolder,
            unitConfigurationModule: ParentTransferConfigurationHolder,
            unitValidationModule: TransferValidationViews,
            permanentValidationModule: PermanentTransferValidationViewHolder,
            transferTypeNavigationModule: TransferTypeNavigationHolder,
            internationalTransferAccessModule: CurrencyScreenHolder,
            globalSolicitationViewModule: GlobalSolicitationViewHolder,
            greenGlobalSolicitationsModule: InteractorFactory,
            getCollectIdRepositoryModule: KycRepositoryFactory
    ): ConfigurationCallback

    /**
     * Built from the dropdown list view alone; no other method here takes that argument type.
     */
    fun dropdownList(dropdownListModule: DropdownListView): ActivityBinder

    /**
     * Each call needs the selector holder together with the KeyPassScreen and the Paylib selector
     * holder; none of the three is optional.
     */
    fun accountSelector(
            accountSelectorModule: AccountSelectorHolder,
            addBeneficiaryViewModule: KeyPassScreen,
            paylibFromAccountSelectorModule: PaylibFromAccountSelectorViewHolder
    ): AccountSelectorInjector

    /**
     * Needs both the additional-data view and its validation presenter in the same call.
     */
    fun additionalData(additionalDataModule: AdditionalDataView,
                       validationModule: AdditionalDataValidationPresenter): AdditionalDataInjector

    /**
     * Internal Configuration
     */
    fun internalConfiguration(
            configurationModule: TransferConfigurationHolder,
            unitConfigurationModule: ParentTransferConfigurationHolder,
            unitInternalConfigurationModule: InternalTransferViewHolder)
            : UnitInternalListener

    /**
     * External Configuration
     */
    fun externalConfiguration(
            configurationModule: TransferConfigurationHolder,
            unitConfigurationModule: ParentTransferConfigurationHolder,
            unitExternalConfigurationModule: UnitExternalViewHolder)
            : ExternalTransferInjector

    /**
     * Takes the same CurrencyScreenHolder type that configuration also receives.
     */
    fun continueToInternational(module: CurrencyScreenHolder): GoToForeignTransferInjector

    /**
     * Takes a currency data source and an ExternalViewHolder, not the UnitExternalViewHolder used
     * by externalConfiguration; the two are distinct types.
     */
    fun currencyChoice(currencyChoiceModule: CurrencyDataSourceProvider,
                       currencyChoiceSaveModule: ExternalViewHolder)
            : UnitExternalCurrencyChoiceListener

    /**
     * International Configuration
     */
    fun internationalConfiguration()
            : TransferConfigurationFactory

    /**
     * Permanent Configuration
     */
    fun permanentConfiguration(
            configurationModule: TransferConfigurationHolder,
            module: PermanentTransferConfigurationViewHolder
    ) : PermanentTransferInjector

    /**
     * Takes the same two holder types as externalSummary; the two methods differ only in what they
     * return.
     */
    fun internalSummary(
            summaryModule: SummaryViewHolder,
            celebrusInterstitialAnchorModule: InterstitialScreenViewHolder): SummaryActivityAttachment

    /**
     * Unlike the internal and external summaries, this one receives no interstitial holder.
     */
    fun internationalSummary(summaryModule: InternationalSummaryScreen): SummaryActivityAttacher

    fun externalSummary(
            summaryModule: SummaryViewHolder,
            celebrusInterstitialAnchorModule: InterstitialScreenViewHolder): SummaryViewAttacher

    /**
     * The permanent summary and confirmation each take a single permanent-specific holder.
     */
    fun permanentSummary(module: PermanentSummaryHolder): PermanentTransferSummaryInjector

    /**
     * Takes only the instant summary holder, with no interstitial argument, unlike the internal
     * and external summaries.
     */
    fun instantSummary(instantTransferSummaryModule: InstantTransferSummaryViewHolder): InstantTransferSummaryCallback


    /**
     * Confirmation
     */
    fun internalConfirmation(
            unitInternalTransferConfirmationModule: fr.lorveto.transfer.confirmation.unit.internal.ConfirmationViewHolder,
            transferConfirmationModule: ConfirmationViewHolder
    ): ConfirmationHandler

    /**
     * Shares the imported ConfirmationViewHolder with internalConfirmation. Three confirmation
     * holder types in this interface have that simple name, which is why the other two are written
     * fully qualified.
     */
    fun externalConfirmation(
            unitExternalTransferConfirmationModule: ExternalConfirmationViewHolder,
            transferConfirmationModule: ConfirmationViewHolder
    ): UnitExternalTransferConfirmationListener

    /**
     * Sits in the confirmation group but takes the instant configuration screen and returns its
     * listener.
     */
    fun instantConfiguration(
            instantTransferConfigurationModule: InstantTransferConfigurationScreen
    ): InstantTransferConfigurationListener

    /**
     * Takes only one argument, whereas the internal and external confirmations also take the
     * shared ConfirmationViewHolder.
     */
    fun internationalConfirmation(confirmationModule: InternationalViewHolder): UnitInternationalTransferConfirmationInjector2

    fun permanentConfirmation(module: PermanentConfirmationViewHolder): PermanentTransferConfirmationListener

    /**
     * Its argument is the instant-flow ConfirmationViewHolder, written fully qualified to keep it
     * apart from the imported type of the same name.
     */
    fun instantConfirmation(
            instantTransferConfirmationModule: fr.lorveto.transfer.instant.confirmation.ConfirmationViewHolder): ConfirmationReadyListener


    /**
     * Authentications
     */


    fun strongAuthentication(
            authenticationModule: TransferStrongAuthenticationViewHolder
    ): TransferStrongAuthenticationAttacher

    /**
     * Takes the SMS module type directly, whereas the international variant below takes an
     * InternationalScreenHolder.
     */
    fun smsAuthentication(smsAuthenticationModule: TransferSmsAuthenticationModule
    ): SmsAuthenticationAttacher

    fun internationalSmsAuthentication(smsAuthenticationModule: InternationalScreenHolder
    ): UnitInternationalTransferSmsAuthenticationInjector2

    /**
     * Shares the StrongAuthenticationPresenter argument type with
     * strongAuthenticationConfirmation, so the same presenter type feeds both international strong
     * authentication and the unit confirmation.
     */
    fun internationalStrongAuthentication(authenticationModule: StrongAuthenticationPresenter
    ): UnitInternationalTransferRemoteStrongAuthenticationInjector2

    /**
     * Returns the unit confirmation listener type, although it is built from the
     * strong-authentication presenter.
     */
    fun strongAuthenticationConfirmation(authenticationModule: StrongAuthenticationPresenter
    ): TransferConfirmationUnitListener

}
