package net.norvemex.mescomptes.transfer;

import fr.lorveto.bellaren.network.model.bnp.contact.contacts.ContactsResponse;
import fr.lorveto.transfer.confirmation.unit.infrastructure.JsonTransferSaveResponse;
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.JsonTransferSaveStrongAuthenticationResponse;
import fr.lorveto.transfer.shared.configuration.infrastructure.JsonTransferInitResponse;
import net.norvemex.mescomptes.transfer.confirmation.unit.internal.UnitInternalTransferConfirmationActivity;
import net.norvemex.mescomptes.transfer.summary.unit.instant.InstantTransferSummaryActivity;

public final class TransferComponent2 {

    // Builds the object graph of the unit internal transfer confirmation screen.
    public static final class InternalConfirmationImpl implements net.norvemex.mescomptes.transfer.InternalConfirmation {
        public final InternalConfirmationImpl internalConfirmationImpl = this;
        public final TransferComponentImpl componentImpl;
        public final fr.lorveto.transfer.confirmation.TransferSaveModule transferSaveModule;
        public final fr.lorveto.transfer.confirmation.unit.internal.InternalConfirmationViewHolder internalModule;
        public final fr.lorveto.transfer.confirmation.ConfirmationViewHolder confirmationModule;
        public final fr.lorveto.transfer.configuration.TransferInitModule transferInitModule;
        public final fr.lorveto.transfer.confirmation.unit.UnitConfirmationModule unitConfirmationModule;
        public final fr.lorveto.transfer.confirmation.unit.sepa.SepaDestinationModule sepaDestinationModule;
        public final fr.lorveto.transfer.confirmation.unit.sepa.SepaSendModule sepaSendModule;
        public final fr.lorveto.transfer.confirmation.unit.sepa.SepaSenderModule sepaSenderModule;
        public final fr.lorveto.transfer.ContactModule contactModule;
        public final fr.lorveto.transfer.confirmation.unit.sepa.SepaStrongAuthenticationModule sepaStrongAuthenticationModule;

        /**
         * The two view holders are supplied by the caller because they are tied to the activity's
         * views. All other modules are stateless holders created here, one set per component
         * instance.
         */
        public InternalConfirmationImpl(TransferComponentImpl componentImpl,
                fr.lorveto.transfer.confirmation.unit.internal.InternalConfirmationViewHolder internalModule,
                fr.lorveto.transfer.confirmation.ConfirmationViewHolder confirmationModule) {
            this.componentImpl = componentImpl;
            transferSaveModule = new fr.lorveto.transfer.confirmation.TransferSaveModule();
            this.internalModule = internalModule;
            this.confirmationModule = confirmationModule;
            transferInitModule = new fr.lorveto.transfer.configuration.TransferInitModule();
            unitConfirmationModule = new fr.lorveto.transfer.confirmation.unit.UnitConfirmationModule();
            sepaDestinationModule = new fr.lorveto.transfer.confirmation.unit.sepa.SepaDestinationModule();
            sepaSendModule = new fr.lorveto.transfer.confirmation.unit.sepa.SepaSendModule();
            sepaSenderModule = new fr.lorveto.transfer.confirmation.unit.sepa.SepaSenderModule();
            contactModule = new fr.lorveto.transfer.ContactModule();
            sepaStrongAuthenticationModule = new fr.lorveto.transfer.confirmation.unit.sepa.SepaStrongAuthenticationModule();
        }

        /**
         * This returns the same activity it receives, with all injectable fields set.
         */
        public final UnitInternalTransferConfirmationActivity injectUnitInternalTransferConfirmationActivity(UnitInternalTransferConfirmationActivity activity) {
            // Injection runs from the base activity's fields down to this activity's own
            // presenter. Every value taken from the main component goes through
            // checkNotNullFromComponent, so a null there throws a NullPointerException during
            // injection rather than later inside the activity.
            fr.lorveto.android.common.BaseActivityInjector.injectBatchService(activity, batchService());
            fr.lorveto.android.common.BaseActivityInjector.injectAppResources(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).appResources()));
            fr.lorveto.android.common.BaseActivityInjector.injectBellaRenService(activity, bellaRenService());
            fr.lorveto.android.common.BaseActivityInjector.injectTimeProvider(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).timeProvider()));
            fr.lorveto.android.common.BaseActivityInjector.injectNotationService(activity, notationService());
            fr.lorveto.android.common.BaseActivityInjector.injectAnalyticForCrash(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).analyticForCrash()));
            fr.lorveto.android.common.BasePreferencesActivityInjector.injectSchedulers(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).schedulers()));
            fr.lorveto.android.common.BasePreferencesActivityInjector.injectAppPreferences(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).appPreferences()));
            net.norvemex.mescomptes.AppActivityInjector.injectAppBuildVariant(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).appBuildVariant()));
            net.norvemex.mescomptes.AppActivityInjector.injectAppUrls(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).appUrls()));
            net.norvemex.mescomptes.AppActivityInjector.injectDeviceService(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).deviceService()));
            net.norvemex.mescomptes.AnalyticsActivityInjector.injectAnalyticTracker(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).analyticTracker()));
            // A second BatchService instance is created for the secured layer. It is distinct from
            // the one injected at the base layer because batchService() is not memoized.
            net.norvemex.mescomptes.SecuredActivityInjector.injectBatchService(activity, batchService());
            net.norvemex.mescomptes.SecuredActivityInjector.injectAccessTokenProvider(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).accessTokenProvider()));
            net.norvemex.mescomptes.SecuredActivityInjector.injectKeyPassService(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).keyPassService()));
            net.norvemex.mescomptes.SecuredActivityInjector.injectTemporization(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).temporization()));
            net.norvemex.mescomptes.transfer.confirmation.unit.internal.UnitInternalTransferConfirmationActivityInjector.injectPresenter(activity, presenter());
            return activity;
        }

        public final fr.lorveto.transfer.confirmation.unit.sepa.interactor.SepaSendInteractor sepaSendInteractor() {
            // The SEPA send interactor is assembled from three network repositories and a contact
            // interactor. Each is built fresh for this call.
            return fr.lorveto.transfer.confirmation.unit.UnitConfirmationModule_SepaSendInteractorFactory.provideSepaSendInteractor(unitConfirmationModule, sepaDestinationRepository(), sepaSendRepository(), sepaSenderRepository(), contactInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).schedulers()));
        }

        public final fr.lorveto.transfer.confirmation.unit.sepa.repository.send.SepaSendRepository sepaSendRepository() {
            return fr.lorveto.transfer.confirmation.unit.sepa.SepaSendModule_RepositoryFactory.provideRepository(sepaSendModule, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).apiClient()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).errorMapper()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).networkChecker()));
        }

        public final fr.lorveto.transfer.confirmation.unit.internal.infrastructure.UnitInternalConfirmationPresenter presenter() {
            // Every argument is built by a fresh method call. The presenter's sepaResultInteractor
            // is a separate instance from the one inside unitInternalConfirmationInteractor and
            // sepaStrongAuthenticationInteractor, and each also receives its own
            // ConfirmationViewAdapter. Any state kept in those objects is not shared between them.
            return new fr.lorveto.transfer.confirmation.unit.internal.infrastructure.UnitInternalConfirmationPresenter(unitInternalConfirmationInteractor(), sepaConfirmationFlowInteractor(), sepaStrongAuthenticationInteractor(), sepaResultInteractor());
        }

        public final fr.lorveto.transfer.confirmation.unit.internal.interactor.UnitInternalConfirmationInteractor unitInternalConfirmationInteractor() {
            // The repositories below come from the parent's providers, not from this component.
            // Whether they are shared with other screens depends on how the parent scopes them.
            // The casts are needed because the parent exposes those providers without a type
            // argument.
            return new fr.lorveto.transfer.confirmation.unit.internal.interactor.UnitInternalConfirmationInteractor(transferSaveGateway(), unitInternalConfirmationDisplay(), confirmationViewAdapter(), sepaResultInteractor(), transferConfigurationGateway(),
                    (fr.lorveto.transfer.configuration.common.CommonConfigurationRepository) TransferComponentImpl.getCommonConfigurationProvider(componentImpl).get(),
                    (fr.lorveto.transfer.confirmation.unit.infrastructure.UnitConfirmationRepository) TransferComponentImpl.getUnitConfirmationProvider(componentImpl).get(),
                    (fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.SepaConfirmationRepository) TransferComponentImpl.getSepaConfirmationProvider(componentImpl).get(),
                    (fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.SepaAuthenticationRepository) TransferComponentImpl.getSepaAuthenticationProvider(componentImpl).get(),
                    (fr.lorveto.transfer.validation.unit.infrastructure.UnitValidationRepository) TransferComponentImpl.getUnitValidationProvider(componentImpl).get(), transferAuthenticationChecker());
        }

        public final fr.lorveto.transfer.confirmation.unit.internal.infrastructure.UnitInternalConfirmationDisplay unitInternalConfirmationDisplay() {
            // The display's view proxy wraps internalModule. It is tied to the view holder passed
            // in at construction and must not outlive that activity.
            return new fr.lorveto.transfer.confirmation.unit.internal.infrastructure.UnitInternalConfirmationDisplay(fr.lorveto.transfer.confirmation.unit.internal.UnitInternalConfirmationViewHolder_ViewProxyFactory.viewProxy(internalModule),
                    new fr.lorveto.shared.android.formatter.CurrencyFormatter(), transferFormatter(),
                    new fr.lorveto.transfer.confirmation.unit.infrastructure.TransferResultMapper());
        }

        public final fr.lorveto.transfer.confirmation.unit.sepa.interactor.SepaResultInteractor sepaResultInteractor() {
            return new fr.lorveto.transfer.confirmation.unit.sepa.interactor.SepaResultInteractor((fr.lorveto.transfer.confirmation.unit.infrastructure.UnitConfirmationRepository) TransferComponentImpl.getUnitConfirmationProvider(componentImpl)
                    .get(), (fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.SepaConfirmationRepository) TransferComponentImpl.getSepaConfirmationProvider(componentImpl).get(), confirmationViewAdapter(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).accessTokenProvider()));
        }

        public final fr.lorveto.transfer.confirmation.unit.sepa.interactor.SepaConfirmationFlowInteractor sepaConfirmationFlowInteractor() {
            // The flow interactor takes a freshly built confirmation interactor and send
            // interactor. Those in turn rebuild the configuration gateway and its data source.
            return new fr.lorveto.transfer.confirmation.unit.sepa.interactor.SepaConfirmationFlowInteractor(sepaConfirmationInteractor(), sepaSendInteractor(), confirmationViewAdapter());
        }

        public final fr.lorveto.transfer.confirmation.unit.sepa.interactor.SepaStrongAuthenticationInteractor sepaStrongAuthenticationInteractor() {
            return new fr.lorveto.transfer.confirmation.unit.sepa.interactor.SepaStrongAuthenticationInteractor(strongAuthenticationGateway(), sepaResultInteractor(), confirmationViewAdapter(),
                    (fr.lorveto.transfer.confirmation.unit.infrastructure.UnitConfirmationRepository) TransferComponentImpl.getUnitConfirmationProvider(componentImpl).get(),
                    (fr.lorveto.transfer.configuration.common.CommonConfigurationRepository) TransferComponentImpl.getCommonConfigurationProvider(componentImpl).get(),
                    (fr.lorveto.transfer.validation.unit.infrastructure.UnitValidationRepository) TransferComponentImpl.getUnitValidationProvider(componentImpl).get(),
                    (fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.SepaAuthenticationRepository) TransferComponentImpl.getSepaAuthenticationProvider(componentImpl).get());
        }

        public final fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.SepaStrongAuthenticationGateway strongAuthenticationGateway() {
            return new fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.SepaStrongAuthenticationGateway(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).userSession()), strongAuthenticationDataSource(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).errorMapper()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).networkChecker()));
        }

        public final fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSaveGateway transferSaveGateway() {
            return new fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSaveGateway(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).userSession()), transferSaveDataSource(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).errorMapper()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).networkChecker()));
        }

        public final fr.lorveto.bellaren.BellaRenService bellaRenService() {
            return new fr.lorveto.bellaren.BellaRenService(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).apiClient()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).sessionProvider()));
        }

        @Override
        public void injectActivity(UnitInternalTransferConfirmationActivity activity) {
            injectUnitInternalTransferConfirmationActivity(activity);
        }

        public final fr.lorveto.transfer.common.authentication.TransferAuthenticationChecker transferAuthenticationChecker() {
            // The key pass status store comes from the parent component and is shared with
            // statusRepository and keyPassFeatureFlipping below, so all three observe one store.
            return new fr.lorveto.transfer.common.authentication.TransferAuthenticationChecker(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).appBuildVariant()), TransferComponentImpl.keyPassStatusStore(componentImpl), statusInteractor());
        }

        public final fr.lorveto.batch.BatchService batchService() {
            // Only analytics is null-checked. The batch launcher, push service, app rater and
            // notation server are passed as the main component returns them, so each may be null
            // here.
            return new fr.lorveto.batch.BatchService(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).analytics()), TransferComponentImpl.mainComponent(componentImpl).batchLauncher(), TransferComponentImpl.mainComponent(componentImpl).batchPushService(), TransferComponentImpl.mainComponent(componentImpl).appRater(),
                    TransferComponentImpl.mainComponent(componentImpl).notationServer());
        }

        public final fr.lorveto.core.interactors.contact.ContactInteractor contactInteractor() {
            return fr.lorveto.transfer.ContactModule_InteractorFactory.provideInteractor(contactModule, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).schedulers()), contactRepository());
        }

        public final fr.lorveto.core.repository.contact.ContactRepository contactRepository() {
            return fr.lorveto.transfer.ContactModule_RepositoryFactory.provideRepository(contactModule, contactsDataSource(), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).errorMapper()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).networkChecker()));
        }

        public final fr.lorveto.shared.android.network.datasource.NetworkDataSource<fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSaveRequest, JsonTransferSaveResponse> transferSaveDataSource() {
            return fr.lorveto.transfer.confirmation.TransferSaveModule_DataSourceFactory.provideDataSource(transferSaveModule, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).apiClient()));
        }

        public final fr.lorveto.shared.android.network.datasource.NetworkDataSource<fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.TransferSaveStrongAuthenticationRequest, JsonTransferSaveStrongAuthenticationResponse> strongAuthenticationDataSource() {
            return fr.lorveto.transfer.confirmation.unit.sepa.SepaStrongAuthenticationModule_DataSourceFactory.provideDataSource(sepaStrongAuthenticationModule, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).apiClient()));
        }

        public final fr.lorveto.shared.android.network.datasource.NetworkDataSource<kotlin.Unit, ContactsResponse> contactsDataSource() {
            return fr.lorveto.transfer.ContactModule_DataSourceFactory.provideDataSource(contactModule, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).apiClient()));
        }

        public final fr.lorveto.shared.android.network.datasource.NetworkDataSource<kotlin.Unit, JsonTransferInitResponse> transferInitDataSource() {
            return fr.lorveto.transfer.configuration.TransferInitModule_DataSourceFactory.provideDataSource(transferInitModule, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).apiClient()));
        }

        public final fr.lorveto.transfer.confirmation.unit.sepa.interactor.SepaAvailabilityInteractor sepaAvailabilityInteractor() {
            return fr.lorveto.transfer.confirmation.unit.UnitConfirmationModule_SepaAvailabilityInteractorFactory.provideSepaAvailabilityInteractor(unitConfirmationModule, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).dateProvider()));
        }

        public final fr.lorveto.transfer.confirmation.unit.sepa.repository.getsender.SepaSenderRepository sepaSenderRepository() {
            return fr.lorveto.transfer.confirmation.unit.sepa.SepaSenderModule_RepositoryFactory.provideRepository(sepaSenderModule, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).apiClient()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).errorMapper()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).networkChecker()), unitConfirmationFormatter());
        }

        public final fr.lorveto.transfer.confirmation.unit.UnitConfirmationFormatter unitConfirmationFormatter() {
            return new fr.lorveto.transfer.confirmation.unit.UnitConfirmationFormatter(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).schedulers()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).resourceProvider()));
        }

        public final fr.lorveto.keypass.rewrite.status.KeyPassStatusInteractor statusInteractor() {
            return new fr.lorveto.keypass.rewrite.status.KeyPassStatusInteractor(statusRepository());
        }

        public final fr.lorveto.keypass.rewrite.sharedpreferences.KeyPassTransferPreferences keyPassTransferPreferences() {
            // The configuration is obtained from the parent's key pass module on every call.
            return new fr.lorveto.keypass.rewrite.sharedpreferences.KeyPassTransferPreferences(TransferComponentImpl.keyPassSharedPreferences(componentImpl), fr.lorveto.keypass.rewrite.KeyPassModule_ConfigurationFactory.provideConfiguration(TransferComponentImpl.getKeyPassModule(componentImpl)));
        }

        public final fr.lorveto.keypass.rewrite.status.KeyPassStatusRepository statusRepository() {
            // The repository combines shared preferences, the feature flipper, the shared status
            // store and build, client id and token data. Only the main-component values are
            // null-checked.
            return new fr.lorveto.keypass.rewrite.status.KeyPassStatusRepository(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).sharedPreferences()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).featureFlipper()), TransferComponentImpl.keyPassStatusStore(componentImpl), keyPassTransferRepositoryProperties(), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).keyPassClientId()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).appBuildVariant()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).accessTokenProvider()), keyPassFeatureFlipping());
        }

        public final fr.lorveto.keypass.rewrite.sharedpreferences.KeyPassTransferProperties keyPassTransferRepositoryProperties() {
            return new fr.lorveto.keypass.rewrite.sharedpreferences.KeyPassTransferProperties(keyPassTransferPreferences());
        }

        public final fr.lorveto.shared.keypass.status.KeyPassFeatureFlipping keyPassFeatureFlipping() {
            return new fr.lorveto.shared.keypass.status.KeyPassFeatureFlipping(TransferComponentImpl.keyPassStatusStore(componentImpl), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).featureFlipper()));
        }

        public final fr.lorveto.core.interactors.notation.NotationInteractor notationInteractor() {
            return new fr.lorveto.core.interactors.notation.NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).notationRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).appVersionProvider()));
        }

        public final fr.lorveto.android.common.notation.NotationService notationService() {
            return new fr.lorveto.android.common.notation.NotationService(notationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).notationActions()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).notationInfo()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).accessTokenProvider()));
        }

        public final fr.lorveto.transfer.confirmation.unit.sepa.interactor.SepaConfirmationInteractor sepaConfirmationInteractor() {
            // This call and parentConfigurationInteractor each build their own
            // TransferConfigurationGateway, so the confirmation interactor and its parent
            // interactor do not share one gateway instance.
            return fr.lorveto.transfer.confirmation.unit.UnitConfirmationModule_SepaConfirmationInteractorFactory.provideSepaConfirmationInteractor(unitConfirmationModule, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).dateProvider()), sepaAvailabilityInteractor(),
                    (fr.lorveto.transfer.confirmation.unit.infrastructure.UnitConfirmationRepository) TransferComponentImpl.getUnitConfirmationProvider(componentImpl).get(),
                    (fr.lorveto.transfer.configuration.common.CommonConfigurationRepository) TransferComponentImpl.getCommonConfigurationProvider(componentImpl).get(), transferConfigurationGateway(), parentConfigurationInteractor(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).schedulers()));
        }

        public final fr.lorveto.transfer.configuration.parent.interactor.ParentConfigurationInteractor parentConfigurationInteractor() {
            return new fr.lorveto.transfer.configuration.parent.interactor.ParentConfigurationInteractor(transferConfigurationGateway(),
                    (fr.lorveto.transfer.configuration.common.CommonConfigurationRepository) TransferComponentImpl.getCommonConfigurationProvider(componentImpl).get());
        }

        public final fr.lorveto.transfer.confirmation.infrastucture.ConfirmationViewAdapter confirmationViewAdapter() {
            // The confirmation repository comes straight from the parent and is shared by every
            // ConfirmationViewAdapter built here. Only the view proxy is per adapter.
            return new fr.lorveto.transfer.confirmation.infrastucture.ConfirmationViewAdapter(fr.lorveto.transfer.confirmation.ConfirmationViewHolder_ViewProxyFactory.viewProxy(confirmationModule), TransferComponentImpl.confirmationRepository(componentImpl));
        }

        public final fr.lorveto.transfer.confirmation.unit.sepa.repository.dest.SepaDestinationRepository sepaDestinationRepository() {
            return fr.lorveto.transfer.confirmation.unit.sepa.SepaDestinationModule_RepositoryFactory.provideRepository(sepaDestinationModule, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).apiClient()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).errorMapper()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).networkChecker()));
        }

        public final fr.lorveto.transfer.shared.formatter.TransferFormatter transferFormatter() {
            return new fr.lorveto.transfer.shared.formatter.TransferFormatter(new fr.lorveto.shared.android.formatter.AmountFormatter());
        }

        public final fr.lorveto.transfer.shared.configuration.infrastructure.TransferConfigurationGateway transferConfigurationGateway() {
            // The gateway needs the access token provider and user session in addition to the
            // network helpers. A null from the main component stops construction at this point.
            return new fr.lorveto.transfer.shared.configuration.infrastructure.TransferConfigurationGateway(transferInitDataSource(), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).errorMapper()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).networkChecker()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).accessTokenProvider()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(componentImpl).userSession()));
        }
    }

    // Builds the object graph of the instant transfer summary screen.
    public static final class InstantSummaryComponent implements net.norvemex.mescomptes.transfer.summary.unit.instant.InstantTransferSummaryComponent {
        /**
         * These three fields are assigned only in initialize, which the constructor calls. They
         * are null until then, so nothing may read them from an earlier point in construction.
         */
        public javax.inject.Provider<com.elnovex.executordecorator.a<fr.lorveto.android.common.share.ShareView>> executorDecoratorProvider;
        public javax.inject.Provider<fr.lorveto.android.common.share.ShareView> shareProvider;
        public javax.inject.Provider<fr.lorveto.android.common.share.ExportPresenter> shareDecoratorProvider;
        public final InstantSummaryComponent self = this;
        public final TransferComponentImpl parentComponent;
        public final fr.lorveto.transfer.instant.summary.InstantTransferSummaryViewHolder instantSummaryModule;
        public final fr.lorveto.transfer.summary.unit.common.UnitSummaryFactory commonSummaryModule;

        public InstantSummaryComponent(TransferComponentImpl parentComponent, fr.lorveto.transfer.instant.summary.InstantTransferSummaryViewHolder instantSummaryModule) {
            this.parentComponent = parentComponent;
            this.instantSummaryModule = instantSummaryModule;
            commonSummaryModule = new fr.lorveto.transfer.summary.unit.common.UnitSummaryFactory();
            initialize(instantSummaryModule);
        }

        public final void initialize(fr.lorveto.transfer.instant.summary.InstantTransferSummaryViewHolder instantSummaryModule) {
            // Each DoubleCheck provider returns the same instance for the life of this component.
            // The executor decorator handed to the activity and the one inside the share view are
            // therefore one object. The three providers are built in dependency order: the share
            // view factory needs the executor decorator provider and the export presenter factory
            // needs the share view provider. Reordering these lines would pass a null provider
            // into the next factory.
            javax.inject.Provider executorDecorator = executorDecoratorProvider = dagger.internal.DoubleCheck.provider(fr.lorveto.transfer.summary.unit.common.UnitSummaryFactory_ExecutorDecoratorFactory.create(commonSummaryModule, TransferComponentImpl.getAndroidSharedProvider(parentComponent)));
            // The same provider instance is stored in the field and in the local variable. The
            // export presenter below is wired to exactly the provider that the field exposes.
            javax.inject.Provider shareView = shareProvider = dagger.internal.DoubleCheck.provider(fr.lorveto.transfer.summary.unit.common.UnitSummaryFactory_ShareViewFactory.create(commonSummaryModule, executorDecorator));
            // Besides the share view, the export presenter draws four providers from the parent
            // component. Those are shared with other screens, not memoized here.
            shareDecoratorProvider = dagger.internal.DoubleCheck.provider(fr.lorveto.transfer.summary.unit.common.UnitSummaryFactory_ExportPresenterFactory.create(commonSummaryModule, shareView, TransferComponentImpl.getCoreCommonProvider(parentComponent), TransferComponentImpl.getExecutorProvider(parentComponent), TransferComponentImpl.getFeatureFlipperProvider(parentComponent),
                    TransferComponentImpl.getShareProvider(parentComponent)));
        }

        public final InstantTransferSummaryActivity injectInstantTransferSummaryActivity(InstantTransferSummaryActivity activity) {
            fr.lorveto.android.common.BaseActivityInjector.injectBatchService(activity, batchService());
            fr.lorveto.android.common.BaseActivityInjector.injectAppResources(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(parentComponent).appResources()));
            fr.lorveto.android.common.BaseActivityInjector.injectBellaRenService(activity, bellaRenService());
            fr.lorveto.android.common.BaseActivityInjector.injectTimeProvider(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(parentComponent).timeProvider()));
            fr.lorveto.android.common.BaseActivityInjector.injectNotationService(activity, notationService());
            fr.lorveto.android.common.BaseActivityInjector.injectAnalyticForCrash(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(parentComponent).analyticForCrash()));
            fr.lorveto.android.common.BasePreferencesActivityInjector.injectSchedulers(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(parentComponent).schedulers()));
            fr.lorveto.android.common.BasePreferencesActivityInjector.injectAppPreferences(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(parentComponent).appPreferences()));
            net.norvemex.mescomptes.AppActivityInjector.injectAppBuildVariant(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(parentComponent).appBuildVariant()));
            net.norvemex.mescomptes.AppActivityInjector.injectAppUrls(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(parentComponent).appUrls()));
            net.norvemex.mescomptes.AppActivityInjector.injectDeviceService(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(parentComponent).deviceService()));
            net.norvemex.mescomptes.AnalyticsActivityInjector.injectAnalyticTracker(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(parentComponent).analyticTracker()));
            net.norvemex.mescomptes.SecuredActivityInjector.injectBatchService(activity, batchService());
            net.norvemex.mescomptes.SecuredActivityInjector.injectAccessTokenProvider(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(parentComponent).accessTokenProvider()));
            net.norvemex.mescomptes.SecuredActivityInjector.injectKeyPassService(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(parentComponent).keyPassService()));
            net.norvemex.mescomptes.SecuredActivityInjector.injectTemporization(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(parentComponent).temporization()));
            net.norvemex.mescomptes.transfer.summary.unit.instant.InstantTransferSummaryActivityInjector.injectPresenter(activity, presenter());
            net.norvemex.mescomptes.transfer.summary.unit.instant.InstantTransferSummaryActivityInjector.injectOperationTokenService(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(parentComponent).operationTokenService()));
            // The export presenter comes from the memoized provider, so repeated injection into a
            // new activity from this same component reuses one presenter instance.
            net.norvemex.mescomptes.transfer.summary.unit.instant.InstantTransferSummaryActivityInjector.injectExportPresenter(activity, shareDecoratorProvider.get());
            net.norvemex.mescomptes.transfer.summary.unit.instant.InstantTransferSummaryActivityInjector.injectExecutor(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(parentComponent).executor()));
            net.norvemex.mescomptes.transfer.summary.unit.instant.InstantTransferSummaryActivityInjector.injectSnackbarHelper(activity, snackbarHelper());
            // This is the memoized provider, so it is the same decorator object the share view
            // wraps. Replacing it with a fresh factory call would split the activity's decorator
            // from the share view's.
            net.norvemex.mescomptes.transfer.summary.unit.instant.InstantTransferSummaryActivityInjector.injectExecutorDecorator(activity, executorDecoratorProvider.get());
            return activity;
        }

        @Override
        public void attach(InstantTransferSummaryActivity activity) {
            injectInstantTransferSummaryActivity(activity);
        }

        public final fr.lorveto.batch.BatchService batchService() {
            // As in the confirmation graph, only analytics is null-checked, and the other four
            // values may be passed through as null.
            return new fr.lorveto.batch.BatchService(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(parentComponent).analytics()), TransferComponentImpl.mainComponent(parentComponent).batchLauncher(), TransferComponentImpl.mainComponent(parentComponent).batchPushService(), TransferComponentImpl.mainComponent(parentComponent).appRater(),
                    TransferComponentImpl.mainComponent(parentComponent).notationServer());
        }

        public final fr.lorveto.transfer.instant.summary.infrastructure.InstantTransferSummaryPresenter presenter() {
            return new fr.lorveto.transfer.instant.summary.infrastructure.InstantTransferSummaryPresenter(summaryInteractor());
        }

        public final fr.lorveto.transfer.instant.summary.interactor.InstantTransferSummaryInteractor summaryInteractor() {
            // The three repositories are taken from parent providers and cast, as in the
            // confirmation graph. They are expected to hold the transfer state that the summary
            // displays.
            return new fr.lorveto.transfer.instant.summary.interactor.InstantTransferSummaryInteractor((fr.lorveto.transfer.configuration.common.CommonConfigurationRepository) TransferComponentImpl.getCommonConfigurationProvider(parentComponent)
                    .get(), (fr.lorveto.transfer.confirmation.unit.infrastructure.UnitConfirmationRepository) TransferComponentImpl.getUnitConfirmationProvider(parentComponent).get(), summaryDisplay(),
                    (fr.lorveto.transfer.instant.infrastructure.InstantTransferRepository) TransferComponentImpl.getInstantProvider(parentComponent).get());
        }

        public final fr.lorveto.transfer.instant.summary.infrastructure.InstantTransferSummaryDisplay summaryDisplay() {
            // A missing date provider, access token provider or remote config in the main
            // component makes this throw during injection.
            return new fr.lorveto.transfer.instant.summary.infrastructure.InstantTransferSummaryDisplay(fr.lorveto.transfer.instant.summary.InstantTransferSummaryViewHolder_ViewProxyFactory.viewProxy(instantSummaryModule),
                    new fr.lorveto.shared.android.formatter.CurrencyFormatter(), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(parentComponent).dateProvider()), transferFormatter(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(parentComponent).accessTokenProvider()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(parentComponent).remoteConfig()));
        }

        public final fr.lorveto.core.interactors.notation.NotationInteractor notationInteractor() {
            return new fr.lorveto.core.interactors.notation.NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(parentComponent).notationRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(parentComponent).appVersionProvider()));
        }

        public final fr.lorveto.android.common.notation.NotationService notationService() {
            return new fr.lorveto.android.common.notation.NotationService(notationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(parentComponent).notationActions()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(parentComponent).notationInfo()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(parentComponent).accessTokenProvider()));
        }

        public final fr.lorveto.android.common.helpers.SnackbarHelper snackbarHelper() {
            return new fr.lorveto.android.common.helpers.SnackbarHelper(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(parentComponent).messageDisplayer()));
        }

        public final fr.lorveto.transfer.shared.formatter.TransferFormatter transferFormatter() {
            return new fr.lorveto.transfer.shared.formatter.TransferFormatter(new fr.lorveto.shared.android.formatter.AmountFormatter());
        }

        public final fr.lorveto.bellaren.BellaRenService bellaRenService() {
            return new fr.lorveto.bellaren.BellaRenService(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(parentComponent).apiClient()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(parentComponent).sessionProvider()));
        }
    }
}
