/*
 * Assembles the dependencies of the beneficiary code activation screen from a parent MainComponent
 * and injects them into a BeneficiaryCodeActivationActivity. The static builder() returns a
 * builder that needs the MainComponent, supplies a default instance for any module left unset, and
 * then constructs the component implementation. The constructor stores the modules and calls
 * initialize, which creates the four memoized providers. injectMembers then hands values to the
 * activity through a series of injector helpers. Most values come from MainComponent getters; the
 * rest come from provide methods that build a new object on every call. Only the two
 * executor-decorator holders and the add session are shared, and the presenters and views built
 * from them use those same instances.
 */
package net.norvemex.mescomptes.transfer.beneficiary.activation;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory;
import fr.lorveto.android.common.profile.KeyPassStatusSourceFactory;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory2;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.keypass.rewrite.GsonFactory;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage;
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker;
import fr.lorveto.transfer.beneficiary.activation.ActivationServiceFactory;
import fr.lorveto.transfer.beneficiary.activation.ActivationDecoratorFactory;
import fr.lorveto.transfer.beneficiary.activation.ActivationInfrastructureFactory;
import fr.lorveto.transfer.beneficiary.activation.ActivationInteractorFactory;
import fr.lorveto.transfer.beneficiary.activation.ActivationRepositoryFactory;
import fr.lorveto.transfer.beneficiary.activation.BeneficiaryActivationModule;
import fr.lorveto.transfer.beneficiary.activation.BeneficiaryActivationRepositoryModule;
import fr.lorveto.transfer.beneficiary.activation.infrastructure.ActivationService;
import fr.lorveto.transfer.beneficiary.activation.infrastructure.BeneficiaryCodeActivationView;
import fr.lorveto.transfer.beneficiary.activation.interactor.BeneficiaryCodeActivationInteractor;
import fr.lorveto.transfer.beneficiary.activation.repository.BeneficiaryCodeActivationRepository;
import fr.lorveto.transfer.beneficiary.add.AddBeneficiaryRepositoryFactory;
import fr.lorveto.transfer.beneficiary.add.BeneficiaryAddRepositoryFactory;
import fr.lorveto.transfer.beneficiary.add.InfoBankRepositoryFactory;
import fr.lorveto.transfer.beneficiary.add.KeyPassActivationRepositoryFactory;
import fr.lorveto.transfer.beneficiary.add.KeypassRepositoryFactory;
import fr.lorveto.transfer.beneficiary.add.interactor.BeneficiaryAddInteractor;
import fr.lorveto.transfer.beneficiary.add.repository.add.BeneficiaryAddSession;
import fr.lorveto.transfer.beneficiary.add.repository.add.BeneficiaryAddRepository;
import fr.lorveto.transfer.beneficiary.add.repository.infobank.BankInfoContract;
import fr.lorveto.transfer.beneficiary.codedemand.CodeDemandDecoratedInfrastructureFactory;
import fr.lorveto.transfer.beneficiary.codedemand.CodeDemandExecutorDecoratorFactory;
import fr.lorveto.transfer.beneficiary.codedemand.CodeDemandInfrastructureFactory;
import fr.lorveto.transfer.beneficiary.codedemand.CodeDemandInteractorFactory;
import fr.lorveto.transfer.beneficiary.codedemand.CodeDemandModule;
import fr.lorveto.transfer.beneficiary.codedemand.CodeDemandRepositoryFactory;
import fr.lorveto.transfer.beneficiary.codedemand.CodeDemandRepositoryModule;
import fr.lorveto.transfer.beneficiary.codedemand.infrastructure.CodeDemandView;
import fr.lorveto.transfer.beneficiary.codedemand.infrastructure.CodeDemandGateway;
import fr.lorveto.transfer.beneficiary.codedemand.interactor.BeneficiaryCodeDemandInteractor;
import fr.lorveto.transfer.beneficiary.codedemand.repository.BeneficiaryCodeDemandRepository;
import fr.lorveto.transfer.beneficiary.list.AddInteractorFactory;
import fr.lorveto.transfer.beneficiary.list.AddRepositoryFactory;
import fr.lorveto.transfer.beneficiary.list.BeneficiaryListInteractorFactory;
import fr.lorveto.transfer.beneficiary.list.BeneficiaryListModule;
import fr.lorveto.transfer.beneficiary.list.BeneficiaryListRepositoryFactory;
import fr.lorveto.transfer.beneficiary.list.DeleteBeneficiaryRepositoryFactory;
import fr.lorveto.transfer.beneficiary.list.interactor.BeneficiaryListInteractor;
import fr.lorveto.transfer.beneficiary.list.repository.DeleteBeneficiaryRepository;
import fr.lorveto.transfer.shared.beneficiary.BeneficiaryListDatasourceFactory;
import fr.lorveto.transfer.shared.beneficiary.BeneficiaryModule;
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryListResponse;
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryRepository;
import fr.lorveto.transfer.shared.common.BeneficiaryMapper;

import javax.inject.Provider;

import kotlin.Unit;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Serves only as a namespace: builder() is the single entry point, and all state lives in the
 * nested builder and implementation classes.
 */
public final class DaggerBeneficiaryActivationComponent {

    /**
     * Returns a new builder on each call. The null argument only selects the marker overload,
     * which runs the no-arg constructor, so every builder field starts out null.
     */
    public static BeneficiaryActivationComponentBuilder builder() {
        return new BeneficiaryActivationComponentBuilder(null);
    }

    /**
     * Each instance is one object graph. Module fields are final and set once in the constructor,
     * and the provider fields are assigned in initialize and not reassigned anywhere in this
     * class.
     */
    public static final class BeneficiaryActivationComponentImpl implements BeneficiaryCodeActivationMembersInjector {
        /**
         * The parent graph; nearly every provide method reads at least one value from it, and
         * MainComponentProvider reads the main thread executor from it.
         */
        public final MainComponent mainComponent;
        /**
         * Module instances received from the builder. Provide methods pass them to static factory
         * helpers, or call them directly, to build each object.
         */
        public final BeneficiaryActivationModule activationModule;
        public final BeneficiaryActivationRepositoryModule activationRepositoryModule;
        public final CodeDemandModule codeDemandModule;
        public final CodeDemandRepositoryModule codeDemandRepositoryModule;
        public final BeneficiaryListModule beneficiaryListModule;
        public final BeneficiaryModule beneficiaryRepositoryModule;
        /**
         * Despite its name, this is read only by provideListRepository, which builds the
         * DeleteBeneficiaryRepository.
         */
        public final DeleteBeneficiaryRepositoryFactory beneficiaryListServiceModule;
        public final BeneficiaryAddRepositoryFactory addModule;
        public final KeyPassActivationRepositoryFactory addKeypassModule;
        public final InfoBankRepositoryFactory addInfobankModule;
        /**
         * Read by provideProfileDataSource and provideStatusRepository to build the keypass status
         * data source and repository.
         */
        public final KeyPassStatusRepositoryFactory profileModule;
        /**
         * Read by provideSharedPreferences and provideSharedPreferencesDataSource, which obtain
         * the SharedPreferences and the Gson instance through it.
         */
        public final KeypassRewriteModule keypassModule;

        public final BeneficiaryActivationComponentImpl self = this;
        /**
         * Memoized by DoubleCheck, so every get() on one component returns the same holder. The
         * holder given to the activity and the one passed to provideActivationInfrastructure are
         * therefore one object.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<BeneficiaryCodeActivationView>> activationExecutorProvider;
        /**
         * Not memoized: each get() reads the executor from mainComponent again. It is passed only
         * to the two decorator factories, whose results are memoized.
         */
        public Provider<MainThreadExecutor> sharedActivationProvider;
        /**
         * Memoized, so every BeneficiaryAddInteractor built by provideAddInteractor on this
         * component receives the same BeneficiaryAddSession.
         */
        public Provider<BeneficiaryAddSession> addRepositoryProvider;
        /**
         * Memoized like the activation holder. The activity's code-demand holder and
         * provideCodeDemandInfrastructure share this one instance.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<CodeDemandView>> codeDemandExecutorProvider;

        /**
         * The parameter order differs from the field order (keypassModule comes before
         * profileModule, and codeDemandRepositoryModule comes near the end), so callers must match
         * this signature exactly, as build() does.
         */
        public BeneficiaryActivationComponentImpl(BeneficiaryActivationModule activationModule, BeneficiaryActivationRepositoryModule activationRepositoryModule, CodeDemandModule codeDemandModule, BeneficiaryListModule beneficiaryListModule, BeneficiaryModule beneficiaryRepositoryModule, DeleteBeneficiaryRepositoryFactory beneficiaryListServiceModule, BeneficiaryAddRepositoryFactory addModule, KeyPassActivationRepositoryFactory addKeypassModule, InfoBankRepositoryFactory addInfobankModule, KeypassRewriteModule keypassModule, KeyPassStatusRepositoryFactory profileModule, CodeDemandRepositoryModule codeDemandRepositoryModule, MainComponent mainComponent) {

            this.mainComponent = mainComponent;

            this.activationModule = activationModule;
            this.activationRepositoryModule = activationRepositoryModule;
            this.codeDemandModule = codeDemandModule;
            this.codeDemandRepositoryModule = codeDemandRepositoryModule;
            this.beneficiaryListModule = beneficiaryListModule;
            this.beneficiaryRepositoryModule = beneficiaryRepositoryModule;
            this.beneficiaryListServiceModule = beneficiaryListServiceModule;
            this.addModule = addModule;
            this.addKeypassModule = addKeypassModule;
            this.addInfobankModule = addInfobankModule;
            this.profileModule = profileModule;
            this.keypassModule = keypassModule;

            // Runs after all fields are set, so every provider field is non-null before any
            // injection can reach it. initialize reads its parameters, not the fields.
            initialize(activationModule, activationRepositoryModule, codeDemandModule, beneficiaryListModule, beneficiaryRepositoryModule, beneficiaryListServiceModule, addModule, addKeypassModule, addInfobankModule, keypassModule, profileModule, codeDemandRepositoryModule, mainComponent);

        }

        /**
         * Overload that build() selects with a trailing marker argument. The marker's value (build
         * passes null) is ignored, and the other arguments are forwarded unchanged.
         */
        public BeneficiaryActivationComponentImpl(BeneficiaryActivationModule activationModule, BeneficiaryActivationRepositoryModule activationRepositoryModule, CodeDemandModule codeDemandModule, BeneficiaryListModule beneficiaryListModule, BeneficiaryModule beneficiaryRepositoryModule, DeleteBeneficiaryRepositoryFactory beneficiaryListServiceModule, BeneficiaryAddRepositoryFactory addModule, KeyPassActivationRepositoryFactory addKeypassModule, InfoBankRepositoryFactory addInfobankModule, KeypassRewriteModule keypassModule, KeyPassStatusRepositoryFactory profileModule, CodeDemandRepositoryModule codeDemandRepositoryModule, MainComponent mainComponent, ComponentConstructorMarker marker) {
            this(activationModule, activationRepositoryModule, codeDemandModule, beneficiaryListModule, beneficiaryRepositoryModule, beneficiaryListServiceModule, addModule, addKeypassModule, addInfobankModule, keypassModule, profileModule, codeDemandRepositoryModule, mainComponent);
        }

        public final void initialize(BeneficiaryActivationModule activationModule, BeneficiaryActivationRepositoryModule activationRepositoryModule, CodeDemandModule codeDemandModule, BeneficiaryListModule beneficiaryListModule, BeneficiaryModule beneficiaryRepositoryModule, DeleteBeneficiaryRepositoryFactory beneficiaryListServiceModule, BeneficiaryAddRepositoryFactory addModule, KeyPassActivationRepositoryFactory addKeypassModule, InfoBankRepositoryFactory addInfobankModule, KeypassRewriteModule keypassModule, KeyPassStatusRepositoryFactory profileModule, CodeDemandRepositoryModule codeDemandRepositoryModule, MainComponent mainComponent) {

            // Must be assigned first: both decorator factories below take this provider as an
            // argument, and they would receive null if these lines were reordered.
            this.sharedActivationProvider = new MainComponentProvider(mainComponent);
            // DoubleCheck.provider creates the decorator on the first get() and returns that same
            // object afterwards. Its double-checked locking ensures that concurrent first calls
            // still produce one instance.
            this.activationExecutorProvider = DoubleCheck.provider(ActivationDecoratorFactory.create(activationModule, sharedActivationProvider));
            // Built from beneficiaryListModule and memoized the same way, so the add session
            // persists for the component's lifetime.
            this.addRepositoryProvider = DoubleCheck.provider(AddRepositoryFactory.create(beneficiaryListModule));
            // Same memoized pattern as the activation holder, fed by the same executor provider.
            this.codeDemandExecutorProvider = DoubleCheck.provider(CodeDemandExecutorDecoratorFactory.create(codeDemandModule, sharedActivationProvider));
        }

        @Override
        public void injectMembers(BeneficiaryCodeActivationActivity beneficiaryCodeActivationActivity) {
            // The returned activity is discarded; the work happens inside injectActivity through
            // side effects on the argument.
            injectActivity(beneficiaryCodeActivationActivity);
        }

        /**
         * Calls are grouped by injector helper. A null from any checked MainComponent getter
         * throws NullPointerException partway through, leaving fields set by earlier calls in
         * place. The return value is the same activity that was passed in.
         */
        public final BeneficiaryCodeActivationActivity injectActivity(BeneficiaryCodeActivationActivity beneficiaryCodeActivationActivity) {
            // provideBatchService builds a new BatchManager here and builds another for
            // injectBatchClient further down, so the two fields receive separate instances.
            BaseActivityInjector.injectBatch(beneficiaryCodeActivationActivity, provideBatchService());
            BaseActivityInjector.injectAnalytics(beneficiaryCodeActivationActivity, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            // Builds a new EndPointResolver from the data source factory and the endpoint resolver
            // for this activity only.
            BaseActivityInjector.injectBellaRen(beneficiaryCodeActivationActivity, provideBellaRenService());
            BaseActivityInjector.injectRepository(beneficiaryCodeActivationActivity, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            // Builds a new RatingPresenter together with its own NotationInteractor.
            BaseActivityInjector.injectNotation(beneficiaryCodeActivationActivity, provideNotationHelper());
            BaseActivityInjector.injectCelebrus(beneficiaryCodeActivationActivity, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(beneficiaryCodeActivationActivity, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(beneficiaryCodeActivationActivity, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(beneficiaryCodeActivationActivity, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(beneficiaryCodeActivationActivity, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(beneficiaryCodeActivationActivity, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(beneficiaryCodeActivationActivity, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(beneficiaryCodeActivationActivity, provideBatchService());
            GreenActivityInjector.injectFeatureFlipper(beneficiaryCodeActivationActivity, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(beneficiaryCodeActivationActivity, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(beneficiaryCodeActivationActivity, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            // provideActivationController builds the service from provideActivationInfrastructure,
            // which reads activationExecutorProvider. The presenter and the holder set on the next
            // line therefore wrap the same memoized holder.
            BeneficiaryCodeActivationInjector.setActivationPresenter(beneficiaryCodeActivationActivity, provideActivationController());
            BeneficiaryCodeActivationInjector.setActivationPresenterHolder(beneficiaryCodeActivationActivity, activationExecutorProvider.get());
            // This single call builds the whole code-demand chain: code-demand, list and add
            // interactors, the decorated view and a keypass StatusChecker. The view shares the
            // holder injected on the next line.
            BeneficiaryCodeActivationInjector.setCodeDemandPresenter(beneficiaryCodeActivationActivity, provideCodeDemandService());
            BeneficiaryCodeActivationInjector.setCodeDemandPresenterHolder(beneficiaryCodeActivationActivity, codeDemandExecutorProvider.get());
            return beneficiaryCodeActivationActivity;
        }

        /**
         * Builds a new presenter on each call from a new NotationInteractor, two executors and the
         * feature flipper; nothing is cached.
         */
        public final RatingPresenter provideNotationHelper() {
            return new RatingPresenter(provideNotationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Combines the notation tag and save repositories from MainComponent into a new
         * interactor.
         */
        public final NotationInteractor provideNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        /**
         * A new resolver on each call that pairs the data source factory with MainComponent's
         * endpoint resolver.
         */
        public final EndPointResolver provideBellaRenService() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }

        /**
         * Wraps a newly built code-demand repository, so each interactor has its own repository.
         */
        public final BeneficiaryCodeDemandInteractor provideCodeDemandInteractor() {
            return CodeDemandInteractorFactory.provideInteractor(codeDemandModule, provideCodeDemandRepository());
        }

        /**
         * The list interactor gets its own BeneficiaryRepository and DeleteBeneficiaryRepository,
         * both built here, plus the shared session store.
         */
        public final BeneficiaryListInteractor provideListInteractor() {
            return BeneficiaryListInteractorFactory.proxyCreateBeneficiaryListInteractor(beneficiaryListModule, provideBeneficiaryRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), provideListRepository());
        }

        /**
         * Combines four newly built repositories with the memoized add session. Interactors from
         * repeated calls are distinct objects that share session state through
         * addRepositoryProvider.
         */
        public final BeneficiaryAddInteractor provideAddInteractor() {
            return AddInteractorFactory.proxyCreateBeneficiaryAddInteractor(beneficiaryListModule, provideBeneficiaryRepository(), provideAddRepository(), provideKeypassAddRepository(), provideInfobankRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getKeyPassInteractor()), addRepositoryProvider.get());
        }

        /**
         * Decorates the memoized code-demand holder, so views from repeated calls wrap the same
         * holder.
         */
        public final CodeDemandView provideCodeDemandInfrastructure() {
            return CodeDemandDecoratedInfrastructureFactory.provideInfrastructure(codeDemandModule, codeDemandExecutorProvider.get());
        }

        /**
         * Built from addModule over the data source factory, cache manager and error reporter. The
         * keypass and bank info repositories below use the same three inputs.
         */
        public final BeneficiaryAddRepository provideAddRepository() {
            return AddBeneficiaryRepositoryFactory.provideAddRepository(addModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Uses the fully qualified KeyPassRepository type from the add package; built from
         * addKeypassModule.
         */
        public final fr.lorveto.transfer.beneficiary.add.repository.keypass.KeyPassRepository provideKeypassAddRepository() {
            return KeypassRepositoryFactory.provideKeypassRepository(addKeypassModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Unlike its sibling methods, this calls an instance method on the module instead of a
         * static factory helper.
         */
        public final BankInfoContract provideInfobankRepository() {
            return addInfobankModule.createBankInfoRepository(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Only the environment goes through the null check. App code, cache size and the two retry
         * values are passed straight from MainComponent.
         */
        public final BatchManager provideBatchService() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        /**
         * Called once by provideListInteractor and once by provideAddInteractor, so a single
         * provideCodeDemandService call builds two BeneficiaryRepository objects, each with its
         * own data source and mapper.
         */
        public final BeneficiaryRepository provideBeneficiaryRepository() {
            return fr.lorveto.transfer.shared.beneficiary.BeneficiaryRepositoryFactory.provideRepository(beneficiaryRepositoryModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), provideBeneficiaryDataSource(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getFlagChecker()), provideCommonService(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * The mapper depends only on the feature flipper; a new one is built for each repository.
         */
        public final BeneficiaryMapper provideCommonService() {
            return new BeneficiaryMapper(Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * A data source whose request type is Unit and whose response is BeneficiaryListResponse,
         * built from the shared beneficiary module.
         */
        public final DataSource<Unit, BeneficiaryListResponse> provideBeneficiaryDataSource() {
            return BeneficiaryListDatasourceFactory.provideBeneficiaryListDatasource(beneficiaryRepositoryModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
        }

        /**
         * Java evaluates the arguments left to right, which fixes construction order: code-demand
         * interactor, list interactor, add interactor, decorated view, then keypass status
         * checker. A failed null check aborts before the factory runs.
         */
        public final CodeDemandGateway provideCodeDemandService() {
            return CodeDemandInfrastructureFactory.provideInfrastructure(codeDemandModule, Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), provideCodeDemandInteractor(), provideListInteractor(), provideAddInteractor(), provideCodeDemandInfrastructure(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), Preconditions.checkNotNullFromComponent(mainComponent.getResources()), Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()), provideKeypassStatusService());
        }

        /**
         * Built from codeDemandRepositoryModule with the data source factory, session store, cache
         * manager and error reporter.
         */
        public final BeneficiaryCodeDemandRepository provideCodeDemandRepository() {
            return CodeDemandRepositoryFactory.provideRepository(codeDemandRepositoryModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Wraps a newly built activation repository, in the same shape as the code-demand
         * interactor.
         */
        public final BeneficiaryCodeActivationInteractor provideActivationInteractor() {
            return ActivationInteractorFactory.provideActivationInteractor(activationModule, provideActivationRepository());
        }

        /**
         * Mirrors the code-demand repository inputs but uses activationRepositoryModule.
         */
        public final BeneficiaryCodeActivationRepository provideActivationRepository() {
            return ActivationRepositoryFactory.provideActivationRepository(activationRepositoryModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Wraps the memoized activation holder, which links the activation view to the holder the
         * activity receives.
         */
        public final BeneficiaryCodeActivationView provideActivationInfrastructure() {
            return ActivationInfrastructureFactory.provideActivationInfrastructure(activationModule, activationExecutorProvider.get());
        }

        /**
         * Builds the activation service from the executor, the decorated view, a new interactor,
         * the error provider and the resources.
         */
        public final ActivationService provideActivationController() {
            return ActivationServiceFactory.provideActivationService(activationModule, Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), provideActivationInfrastructure(), provideActivationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
        }

        /**
         * Sits at the top of the preferences chain: ProfileInteractor over PreferencesStorage over
         * SharedPreferences, all new per call.
         */
        public final ProfileInteractor provideSharedPreferencesStore() {
            return new ProfileInteractor(provideSharedPreferencesDataSource());
        }

        /**
         * Pairs the SharedPreferences with a Gson instance obtained through keypassModule.
         */
        public final PreferencesStorage provideSharedPreferencesDataSource() {
            return new PreferencesStorage(provideSharedPreferences(), GsonFactory.provideGson(keypassModule));
        }

        /**
         * Keypass status data source; its request type is Unit and its response is
         * JsonKeyPassStatusResponse.
         */
        public final DataSource<Unit, JsonKeyPassStatusResponse> provideProfileDataSource() {
            return KeyPassStatusSourceFactory.provideSource(profileModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
        }

        /**
         * Called twice per provideKeypassStatusService call, once directly and once through
         * providePassStatusService. This yields two separate repositories over two separate data
         * sources.
         */
        public final StatusRepository provideStatusRepository() {
            return KeyPassStatusRepositoryFactory2.provideRepository(profileModule, provideProfileDataSource(), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Combines its own status repository with MainComponent's keypass store.
         */
        public final KeyPassStatusChecker providePassStatusService() {
            return new KeyPassStatusChecker(provideStatusRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getKeyPassStore()));
        }

        /**
         * Built from the module stored in beneficiaryListServiceModule.
         */
        public final DeleteBeneficiaryRepository provideListRepository() {
            return BeneficiaryListRepositoryFactory.proxyCreateDeleteBeneficiaryRepository(beneficiaryListServiceModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Reads the application context from MainComponent and passes it through keypassModule.
         */
        public final SharedPreferences provideSharedPreferences() {
            return SharedPreferencesFactory.provideSharedPreferences(keypassModule, Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
        }

        /**
         * Draws on navigation, keypass store, a status repository, the profile interactor, SDK
         * config, device info, feature flipper and a KeyPassStatusChecker. Every call builds the
         * full chain again.
         */
        public final fr.lorveto.keypass.rewrite.status.StatusChecker provideKeypassStatusService() {
            return new fr.lorveto.keypass.rewrite.status.StatusChecker(Preconditions.checkNotNullFromComponent(mainComponent.getNavigation()), Preconditions.checkNotNullFromComponent(mainComponent.getKeyPassStore()), provideStatusRepository(), provideSharedPreferencesStore(), Preconditions.checkNotNullFromComponent(mainComponent.getSdkConfig()), Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), providePassStatusService());
        }

        /**
         * Adapts one MainComponent getter into a Provider so it can be passed to the decorator
         * factories. It caches nothing.
         */
        public static final class MainComponentProvider implements Provider<MainThreadExecutor> {
            public final MainComponent mainComponent;

            public MainComponentProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                // Queries MainComponent on every get() and throws NullPointerException if the
                // getter returns null.
                return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }
    }

    /**
     * Collects the required MainComponent and any optional module overrides. Only mainComponent
     * has a setter; the public module fields can be assigned directly before build().
     */
    public static final class BeneficiaryActivationComponentBuilder {
        public MainComponent mainComponent;
        public BeneficiaryActivationModule activationModule;
        public BeneficiaryActivationRepositoryModule activationRepositoryModule;
        public CodeDemandModule codeDemandModule;
        public CodeDemandRepositoryModule codeDemandRepositoryModule;
        public BeneficiaryListModule beneficiaryListModule;
        public BeneficiaryModule beneficiaryRepositoryModule;
        public DeleteBeneficiaryRepositoryFactory beneficiaryListServiceModule;
        public BeneficiaryAddRepositoryFactory addModule;
        public KeyPassActivationRepositoryFactory addKeypassModule;
        public InfoBankRepositoryFactory addInfobankModule;
        public KeypassRewriteModule keypassModule;
        public KeyPassStatusRepositoryFactory profileModule;

        public BeneficiaryActivationComponentBuilder() {
        }

        public BeneficiaryActivationComponentBuilder(BuilderConstructorMarker marker) {
            // The marker only selects this overload; the constructor adds nothing beyond the
            // no-arg constructor.
            this();
        }

        /**
         * Each null module is replaced with a new default and stored back in the builder. A second
         * build() on the same builder therefore reuses the first call's modules, and the two
         * components share those module instances.
         */
        public BeneficiaryCodeActivationMembersInjector build() {
            if (activationModule == null) {
                this.activationModule = new BeneficiaryActivationModule();
            }
            if (activationRepositoryModule == null) {
                this.activationRepositoryModule = new BeneficiaryActivationRepositoryModule();
            }
            if (codeDemandModule == null) {
                this.codeDemandModule = new CodeDemandModule();
            }
            if (beneficiaryListModule == null) {
                this.beneficiaryListModule = new BeneficiaryListModule();
            }
            if (beneficiaryRepositoryModule == null) {
                this.beneficiaryRepositoryModule = new BeneficiaryModule();
            }
            if (beneficiaryListServiceModule == null) {
                this.beneficiaryListServiceModule = new DeleteBeneficiaryRepositoryFactory();
            }
            if (addModule == null) {
                this.addModule = new BeneficiaryAddRepositoryFactory();
            }
            if (addKeypassModule == null) {
                this.addKeypassModule = new KeyPassActivationRepositoryFactory();
            }
            if (addInfobankModule == null) {
                this.addInfobankModule = new InfoBankRepositoryFactory();
            }
            if (keypassModule == null) {
                this.keypassModule = new KeypassRewriteModule();
            }
            if (profileModule == null) {
                this.profileModule = new KeyPassStatusRepositoryFactory();
            }
            if (codeDemandRepositoryModule == null) {
                this.codeDemandRepositoryModule = new CodeDemandRepositoryModule();
            }
            // Throws IllegalStateException if setMainComponent was never called. Because this
            // check follows the defaulting, the builder keeps its filled-in modules even when it
            // throws.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            // Passes a null marker to reach the forwarding constructor. The argument order must
            // match that constructor's parameter order, not the field order.
            return new BeneficiaryActivationComponentImpl(activationModule, activationRepositoryModule, codeDemandModule, beneficiaryListModule, beneficiaryRepositoryModule, beneficiaryListServiceModule, addModule, addKeypassModule, addInfobankModule, keypassModule, profileModule, codeDemandRepositoryModule, mainComponent, null);
        }

        public BeneficiaryActivationComponentBuilder setMainComponent(MainComponent mainComponent) {
            // Rejects null at once with NullPointerException rather than waiting for build(), and
            // returns the builder so calls can be chained.
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
