package net.norvemex.mescomptes.transfer;

import fr.lorveto.bellaren.network.model.bnp.contact.contacts.ContactsResponse;
import fr.lorveto.transfer.confirmation.unit.infrastructure.JsonTransferSaveResponse;
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.JsonTransferSaveStrongAuthenticationResponse;
import fr.lorveto.transfer.shared.configuration.infrastructure.JsonTransferInitResponse;
import net.norvemex.mescomptes.transfer.confirmation.unit.external.UnitExternalTransferConfirmationActivity;
import net.norvemex.mescomptes.transfer.summary.unit.internal.UnitInternalTransferSummaryActivity;

public final class TransferComponent {

    // Builds and injects the dependencies of the internal transfer summary screen.
    public static final class UnitInternalTransferSummaryComponentImpl
            implements net.norvemex.mescomptes.transfer.summary.unit.internal.UnitInternalTransferSummaryComponent {
        /**
         * Points at this same instance; nothing else in the class reads it.
         */
        public final UnitInternalTransferSummaryComponentImpl internalSummaryComponentImpl = this;
        public final TransferComponentImpl transferComponentImpl;
        public final fr.lorveto.transfer.summary.TransferSummaryModule summaryModule;
        public final fr.lorveto.celebrus.interstitial.InterstitialModule interstitialModule;
        public final fr.lorveto.celebrus.interstitial.InterstitialDataModule interstitialDataModule;

        public UnitInternalTransferSummaryComponentImpl(TransferComponentImpl transferComponentImpl,
                fr.lorveto.transfer.summary.TransferSummaryModule summaryModule,
                fr.lorveto.celebrus.interstitial.InterstitialDataModule interstitialDataModule) {
            this.transferComponentImpl = transferComponentImpl;
            this.summaryModule = summaryModule;
            // The interstitial module is created here rather than passed in, while the data module
            // comes from the caller. Screen-specific interstitial data therefore has to travel
            // through interstitialDataModule.
            interstitialModule = new fr.lorveto.celebrus.interstitial.InterstitialModule();
            this.interstitialDataModule = interstitialDataModule;
        }

        /**
         * Base-class members are set before the SecuredActivity and screen-specific members,
         * following the class hierarchy. Every member is assigned before the activity is returned,
         * and the same activity instance is handed back.
         */
        public final UnitInternalTransferSummaryActivity injectUnitInternalTransferSummaryActivity(
                UnitInternalTransferSummaryActivity activity) {
            // This batch tracker and the one set a few lines below come from separate
            // batchTracker() calls, so the activity ends up with two distinct BatchTracker
            // objects.
            fr.lorveto.android.common.BaseActivityInjector.injectBatchTracker(activity, batchTracker());
            fr.lorveto.android.common.BaseActivityInjector.injectNavigator(activity,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).navigator()));
            fr.lorveto.android.common.BaseActivityInjector.injectConnectivityChecker(activity, connectivityChecker());
            fr.lorveto.android.common.BaseActivityInjector.injectScreenTracker(activity,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).screenTracker()));
            fr.lorveto.android.common.BaseActivityInjector.injectNotationPresenter(activity, notationPresenter());
            fr.lorveto.android.common.BaseActivityInjector.injectResources(activity,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).resources()));
            fr.lorveto.android.common.BaseSessionActivityInjector.injectSession(activity,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).session()));
            fr.lorveto.android.common.BaseSessionActivityInjector.injectLocaleManager(activity,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).localeManager()));
            net.norvemex.mescomptes.MesComptesActivityInjector.injectAuthenticationManager(activity,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).authenticationManager()));
            net.norvemex.mescomptes.MesComptesActivityInjector.injectAppConfiguration(activity,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).appConfiguration()));
            net.norvemex.mescomptes.MesComptesActivityInjector.injectPushManager(activity,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).pushManager()));
            net.norvemex.mescomptes.InactivityActivityInjector.injectInactivityMonitor(activity,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).inactivityMonitor()));
            // Not the instance passed to BaseActivityInjector; batchTracker() builds a new tracker
            // on every call.
            net.norvemex.mescomptes.SecuredActivityInjector.injectBatchTracker(activity, batchTracker());
            net.norvemex.mescomptes.SecuredActivityInjector.injectAnalytics(activity,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).analytics()));
            net.norvemex.mescomptes.SecuredActivityInjector.injectCrashReporter(activity,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).crashReporter()));
            net.norvemex.mescomptes.SecuredActivityInjector.injectDeepLinkHandler(activity,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).deepLinkHandler()));
            net.norvemex.mescomptes.transfer.summary.unit.internal.UnitInternalTransferSummaryActivityInjector
                    .injectSummaryInfrastructure(activity, unitInternalSummaryInfrastructure());
            net.norvemex.mescomptes.transfer.summary.unit.internal.UnitInternalTransferSummaryActivityInjector
                    .injectInterstitialInfrastructure(activity, interstitialInfrastructure());
            net.norvemex.mescomptes.transfer.summary.unit.internal.UnitInternalTransferSummaryActivityInjector
                    .injectTransferNavigator(activity,
                            dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).transferNavigator()));
            return activity;
        }

        /**
         * The token is accepted so callers can pick this overload, but it is never read or stored;
         * construction is the same as the three-argument constructor.
         */
        public UnitInternalTransferSummaryComponentImpl(TransferComponentImpl transferComponentImpl,
                fr.lorveto.transfer.summary.TransferSummaryModule summaryModule,
                fr.lorveto.celebrus.interstitial.InterstitialDataModule interstitialDataModule,
                net.norvemex.mescomptes.transfer.InternalSummaryToken token) {
            this(transferComponentImpl, summaryModule, interstitialDataModule);
        }

        /**
         * Entry point for the activity; all work is delegated so the typed inject method can also
         * be called directly.
         */
        @Override
        public void inject(UnitInternalTransferSummaryActivity activity) {
            injectUnitInternalTransferSummaryActivity(activity);
        }

        /**
         * Built anew on each call from app-level batch settings. Only the scheduler is lazy; the
         * configuration, preferences, user identifier and application are fetched from the app
         * component right away.
         */
        public final fr.lorveto.batch.BatchTracker batchTracker() {
            return new fr.lorveto.batch.BatchTracker(
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).batchScheduler()),
                    TransferComponentImpl.getAppComponent(transferComponentImpl).batchConfiguration(),
                    TransferComponentImpl.getAppComponent(transferComponentImpl).batchPreferences(),
                    TransferComponentImpl.getAppComponent(transferComponentImpl).batchUserIdentifier(),
                    TransferComponentImpl.getAppComponent(transferComponentImpl).application());
        }

        public final fr.lorveto.celebrus.interstitial.infrastructure.InterstitialInfrastructure interstitialInfrastructure() {
            return new fr.lorveto.celebrus.interstitial.infrastructure.InterstitialInfrastructure(interstitialInteractor());
        }

        /**
         * Analytics is passed lazily, so it is not resolved until the interactor uses it. The
         * repository, screen infrastructure and display interactor are created eagerly along with
         * it.
         */
        public final fr.lorveto.celebrus.interstitial.interactor.InterstitialInteractor interstitialInteractor() {
            return new fr.lorveto.celebrus.interstitial.interactor.InterstitialInteractor(interstitialRepository(),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).analytics()),
                    interstitialScreenInfrastructure(), interstitialDisplayInteractor());
        }

        /**
         * The screen infrastructure is fed from the caller-supplied interstitial data module,
         * which is how screen-specific interstitial data reaches this graph.
         */
        public final fr.lorveto.celebrus.interstitial.infrastructure.InterstitialScreenInfrastructure interstitialScreenInfrastructure() {
            return new fr.lorveto.celebrus.interstitial.infrastructure.InterstitialScreenInfrastructure(
                    fr.lorveto.celebrus.interstitial.InterstitialDataModuleFactory.provide(interstitialDataModule));
        }

        /**
         * The display repository is constructed inline with no arguments, so every call yields an
         * independent repository.
         */
        public final fr.lorveto.celebrus.interstitial.interactor.InterstitialDisplayInteractor interstitialDisplayInteractor() {
            return new fr.lorveto.celebrus.interstitial.interactor.InterstitialDisplayInteractor(
                    new fr.lorveto.celebrus.interstitial.repository.InterstitialDisplayRepository());
        }

        /**
         * interstitialDisplayInteractor() is called both here, through celebrusRepository(), and
         * by interstitialInteractor(). That makes separate display interactors, each with its own
         * new InterstitialDisplayRepository.
         */
        public final fr.lorveto.celebrus.interstitial.repository.InterstitialRepository interstitialRepository() {
            return fr.lorveto.celebrus.interstitial.InterstitialRepositoryFactory.provide(interstitialModule,
                    TransferComponentImpl.getAppComponent(transferComponentImpl).featureSettings(),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).resources()),
                    interstitialImageRepository(), celebrusPreferencesRepository(),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).objectMapper()),
                    celebrusRepository());
        }

        public final fr.lorveto.celebrus.interstitial.repository.InterstitialImageRepository interstitialImageRepository() {
            return new fr.lorveto.celebrus.interstitial.repository.InterstitialImageRepository(
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).imageLoader()));
        }

        public final fr.lorveto.celebrus.repository.CelebrusPreferencesRepository celebrusPreferencesRepository() {
            return new fr.lorveto.celebrus.repository.CelebrusPreferencesRepository(
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).celebrusPreferences()));
        }

        /**
         * Gets its own image repository and display interactor, separate from the ones given to
         * interstitialRepository().
         */
        public final fr.lorveto.celebrus.repository.CelebrusRepository celebrusRepository() {
            return fr.lorveto.celebrus.interstitial.CelebrusRepositoryFactory.provide(interstitialModule,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).objectMapper()),
                    interstitialDisplayInteractor(), interstitialImageRepository());
        }

        public final fr.lorveto.core.interactors.notation.NotationInteractor notationInteractor() {
            return new fr.lorveto.core.interactors.notation.NotationInteractor(
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).notationRepository()),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).notationPreferences()));
        }

        /**
         * A new notation interactor is built per presenter. The review manager, date provider and
         * analytics stay lazy until the presenter first uses them.
         */
        public final fr.lorveto.android.common.notation.NotationPresenter notationPresenter() {
            return new fr.lorveto.android.common.notation.NotationPresenter(notationInteractor(),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).reviewManager()),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).dateProvider()),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).analytics()));
        }

        public final fr.lorveto.transfer.summary.unit.internal.infrastructure.UnitInternalSummaryInfrastructure unitInternalSummaryInfrastructure() {
            return new fr.lorveto.transfer.summary.unit.internal.infrastructure.UnitInternalSummaryInfrastructure(
                    unitInternalSummaryInteractor());
        }

        /**
         * Each call to a store provider's get() is cast to the concrete store type the interactor
         * expects. The providers live on the parent component, so this interactor reads the same
         * configuration, confirmation and SEPA stores that other transfer screens of that parent
         * write to.
         */
        public final fr.lorveto.transfer.summary.unit.internal.interactor.UnitInternalSummaryInteractor unitInternalSummaryInteractor() {
            return new fr.lorveto.transfer.summary.unit.internal.interactor.UnitInternalSummaryInteractor(
                    (fr.lorveto.transfer.configuration.common.TransferConfigurationStore) TransferComponentImpl
                            .getCommonConfigurationProvider(transferComponentImpl).get(),
                    (fr.lorveto.transfer.confirmation.unit.infrastructure.TransferConfirmationStore) TransferComponentImpl
                            .getUnitConfirmationProvider(transferComponentImpl).get(),
                    (fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.SepaConfirmationStore) TransferComponentImpl
                            .getSepaConfirmationProvider(transferComponentImpl).get(),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).session()),
                    unitInternalSummaryFormatter());
        }

        /**
         * Formatter inputs come from the caller-supplied summary module plus fresh amount and date
         * formatters, so formatting is not shared between calls.
         */
        public final fr.lorveto.transfer.summary.unit.internal.infrastructure.UnitInternalSummaryFormatter unitInternalSummaryFormatter() {
            return new fr.lorveto.transfer.summary.unit.internal.infrastructure.UnitInternalSummaryFormatter(
                    fr.lorveto.transfer.summary.TransferSummaryModuleFactory.provide(summaryModule),
                    new fr.lorveto.shared.android.formatter.AmountFormatter(),
                    new fr.lorveto.shared.android.formatter.DateFormatter());
        }

        /**
         * The data source factory and connectivity monitor are only resolved when the checker
         * first uses them.
         */
        public final fr.lorveto.bellaren.ConnectivityChecker connectivityChecker() {
            return new fr.lorveto.bellaren.ConnectivityChecker(
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).dataSourceFactory()),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).connectivityMonitor()));
        }
    }

    // Builds and injects the dependencies of the external transfer confirmation screen.
    public static final class UnitExternalTransferConfirmationComponentImpl
            implements net.norvemex.mescomptes.transfer.confirmation.unit.external.UnitExternalTransferConfirmationComponent {
        /**
         * Points at this same instance; nothing else in the class reads it.
         */
        public final UnitExternalTransferConfirmationComponentImpl externalConfirmationComponentImpl = this;
        public final TransferComponentImpl transferComponentImpl;
        public final fr.lorveto.transfer.confirmation.TransferConfirmationModule transferConfirmationModule;
        public final fr.lorveto.transfer.confirmation.unit.external.UnitExternalConfirmationModule unitExternalConfirmationModule;
        public final fr.lorveto.transfer.confirmation.ConfirmationDataModule confirmationDataModule;
        public final fr.lorveto.transfer.configuration.TransferConfigurationModule transferConfigurationModule;
        public final fr.lorveto.transfer.confirmation.unit.UnitConfirmationModule unitConfirmationModule;
        public final fr.lorveto.transfer.confirmation.unit.sepa.SepaDestinationModule sepaDestinationModule;
        public final fr.lorveto.transfer.confirmation.unit.sepa.SepaSendModule sepaSendModule;
        public final fr.lorveto.transfer.confirmation.unit.sepa.SepaSenderModule sepaSenderModule;
        public final fr.lorveto.transfer.TransferContactsModule transferContactsModule;
        public final fr.lorveto.transfer.confirmation.unit.sepa.SepaStrongAuthenticationModule sepaStrongAuthenticationModule;

        public UnitExternalTransferConfirmationComponentImpl(TransferComponentImpl transferComponentImpl,
                fr.lorveto.transfer.confirmation.unit.external.UnitExternalConfirmationModule unitExternalConfirmationModule,
                fr.lorveto.transfer.confirmation.ConfirmationDataModule confirmationDataModule) {
            this.transferComponentImpl = transferComponentImpl;
            // These modules are constructed here and take no arguments. Only the external
            // confirmation module and the confirmation data module are supplied by the caller, so
            // those two carry the screen-specific input.
            transferConfirmationModule = new fr.lorveto.transfer.confirmation.TransferConfirmationModule();
            this.unitExternalConfirmationModule = unitExternalConfirmationModule;
            this.confirmationDataModule = confirmationDataModule;
            transferConfigurationModule = new fr.lorveto.transfer.configuration.TransferConfigurationModule();
            unitConfirmationModule = new fr.lorveto.transfer.confirmation.unit.UnitConfirmationModule();
            sepaDestinationModule = new fr.lorveto.transfer.confirmation.unit.sepa.SepaDestinationModule();
            sepaSendModule = new fr.lorveto.transfer.confirmation.unit.sepa.SepaSendModule();
            sepaSenderModule = new fr.lorveto.transfer.confirmation.unit.sepa.SepaSenderModule();
            transferContactsModule = new fr.lorveto.transfer.TransferContactsModule();
            sepaStrongAuthenticationModule = new fr.lorveto.transfer.confirmation.unit.sepa.SepaStrongAuthenticationModule();
        }

        public final UnitExternalTransferConfirmationActivity injectUnitExternalTransferConfirmationActivity(
                UnitExternalTransferConfirmationActivity activity) {
            // Separate from the tracker given to SecuredActivityInjector below; each
            // batchTracker() call builds a new one.
            fr.lorveto.android.common.BaseActivityInjector.injectBatchTracker(activity, batchTracker());
            fr.lorveto.android.common.BaseActivityInjector.injectNavigator(activity,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).navigator()));
            fr.lorveto.android.common.BaseActivityInjector.injectConnectivityChecker(activity, connectivityChecker());
            fr.lorveto.android.common.BaseActivityInjector.injectScreenTracker(activity,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).screenTracker()));
            fr.lorveto.android.common.BaseActivityInjector.injectNotationPresenter(activity, notationPresenter());
            fr.lorveto.android.common.BaseActivityInjector.injectResources(activity,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).resources()));
            fr.lorveto.android.common.BaseSessionActivityInjector.injectSession(activity,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).session()));
            fr.lorveto.android.common.BaseSessionActivityInjector.injectLocaleManager(activity,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).localeManager()));
            net.norvemex.mescomptes.MesComptesActivityInjector.injectAuthenticationManager(activity,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).authenticationManager()));
            net.norvemex.mescomptes.MesComptesActivityInjector.injectAppConfiguration(activity,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).appConfiguration()));
            net.norvemex.mescomptes.MesComptesActivityInjector.injectPushManager(activity,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).pushManager()));
            net.norvemex.mescomptes.InactivityActivityInjector.injectInactivityMonitor(activity,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).inactivityMonitor()));
            // A second BatchTracker instance, distinct from the one set through
            // BaseActivityInjector.
            net.norvemex.mescomptes.SecuredActivityInjector.injectBatchTracker(activity, batchTracker());
            net.norvemex.mescomptes.SecuredActivityInjector.injectAnalytics(activity,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).analytics()));
            net.norvemex.mescomptes.SecuredActivityInjector.injectCrashReporter(activity,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).crashReporter()));
            net.norvemex.mescomptes.SecuredActivityInjector.injectDeepLinkHandler(activity,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).deepLinkHandler()));
            net.norvemex.mescomptes.transfer.confirmation.unit.external.UnitExternalTransferConfirmationActivityInjector
                    .injectConfirmationInfrastructure(activity, unitExternalConfirmationInfrastructure());
            return activity;
        }

        /**
         * The token is ignored: this overload only delegates, so both constructors yield the same
         * graph.
         */
        public UnitExternalTransferConfirmationComponentImpl(TransferComponentImpl transferComponentImpl,
                fr.lorveto.transfer.confirmation.unit.external.UnitExternalConfirmationModule unitExternalConfirmationModule,
                fr.lorveto.transfer.confirmation.ConfirmationDataModule confirmationDataModule,
                net.norvemex.mescomptes.transfer.ExternalConfirmationToken token) {
            this(transferComponentImpl, unitExternalConfirmationModule, confirmationDataModule);
        }

        public final fr.lorveto.transfer.shared.formatter.TransferDateFormatter transferDateFormatter() {
            return new fr.lorveto.transfer.shared.formatter.TransferDateFormatter(
                    new fr.lorveto.shared.android.formatter.DateFormatter());
        }

        /**
         * Each call creates a new init data source through transferInitDataSource(). The mappers,
         * analytics and feature flipper are resolved lazily.
         */
        public final fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository transferInitRepository() {
            return new fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository(transferInitDataSource(),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).objectMapper()),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).errorMapper()),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).analytics()),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).featureFlipper()));
        }

        /**
         * The recipient interactor builds its own destination, send and sender repositories, plus
         * a contacts interactor, on every call.
         */
        public final fr.lorveto.transfer.confirmation.unit.sepa.interactor.SepaRecipientInteractor sepaRecipientInteractor() {
            return fr.lorveto.transfer.confirmation.unit.SepaRecipientInteractorFactory.provide(unitConfirmationModule,
                    sepaDestinationRepository(), sepaSendRepository(), sepaSenderRepository(), contactsInteractor(),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).session()));
        }

        public final fr.lorveto.transfer.confirmation.unit.sepa.repository.send.SepaSendRepository sepaSendRepository() {
            return fr.lorveto.transfer.confirmation.unit.sepa.SepaSendRepositoryFactory.provide(sepaSendModule,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).dataSourceFactory()),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).objectMapper()),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).errorMapper()));
        }

        /**
         * The confirmation, preparation, strong authentication and SEPA confirmation interactors
         * are built independently, so none of them shares an object with another except through
         * the parent's stores.
         */
        public final fr.lorveto.transfer.confirmation.unit.external.infrastructure.UnitExternalConfirmationInfrastructure unitExternalConfirmationInfrastructure() {
            return new fr.lorveto.transfer.confirmation.unit.external.infrastructure.UnitExternalConfirmationInfrastructure(
                    unitExternalConfirmationInteractor(), sepaPreparationInteractor(),
                    sepaStrongAuthenticationInteractor(), sepaConfirmationInteractor());
        }

        /**
         * The configuration, validation, confirmation, validation status, SEPA confirmation and
         * strong authentication stores all come from parent providers, and each is cast to the
         * exact type the constructor declares.
         */
        public final fr.lorveto.transfer.confirmation.unit.external.interactor.UnitExternalConfirmationInteractor unitExternalConfirmationInteractor() {
            // Every argument is built fresh on each call, so this interactor, the SEPA preparation
            // interactor and the strong authentication interactor each get their own
            // SepaConfirmationInteractor and ConfirmationDataHolder. The state they share comes
            // only from the parent's store providers and getTransferStore. A change that expects
            // one holder instance across them must first cache the holder in a field.
            return new fr.lorveto.transfer.confirmation.unit.external.interactor.UnitExternalConfirmationInteractor(
                    transferSaveRepository(), unitExternalConfirmationFormatter(), confirmationDataHolder(),
                    sepaConfirmationInteractor(), transferInitRepository(),
                    (fr.lorveto.transfer.configuration.common.TransferConfigurationStore) TransferComponentImpl
                            .getCommonConfigurationProvider(transferComponentImpl).get(),
                    (fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalConfigurationStore) TransferComponentImpl
                            .getExternalConfigurationProvider(transferComponentImpl).get(),
                    (fr.lorveto.transfer.validation.unit.infrastructure.TransferValidationStore) TransferComponentImpl
                            .getUnitValidationProvider(transferComponentImpl).get(),
                    (fr.lorveto.transfer.confirmation.unit.infrastructure.TransferConfirmationStore) TransferComponentImpl
                            .getUnitConfirmationProvider(transferComponentImpl).get(),
                    (fr.lorveto.transfer.validation.unit.infrastructure.TransferValidationStatusStore) TransferComponentImpl
                            .getValidationStatusProvider(transferComponentImpl).get(),
                    (fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.SepaConfirmationStore) TransferComponentImpl
                            .getSepaConfirmationProvider(transferComponentImpl).get(),
                    (fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.SepaStrongAuthenticationStore) TransferComponentImpl
                            .getSepaStrongAuthenticationProvider(transferComponentImpl).get(),
                    transferAuthenticationChecker());
        }

        /**
         * Mixes fresh stateless formatters with the caller-supplied confirmation module. Only the
         * session is deferred.
         */
        public final fr.lorveto.transfer.confirmation.unit.external.infrastructure.UnitExternalConfirmationFormatter unitExternalConfirmationFormatter() {
            return new fr.lorveto.transfer.confirmation.unit.external.infrastructure.UnitExternalConfirmationFormatter(
                    fr.lorveto.transfer.confirmation.unit.external.UnitExternalConfirmationModuleFactory.provide(unitExternalConfirmationModule),
                    transferAmountFormatter(), new fr.lorveto.shared.android.formatter.AmountFormatter(), transferDateFormatter(),
                    new fr.lorveto.transfer.confirmation.unit.infrastructure.TransferConfirmationFormatter(), accountFormatter(),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).session()));
        }

        public final fr.lorveto.transfer.confirmation.unit.sepa.interactor.SepaConfirmationInteractor sepaConfirmationInteractor() {
            // Built again for every consumer: the confirmation interactor, the strong
            // authentication interactor and the infrastructure each hold a distinct instance over
            // the same parent stores.
            return new fr.lorveto.transfer.confirmation.unit.sepa.interactor.SepaConfirmationInteractor(
                    (fr.lorveto.transfer.confirmation.unit.infrastructure.TransferConfirmationStore) TransferComponentImpl
                            .getUnitConfirmationProvider(transferComponentImpl).get(),
                    (fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.SepaConfirmationStore) TransferComponentImpl
                            .getSepaConfirmationProvider(transferComponentImpl).get(),
                    confirmationDataHolder(),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).analytics()));
        }

        /**
         * Preparation gets its own details interactor, recipient interactor and data holder, built
         * fresh on each call.
         */
        public final fr.lorveto.transfer.confirmation.unit.sepa.interactor.SepaPreparationInteractor sepaPreparationInteractor() {
            return new fr.lorveto.transfer.confirmation.unit.sepa.interactor.SepaPreparationInteractor(
                    sepaTransferDetailsInteractor(), sepaRecipientInteractor(), confirmationDataHolder());
        }

        public final fr.lorveto.transfer.confirmation.unit.sepa.interactor.SepaStrongAuthenticationInteractor sepaStrongAuthenticationInteractor() {
            // The stores here are the same parent-scoped instances the confirmation interactor
            // receives. Only the repository and the interactors created in this method are new.
            return new fr.lorveto.transfer.confirmation.unit.sepa.interactor.SepaStrongAuthenticationInteractor(
                    sepaStrongAuthenticationRepository(), sepaConfirmationInteractor(), confirmationDataHolder(),
                    (fr.lorveto.transfer.confirmation.unit.infrastructure.TransferConfirmationStore) TransferComponentImpl
                            .getUnitConfirmationProvider(transferComponentImpl).get(),
                    (fr.lorveto.transfer.configuration.common.TransferConfigurationStore) TransferComponentImpl
                            .getCommonConfigurationProvider(transferComponentImpl).get(),
                    (fr.lorveto.transfer.validation.unit.infrastructure.TransferValidationStatusStore) TransferComponentImpl
                            .getValidationStatusProvider(transferComponentImpl).get(),
                    (fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.SepaStrongAuthenticationStore) TransferComponentImpl
                            .getSepaStrongAuthenticationProvider(transferComponentImpl).get());
        }

        /**
         * Uses its own strong authentication data source, built from the strong authentication
         * module created in the constructor.
         */
        public final fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.SepaStrongAuthenticationRepository sepaStrongAuthenticationRepository() {
            return new fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.SepaStrongAuthenticationRepository(
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).featureFlipper()),
                    sepaStrongAuthenticationDataSource(),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).objectMapper()),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).errorMapper()));
        }

        /**
         * The feature flipper is passed alongside the data source, and all mapper dependencies
         * stay lazy until a save is made.
         */
        public final fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSaveRepository transferSaveRepository() {
            return new fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSaveRepository(
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).featureFlipper()),
                    transferSaveDataSource(),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).objectMapper()),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).errorMapper()));
        }

        /**
         * The data source factory and connectivity monitor are only resolved when the checker
         * first uses them.
         */
        public final fr.lorveto.bellaren.ConnectivityChecker connectivityChecker() {
            return new fr.lorveto.bellaren.ConnectivityChecker(
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).dataSourceFactory()),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).connectivityMonitor()));
        }

        /**
         * Entry point for the activity; delegates to the typed injector.
         */
        @Override
        public void inject(UnitExternalTransferConfirmationActivity activity) {
            injectUnitExternalTransferConfirmationActivity(activity);
        }

        public final fr.lorveto.transfer.formatter.TransferAmountFormatter transferAmountFormatter() {
            return new fr.lorveto.transfer.formatter.TransferAmountFormatter(new fr.lorveto.shared.android.formatter.AmountFormatter());
        }

        /**
         * The key pass manager is taken straight from the parent rather than lazily. The status
         * checker beneath it is rebuilt on every call.
         */
        public final fr.lorveto.transfer.common.authentication.TransferAuthenticationChecker transferAuthenticationChecker() {
            return new fr.lorveto.transfer.common.authentication.TransferAuthenticationChecker(
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).authenticationManager()),
                    TransferComponentImpl.getKeyPassManager(transferComponentImpl), keyPassStatusChecker());
        }

        /**
         * Built anew on each call. The scheduler is deferred, while the other four arguments are
         * read from the app component immediately.
         */
        public final fr.lorveto.batch.BatchTracker batchTracker() {
            return new fr.lorveto.batch.BatchTracker(
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).batchScheduler()),
                    TransferComponentImpl.getAppComponent(transferComponentImpl).batchConfiguration(),
                    TransferComponentImpl.getAppComponent(transferComponentImpl).batchPreferences(),
                    TransferComponentImpl.getAppComponent(transferComponentImpl).batchUserIdentifier(),
                    TransferComponentImpl.getAppComponent(transferComponentImpl).application());
        }

        /**
         * The repository and contacts data source underneath are both new per call and are built
         * from the same TransferContactsModule.
         */
        public final fr.lorveto.core.interactors.contact.ContactsInteractor contactsInteractor() {
            return fr.lorveto.transfer.ContactsInteractorFactory.provide(transferContactsModule,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).session()),
                    contactsRepository());
        }

        public final fr.lorveto.core.repository.contact.ContactsRepository contactsRepository() {
            return fr.lorveto.transfer.ContactsRepositoryFactory.provide(transferContactsModule, contactsDataSource(),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).objectMapper()),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).errorMapper()));
        }

        /**
         * The generic types tie this data source to TransferSaveRequest input and
         * JsonTransferSaveResponse output; the repository that consumes it must agree on these.
         */
        public final fr.lorveto.shared.android.network.datasource.DataSource<fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSaveRequest, JsonTransferSaveResponse> transferSaveDataSource() {
            return fr.lorveto.transfer.confirmation.TransferSaveDataSourceFactory.provide(transferConfirmationModule,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).dataSourceFactory()));
        }

        /**
         * Typed to SepaStrongAuthenticationRequest input and
         * JsonTransferSaveStrongAuthenticationResponse output, matching what the strong
         * authentication repository consumes.
         */
        public final fr.lorveto.shared.android.network.datasource.DataSource<fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.SepaStrongAuthenticationRequest, JsonTransferSaveStrongAuthenticationResponse> sepaStrongAuthenticationDataSource() {
            return fr.lorveto.transfer.confirmation.unit.sepa.SepaStrongAuthenticationDataSourceFactory.provide(sepaStrongAuthenticationModule,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).dataSourceFactory()));
        }

        /**
         * Takes kotlin.Unit as input, so the contacts call is made with no request body.
         */
        public final fr.lorveto.shared.android.network.datasource.DataSource<kotlin.Unit, ContactsResponse> contactsDataSource() {
            return fr.lorveto.transfer.ContactsDataSourceFactory.provide(transferContactsModule,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).dataSourceFactory()));
        }

        /**
         * Takes kotlin.Unit as input; the init call needs no request payload.
         */
        public final fr.lorveto.shared.android.network.datasource.DataSource<kotlin.Unit, JsonTransferInitResponse> transferInitDataSource() {
            return fr.lorveto.transfer.configuration.TransferInitDataSourceFactory.provide(transferConfigurationModule,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).dataSourceFactory()));
        }

        /**
         * String resources are resolved lazily through the string provider when the interactor
         * first needs them.
         */
        public final fr.lorveto.transfer.confirmation.unit.sepa.interactor.SepaResourcesInteractor sepaResourcesInteractor() {
            return fr.lorveto.transfer.confirmation.unit.SepaResourcesInteractorFactory.provide(unitConfirmationModule,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).stringProvider()));
        }

        /**
         * The sender profile provider is created per repository and reads session and profile data
         * lazily.
         */
        public final fr.lorveto.transfer.confirmation.unit.sepa.repository.getsender.SepaSenderRepository sepaSenderRepository() {
            return fr.lorveto.transfer.confirmation.unit.sepa.SepaSenderRepositoryFactory.provide(sepaSenderModule,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).dataSourceFactory()),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).objectMapper()),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).errorMapper()),
                    senderProfileProvider());
        }

        public final fr.lorveto.transfer.confirmation.unit.SenderProfileProvider senderProfileProvider() {
            return new fr.lorveto.transfer.confirmation.unit.SenderProfileProvider(
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).session()),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).profileRepository()));
        }

        /**
         * Account formatting depends on the session and the string provider, both resolved lazily
         * on first use.
         */
        public final fr.lorveto.shared.android.formatter.AccountFormatter accountFormatter() {
            return new fr.lorveto.shared.android.formatter.AccountFormatter(
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).session()),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).stringProvider()));
        }

        public final fr.lorveto.shared.keypass.status.KeyPassStatusChecker keyPassStatusChecker() {
            return new fr.lorveto.shared.keypass.status.KeyPassStatusChecker(keyPassStatusRepository());
        }

        /**
         * Storage is bound to the parent's context and to the shared preferences supplied by the
         * parent's key pass rewrite module. Any two storages built here therefore read and write
         * the same preferences.
         */
        public final fr.lorveto.keypass.rewrite.sharedpreferences.KeyPassPreferencesStorage keyPassPreferencesStorage() {
            return new fr.lorveto.keypass.rewrite.sharedpreferences.KeyPassPreferencesStorage(
                    TransferComponentImpl.getContext(transferComponentImpl),
                    fr.lorveto.keypass.rewrite.KeyPassRewriteModuleFactory.provideSharedPreferences(
                            TransferComponentImpl.getKeyPassRewriteModule(transferComponentImpl)));
        }

        /**
         * The key pass manager and the shared status both use the parent's getKeyPassManager, so
         * the status repository and SharedKeyPassStatus see the same manager the parent returns.
         */
        public final fr.lorveto.keypass.rewrite.status.KeyPassStatusRepository keyPassStatusRepository() {
            return new fr.lorveto.keypass.rewrite.status.KeyPassStatusRepository(
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).keyPassSdk()),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).keyPassConfiguration()),
                    TransferComponentImpl.getKeyPassManager(transferComponentImpl), keyPassPreferencesRepository(),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).deviceManager()),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).authenticationManager()),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).analytics()),
                    sharedKeyPassStatus());
        }

        public final fr.lorveto.keypass.rewrite.sharedpreferences.KeyPassPreferencesRepository keyPassPreferencesRepository() {
            return new fr.lorveto.keypass.rewrite.sharedpreferences.KeyPassPreferencesRepository(keyPassPreferencesStorage());
        }

        public final fr.lorveto.shared.keypass.status.SharedKeyPassStatus sharedKeyPassStatus() {
            return new fr.lorveto.shared.keypass.status.SharedKeyPassStatus(TransferComponentImpl.getKeyPassManager(transferComponentImpl),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).keyPassConfiguration()));
        }

        public final fr.lorveto.core.interactors.notation.NotationInteractor notationInteractor() {
            return new fr.lorveto.core.interactors.notation.NotationInteractor(
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).notationRepository()),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).notationPreferences()));
        }

        public final fr.lorveto.android.common.notation.NotationPresenter notationPresenter() {
            return new fr.lorveto.android.common.notation.NotationPresenter(notationInteractor(),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).reviewManager()),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).dateProvider()),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).analytics()));
        }

        /**
         * This builds a second transfer init repository on top of the one inside
         * transferInitInteractor(), so the interactor and the factory hold distinct repositories
         * over distinct data sources.
         */
        public final fr.lorveto.transfer.confirmation.unit.sepa.interactor.SepaTransferDetailsInteractor sepaTransferDetailsInteractor() {
            return fr.lorveto.transfer.confirmation.unit.SepaTransferDetailsInteractorFactory.provide(unitConfirmationModule,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).stringProvider()),
                    sepaResourcesInteractor(),
                    (fr.lorveto.transfer.confirmation.unit.infrastructure.TransferConfirmationStore) TransferComponentImpl
                            .getUnitConfirmationProvider(transferComponentImpl).get(),
                    (fr.lorveto.transfer.configuration.common.TransferConfigurationStore) TransferComponentImpl
                            .getCommonConfigurationProvider(transferComponentImpl).get(),
                    transferInitRepository(), transferInitInteractor(),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).session()));
        }

        /**
         * The init repository comes from a fresh transferInitRepository() call. Results are saved
         * through the parent-scoped configuration store.
         */
        public final fr.lorveto.transfer.configuration.parent.interactor.TransferInitInteractor transferInitInteractor() {
            return new fr.lorveto.transfer.configuration.parent.interactor.TransferInitInteractor(transferInitRepository(),
                    (fr.lorveto.transfer.configuration.common.TransferConfigurationStore) TransferComponentImpl
                            .getCommonConfigurationProvider(transferComponentImpl).get());
        }

        /**
         * A new holder is returned per call. Each one is built from the data module's value and
         * the parent's transfer store, so holders made by separate calls differ as objects but
         * point at that same store.
         */
        public final fr.lorveto.transfer.confirmation.infrastucture.ConfirmationDataHolder confirmationDataHolder() {
            return new fr.lorveto.transfer.confirmation.infrastucture.ConfirmationDataHolder(
                    fr.lorveto.transfer.confirmation.ConfirmationDataModuleFactory.provide(confirmationDataModule),
                    TransferComponentImpl.getTransferStore(transferComponentImpl));
        }

        public final fr.lorveto.transfer.confirmation.unit.sepa.repository.dest.SepaDestinationRepository sepaDestinationRepository() {
            return fr.lorveto.transfer.confirmation.unit.sepa.SepaDestinationRepositoryFactory.provide(sepaDestinationModule,
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).dataSourceFactory()),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).objectMapper()),
                    dagger.internal.DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponentImpl).errorMapper()));
        }
    }
}
