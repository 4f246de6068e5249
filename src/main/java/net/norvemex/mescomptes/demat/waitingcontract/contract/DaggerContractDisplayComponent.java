/*
 * Builds the object graph for the waiting-contract display screen and injects it into a
 * ContractDisplayActivity. The builder requires a MainComponent and fills in default
 * KeypassRewriteModule, KeyPassStatusRepositoryFactory and ContractSignModule instances where none
 * were set; those modules feed the keypass preferences, keypass status and pending-contract parts
 * of the graph. At construction the component memoises three objects, the contract view holder,
 * the certificate view holder and an InMemoryRepository, and every factory method otherwise
 * creates new objects on each call. Injection sets the shared base activity fields, then the
 * contract holder, an OTP controller, a certificate controller and a file URI provider. Because of
 * the memoised objects, the several contract interactors and presenters built in one injection
 * still share one in-memory repository and one view holder.
 */
package net.norvemex.mescomptes.demat.waitingcontract.contract;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.demat.waitingcontracts.certificate.CertificateActions;
import fr.lorveto.android.common.demat.waitingcontracts.certificate.CertificateController;
import fr.lorveto.android.common.demat.waitingcontracts.certificate.CertificateInteractorFactory;
import fr.lorveto.android.common.demat.waitingcontracts.certificate.CertificatePresenter;
import fr.lorveto.android.common.demat.waitingcontracts.certificate.CertificateRequestsFactory;
import fr.lorveto.android.common.demat.waitingcontracts.certificate.CertificateViewExecutorFactory;
import fr.lorveto.android.common.demat.waitingcontracts.certificate.CertificateView;
import fr.lorveto.android.common.demat.waitingcontracts.certificate.CertificateViewFactory;
import fr.lorveto.android.common.demat.waitingcontracts.contract.UploadInteractorFactory;
import fr.lorveto.android.common.demat.waitingcontracts.contract.WaitingContractsUseCaseFactory;
import fr.lorveto.android.common.demat.waitingcontracts.contract.ContractOtpPresenter;
import fr.lorveto.android.common.demat.waitingcontracts.contract.ContractOtpView;
import fr.lorveto.android.common.demat.waitingcontracts.contract.ContractSignModule;
import fr.lorveto.android.common.demat.waitingcontracts.contract.ContractUseCaseFactory;
import fr.lorveto.android.common.demat.waitingcontracts.contract.ContractView;
import fr.lorveto.android.common.demat.waitingcontracts.contract.PendingContractsFactory;
import fr.lorveto.android.common.demat.waitingcontracts.contract.OfflineInteractorFactory;
import fr.lorveto.android.common.demat.waitingcontracts.contract.ExecutorInteractorFactory;
import fr.lorveto.android.common.demat.waitingcontracts.contract.BalanceInteractorFactory;
import fr.lorveto.android.common.demat.waitingcontracts.contract.FileInteractorFactory;
import fr.lorveto.android.common.demat.waitingcontracts.contract.ExecutorDecoratorFactory;
import fr.lorveto.android.common.demat.waitingcontracts.contract.ViewFactory;
import fr.lorveto.android.common.demat.waitingcontracts.contract.DownloadInteractorFactory;
import fr.lorveto.android.common.demat.waitingcontracts.contract.PersistenceFactory;
import fr.lorveto.android.common.demat.waitingcontracts.contract.RemoteDataSourceFactory;
import fr.lorveto.android.common.demat.waitingcontracts.contract.RepositoryInteractorFactory;
import fr.lorveto.android.common.demat.waitingcontracts.contract.SearchInteractorFactory;
import fr.lorveto.android.common.demat.waitingcontracts.contract.SyncInteractorFactory;
import fr.lorveto.android.common.demat.waitingcontracts.contract.WaitingContractPresenter;
import fr.lorveto.android.common.demat.waitingcontracts.contract.WaitingContractsInteractorFactory;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.helpers.FileUriProvider;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory2;
import fr.lorveto.android.common.profile.KeyPassStatusSourceFactory;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.demat.waitingcontracts.AbandonContractRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.ConsentInitializationRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.AcceptanceRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractDetailsRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractDataRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSender;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSubmitter;
import fr.lorveto.core.interactors.demat.waitingcontracts.SignatureConfirmationRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.OtpKeyPassRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.ThreadSleeper;
import fr.lorveto.core.interactors.demat.waitingcontracts.WaitingContractInteractor;
import fr.lorveto.core.interactors.demat.waitingcontracts.WaitingContractsInteractor;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractFileRepository2;
import fr.lorveto.core.interactors.demat.waitingcontracts.InMemoryRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSummaryRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.certificate.CertificateInteractor;
import fr.lorveto.core.interactors.demat.waitingcontracts.pending.ContractSignPendingRepository;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.bellaren.network.repository.CertificationContractRepository;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.GsonFactory;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage;
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor;
import fr.lorveto.keypass.rewrite.status.StatusChecker;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.persistence.FileStorage;
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker;

import javax.inject.Provider;

import kotlin.Unit;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerContractDisplayComponent {
    /**
     * Passes null for the ContractDisplayModuleStub marker, which is ignored; mainComponent must
     * still be set before build, or build throws.
     */
    public static ContractDisplayComponentBuilder builder() {
        return new ContractDisplayComponentBuilder(null);
    }

    /**
     * One instance per build(); it holds the MainComponent, the three modules and the three
     * memoised providers, and every activity injected through it shares those providers.
     */
    public static final class ContractDisplayComponentImpl implements ContractDisplayInjector {
        public final ContractDisplayComponentImpl contractDisplayComponentImpl = this;

        /**
         * Memoised: WaitingContractInteractor and WaitingContractsInteractor both read it, so
         * within one component they receive the same InMemoryRepository instance.
         */
        public Provider<InMemoryRepository> contractInteractorProvider;

        /**
         * Only read by createCertificateExecutor; unlike the contract holder, it is not stored in
         * the activity.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<CertificateView>> certificateExecutorProvider;

        /**
         * Every factory method calls its getters on each use and caches nothing, so repeated
         * factory calls fetch again.
         */
        public final MainComponent mainComponent;

        /**
         * Despite its name it yields MainComponent's main-thread executor; both view-holder
         * factories receive it.
         */
        public Provider<MainThreadExecutor> networkEndpointVendorProvider;

        /**
         * Shared by every ContractView made in createContractActionFactory and by the activity's
         * viewDecorator field.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<ContractView>> contractActionProvider;

        /**
         * Used both for the memoised InMemoryRepository in initialize and for each
         * pending-contracts repository.
         */
        public final ContractSignModule contractModule;

        /**
         * Passed to both key-pass status factories, the one for the data source and the one for
         * the repository built over it.
         */
        public final KeyPassStatusRepositoryFactory profileModule;

        /**
         * Supplies the SharedPreferences and the Gson that PreferencesStorage combines.
         */
        public final KeypassRewriteModule keypassModule;

        /**
         * Parameter order is keypass, profile, contract-sign, main; the builder's fields are named
         * differently (its contractModule holds the KeypassRewriteModule), so callers must match
         * arguments by type, not by name.
         */
        public ContractDisplayComponentImpl(
                KeypassRewriteModule keypassModuleParam,
                KeyPassStatusRepositoryFactory profileModuleParam,
                ContractSignModule contractModuleParam,
                MainComponent mainComponentParam) {
            this.mainComponent = mainComponentParam;
            this.contractModule = contractModuleParam;
            this.profileModule = profileModuleParam;
            this.keypassModule = keypassModuleParam;
            // Runs after all four fields are set; the three providers are null until this returns,
            // so no factory method may be called before it.
            initialize(keypassModuleParam, profileModuleParam, contractModuleParam, mainComponentParam);
        }

        public ContractDisplayComponentImpl(
                KeypassRewriteModule keypassModuleParam,
                KeyPassStatusRepositoryFactory profileModuleParam,
                ContractSignModule contractModuleParam,
                MainComponent mainComponentParam,
                ContractDisplayModuleStubTwo marker) {
            // The marker is ignored (build passes null); this overload only forwards to the
            // four-argument constructor.
            this(keypassModuleParam, profileModuleParam, contractModuleParam, mainComponentParam);
        }

        public final void initialize(
                final KeypassRewriteModule keypassModuleParam,
                final KeyPassStatusRepositoryFactory profileModuleParam,
                final ContractSignModule contractModuleParam,
                final MainComponent mainComponentParam) {
            // Assigned first because both view-holder factories below receive this field's current
            // value.
            this.networkEndpointVendorProvider = new MainComponentSharedProvider(mainComponentParam);
            this.contractActionProvider =
                    dagger.internal.DoubleCheck.provider(ExecutorDecoratorFactory.create(networkEndpointVendorProvider));
            // Depends only on the contract-sign module, not on the executor provider; DoubleCheck
            // builds the repository on its first get() and returns that same object afterwards.
            this.contractInteractorProvider =
                    dagger.internal.DoubleCheck.provider(ContractUseCaseFactory.create(contractModuleParam));
            // Same pattern as the contract holder, over the same executor provider but as a
            // separate object.
            this.certificateExecutorProvider =
                    dagger.internal.DoubleCheck.provider(CertificateViewExecutorFactory.create(networkEndpointVendorProvider));
        }

        /**
         * Not memoised: injection calls this twice, so the two batch setters each get their own
         * BatchManager; only the environment is null-checked, the other four values pass through
         * unchecked.
         */
        public final BatchManager createBatchConfig() {
            return new BatchManager(
                    Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                    mainComponent.getAppCode(),
                    mainComponent.getMaxCacheSize(),
                    mainComponent.getRetryCount(),
                    mainComponent.getMaxRetries());
        }

        /**
         * Needs the HTTP client, Context, endpoint resolver and data-source factory; a new one is
         * built for each WaitingContractInteractor.
         */
        public final CertificationContractRepository createRepository() {
            return new CertificationContractRepository(
                    Preconditions.checkNotNullFromComponent(mainComponent.getOkHttpClient()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getContext()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
        }

        /**
         * Uses the same four MainComponent dependencies as createContractOperationInteractor but a
         * different factory and return type; createContractInteractorImpl takes both.
         */
        public final AbandonContractRepository createContractQueryInteractor() {
            return WaitingContractsInteractorFactory.provideInteractor(
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getBnpOkHttpDataSource()));
        }

        /**
         * Built fresh per WaitingContractInteractor; a null from any of the four getters throws
         * NullPointerException during injection.
         */
        public final ContractSender createContractOperationInteractor() {
            return WaitingContractsUseCaseFactory.provideUseCase(
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getBnpOkHttpDataSource()));
        }

        /**
         * Top of the certificate chain: MainComponent's executor is paired with
         * CertificateController over a new CertificateInteractor, and the result becomes the
         * activity's certificateController.
         */
        public final CertificateActions createCertificateInteractor() {
            return CertificateRequestsFactory.provide(Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), createCertificateController());
        }

        /**
         * Adds one layer over a fresh CertificateInteractor; nothing here is shared between calls.
         */
        public final CertificateController createCertificateController() {
            return new CertificateController(createCertificateUseCase());
        }

        /**
         * Takes its own WaitingContractPresenter from createContractFormatter, so a contract
         * presenter backed by the shared contract holder also sits inside the certificate chain.
         */
        public final CertificateInteractor createCertificateUseCase() {
            return new CertificateInteractor(createCertificateGateway(), createCertificateCacheInteractor(), createContractFormatter());
        }

        /**
         * Combines the certificate view, MainComponent's error provider and a new DateFormatter;
         * unlike the contract presenter it takes no resources.
         */
        public final CertificatePresenter createCertificateGateway() {
            return new CertificatePresenter(
                    createCertificateExecutor(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), new DateFormatter());
        }

        /**
         * Returns the ContractDetailsRepository argument of CertificateInteractor, built from four
         * MainComponent dependencies, each null-checked.
         */
        public final ContractDetailsRepository createCertificateCacheInteractor() {
            return CertificateInteractorFactory.provide(
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
        }

        /**
         * Each call makes a new CertificateView over the single memoised certificate holder.
         */
        public final CertificateView createCertificateExecutor() {
            return CertificateViewFactory.provide(certificateExecutorProvider.get());
        }

        /**
         * Takes three MainComponent dependencies only, without the OkHttp data source that most
         * contract repositories here receive.
         */
        public final AcceptanceRepository createContractDataInteractor() {
            return OfflineInteractorFactory.provideOfflineInteractor(
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()));
        }

        /**
         * Top of the OTP chain that the activity receives as controller; MainComponent's executor
         * is paired with a new ContractOtpPresenter.
         */
        public final ContractOtpView createContractExecutor() {
            return ExecutorInteractorFactory.provideExecutorInteractor(
                    Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), createContractRepository());
        }

        /**
         * Combines the single-contract interactor, the contract list interactor and the key-pass
         * status checker, all three new per call.
         */
        public final ContractOtpPresenter createContractRepository() {
            return new ContractOtpPresenter(
                    createContractInteractorImpl(), createContractMainInteractor(), createKeypassStatusInteractor());
        }

        /**
         * Takes twelve collaborators in constructor order; eleven are new per call and the last is
         * the memoised InMemoryRepository, shared with createContractMainInteractor. Its presenter
         * is a different WaitingContractPresenter from the one in createContractMainInteractor.
         */
        public final WaitingContractInteractor createContractInteractorImpl() {
            return new WaitingContractInteractor(
                    createContractFormatter(),
                    createContractInteractorGateway(),
                    createContractAsyncInteractor(),
                    createContractInteractor(),
                    createContractExpiryInteractor(),
                    createContractDataInteractor(),
                    createRepository(),
                    createContractSyncInteractor(),
                    createContractDeleteInteractor(),
                    createContractOperationInteractor(),
                    createContractQueryInteractor(),
                    contractInteractorProvider.get());
        }

        /**
         * Reached only through createContractInteractorGateway, as the repository argument of the
         * remote data source.
         */
        public final ContractRepository createContractNetworkInteractor() {
            return RepositoryInteractorFactory.provideRepositoryInteractor(
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
        }

        /**
         * Runs three times per injection (for the single-contract interactor, the list interactor
         * and the certificate interactor), giving three presenters, each with its own ContractView
         * but all over one memoised holder.
         */
        public final WaitingContractPresenter createContractFormatter() {
            return new WaitingContractPresenter(
                    createContractActionFactory(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
                    new DateFormatter());
        }

        /**
         * Six arguments, including a new network repository and a new FileStorage built on this
         * call.
         */
        public final ContractFileRepository2 createContractInteractorGateway() {
            return RemoteDataSourceFactory.provideRemoteDataSource(
                    Preconditions.checkNotNullFromComponent(mainComponent.getOkHttpClient()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()),
                    createContractNetworkInteractor(),
                    createPersistence(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getBnpOkHttpDataSource()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
        }

        /**
         * A new ContractView per call, each over the one memoised contract holder.
         */
        public final ContractView createContractActionFactory() {
            return ViewFactory.provideView(contractActionProvider.get());
        }

        /**
         * Built from the data-source factory, error reporter and cache manager; new for each
         * WaitingContractInteractor.
         */
        public final ConsentInitializationRepository createContractExpiryInteractor() {
            return SearchInteractorFactory.provideSearchInteractor(
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()));
        }

        /**
         * Receives the shared InMemoryRepository plus a new pending-contracts repository,
         * presenter and ThreadSleeper on each call.
         */
        public final WaitingContractsInteractor createContractMainInteractor() {
            return new WaitingContractsInteractor(
                    createContractQueryInteractorImpl(),
                    createPendingInteractor(),
                    contractInteractorProvider.get(),
                    createContractFormatter(),
                    new ThreadSleeper());
        }

        /**
         * Feeds the list interactor only; three MainComponent dependencies, each null-checked.
         */
        public final OtpKeyPassRepository createContractQueryInteractorImpl() {
            return SyncInteractorFactory.provideSyncInteractor(
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()));
        }

        /**
         * Built with the OkHttp data source as a fourth dependency; new for each
         * WaitingContractInteractor.
         */
        public final ContractSubmitter createContractSyncInteractor() {
            return BalanceInteractorFactory.provideBalanceInteractor(
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getBnpOkHttpDataSource()));
        }

        /**
         * Typed as a DataSource whose input is Kotlin Unit, so fetching the key-pass status
         * response takes no argument; built from the profile module and data-source factory.
         */
        public final DataSource<Unit, JsonKeyPassStatusResponse> createStatusDataSource() {
            return KeyPassStatusSourceFactory.provideSource(profileModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
        }

        /**
         * Needs MainComponent's Context; each remote data source from
         * createContractInteractorGateway gets its own FileStorage.
         */
        public final FileStorage createPersistence() {
            return PersistenceFactory.providePersistence(Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
        }

        /**
         * Called twice per StatusChecker, once directly and once through
         * createKeypassStatusRepository, so the checker and its KeyPassStatusChecker hold separate
         * repositories, each with its own data source.
         */
        public final StatusRepository createStatusRepository() {
            return KeyPassStatusRepositoryFactory2.provideRepository(
                    profileModule,
                    createStatusDataSource(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Wraps a new PreferencesStorage, which is built over the keypass module's
         * SharedPreferences.
         */
        public final ProfileInteractor createKeypassPreferencesRepository() {
            return new ProfileInteractor(privateCreatePreferencesRepository());
        }

        /**
         * Pairs a new status repository with MainComponent's key-pass store; StatusChecker
         * receives it as its last argument.
         */
        public final KeyPassStatusChecker createKeypassStatusRepository() {
            return new KeyPassStatusChecker(createStatusRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getKeyPassStore()));
        }

        /**
         * Also takes the contract-sign module, the same one that produced the memoised
         * InMemoryRepository, plus four MainComponent dependencies.
         */
        public final ContractSignPendingRepository createPendingInteractor() {
            return PendingContractsFactory.providePendingContracts(
                    contractModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getBnpOkHttpDataSource()));
        }

        /**
         * Obtained through the keypass module with MainComponent's Context; a new lookup runs on
         * each call.
         */
        public final SharedPreferences createSharedPreferences() {
            return SharedPreferencesFactory.provideSharedPreferences(keypassModule, Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
        }

        /**
         * Eight collaborators; MainComponent's key-pass store is fetched here and again inside
         * createKeypassStatusRepository, and the status repository is built twice as a result.
         */
        public final StatusChecker createKeypassStatusInteractor() {
            return new StatusChecker(
                    Preconditions.checkNotNullFromComponent(mainComponent.getNavigation()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getKeyPassStore()),
                    createStatusRepository(),
                    createKeypassPreferencesRepository(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSdkConfig()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
                    createKeypassStatusRepository());
        }

        /**
         * Pairs the SharedPreferences with a Gson from the same keypass module.
         */
        public final PreferencesStorage privateCreatePreferencesRepository() {
            return new PreferencesStorage(createSharedPreferences(), GsonFactory.provideGson(keypassModule));
        }

        /**
         * Built from four MainComponent dependencies including the OkHttp data source; new for
         * each WaitingContractInteractor.
         */
        public final SignatureConfirmationRepository createContractDeleteInteractor() {
            return FileInteractorFactory.provideFileInteractor(
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getBnpOkHttpDataSource()));
        }

        /**
         * Combines the notation tag and save repositories; only createNotationHelper uses it.
         */
        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(
                    Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        /**
         * Takes five MainComponent dependencies, the date converter among them; new for each
         * WaitingContractInteractor.
         */
        public final ContractDataRepository createContractInteractor() {
            return DownloadInteractorFactory.provideDownloadInteractor(
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getBnpOkHttpDataSource()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
        }

        /**
         * Gives the rating presenter a new notation interactor, both MainComponent executors and
         * the feature flipper; a new presenter is built on each injection.
         */
        public final RatingPresenter createNotationHelper() {
            return new RatingPresenter(
                    createNotationInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Same five dependencies as createContractInteractor but built by a different factory,
         * giving a ContractSummaryRepository.
         */
        public final ContractSummaryRepository createContractAsyncInteractor() {
            return UploadInteractorFactory.provideUploadInteractor(
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getBnpOkHttpDataSource()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
        }

        /**
         * Needs MainComponent's Context; the result becomes the activity's fileProvider field.
         */
        public final FileUriProvider createHelperFactory() {
            return new FileUriProvider(Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
        }

        /**
         * Built per injection from the data-source factory and endpoint resolver, and stored
         * through injectBellaRen.
         */
        public final EndPointResolver createBellaRenHelper() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }

        /**
         * Adapts MainComponent's getter to Provider for the two view-holder factories; it fetches
         * on every get() without caching and throws NullPointerException when MainComponent
         * returns null.
         */
        public static final class MainComponentSharedProvider implements Provider<MainThreadExecutor> {
            public final MainComponent mainComponent;

            public MainComponentSharedProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }

        /**
         * Fills the base, authenticated, green-themed and green activity fields, then the four
         * contract-screen fields. Each create call builds a new object, while the provider reads
         * return objects shared across injections by this component. Returns the instance it
         * received.
         */
        public final ContractDisplayActivity injectContractDisplayActivity(ContractDisplayActivity instance) {
            BaseActivityInjector.injectBatch(instance, createBatchConfig());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRenHelper());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationHelper());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            // A second BatchManager, distinct in identity from the one given to injectBatch but
            // built from the same inputs.
            GreenActivityInjector.injectBatchClient(instance, createBatchConfig());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            // On a fresh component this get() is the one that creates the contract holder, because
            // it runs before the chains below; the presenters built next reuse the same holder.
            ContractDisplayActivityInjector.injectContractExecutor(instance, contractActionProvider.get());
            // Builds the whole OTP chain, which is also where the InMemoryRepository is first
            // requested on a fresh component.
            ContractDisplayActivityInjector.injectContractHelper(instance, createContractExecutor());
            // Builds a separate certificate chain; it reads the certificate holder and adds a
            // third contract presenter over the shared contract holder.
            ContractDisplayActivityInjector.injectCertificateHelper(instance, createCertificateInteractor());
            ContractDisplayActivityInjector.injectHelpersFactory(instance, createHelperFactory());
            return instance;
        }

        @Override
        public void inject(ContractDisplayActivity activity) {
            // Interface entry point; it discards the returned activity, which is the same object
            // it passed in.
            injectContractDisplayActivity(activity);
        }
    }

    /**
     * Collects the MainComponent and, through public fields, the three modules; build fills any
     * module that is still null.
     */
    public static final class ContractDisplayComponentBuilder {
        /**
         * Holds the KeypassRewriteModule despite its name; build passes it as the component's
         * keypass module.
         */
        public KeypassRewriteModule contractModule;

        /**
         * Holds the ContractSignModule; build passes it as the component's contract module.
         */
        public ContractSignModule contractDataModule;

        public MainComponent mainComponent;

        /**
         * Holds the KeyPassStatusRepositoryFactory used for the key-pass status data source and
         * repository.
         */
        public KeyPassStatusRepositoryFactory profileModule;

        public ContractDisplayComponentBuilder() {}

        public ContractDisplayComponentBuilder(ContractDisplayModuleStub marker) {
            this();
        }

        public ContractDisplayComponentBuilder mainComponent(MainComponent mainComponentParam) {
            // checkNotNull rejects null at once with NullPointerException; calling this again
            // replaces the previous value.
            this.mainComponent = Preconditions.checkNotNull(mainComponentParam);
            return this;
        }

        public ContractDisplayInjector build() {
            // Defaults are filled only where a field is null, so a module already placed here is
            // kept; otherwise each build creates a fresh module.
            if (contractModule == null) {
                this.contractModule = new KeypassRewriteModule();
            }
            if (profileModule == null) {
                this.profileModule = new KeyPassStatusRepositoryFactory();
            }
            if (contractDataModule == null) {
                this.contractDataModule = new ContractSignModule();
            }
            // Checked after the defaults, so a missing MainComponent throws IllegalStateException
            // even though the modules were filled.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            // Argument order matches the component constructor: keypass module, profile module,
            // contract-sign module, main component, then the null marker that selects the
            // forwarding overload.
            return new ContractDisplayComponentImpl(contractModule, profileModule, contractDataModule, mainComponent, null);
        }
    }
}
