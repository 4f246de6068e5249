package net.norvemex.mescomptes.transfer;

import dagger.internal.Preconditions;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.kyc.KycModule;
import fr.lorveto.kyc.ipe.IpeModule;
import fr.lorveto.kyc.ipe.IpeModule_ProvideIpeConfigurationFactory;
import fr.lorveto.kyc.ipe.RepositoryFactory;
import fr.lorveto.kyc.ipe.TransferIpeModule_Companion_ProvideIpeRepositoryFactory;
import fr.lorveto.kyc.ipe.infrastructure.IpeConfigurationProvider;
import fr.lorveto.kyc.ipe.infrastructure.IpeGateway;
import fr.lorveto.kyc.ipe.interactor.IpeInteractor;
import fr.lorveto.kyc.ipe.repository.IpeRepository;
import fr.lorveto.kyc.ipe.repository.IpeResponseMapper;
import fr.lorveto.shared.android.BaseFragment_MembersInjector;
import fr.lorveto.shared.android.formatter.AccountFormatter;
import fr.lorveto.shared.android.formatter.AmountFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.transfer.validation.AmountParser;
import fr.lorveto.transfer.common.TransferLabelMapper;
import fr.lorveto.transfer.configuration.ParentConfigurationModule;
import fr.lorveto.transfer.configuration.ParentConfigurationModule_ProvideResourcesFactory;
import fr.lorveto.transfer.configuration.TransferConfigurationModule;
import fr.lorveto.transfer.configuration.TransferConfigurationModule_ProvideCreditAccountResourcesFactory;
import fr.lorveto.transfer.configuration.TransferConfigurationModule_ProvideDebitAccountResourcesFactory;
import fr.lorveto.transfer.configuration.TransferConfigurationResourcesModule;
import fr.lorveto.transfer.configuration.TransferConfigurationResourcesModule_ProvideResourcesFactory;
import fr.lorveto.transfer.configuration.TransferDataSourceFactory;
import fr.lorveto.transfer.configuration.TransferDatasourceModule_ProvideInitDatasourceFactory;
import fr.lorveto.transfer.configuration.TransferDatasourceModule_ProvideRouteDatasourceFactory;
import fr.lorveto.transfer.configuration.additionaldata.repository.AdditionalDataRepository;
import fr.lorveto.transfer.configuration.common.InMemoryTransferConfigurationRepository;
import fr.lorveto.transfer.configuration.currencies.CurrenciesModule;
import fr.lorveto.transfer.configuration.currencies.CurrenciesModule_ProvideCurrenciesFactory;
import fr.lorveto.transfer.configuration.infrastructure.JsonTransferRouteRequest;
import fr.lorveto.transfer.configuration.infrastructure.JsonTransferRouteResponse;
import fr.lorveto.transfer.configuration.infrastructure.TransferAdditionalDataConverter;
import fr.lorveto.transfer.configuration.infrastructure.TransferConfigurationMapper;
import fr.lorveto.transfer.configuration.infrastructure.TransferRouteGateway;
import fr.lorveto.transfer.configuration.infrastructure.TransferRouteRepository;
import fr.lorveto.transfer.configuration.parent.BeneficiaryAccountGateway;
import fr.lorveto.transfer.configuration.parent.CurrencyGateway;
import fr.lorveto.transfer.configuration.parent.debitaccount.infrastructure.DebitAccountGateway;
import fr.lorveto.transfer.configuration.parent.infrastructure.InMemoryParentConfigurationRepository;
import fr.lorveto.transfer.configuration.parent.infrastructure.ParentConfigurationMapper;
import fr.lorveto.transfer.configuration.parent.infrastructure.TransferConfigurationFacade;
import fr.lorveto.transfer.configuration.parent.interactor.CurrencyInteractor;
import fr.lorveto.transfer.configuration.parent.interactor.TransferConfigurationInteractor;
import fr.lorveto.transfer.configuration.parent.interactor.TransferInitInteractor;
import fr.lorveto.transfer.configuration.parent.interactor.TransferTypeInteractor;
import fr.lorveto.transfer.configuration.permanent.repository.PermanentTransferRepository;
import fr.lorveto.transfer.configuration.permanent.validation.AlimentationAutomatiqueControlFactory;
import fr.lorveto.transfer.configuration.permanent.validation.PermanentTransferControlRepositoryFactory;
import fr.lorveto.transfer.configuration.permanent.validation.PermanentTransferControlValidationModule_ProvideControlAaRepositoryFactory;
import fr.lorveto.transfer.configuration.permanent.validation.PermanentTransferControlValidationModule_ProvideControlVpeRepositoryFactory;
import fr.lorveto.transfer.configuration.permanent.validation.PermanentTransferValidationModule;
import fr.lorveto.transfer.configuration.permanent.validation.PermanentTransferValidationModule_ProvideTransferValidationFactory;
import fr.lorveto.transfer.configuration.permanent.repository.PermanentTransferConfiguration;
import fr.lorveto.transfer.configuration.permanent.validation.infrastructure.PermanentTransferValidationGateway;
import fr.lorveto.transfer.configuration.permanent.validation.interactor.AmountValidationInteractor;
import fr.lorveto.transfer.configuration.permanent.validation.interactor.ControlAaValidationInteractor;
import fr.lorveto.transfer.configuration.permanent.validation.interactor.ControlVpeValidationInteractor;
import fr.lorveto.transfer.configuration.permanent.validation.interactor.PermanentValidationInteractor;
import fr.lorveto.transfer.configuration.permanent.validation.repository.controlaa.ControlAaRepository;
import fr.lorveto.transfer.configuration.permanent.validation.repository.controlvpe.ControlVpeRepository;
import fr.lorveto.transfer.configuration.unit.UnitTransferConfigurationModule;
import fr.lorveto.transfer.configuration.unit.external.infrastructure.InMemoryExternalTransferRepository;
import fr.lorveto.transfer.configuration.unit.international.infrastructure.InMemoryInternationalTransferRepository;
import fr.lorveto.transfer.confirmation.unit.infrastructure.AccountTypeMapper;
import fr.lorveto.transfer.confirmation.unit.infrastructure.InMemoryConfirmationRepository;
import fr.lorveto.transfer.instant.infrastructure.InMemoryInstantTransferRepository;
import fr.lorveto.transfer.shared.additionaldata.AdditionalDataGateway;
import fr.lorveto.transfer.shared.additionaldata.AdditionalDataJsonMapper;
import fr.lorveto.transfer.shared.configuration.infrastructure.JsonTransferInitResponse;
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitGateway;
import fr.lorveto.transfer.validation.ValidationErrorMapper;
import fr.lorveto.transfer.validation.infrastructure.JsonTransferValidationResponse;
import fr.lorveto.transfer.validation.unit.TransferValidationDatasourceModule;
import fr.lorveto.transfer.validation.unit.TransferValidationDatasourceModule_ProvideDatasourceFactory;
import fr.lorveto.transfer.validation.unit.UnitValidationModule;
import fr.lorveto.transfer.validation.unit.UnitValidationModule_ProvideExternalResourcesFactory;
import fr.lorveto.transfer.validation.unit.UnitValidationModule_ProvideInternalResourcesFactory;
import fr.lorveto.transfer.validation.unit.external.infrastructure.ExternalValidationMapper;
import fr.lorveto.transfer.validation.unit.external.interactor.ExternalTransferValidationInteractor;
import fr.lorveto.transfer.validation.unit.infrastructure.InMemoryTransferValidationRepository;
import fr.lorveto.transfer.validation.unit.infrastructure.InMemoryValidationRepository;
import fr.lorveto.transfer.validation.unit.infrastructure.JsonTransferValidationRequest;
import fr.lorveto.transfer.validation.unit.infrastructure.TransferValidationGateway;
import fr.lorveto.transfer.validation.unit.internal.infrastructure.InternalValidationMapper;
import fr.lorveto.transfer.validation.unit.internal.interactor.InternalTransferValidationInteractor;
import kotlin.Unit;
import net.norvemex.mescomptes.AppFragment_MembersInjector;
import net.norvemex.mescomptes.kyc.gsk.GskInteractorModule;
import net.norvemex.mescomptes.kyc.gsk.GskInteractorModule_ProvideIpeInteractorFactory;
import net.norvemex.mescomptes.transfer.configuration.ConfigurationCallback;
import net.norvemex.mescomptes.transfer.configuration.TransferConfigurationFragment;
import net.norvemex.mescomptes.transfer.configuration.TransferConfigurationFragment_MembersInjector;

/**
 * Holder for the transfer configuration subcomponent. It has no state or behaviour of its own.
 */
public final class TransferComponent2 {

    // Subcomponent building the object graph of the transfer configuration screen.
    public static final class ConfigurationComponent implements ConfigurationCallback {
        /**
         * Self-reference kept as a field. Nothing in this class reads it, so removing it changes
         * no wiring here.
         */
        public final ConfigurationComponent configurationComponent = this;
        /**
         * Parent graph. Every app-wide service is reached through
         * TransferComponentImpl.mainComponent(applicationComponent), and every shared repository
         * through TransferComponentImpl's static provider accessors.
         */
        public final TransferComponentImpl applicationComponent;
        /**
         * Shared by the route and init data sources. Both are obtained from this one instance, so
         * replacing it changes both together.
         */
        public final TransferDataSourceFactory transferNavigationFactory;
        public final TransferConfigurationModule transferConfigurationModule;
        public final ParentConfigurationModule parentConfigurationModule;
        public final TransferConfigurationResourcesModule transferConfigurationResourcesModule;
        public final CurrenciesModule currenciesModule;
        public final TransferValidationDatasourceModule transferValidationDatasourceModule;
        public final UnitValidationModule unitValidationModule;
        public final PermanentTransferValidationModule permanentTransferValidationModule;
        /**
         * These factories are built once per component. Every repository the component creates
         * comes from the same instance.
         */
        public final PermanentTransferControlRepositoryFactory permanentTransferControlFactory;
        public final AlimentationAutomatiqueControlFactory alimentationAutomatiqueControlFactory;
        public final RepositoryFactory ipeRepositoryFactory;
        public final GskInteractorModule gskInteractorModule;
        public final IpeModule ipeModule;

        // unitTransferConfigurationModule and kycModule are not stored: nothing in this graph needs them.
        public ConfigurationComponent(TransferComponentImpl applicationComponent,
                TransferConfigurationModule transferConfigurationModule,
                TransferConfigurationResourcesModule transferConfigurationResourcesModule,
                UnitTransferConfigurationModule unitTransferConfigurationModule,
                UnitValidationModule unitValidationModule,
                PermanentTransferValidationModule permanentTransferValidationModule,
                ParentConfigurationModule parentConfigurationModule,
                CurrenciesModule currenciesModule, IpeModule ipeModule,
                GskInteractorModule gskInteractorModule, KycModule kycModule) {
            // Assigned first because every create* method dereferences it. The constructor itself
            // calls none of them, so the order of the remaining assignments does not matter.
            this.applicationComponent = applicationComponent;
            transferNavigationFactory = new TransferDataSourceFactory();
            this.transferConfigurationModule = transferConfigurationModule;
            this.parentConfigurationModule = parentConfigurationModule;
            this.transferConfigurationResourcesModule = transferConfigurationResourcesModule;
            this.currenciesModule = currenciesModule;
            transferValidationDatasourceModule = new TransferValidationDatasourceModule();
            this.unitValidationModule = unitValidationModule;
            this.permanentTransferValidationModule = permanentTransferValidationModule;
            permanentTransferControlFactory = new PermanentTransferControlRepositoryFactory();
            alimentationAutomatiqueControlFactory = new AlimentationAutomatiqueControlFactory();
            ipeRepositoryFactory = new RepositoryFactory();
            this.gskInteractorModule = gskInteractorModule;
            this.ipeModule = ipeModule;
        }

        /**
         * Fills every injected member of the fragment and returns the same instance. Each call
         * builds a completely new graph: a new facade, interactors, gateways, data sources and
         * BatchManager. Calling it twice replaces the fragment's collaborators rather than reusing
         * them. Base fragment members are set first, then app fragment members, then the screen's
         * own members. A later injector never depends on an earlier one, so the order only
         * reflects the class hierarchy.
         */
        public final TransferConfigurationFragment injectTransferConfigurationFragment(TransferConfigurationFragment fragment) {
            // checkNotNullFromComponent throws NullPointerException if the parent component
            // returns null. A missing app service therefore fails here, during injection, instead
            // of later inside the fragment.
            BaseFragment_MembersInjector.injectApplicationContext(fragment, Preconditions.checkNotNullFromComponent(
                    TransferComponentImpl.mainComponent(applicationComponent).applicationContext()));
            BaseFragment_MembersInjector.injectAnalyticsManager(fragment, Preconditions.checkNotNullFromComponent(
                    TransferComponentImpl.mainComponent(applicationComponent).analyticsManager()));
            BaseFragment_MembersInjector.injectBackgroundExecutor(fragment, Preconditions.checkNotNullFromComponent(
                    TransferComponentImpl.mainComponent(applicationComponent).backgroundExecutor()));
            AppFragment_MembersInjector.injectAutoCloseManager(fragment, Preconditions.checkNotNullFromComponent(
                    TransferComponentImpl.mainComponent(applicationComponent).autoCloseManager()));
            AppFragment_MembersInjector.injectVerifyPasswordRepository(fragment, Preconditions.checkNotNullFromComponent(
                    TransferComponentImpl.mainComponent(applicationComponent).verifyPasswordRepository()));
            // Built through createBatchService, which skips the null check for four of its five
            // arguments.
            AppFragment_MembersInjector.injectBatchService(fragment, createBatchService());
            // The most expensive member to build. See createTransferConfigurationFacade for
            // everything it pulls in.
            TransferConfigurationFragment_MembersInjector.injectFacade(fragment, createTransferConfigurationFacade());
            TransferConfigurationFragment_MembersInjector.injectFeatureFlipper(fragment, Preconditions.checkNotNullFromComponent(
                    TransferComponentImpl.mainComponent(applicationComponent).featureFlipper()));
            // Builds the whole IPE chain: gateway, interactor, repository and configuration
            // provider.
            TransferConfigurationFragment_MembersInjector.injectIpeGateway(fragment, createIpeGateway());
            return fragment;
        }

        /**
         * Returns a new interactor on every call. Its repositories come from app-wide providers,
         * so state written through one interactor is seen by every other interactor holding the
         * same repository.
         */
        public final TransferTypeInteractor createTransferTypeInteractor() {
            return new TransferTypeInteractor(createTransferInitGateway(),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).coroutineDispatcher()),
                    (InMemoryTransferConfigurationRepository) TransferComponentImpl.transferConfigurationRepositoryProvider(applicationComponent).get(),
                    (InMemoryParentConfigurationRepository) TransferComponentImpl.parentConfigurationRepositoryProvider(applicationComponent).get());
        }

        /**
         * Widest graph in the component. It creates its own init gateway and also builds an init
         * interactor, a type interactor and a currency interactor, each with its own init gateway.
         * One call therefore creates three separate TransferInitGateway instances, each with its
         * own init data source. They agree only through the shared repositories. Argument order
         * must match the TransferConfigurationInteractor constructor, and several neighbouring
         * parameters are repositories whose types differ only by the cast.
         */
        public final TransferConfigurationInteractor createTransferConfigurationInteractor() {
            return new TransferConfigurationInteractor(createTransferInitGateway(), createTransferRouteRepository(),
                    createDebitAccountGateway(), createBeneficiaryAccountGateway(), createParentConfigurationMapper(),
                    createTransferConfigurationMapper(), createCurrencyGateway(),
                    (InMemoryTransferConfigurationRepository) TransferComponentImpl.transferConfigurationRepositoryProvider(applicationComponent).get(),
                    (AdditionalDataRepository) TransferComponentImpl.additionalDataRepositoryProvider(applicationComponent).get(),
                    (InMemoryParentConfigurationRepository) TransferComponentImpl.parentConfigurationRepositoryProvider(applicationComponent).get(),
                    (InMemoryInternationalTransferRepository) TransferComponentImpl.internationalTransferRepositoryProvider(applicationComponent).get(),
                    createTransferInitInteractor(), createTransferTypeInteractor(), createCurrencyInteractor(),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).coroutineDispatcher()));
        }

        /**
         * Combines screen-specific resources from the module with the transfer-wide resources of
         * the parent component.
         */
        public final TransferConfigurationMapper createTransferConfigurationMapper() {
            return new TransferConfigurationMapper(
                    TransferConfigurationResourcesModule_ProvideResourcesFactory.provideResources(transferConfigurationResourcesModule),
                    TransferComponentImpl.transferResources(applicationComponent));
        }

        /**
         * Builds a new init data source on every call. No gateway or response is cached at this
         * level.
         */
        public final TransferInitGateway createTransferInitGateway() {
            return new TransferInitGateway(createInitDatasource(),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).networkErrorMapper()),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).sessionManager()),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).featureFlipper()),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).dateProvider()));
        }

        /**
         * The route gateway, the additional-data gateway and the converter are all built fresh,
         * one set per repository.
         */
        public final TransferRouteRepository createTransferRouteRepository() {
            return new TransferRouteRepository(createTransferRouteGateway(), createAdditionalDataGateway(),
                    createAdditionalDataConverter());
        }

        /**
         * Does not take the feature flipper or the date provider, unlike the init gateway.
         */
        public final TransferRouteGateway createTransferRouteGateway() {
            return new TransferRouteGateway(createRouteRequestDatasource(),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).networkErrorMapper()),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).sessionManager()));
        }

        /**
         * Each converter gets its own JSON mapper. No mapper is shared between converters.
         */
        public final TransferAdditionalDataConverter createAdditionalDataConverter() {
            return new TransferAdditionalDataConverter(new AdditionalDataJsonMapper());
        }

        public final ParentConfigurationMapper createParentConfigurationMapper() {
            return new ParentConfigurationMapper(ParentConfigurationModule_ProvideResourcesFactory.provideResources(parentConfigurationModule));
        }

        /**
         * Reads and writes six app-wide in-memory repositories. This is the only interactor here
         * that also gets the instant transfer repository and the remote config. Only the three
         * nested gateways and mappers are per-call.
         */
        public final ExternalTransferValidationInteractor createExternalValidationInteractor() {
            return new ExternalTransferValidationInteractor(createValidationGateway(), createTransferInitGateway(),
                    createExternalValidationMapper(),
                    (InMemoryTransferConfigurationRepository) TransferComponentImpl.transferConfigurationRepositoryProvider(applicationComponent).get(),
                    (InMemoryExternalTransferRepository) TransferComponentImpl.externalTransferRepositoryProvider(applicationComponent).get(),
                    (InMemoryValidationRepository) TransferComponentImpl.validationRepositoryProvider(applicationComponent).get(),
                    (InMemoryTransferValidationRepository) TransferComponentImpl.transferValidationRepositoryProvider(applicationComponent).get(),
                    (InMemoryConfirmationRepository) TransferComponentImpl.confirmationRepositoryProvider(applicationComponent).get(),
                    new TransferLabelMapper(),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).numberFormatter()),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).featureFlipper()),
                    (InMemoryInstantTransferRepository) TransferComponentImpl.instantTransferRepositoryProvider(applicationComponent).get(),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).remoteConfig()));
        }

        /**
         * External resources come from unitValidationModule. The internal mapper draws on the same
         * module but calls a different provider.
         */
        public final ExternalValidationMapper createExternalValidationMapper() {
            return new ExternalValidationMapper(UnitValidationModule_ProvideExternalResourcesFactory.provideExternalResources(unitValidationModule),
                    TransferComponentImpl.transferResources(applicationComponent));
        }

        /**
         * Shares no gateway instance with the external validation interactor. Each builds its own
         * validation gateway and init gateway.
         */
        public final InternalTransferValidationInteractor createInternalValidationInteractor() {
            return new InternalTransferValidationInteractor(createValidationGateway(), createTransferInitGateway(),
                    createInternalValidationMapper(),
                    (InMemoryTransferValidationRepository) TransferComponentImpl.transferValidationRepositoryProvider(applicationComponent).get(),
                    (InMemoryTransferConfigurationRepository) TransferComponentImpl.transferConfigurationRepositoryProvider(applicationComponent).get(),
                    (InMemoryConfirmationRepository) TransferComponentImpl.confirmationRepositoryProvider(applicationComponent).get(),
                    new TransferLabelMapper());
        }

        public final InternalValidationMapper createInternalValidationMapper() {
            return new InternalValidationMapper(UnitValidationModule_ProvideInternalResourcesFactory.provideInternalResources(unitValidationModule),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).stringProvider()),
                    TransferComponentImpl.transferResources(applicationComponent));
        }

        /**
         * The error mapper is created per gateway. Network errors go through the shared
         * networkErrorMapper, and validation errors through this local one.
         */
        public final TransferValidationGateway createValidationGateway() {
            return new TransferValidationGateway(createValidationDatasource(),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).networkErrorMapper()),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).sessionManager()),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).dateProvider()),
                    new ValidationErrorMapper());
        }

        /**
         * Callback entry point. All injection for the configuration fragment passes through here.
         * It has the same per-call rebuild cost as injectTransferConfigurationFragment.
         */
        @Override
        public void onConfigurationEvent(TransferConfigurationFragment fragment) {
            injectTransferConfigurationFragment(fragment);
        }

        /**
         * Shares the transfer configuration and permanent transfer repositories with the VPE and
         * amount interactors. The validation gateway is a separate instance.
         */
        public final ControlAaValidationInteractor createControlAaInteractor() {
            return new ControlAaValidationInteractor(createControlAaRepository(),
                    (InMemoryTransferConfigurationRepository) TransferComponentImpl.transferConfigurationRepositoryProvider(applicationComponent).get(),
                    (PermanentTransferRepository) TransferComponentImpl.permanentTransferRepositoryProvider(applicationComponent).get(),
                    createGateway());
        }

        /**
         * Built through the stored AA factory, so every AA repository from this component comes
         * from one factory instance. A new DateFormatter is passed each time.
         */
        public final ControlAaRepository createControlAaRepository() {
            return PermanentTransferControlValidationModule_ProvideControlAaRepositoryFactory.provideControlAaRepository(
                    alimentationAutomatiqueControlFactory,
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).apiClient()),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).networkErrorMapper()),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).sessionManager()),
                    new DateFormatter());
        }

        /**
         * Only the application reference is null-checked. The user, notification settings, consent
         * and tracker values are passed as returned, even when null.
         */
        public final BatchManager createBatchService() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).application()),
                    TransferComponentImpl.mainComponent(applicationComponent).userRepository(),
                    TransferComponentImpl.mainComponent(applicationComponent).notificationSettings(),
                    TransferComponentImpl.mainComponent(applicationComponent).consentRepository(),
                    TransferComponentImpl.mainComponent(applicationComponent).batchTracker());
        }

        /**
         * Uses the credit account resources. DebitAccountGateway uses the debit resources from the
         * same module. Swapping the two provider calls would mix up the labels on the two sides of
         * the transfer.
         */
        public final BeneficiaryAccountGateway createBeneficiaryAccountGateway() {
            return new BeneficiaryAccountGateway(
                    TransferConfigurationModule_ProvideCreditAccountResourcesFactory.provideCreditAccountResources(transferConfigurationModule),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).accountRepository()),
                    new AmountFormatter(), new AccountTypeMapper(), createAccountFormatter(),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).stringProvider()));
        }

        /**
         * The route and init data sources both come from transferNavigationFactory, each time as a
         * new call with the shared API client.
         */
        public final DataSource<JsonTransferRouteRequest, JsonTransferRouteResponse> createRouteRequestDatasource() {
            return TransferDatasourceModule_ProvideRouteDatasourceFactory.provideRouteDatasource(transferNavigationFactory,
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).apiClient()));
        }

        public final DataSource<Unit, JsonTransferInitResponse> createInitDatasource() {
            return TransferDatasourceModule_ProvideInitDatasourceFactory.provideInitDatasource(transferNavigationFactory,
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).apiClient()));
        }

        /**
         * The validation data source uses its own module instance, created in the constructor, not
         * transferNavigationFactory.
         */
        public final DataSource<JsonTransferValidationRequest, JsonTransferValidationResponse> createValidationDatasource() {
            return TransferValidationDatasourceModule_ProvideDatasourceFactory.provideDatasource(transferValidationDatasourceModule,
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).apiClient()));
        }

        public final DebitAccountGateway createDebitAccountGateway() {
            return new DebitAccountGateway(
                    TransferConfigurationModule_ProvideDebitAccountResourcesFactory.provideDebitAccountResources(transferConfigurationModule),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).accountRepository()),
                    new AmountFormatter(), new AccountTypeMapper());
        }

        /**
         * Wraps the configuration supplied by ipeModule. A new provider is built per IPE
         * interactor.
         */
        public final IpeConfigurationProvider createIpeConfigurationProvider() {
            return new IpeConfigurationProvider(IpeModule_ProvideIpeConfigurationFactory.provideIpeConfiguration(ipeModule));
        }

        /**
         * Uses the stored repository factory together with the app-wide API client, error mapper,
         * session manager and document repository. Each call creates a new response mapper.
         */
        public final IpeRepository createIpeRepository() {
            return TransferIpeModule_Companion_ProvideIpeRepositoryFactory.provideIpeRepository(ipeRepositoryFactory,
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).apiClient()),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).networkErrorMapper()),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).sessionManager()),
                    new IpeResponseMapper(),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).documentRepository()));
        }

        public final IpeGateway createIpeGateway() {
            return new IpeGateway(createIpeInteractor());
        }

        /**
         * The feature flipper is checked for null here and again separately during fragment
         * injection. Both lookups go through the parent component.
         */
        public final IpeInteractor createIpeInteractor() {
            return new IpeInteractor(createIpeRepository(),
                    GskInteractorModule_ProvideIpeInteractorFactory.provideIpeInteractor(gskInteractorModule),
                    createIpeConfigurationProvider(),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).featureFlipper()));
        }

        /**
         * The data source comes straight from the parent component without a null check. The error
         * mapper and session manager are checked.
         */
        public final AdditionalDataGateway createAdditionalDataGateway() {
            return new AdditionalDataGateway(TransferComponentImpl.additionalDataDataSource(applicationComponent),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).networkErrorMapper()),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).sessionManager()));
        }

        public final AccountFormatter createAccountFormatter() {
            return new AccountFormatter(Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).numberFormatter()),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).stringProvider()));
        }

        /**
         * Builds its own CurrencyGateway and does not share the one given to the configuration
         * interactor.
         */
        public final CurrencyInteractor createCurrencyInteractor() {
            return new CurrencyInteractor(Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).featureFlipper()),
                    createCurrencyGateway());
        }

        public final CurrencyGateway createCurrencyGateway() {
            // The currency gateway depends on the application context and the locale repository.
            // What it produces therefore follows the current locale.
            return new CurrencyGateway(CurrenciesModule_ProvideCurrenciesFactory.provideCurrencies(currenciesModule),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).applicationContext()),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).localeRepository()));
        }

        /**
         * Top of the screen's graph. One call builds the configuration interactor, both unit
         * validation interactors and the permanent validation chain. That is at least six
         * TransferInitGateway instances, none shared.
         */
        public final TransferConfigurationFacade createTransferConfigurationFacade() {
            return new TransferConfigurationFacade(createTransferConfigurationInteractor(), createInternalValidationInteractor(),
                    createExternalValidationInteractor(), createValidationInteractor2());
        }

        /**
         * One of three permanent-transfer interactors that each get their own
         * PermanentTransferValidationGateway from createGateway.
         */
        public final AmountValidationInteractor createValidationInteractor() {
            return new AmountValidationInteractor(createTransferInitGateway(),
                    (InMemoryTransferConfigurationRepository) TransferComponentImpl.transferConfigurationRepositoryProvider(applicationComponent).get(),
                    createGateway());
        }

        /**
         * The only permanent-transfer interactor that also receives a
         * PermanentTransferConfiguration.
         */
        public final ControlVpeValidationInteractor createVpeValidationInteractor() {
            return new ControlVpeValidationInteractor(createControlVpeRepository(), createTransferInitGateway(),
                    (InMemoryTransferConfigurationRepository) TransferComponentImpl.transferConfigurationRepositoryProvider(applicationComponent).get(),
                    (PermanentTransferRepository) TransferComponentImpl.permanentTransferRepositoryProvider(applicationComponent).get(),
                    createPermanentTransferConfiguration(), createGateway());
        }

        /**
         * Mirrors createControlAaRepository but uses the VPE factory. The two repositories share
         * the API client, error mapper and session manager, and nothing else.
         */
        public final ControlVpeRepository createControlVpeRepository() {
            return PermanentTransferControlValidationModule_ProvideControlVpeRepositoryFactory.provideControlVpeRepository(
                    permanentTransferControlFactory,
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).apiClient()),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).networkErrorMapper()),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).sessionManager()),
                    new DateFormatter());
        }

        /**
         * Aggregates the amount, VPE and AA interactors, which all read the same app-wide
         * permanent transfer repository as this interactor. The argument order must match the
         * constructor, because all three come after the repository.
         */
        public final PermanentValidationInteractor createValidationInteractor2() {
            return new PermanentValidationInteractor((PermanentTransferRepository) TransferComponentImpl.permanentTransferRepositoryProvider(applicationComponent)
                    .get(), createValidationInteractor(), createVpeValidationInteractor(), createControlAaInteractor());
        }

        /**
         * A new gateway per call. The amount parser and the module's validation rules are not
         * shared between interactors.
         */
        public final PermanentTransferValidationGateway createGateway() {
            return new PermanentTransferValidationGateway(new AmountParser(),
                    PermanentTransferValidationModule_ProvideTransferValidationFactory.provideTransferValidation(permanentTransferValidationModule),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent).stringProvider()));
        }

        /**
         * A new configuration per call, with its own label mapper.
         */
        public final PermanentTransferConfiguration createPermanentTransferConfiguration() {
            return new PermanentTransferConfiguration(Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(applicationComponent)
                    .stringProvider()), new TransferLabelMapper());
        }

        /**
         * The init gateway built here is separate from the one the configuration interactor
         * receives directly. Both write through the shared transfer configuration repository.
         */
        public final TransferInitInteractor createTransferInitInteractor() {
            return new TransferInitInteractor(createTransferInitGateway(),
                    (InMemoryTransferConfigurationRepository) TransferComponentImpl.transferConfigurationRepositoryProvider(applicationComponent).get());
        }
    }
}
