package net.norvemex.mescomptes.transfer;

import dagger.internal.DoubleCheck;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.transfer.configuration.additionaldata.AdditionalDataDropdownListFactory;
import fr.lorveto.transfer.configuration.additionaldata.AdditionalDataFactory;
import fr.lorveto.transfer.configuration.additionaldata.AdditionalDataView;
import fr.lorveto.transfer.configuration.additionaldata.DropdownListView;
import fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.AdditionalDataLoadingController;
import fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.AdditionalDataLoadingPresenter;
import fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.dropdownlist.DropdownListController;
import fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.dropdownlist.DropdownListPresenter;
import fr.lorveto.transfer.configuration.additionaldata.loading.interactor.AdditionalDataLoadingInteractor;
import fr.lorveto.transfer.configuration.additionaldata.loading.interactor.DropdownListInteractor;
import fr.lorveto.transfer.configuration.additionaldata.save.infrastruture.AdditionalDataSaveAdapter;
import fr.lorveto.transfer.configuration.additionaldata.save.infrastruture.DropdownItemSaveAdapter;
import fr.lorveto.transfer.configuration.additionaldata.save.interactor.AdditionalDataSaveInteractor;
import fr.lorveto.transfer.configuration.additionaldata.save.interactor.DropdownSelectionInteractor;
import fr.lorveto.transfer.configuration.additionaldata.validation.AdditionalDataValidationFactory;
import fr.lorveto.transfer.configuration.additionaldata.validation.AdditionalDataValidationPresenter;
import fr.lorveto.transfer.configuration.additionaldata.validation.infrastructure.ValidationViewController;
import fr.lorveto.transfer.configuration.additionaldata.validation.interactor.ValidationInteractor;
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.JsonTransferSaveStrongAuthenticationResponse;
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.TransferSaveStrongAuthenticationConfiguration;
import fr.lorveto.transfer.confirmation.unit.strongauthentication.StrongAuthDatasourceFactory;
import fr.lorveto.transfer.confirmation.unit.strongauthentication.StrongAuthInfrastructureFactory;
import fr.lorveto.transfer.confirmation.unit.strongauthentication.StrongAuthenticationDataSources;
import fr.lorveto.transfer.confirmation.unit.strongauthentication.StrongAuthenticationModule;
import fr.lorveto.transfer.confirmation.unit.strongauthentication.infrastructure.StrongAuthenticationPresenter;
import fr.lorveto.transfer.confirmation.unit.strongauthentication.infrastructure.TransferSecurityCheckForwarder;
import fr.lorveto.transfer.confirmation.unit.strongauthentication.interactor.DelayManager;
import fr.lorveto.transfer.confirmation.unit.strongauthentication.interactor.TransferSecurityCheckInteractor;
import fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.SaveStrongAuthenticationRepository;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.transfer.configuration.additionaldata.AdditionalDataActivity;
import net.norvemex.mescomptes.transfer.configuration.additionaldata.AdditionalDataActivityInjector;
import net.norvemex.mescomptes.transfer.configuration.additionaldata.AdditionalDataInjector;
import net.norvemex.mescomptes.transfer.configuration.additionaldata.dropdownlist.ActivityBinder;
import net.norvemex.mescomptes.transfer.configuration.additionaldata.dropdownlist.DropdownListActivity;
import net.norvemex.mescomptes.transfer.configuration.additionaldata.dropdownlist.DropdownListActivityInjector;
import net.norvemex.mescomptes.transfer.confirmation.unit.TransferConfirmationUnitListener;
import net.norvemex.mescomptes.transfer.confirmation.unit.external.UnitExternalTransferRemoteStrongAuthenticationActivity;
import net.norvemex.mescomptes.transfer.confirmation.unit.external.UnitExternalTransferRemoteStrongAuthenticationActivityInjector;
import net.norvemex.mescomptes.transfer.confirmation.unit.internal.UnitInternalTransferRemoteStrongAuthenticationActivity;
import net.norvemex.mescomptes.transfer.confirmation.unit.internal.UnitInternalTransferRemoteStrongAuthenticationActivityInjector;

// Dagger component that builds the nested injectors for the confirmation,
// configuration and additional-data activities of the transfer flows.
public final class TransferComponent2 {

    /**
     * Per-confirmation child component. It implements the listener itself, so both
     * strong-authentication activities are injected from one object that shares the parent's
     * scoped providers.
     */
    public static final class ConfirmationUnitComponent implements TransferConfirmationUnitListener {
        public final TransferComponentImpl transferComponent;
        /**
         * A self-reference in the generated style. It lets nested factories reach this component
         * without capturing the outer instance.
         */
        public final ConfirmationUnitComponent confirmationUnitComponent;
        public final StrongAuthenticationDataSources strongAuthenticationDataSourceFactory;
        public final StrongAuthenticationModule strongAuthenticationPresenterFactory;

        /**
         * The module is kept, not copied, so every presenter built here uses the one
         * StrongAuthenticationModule instance passed in by the caller.
         */
        public ConfirmationUnitComponent(TransferComponentImpl transferComponent,
                                         StrongAuthenticationModule strongAuthenticationModule) {
            this.confirmationUnitComponent = this;
            this.transferComponent = transferComponent;
            // A new data-source holder is created for each component instance, so two confirmation
            // components never share it.
            strongAuthenticationDataSourceFactory = new StrongAuthenticationDataSources();
            this.strongAuthenticationPresenterFactory = strongAuthenticationModule;
        }

        /**
         * Routes the listener callback to the typed injector. The internal and external activities
         * need different final injection targets.
         */
        @Override
        public void bindInternalTransferActivity(UnitInternalTransferRemoteStrongAuthenticationActivity internalTransferRemoteStrongAuthenticationActivity) {
            injectInternal(internalTransferRemoteStrongAuthenticationActivity);
        }

        @Override
        public void bindExternalTransferActivity(UnitExternalTransferRemoteStrongAuthenticationActivity externalTransferRemoteStrongAuthenticationActivity) {
            injectExternal(externalTransferRemoteStrongAuthenticationActivity);
        }

        /**
         * Fills every injectable member of the external activity and returns the same instance so
         * the caller can chain. The steps follow the class hierarchy, base injector first and the
         * activity's own injector last. Each step sets only its own members, so the order is for
         * readability, not for correctness.
         */
        public final net.norvemex.mescomptes.transfer.confirmation.unit.external.UnitExternalTransferRemoteStrongAuthenticationActivity injectExternal(net.norvemex.mescomptes.transfer.confirmation.unit.external.UnitExternalTransferRemoteStrongAuthenticationActivity unitExternalTransferRemoteStrongAuthenticationActivity) {
            // Builds a fresh BatchManager. The same activity gets a second, separate instance in
            // the injectBatchClient call below, because createBatch never caches.
            fr.lorveto.android.common.BaseActivityInjector.injectBatch(unitExternalTransferRemoteStrongAuthenticationActivity, createBatch());
            // DoubleCheck.lazy wraps the app-level provider so get() runs only on first use and
            // then returns the memoized value. The activity pays nothing for dependencies it never
            // touches.
            fr.lorveto.android.common.BaseActivityInjector.injectAnalytics(unitExternalTransferRemoteStrongAuthenticationActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).analyticsProvider()));
            fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(unitExternalTransferRemoteStrongAuthenticationActivity, createBellaRen());
            fr.lorveto.android.common.BaseActivityInjector.injectRepository(unitExternalTransferRemoteStrongAuthenticationActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).repositoryProvider()));
            // A new RatingPresenter with its own NotationInteractor is built for each activity,
            // and it is not shared with other screens.
            fr.lorveto.android.common.BaseActivityInjector.injectNotation(unitExternalTransferRemoteStrongAuthenticationActivity, createNotationHandler());
            fr.lorveto.android.common.BaseActivityInjector.injectCelebrus(unitExternalTransferRemoteStrongAuthenticationActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).celebrusProvider()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(unitExternalTransferRemoteStrongAuthenticationActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).sessionProvider()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(unitExternalTransferRemoteStrongAuthenticationActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).coreCommonProvider()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(unitExternalTransferRemoteStrongAuthenticationActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).managerProvider()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(unitExternalTransferRemoteStrongAuthenticationActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).verifyPasswordProvider()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(unitExternalTransferRemoteStrongAuthenticationActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).featureSettingsProvider()));
            net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(unitExternalTransferRemoteStrongAuthenticationActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).themeSourceProvider()));
            net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(unitExternalTransferRemoteStrongAuthenticationActivity, createBatch());
            net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(unitExternalTransferRemoteStrongAuthenticationActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).featureFlipperProvider()));
            net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(unitExternalTransferRemoteStrongAuthenticationActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).errorHandlerProvider()));
            net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(unitExternalTransferRemoteStrongAuthenticationActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).prehomeLoginProvider()));
            // The strong-authentication graph is built last and freshly for this activity. It
            // includes the repository, the interactor, the presenter and a new DelayManager.
            UnitExternalTransferRemoteStrongAuthenticationActivityInjector.injectExternalStrongAuthentication(unitExternalTransferRemoteStrongAuthenticationActivity, createStrongAuthenticationInfrastructure());
            return unitExternalTransferRemoteStrongAuthenticationActivity;
        }

        /**
         * Mirrors injectExternal step for step. Only the final injector differs, so any change to
         * the shared member list has to be made in both methods.
         */
        public final UnitInternalTransferRemoteStrongAuthenticationActivity injectInternal(UnitInternalTransferRemoteStrongAuthenticationActivity unitInternalTransferRemoteStrongAuthenticationActivity) {
            fr.lorveto.android.common.BaseActivityInjector.injectBatch(unitInternalTransferRemoteStrongAuthenticationActivity, createBatch());
            fr.lorveto.android.common.BaseActivityInjector.injectAnalytics(unitInternalTransferRemoteStrongAuthenticationActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).analyticsProvider()));
            fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(unitInternalTransferRemoteStrongAuthenticationActivity, createBellaRen());
            fr.lorveto.android.common.BaseActivityInjector.injectRepository(unitInternalTransferRemoteStrongAuthenticationActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).repositoryProvider()));
            fr.lorveto.android.common.BaseActivityInjector.injectNotation(unitInternalTransferRemoteStrongAuthenticationActivity, createNotationHandler());
            fr.lorveto.android.common.BaseActivityInjector.injectCelebrus(unitInternalTransferRemoteStrongAuthenticationActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).celebrusProvider()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(unitInternalTransferRemoteStrongAuthenticationActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).sessionProvider()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(unitInternalTransferRemoteStrongAuthenticationActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).coreCommonProvider()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(unitInternalTransferRemoteStrongAuthenticationActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).managerProvider()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(unitInternalTransferRemoteStrongAuthenticationActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).verifyPasswordProvider()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(unitInternalTransferRemoteStrongAuthenticationActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).featureSettingsProvider()));
            net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(unitInternalTransferRemoteStrongAuthenticationActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).themeSourceProvider()));
            net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(unitInternalTransferRemoteStrongAuthenticationActivity, createBatch());
            net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(unitInternalTransferRemoteStrongAuthenticationActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).featureFlipperProvider()));
            net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(unitInternalTransferRemoteStrongAuthenticationActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).errorHandlerProvider()));
            net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(unitInternalTransferRemoteStrongAuthenticationActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).prehomeLoginProvider()));
            UnitInternalTransferRemoteStrongAuthenticationActivityInjector.injectInternalStrongAuthentication(unitInternalTransferRemoteStrongAuthenticationActivity, createStrongAuthenticationInfrastructure());
            return unitInternalTransferRemoteStrongAuthenticationActivity;
        }

        /**
         * Every call returns a new manager. Only the batch service is lazy. Configuration, user
         * profile, preferences and logger are read from the app component eagerly at construction
         * time.
         */
        public final BatchManager createBatch() {
            return new BatchManager(DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).batchServiceProvider()), TransferComponentImpl.getAppComponent(transferComponent).batchConfiguration(), TransferComponentImpl.getAppComponent(transferComponent).batchUserProfile(), TransferComponentImpl.getAppComponent(transferComponent).batchPreferences(), TransferComponentImpl.getAppComponent(transferComponent).batchLogger());
        }

        /**
         * The data source pairs the request configuration type with the JSON response type for the
         * strong-authentication save call. The network client is lazy, so no client is resolved
         * until the first request.
         */
        public final DataSource<TransferSaveStrongAuthenticationConfiguration, JsonTransferSaveStrongAuthenticationResponse> createStrongAuthenticationDatasource() {
            return StrongAuthDatasourceFactory.create(strongAuthenticationDataSourceFactory, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).networkClientProvider()));
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).notationRepositoryProvider()), DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).notationPreferencesProvider()));
        }

        /**
         * Combines a fresh interactor with lazily resolved navigation, tracking and feature-flag
         * providers. The feature flipper here is a different Lazy wrapper from the one injected
         * into the activity, though both read the same provider.
         */
        public final RatingPresenter createNotationHandler() {
            return new RatingPresenter(createNotationInteractor(), DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).notationNavigatorProvider()), DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).notationTrackerProvider()), DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).featureFlipperProvider()));
        }

        /**
         * Depends on the per-call data source plus lazy user, device-id and security-manager
         * providers. Each call builds a new repository.
         */
        public final SaveStrongAuthenticationRepository createStrongAuthenticationRepository() {
            return new SaveStrongAuthenticationRepository(createStrongAuthenticationDatasource(), DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).userRepositoryProvider()), DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).deviceIdProvider()), DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).securityManagerProvider()));
        }

        /**
         * The forwarder is the object handed to the activity. Everything below it is rebuilt on
         * each call, so two calls produce two independent interactor chains.
         */
        public final TransferSecurityCheckForwarder createStrongAuthenticationInfrastructure() {
            return new TransferSecurityCheckForwarder(createStrongAuthenticationInteractor());
        }

        /**
         * The four transfer-state values are taken with get() at build time, not wrapped lazily.
         * Their current values from the parent's providers are fixed when the interactor is
         * created. A new DelayManager is made for each interactor.
         */
        public final TransferSecurityCheckInteractor createStrongAuthenticationInteractor() {
            return new TransferSecurityCheckInteractor(createStrongAuthenticationRepository(), TransferComponentImpl.getUnitConfirmationProvider(transferComponent).get(), TransferComponentImpl.getCommonConfigurationProvider(transferComponent).get(), TransferComponentImpl.getUnitValidationProvider(transferComponent).get(), TransferComponentImpl.getSepaConfirmationStateProvider(transferComponent).get(), createStrongAuthenticationGateway(), new DelayManager());
        }

        /**
         * The presenter uses the infrastructure from the module passed to the constructor and the
         * parent's transfer repository.
         */
        public final StrongAuthenticationPresenter createStrongAuthenticationGateway() {
            return new StrongAuthenticationPresenter(StrongAuthInfrastructureFactory.create(strongAuthenticationPresenterFactory), TransferComponentImpl.getTransferRepository(transferComponent));
        }

        public final EndPointResolver createBellaRen() {
            return new EndPointResolver(DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).networkClientProvider()), DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).endPointConfigurationProvider()));
        }
    }

    /**
     * Child component for the dropdown list screen. It also acts as the ActivityBinder that the
     * activity calls to get its members.
     */
    public static final class DropdownListComponent implements ActivityBinder {
        public final TransferComponentImpl transferComponent;
        public final DropdownListComponent dropdownListComponent;
        /**
         * The view is supplied by the creator of this component and is wrapped by the loading
         * presenter. A component is therefore tied to one view instance.
         */
        public final DropdownListView dropdownListView;

        public DropdownListComponent(TransferComponentImpl transferComponent,
                                     DropdownListView dropdownListView) {
            this.dropdownListComponent = this;
            this.transferComponent = transferComponent;
            this.dropdownListView = dropdownListView;
        }

        /**
         * The binder entry point, which delegates to the typed injector.
         */
        @Override
        public void bind(DropdownListActivity dropdownListActivity) {
            injectBinder(dropdownListActivity);
        }

        /**
         * Same shared member list as the confirmation injectors, followed by the dropdown-specific
         * loading and save collaborators. Both of those read the parent's additional-data
         * repository.
         */
        public final DropdownListActivity injectBinder(DropdownListActivity dropdownListActivity) {
            fr.lorveto.android.common.BaseActivityInjector.injectBatch(dropdownListActivity, createBatch());
            fr.lorveto.android.common.BaseActivityInjector.injectAnalytics(dropdownListActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).analyticsProvider()));
            fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(dropdownListActivity, createBellaRen());
            fr.lorveto.android.common.BaseActivityInjector.injectRepository(dropdownListActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).repositoryProvider()));
            fr.lorveto.android.common.BaseActivityInjector.injectNotation(dropdownListActivity, createNotationHandler());
            fr.lorveto.android.common.BaseActivityInjector.injectCelebrus(dropdownListActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).celebrusProvider()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(dropdownListActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).sessionProvider()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(dropdownListActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).coreCommonProvider()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(dropdownListActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).managerProvider()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(dropdownListActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).verifyPasswordProvider()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(dropdownListActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).featureSettingsProvider()));
            net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(dropdownListActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).themeSourceProvider()));
            net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(dropdownListActivity, createBatch());
            net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(dropdownListActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).featureFlipperProvider()));
            net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(dropdownListActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).errorHandlerProvider()));
            net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(dropdownListActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).prehomeLoginProvider()));
            // The loading chain is controller, then interactor, then presenter. The presenter
            // writes results to dropdownListView.
            DropdownListActivityInjector.injectDropdownLoading(dropdownListActivity, createLoadingDataSource());
            // The save path uses only the repository. It has no presenter, so saving a selection
            // does not go back through the view from here.
            DropdownListActivityInjector.injectDropdownSave(dropdownListActivity, createSaveGateway());
            return dropdownListActivity;
        }

        public final BatchManager createBatch() {
            return new BatchManager(DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).batchServiceProvider()), TransferComponentImpl.getAppComponent(transferComponent).batchConfiguration(), TransferComponentImpl.getAppComponent(transferComponent).batchUserProfile(), TransferComponentImpl.getAppComponent(transferComponent).batchPreferences(), TransferComponentImpl.getAppComponent(transferComponent).batchLogger());
        }

        public final DropdownListController createLoadingDataSource() {
            return new DropdownListController(createLoadingInteractor());
        }

        public final DropdownListInteractor createLoadingInteractor() {
            // The repository is fetched with get() when the interactor is built. The loading and
            // save chains both call get() on the same parent provider, so they use whatever
            // instance that provider returns.
            return new DropdownListInteractor(TransferComponentImpl.getAdditionalDataRepositoryProvider(transferComponent).get(), createLoadingGateway());
        }

        public final DropdownListPresenter createLoadingGateway() {
            return new DropdownListPresenter(AdditionalDataDropdownListFactory.provideDropdownList(dropdownListView));
        }

        public final DropdownItemSaveAdapter createSaveGateway() {
            return new DropdownItemSaveAdapter(createSaveInteractor());
        }

        public final DropdownSelectionInteractor createSaveInteractor() {
            return new DropdownSelectionInteractor(TransferComponentImpl.getAdditionalDataRepositoryProvider(transferComponent).get());
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).notationRepositoryProvider()), DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).notationPreferencesProvider()));
        }

        public final RatingPresenter createNotationHandler() {
            return new RatingPresenter(createNotationInteractor(), DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).notationNavigatorProvider()), DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).notationTrackerProvider()), DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).featureFlipperProvider()));
        }

        public final EndPointResolver createBellaRen() {
            return new EndPointResolver(DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).networkClientProvider()), DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).endPointConfigurationProvider()));
        }
    }

    /**
     * Child component for the additional-data form. It holds the view and a validation presenter
     * supplied by the creator.
     */
    public static final class AdditionalDataComponent implements AdditionalDataInjector {
        public final AdditionalDataComponent additionalDataComponent;
        public final TransferComponentImpl transferComponent;
        public final AdditionalDataView additionalDataView;
        /**
         * Passed through the validation factory to build the controller that validation results
         * are reported to.
         */
        public final AdditionalDataValidationPresenter validationAdapter;

        public AdditionalDataComponent(TransferComponentImpl transferComponent,
                                       AdditionalDataView additionalDataView,
                                       AdditionalDataValidationPresenter validationAdapter) {
            this.additionalDataComponent = this;
            this.transferComponent = transferComponent;
            this.additionalDataView = additionalDataView;
            this.validationAdapter = validationAdapter;
        }

        @Override
        public void inject(AdditionalDataActivity additionalDataActivity) {
            injectData(additionalDataActivity);
        }

        /**
         * Shared member list as in the other components, then the form's loading and save
         * infrastructure, which come last.
         */
        public final AdditionalDataActivity injectData(AdditionalDataActivity additionalDataActivity) {
            BaseActivityInjector.injectBatch(additionalDataActivity, createBatch());
            BaseActivityInjector.injectAnalytics(additionalDataActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).analyticsProvider()));
            BaseActivityInjector.injectBellaRen(additionalDataActivity, createBellaRen());
            BaseActivityInjector.injectRepository(additionalDataActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).repositoryProvider()));
            BaseActivityInjector.injectNotation(additionalDataActivity, createNotationHandler());
            BaseActivityInjector.injectCelebrus(additionalDataActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).celebrusProvider()));
            BaseAuthenticatedActivityInjector.injectSession(additionalDataActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).sessionProvider()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(additionalDataActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).coreCommonProvider()));
            AuthenticatedActivityInjector.injectManager(additionalDataActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).managerProvider()));
            AuthenticatedActivityInjector.injectVerifyPassword(additionalDataActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).verifyPasswordProvider()));
            AuthenticatedActivityInjector.injectFeatureSettings(additionalDataActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).featureSettingsProvider()));
            GreenThemedActivityInjector.injectThemeSource(additionalDataActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).themeSourceProvider()));
            GreenActivityInjector.injectBatchClient(additionalDataActivity, createBatch());
            GreenActivityInjector.injectFeatureFlipper(additionalDataActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).featureFlipperProvider()));
            GreenActivityInjector.injectErrorHandler(additionalDataActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).errorHandlerProvider()));
            GreenActivityInjector.injectPrehomeLogin(additionalDataActivity, DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).prehomeLoginProvider()));
            // Loading builds its own ValidationInteractor through createLoadingInteractor.
            AdditionalDataActivityInjector.injectLoadingInfrastructure(additionalDataActivity, createLoadingGateway());
            // Saving builds another, separate ValidationInteractor. The loading and save paths
            // each hold their own validation instance, and both report to the same
            // validationAdapter.
            AdditionalDataActivityInjector.injectSaveInfrastructure(additionalDataActivity, createSaveGateway());
            return additionalDataActivity;
        }

        public final AdditionalDataLoadingController createLoadingGateway() {
            return new AdditionalDataLoadingController(createLoadingInteractor());
        }

        /**
         * Takes the repository, a presenter bound to additionalDataView, and a validation
         * interactor, so loaded data can be validated and shown.
         */
        public final AdditionalDataLoadingInteractor createLoadingInteractor() {
            return new AdditionalDataLoadingInteractor(TransferComponentImpl.getAdditionalDataRepositoryProvider(transferComponent).get(), createLoadingAdapter(), createValidationInteractor());
        }

        public final AdditionalDataLoadingPresenter createLoadingAdapter() {
            return new AdditionalDataLoadingPresenter(AdditionalDataFactory.provideAdditionalData(additionalDataView));
        }

        public final AdditionalDataSaveAdapter createSaveGateway() {
            return new AdditionalDataSaveAdapter(createSaveInteractor());
        }

        public final AdditionalDataSaveInteractor createSaveInteractor() {
            // The same repository provider is used as in the loading path, together with a fresh
            // validation interactor.
            return new AdditionalDataSaveInteractor(TransferComponentImpl.getAdditionalDataRepositoryProvider(transferComponent).get(), createValidationInteractor());
        }

        /**
         * Each call creates a new interactor and a new ValidationViewController around the same
         * validationAdapter.
         */
        public final ValidationInteractor createValidationInteractor() {
            return new ValidationInteractor(TransferComponentImpl.getAdditionalDataRepositoryProvider(transferComponent).get(), createValidationGateway());
        }

        public final ValidationViewController createValidationGateway() {
            return new ValidationViewController(AdditionalDataValidationFactory.provideAdditionalDataValidation(validationAdapter));
        }

        public final BatchManager createBatch() {
            return new BatchManager(DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).batchServiceProvider()), TransferComponentImpl.getAppComponent(transferComponent).batchConfiguration(), TransferComponentImpl.getAppComponent(transferComponent).batchUserProfile(), TransferComponentImpl.getAppComponent(transferComponent).batchPreferences(), TransferComponentImpl.getAppComponent(transferComponent).batchLogger());
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).notationRepositoryProvider()), DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).notationPreferencesProvider()));
        }

        public final RatingPresenter createNotationHandler() {
            return new RatingPresenter(createNotationInteractor(), DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).notationNavigatorProvider()), DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).notationTrackerProvider()), DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).featureFlipperProvider()));
        }

        public final EndPointResolver createBellaRen() {
            return new EndPointResolver(DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).networkClientProvider()), DoubleCheck.lazy(TransferComponentImpl.getAppComponent(transferComponent).endPointConfigurationProvider()));
        }
    }
}
