/*
 * Builds the object graph for the beneficiary detail screen and injects it into a
 * BeneficiaryDetailActivity. A builder gathers module instances, creating defaults for twelve of
 * them and requiring the analytics holder and the main component, then hands them to a component
 * that sets up providers in initialize. A few providers are wrapped in DoubleCheck, so the detail
 * view holder, detail facade, add session and code-demand holder are created once per component
 * and shared. Most other objects are built fresh by getter methods on every call, pulling shared
 * services from the main component, and any null returned there aborts with an exception.
 * Injection fills the activity's general base fields first and the detail, code-demand and prepare
 * collaborators last.
 */
package net.norvemex.mescomptes.transfer.beneficiary.detail;

import android.content.SharedPreferences;
import android.content.res.Resources;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory2;
import fr.lorveto.android.common.profile.KeyPassStatusSourceFactory;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.beneficiaries.modification.ModificationPrepareDataSourceFactory;
import fr.lorveto.beneficiaries.modification.PrepareModificationDataSourceProvider;
import fr.lorveto.beneficiaries.modification.domain.JsonBeneficiaryPrepareModificationResponse;
import fr.lorveto.beneficiaries.modification.infrastructure.prepare.JsonBeneficiaryPrepareModificationRequest;
import fr.lorveto.beneficiaries.modification.infrastructure.prepare.PrepareAnalyticsForwarder;
import fr.lorveto.beneficiaries.modification.infrastructure.prepare.PrepareInteractorForwarder;
import fr.lorveto.beneficiaries.modification.interactor.ComplementaryDataInteractor;
import fr.lorveto.beneficiaries.modification.repository.PrepareModificationRepository;
import fr.lorveto.beneficiaries.modification.repository.PrepareModificationResponseBuilder;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.core.shared.keypass.interactor.KeyPassInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.keypass.rewrite.GsonFactory;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage;
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor;
import fr.lorveto.keypass.rewrite.status.StatusChecker;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.IbanFormatter;
import fr.lorveto.shared.android.formatter.FormatterFactory;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.transfer.beneficiary.BeneficiaryStringTransformer;
import fr.lorveto.transfer.beneficiary.add.AddBeneficiaryRepositoryFactory;
import fr.lorveto.transfer.beneficiary.add.BeneficiaryAddRepositoryFactory;
import fr.lorveto.transfer.beneficiary.add.InfoBankRepositoryFactory;
import fr.lorveto.transfer.beneficiary.add.KeyPassActivationRepositoryFactory;
import fr.lorveto.transfer.beneficiary.add.KeypassRepositoryFactory;
import fr.lorveto.transfer.beneficiary.add.interactor.BeneficiaryAddInteractor;
import fr.lorveto.transfer.beneficiary.add.repository.add.BeneficiaryAddRepository;
import fr.lorveto.transfer.beneficiary.add.repository.add.BeneficiaryAddSession;
import fr.lorveto.transfer.beneficiary.add.repository.infobank.BankInfoContract;
import fr.lorveto.transfer.beneficiary.add.repository.keypass.KeyPassRepository;
import fr.lorveto.transfer.beneficiary.codedemand.CodeDemandDecoratedInfrastructureFactory;
import fr.lorveto.transfer.beneficiary.codedemand.CodeDemandExecutorDecoratorFactory;
import fr.lorveto.transfer.beneficiary.codedemand.CodeDemandInfrastructureFactory;
import fr.lorveto.transfer.beneficiary.codedemand.CodeDemandInteractorFactory;
import fr.lorveto.transfer.beneficiary.codedemand.CodeDemandModule;
import fr.lorveto.transfer.beneficiary.codedemand.CodeDemandRepositoryFactory;
import fr.lorveto.transfer.beneficiary.codedemand.CodeDemandRepositoryModule;
import fr.lorveto.transfer.beneficiary.codedemand.infrastructure.CodeDemandGateway;
import fr.lorveto.transfer.beneficiary.codedemand.infrastructure.CodeDemandView;
import fr.lorveto.transfer.beneficiary.codedemand.interactor.BeneficiaryCodeDemandInteractor;
import fr.lorveto.transfer.beneficiary.codedemand.repository.BeneficiaryCodeDemandRepository;
import fr.lorveto.transfer.beneficiary.detail.infrastructure.BeneficiaryDetailPresenter;
import fr.lorveto.transfer.beneficiary.detail.infrastructure.BeneficiaryDetailView;
import fr.lorveto.transfer.beneficiary.detail.infrastructure.BeneficiaryDetailMapper;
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
import fr.lorveto.transfer.shared.beneficiary.BeneficiaryRepositoryFactory;
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryListResponse;
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryRepository;
import fr.lorveto.transfer.shared.common.BeneficiaryMapper;
import fr.lorveto.transfer.shared.common.BeneficiaryMapperFactory;
import fr.lorveto.transfer.shared.common.FlagChecker;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import kotlin.Unit;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Dependency wiring for the beneficiary detail screen.
 */
public final class BeneficiaryDetailComponents {

    /**
     * Returns a new, empty Builder each time, so separate components never share modules unless
     * the caller passes the same instances to both.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The module fields are public, so a caller may preset any of them before build; build only
     * fills those still null. Only the two required values have setters. Assigning those fields
     * directly skips the setters' null check, but build still rejects them if they are null.
     */
    public static final class Builder {
        public BeneficiaryDetailModule beneficiaryDetailModule;
        public BeneficiaryListModule listModuleBuilder;
        public BeneficiaryModule sharedBeneficiaryModuleBuilder;
        public DeleteBeneficiaryRepositoryFactory listRepositoryModuleBuilder;
        public BeneficiaryAddRepositoryFactory addModuleBuilder;
        public KeyPassActivationRepositoryFactory addKeypassModuleBuilder;
        public InfoBankRepositoryFactory addInfobankModuleBuilder;
        public CodeDemandModule codeDemandModuleBuilder;
        public KeypassRewriteModule keypassModuleBuilder;
        public KeyPassStatusRepositoryFactory profileModuleBuilder;
        public CodeDemandRepositoryModule codeDemandRepositoryModuleBuilder;
        public PrepareModificationDataSourceProvider modificationModuleBuilder;
        /**
         * Required at build time. In this class it is read only when building the
         * prepare-analytics forwarder.
         */
        public BeneficiaryAnalyticsPrepareHolder detailModuleBuilder;
        /**
         * Required at build time. Every service the component does not create itself is read from
         * it, either directly in the getters or lazily through the provider adapter classes.
         */
        public MainComponent appComponentBuilder;

        public Builder() {
        }

        /**
         * Each module still null is replaced by an instance from its no-argument constructor, and
         * the builder keeps that instance. A second build on the same builder therefore reuses the
         * modules created by the first. The two required values are checked only after all
         * defaults are filled, so a failed build still leaves those defaults on the builder.
         */
        public net.norvemex.mescomptes.transfer.beneficiary.detail.BeneficiaryDetailComponent build() {
            if (beneficiaryDetailModule == null) {
                beneficiaryDetailModule = new BeneficiaryDetailModule();
            }
            if (listModuleBuilder == null) {
                listModuleBuilder = new BeneficiaryListModule();
            }
            if (sharedBeneficiaryModuleBuilder == null) {
                sharedBeneficiaryModuleBuilder = new BeneficiaryModule();
            }
            if (listRepositoryModuleBuilder == null) {
                listRepositoryModuleBuilder = new DeleteBeneficiaryRepositoryFactory();
            }
            if (addModuleBuilder == null) {
                addModuleBuilder = new BeneficiaryAddRepositoryFactory();
            }
            if (addKeypassModuleBuilder == null) {
                addKeypassModuleBuilder = new KeyPassActivationRepositoryFactory();
            }
            if (addInfobankModuleBuilder == null) {
                addInfobankModuleBuilder = new InfoBankRepositoryFactory();
            }
            if (codeDemandModuleBuilder == null) {
                codeDemandModuleBuilder = new CodeDemandModule();
            }
            if (keypassModuleBuilder == null) {
                keypassModuleBuilder = new KeypassRewriteModule();
            }
            if (profileModuleBuilder == null) {
                profileModuleBuilder = new KeyPassStatusRepositoryFactory();
            }
            if (codeDemandRepositoryModuleBuilder == null) {
                codeDemandRepositoryModuleBuilder = new CodeDemandRepositoryModule();
            }
            if (modificationModuleBuilder == null) {
                modificationModuleBuilder = new PrepareModificationDataSourceProvider();
            }
            // checkBuilderRequirement throws IllegalStateException when the value is null, so
            // forgetting setDetailModule or setAppComponent fails here and no component is
            // created.
            Preconditions.checkBuilderRequirement(detailModuleBuilder, BeneficiaryAnalyticsPrepareHolder.class);
            Preconditions.checkBuilderRequirement(appComponentBuilder, MainComponent.class);
            // The arguments must follow the constructor's parameter order. beneficiaryDetailModule
            // is passed in, but the component keeps no field for it and only uses it inside
            // initialize.
            return new BeneficiaryDetailComponentImpl(beneficiaryDetailModule, listModuleBuilder, sharedBeneficiaryModuleBuilder, listRepositoryModuleBuilder, addModuleBuilder, addKeypassModuleBuilder, addInfobankModuleBuilder, codeDemandModuleBuilder, keypassModuleBuilder, profileModuleBuilder, codeDemandRepositoryModuleBuilder, modificationModuleBuilder, detailModuleBuilder, appComponentBuilder);
        }

        /**
         * A null argument throws NullPointerException at once rather than at build. Returns this
         * so calls can be chained.
         */
        public Builder setDetailModule(BeneficiaryAnalyticsPrepareHolder detailModule) {
            this.detailModuleBuilder = Preconditions.checkNotNull(detailModule);
            return this;
        }

        /**
         * Same contract as setDetailModule. The main component passed here is held for the
         * component's whole lifetime and is queried again on each provider get() and getter call.
         */
        public Builder setAppComponent(MainComponent appComponent) {
            this.appComponentBuilder = Preconditions.checkNotNull(appComponent);
            return this;
        }

    }

    /**
     * Holds the modules and the provider graph. The provider fields are assigned in initialize,
     * which the constructor calls last, so they are null until construction finishes.
     */
    public static final class BeneficiaryDetailComponentImpl implements net.norvemex.mescomptes.transfer.beneficiary.detail.BeneficiaryDetailComponent {
        public final BeneficiaryDetailComponentImpl componentImpl = this;
        public final CodeDemandModule codeDemandModule;
        public final CodeDemandRepositoryModule codeDemandRepositoryModule;
        public final BeneficiaryListModule listModule;
        public final BeneficiaryModule sharedBeneficiaryModule;
        public final DeleteBeneficiaryRepositoryFactory listRepositoryModule;
        public final BeneficiaryAddRepositoryFactory addModule;
        public final KeyPassActivationRepositoryFactory addKeypassModule;
        public final InfoBankRepositoryFactory addInfobankModule;
        public final KeyPassStatusRepositoryFactory profileModule;
        public final KeypassRewriteModule keypassModule;
        public final PrepareModificationDataSourceProvider modificationModule;
        public final BeneficiaryAnalyticsPrepareHolder detailModule;
        public final MainComponent appComponent;
        /**
         * Scoped holder for the detail view. The detail view provider is derived from it and the
         * activity also receives it, so the facade and the activity share one holder.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<BeneficiaryDetailView>> detailInfrastructureProvider;
        public Provider<BeneficiaryDetailView> detailViewProvider;
        public Provider<BeneficiaryAddInteractor> addInteractorProvider;
        public Provider<Executor> executorProvider;
        public Provider<MainThreadExecutor> androidProvider;
        /**
         * Scoped facade. Its first get() pulls the list interactor, mapper, add interactor and the
         * other providers it was created with, and later gets return that same facade.
         */
        public Provider<BeneficiaryDetailPresenter> detailInfrastructureProvider2;
        /**
         * Scoped code-demand holder, read both by getCodeDemandView and by the code-demand
         * presenter injection.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<CodeDemandView>> codeDemandInfrastructureProvider;
        public Provider<DataSourceFactory> beneficiaryListDatasourceFactory;
        public Provider<BeneficiaryRepository> sharedBeneficiaryModuleProvider;
        public Provider<DataSource<Unit, BeneficiaryListResponse>> beneficiaryListDatasourceProvider2;
        public Provider<BeneficiaryListInteractor> beneficiaryListInteractorProvider;
        public Provider<ErrorProvider> provideErrorProvider;
        public Provider<Resources> notationProvider;
        public Provider<IbanFormatter> textFormatterProvider;
        public Provider<BeneficiaryStringTransformer> provideTransformerProvider;
        public Provider<BeneficiaryDetailMapper> detailViewModelMapperProvider;
        public Provider<BeneficiaryMapper> transferCommonRepositoryProvider;
        public Provider<ErrorReporter> exceptionProvider;
        public Provider<SessionStore> sessionProvider;
        public Provider<CacheManager> cacheProvider;
        public Provider<FlagChecker> flagCheckerProvider;
        public Provider<DeleteBeneficiaryRepository> beneficiaryListRepositoryProvider;
        public Provider<BeneficiaryAddRepository> addRepositoryProvider;
        public Provider<KeyPassRepository> addKeypassRepositoryProvider;
        public Provider<BankInfoContract> provideInfobankRepositoryProvider;
        public Provider<DeviceInfoManager> managersProvider;
        public Provider<KeyPassInteractor> provideGetterProvider;
        /**
         * Scoped add session. Every add interactor created in this component receives this same
         * object, whether it comes from addInteractorProvider or from getBeneficiaryAddInteractor.
         */
        public Provider<BeneficiaryAddSession> addStoreProvider;

        public Provider<FeatureFlipper> featureFlipperProvider;

        /**
         * Stores every module except beneficiaryDetailModule before calling initialize. The
         * getters read these fields, and the provider fields only become usable once initialize
         * has returned.
         */
        public BeneficiaryDetailComponentImpl(BeneficiaryDetailModule beneficiaryDetailModule, BeneficiaryListModule listModule, BeneficiaryModule sharedBeneficiaryModule, DeleteBeneficiaryRepositoryFactory listRepositoryModule, BeneficiaryAddRepositoryFactory addModuleFactory, KeyPassActivationRepositoryFactory addKeypassModuleFactory, InfoBankRepositoryFactory addInfobankModuleFactory, CodeDemandModule codeDemandModule, KeypassRewriteModule keypassModule, KeyPassStatusRepositoryFactory profileModuleFactory, CodeDemandRepositoryModule codeDemandRepositoryModule, PrepareModificationDataSourceProvider modificationModuleFactory, BeneficiaryAnalyticsPrepareHolder detailModule, MainComponent appComponent) {
            this.appComponent = appComponent;
            this.codeDemandModule = codeDemandModule;
            this.codeDemandRepositoryModule = codeDemandRepositoryModule;
            this.listModule = listModule;
            this.sharedBeneficiaryModule = sharedBeneficiaryModule;
            this.listRepositoryModule = listRepositoryModule;
            this.addModule = addModuleFactory;
            this.addKeypassModule = addKeypassModuleFactory;
            this.addInfobankModule = addInfobankModuleFactory;
            this.profileModule = profileModuleFactory;
            this.keypassModule = keypassModule;
            this.modificationModule = modificationModuleFactory;
            this.detailModule = detailModule;
            initialize(beneficiaryDetailModule, listModule, sharedBeneficiaryModule, listRepositoryModule, addModuleFactory, addKeypassModuleFactory, addInfobankModuleFactory, codeDemandModule, keypassModule, profileModuleFactory, codeDemandRepositoryModule, modificationModuleFactory, detailModule, appComponent);
        }

        /**
         * Assigns providers in dependency order. Each create call receives the provider fields
         * exactly as they are at that moment, so a field passed before its own assignment would be
         * passed as null. For example, the detail view provider must come after the holder
         * provider it wraps.
         */
        @SuppressWarnings("unchecked")
        public final void initialize(final BeneficiaryDetailModule beneficiaryDetailModule, final BeneficiaryListModule listModule, final BeneficiaryModule sharedBeneficiaryModule, final DeleteBeneficiaryRepositoryFactory listRepositoryModule, final BeneficiaryAddRepositoryFactory addModuleFactory, final KeyPassActivationRepositoryFactory addKeypassModuleFactory, final InfoBankRepositoryFactory addInfobankModuleFactory, final CodeDemandModule codeDemandModule, final KeypassRewriteModule keypassModule, final KeyPassStatusRepositoryFactory profileModuleFactory, final CodeDemandRepositoryModule codeDemandRepositoryModule, final PrepareModificationDataSourceProvider modificationModuleFactory, final BeneficiaryAnalyticsPrepareHolder detailModule, final MainComponent appComponent) {
            // Thin adapters over the main component. They look the service up on every get()
            // rather than once here.
            this.executorProvider = new ExecutorProvider(appComponent);
            this.androidProvider = new AndroidProvider(appComponent);
            // DoubleCheck memoises the first value it produces, guarded by double-checked locking,
            // so every later get() returns the same holder. The next line builds the detail view
            // on top of it.
            this.detailInfrastructureProvider = DoubleCheck.provider(DecoratedDetailPresenterFactory.create(beneficiaryDetailModule, androidProvider));
            this.detailViewProvider = DoubleCheck.provider(DetailPresenterFactory.create(beneficiaryDetailModule, detailInfrastructureProvider));
            // Adapter for the main component's data-source factory. The list data source, the
            // repositories and the bank-info lambda below all reuse it.
            this.beneficiaryListDatasourceFactory = new NetworkDatasourceProvider(appComponent);
            // The list data source is built from the shared beneficiary module. The repository
            // factory below receives both it and the raw factory adapter.
            this.beneficiaryListDatasourceProvider2 = BeneficiaryListDatasourceFactory.create(sharedBeneficiaryModule, beneficiaryListDatasourceFactory);
            this.sessionProvider = new SessionProvider(appComponent);
            this.cacheProvider = new NetworkCacheProvider(appComponent);
            this.flagCheckerProvider = new TransferCommonProvider(appComponent);
            this.featureFlipperProvider = new FeatureFlipperProvider(appComponent);
            // The mapper's only input is the feature flipper. It is not wrapped in DoubleCheck
            // here, so this file does not memoise it.
            this.transferCommonRepositoryProvider = BeneficiaryMapperFactory.create(featureFlipperProvider);
            this.exceptionProvider = new NetworkExceptionProvider(appComponent);
            // Takes eight inputs and backs both the list interactor provider and the add
            // interactor provider below, so both must be assigned after it.
            this.sharedBeneficiaryModuleProvider = BeneficiaryRepositoryFactory.create(sharedBeneficiaryModule, beneficiaryListDatasourceFactory, beneficiaryListDatasourceProvider2, sessionProvider, cacheProvider, flagCheckerProvider, transferCommonRepositoryProvider, exceptionProvider);
            // The delete repository provider is built from the list repository module with the
            // data-source, cache and error adapters.
            beneficiaryListRepositoryProvider = BeneficiaryListRepositoryFactory.create(listRepositoryModule, beneficiaryListDatasourceFactory, cacheProvider, exceptionProvider);
            // The list interactor combines the shared repository, the session and the delete
            // repository. The facade consumes it.
            beneficiaryListInteractorProvider = BeneficiaryListInteractorFactory.create(listModule, sharedBeneficiaryModuleProvider, sessionProvider, beneficiaryListRepositoryProvider);
            provideErrorProvider = new CoreCommonProvider(appComponent);
            notationProvider = new ResourcesProvider(appComponent);
            // The formatter takes the session and resources adapters. The detail mapper two lines
            // below consumes it together with resources and the transformer.
            textFormatterProvider = FormatterFactory.create(sessionProvider, notationProvider);
            provideTransformerProvider = BeneficiaryServiceFactory.create(beneficiaryDetailModule);
            detailViewModelMapperProvider = DetailViewModelFactory.create(beneficiaryDetailModule, textFormatterProvider, notationProvider, provideTransformerProvider);
            managersProvider = new ManagersProvider(appComponent);
            addRepositoryProvider = AddBeneficiaryRepositoryFactory.create(addModuleFactory, beneficiaryListDatasourceFactory, cacheProvider, exceptionProvider);
            addKeypassRepositoryProvider = KeypassRepositoryFactory.create(addKeypassModuleFactory, beneficiaryListDatasourceFactory, cacheProvider, exceptionProvider);
            // This lambda reads the three provider fields each time get() is called, not when it
            // is assigned. Each call therefore asks the main component afresh and passes the
            // results to the infobank module's factory method.
            provideInfobankRepositoryProvider = () -> addInfobankModuleFactory.createBankInfoRepository(beneficiaryListDatasourceFactory.get(), cacheProvider.get(), exceptionProvider.get());
            provideGetterProvider = new KeypassInteractorProvider(appComponent);
            // Scoped so that the add session is shared across every add interactor this component
            // creates, as described at the field.
            addStoreProvider = DoubleCheck.provider(AddRepositoryFactory.create(listModule));
            // The add interactor needs the shared repository, the add, keypass and bank-info
            // repositories, the keypass interactor and the scoped session, so all of them must be
            // assigned first.
            addInteractorProvider = AddInteractorFactory.create(listModule, sharedBeneficiaryModuleProvider, addRepositoryProvider, addKeypassRepositoryProvider, provideInfobankRepositoryProvider, provideGetterProvider, addStoreProvider);
            // The facade is created last among the detail providers because its factory receives
            // ten providers, each of which must already be set.
            detailInfrastructureProvider2 = DoubleCheck.provider(DetailFacadeFactory.create(beneficiaryDetailModule, executorProvider, detailViewProvider, beneficiaryListInteractorProvider, provideErrorProvider, detailViewModelMapperProvider, managersProvider, addInteractorProvider, featureFlipperProvider, cacheProvider));
            // Scoped the same way as the detail holder and built from the same main-thread
            // executor adapter, but from the code-demand module.
            codeDemandInfrastructureProvider = DoubleCheck.provider(CodeDemandExecutorDecoratorFactory.create(codeDemandModule, androidProvider));
        }

        /**
         * The component interface's entry point. It delegates to the method that fills each field,
         * and the returned instance is discarded.
         */
        @Override
        public void inject(BeneficiaryDetailActivity beneficiaryDetailActivity) {
            injectBeneficiaryDetailActivity(beneficiaryDetailActivity);
        }

        /**
         * Builds a new BatchManager on every call. Injection calls it twice, so the activity's
         * batch field and its batch-client field receive two distinct instances. Only the
         * environment value goes through the null check.
         */
        public final BatchManager getBatchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()), appComponent.getAppCode(), appComponent.getMaxCacheSize(), appComponent.getRetryCount(), appComponent.getMaxRetries());
        }

        /**
         * Fills fields from the most general injector to the most specific one: base,
         * authenticated base, authenticated, green-themed, green, then the detail screen's own
         * injector. A null from the main component throws partway through, leaving the earlier
         * fields already set.
         */
        public final BeneficiaryDetailActivity injectBeneficiaryDetailActivity(BeneficiaryDetailActivity instance) {
            BaseActivityInjector.injectBatch(instance, getBatchManager());
            // Analytics is fetched from the main component twice, here and again for the detail
            // injector. Whether both fields hold one object depends on what the main component
            // returns.
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, getBellaRen());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, getRatingPresenter());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(appComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(appComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(appComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, getBatchManager());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(appComponent.getLoginFeature()));
            // The first call builds the facade and the whole chain behind it, and later injections
            // through this component reuse it. The presenter injected next is the same scoped
            // holder the facade's view was built from.
            BeneficiaryDetailInjector.injectDetailFacade(instance, detailInfrastructureProvider2.get());
            BeneficiaryDetailInjector.injectDetailPresenter(instance, detailInfrastructureProvider.get());
            // Unlike the scoped providers, this gateway is assembled fresh on every injection,
            // with its own interactors and status checker.
            BeneficiaryDetailInjector.injectCodeDemandFacade(instance, getCodeDemandGateway());
            BeneficiaryDetailInjector.injectCodeDemandPresenter(instance, codeDemandInfrastructureProvider.get());
            BeneficiaryDetailInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
            BeneficiaryDetailInjector.injectPushManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getPushManager()));
            // The prepare interactor is also rebuilt per injection, from a new modification
            // repository and a new analytics forwarder.
            BeneficiaryDetailInjector.injectPrepare(instance, getPrepareInteractor());
            return instance;
        }

        /**
         * Passes the scoped code-demand holder to the module's factory method. The view built here
         * and the presenter injected into the activity therefore receive the same holder.
         */
        public final CodeDemandView getCodeDemandView() {
            return CodeDemandDecoratedInfrastructureFactory.provideInfrastructure(codeDemandModule, codeDemandInfrastructureProvider.get());
        }

        /**
         * Creates a new prepare-modification data source on each call from the modification module
         * and the main component's data-source factory.
         */
        public final DataSource<JsonBeneficiaryPrepareModificationRequest, JsonBeneficiaryPrepareModificationResponse> getModificationDataSource() {
            return ModificationPrepareDataSourceFactory.provideDataSource(modificationModule, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()));
        }

        /**
         * A new mapper on each call, unlike the provider graph's mapper, which goes through
         * BeneficiaryMapperFactory.
         */
        public final BeneficiaryMapper getBeneficiaryMapper() {
            return new BeneficiaryMapper(Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
        }

        /**
         * Pairs a fresh modification repository with a fresh analytics forwarder, so each call
         * yields an independent prepare chain with no state shared with earlier calls.
         */
        public final ComplementaryDataInteractor getModificationInteractor() {
            return new ComplementaryDataInteractor(getModificationRepository(), getPrepareAnalytics());
        }

        /**
         * Direct counterpart of addInteractorProvider with the same module and kinds of inputs.
         * Here the repositories are built by the getters and the keypass interactor is read
         * straight from the main component. Only the add session is shared with the provider-built
         * interactor.
         */
        public final BeneficiaryAddInteractor getBeneficiaryAddInteractor() {
            return AddInteractorFactory.proxyCreateBeneficiaryAddInteractor(listModule, getBeneficiaryRepository(), getBeneficiaryAddRepository(), getKeyPassRepository(), getBankInfoRepository(), Preconditions.checkNotNullFromComponent(appComponent.getKeyPassInteractor()), addStoreProvider.get());
        }

        /**
         * Builds a new add repository per call from the add module and three main-component
         * services.
         */
        public final BeneficiaryAddRepository getBeneficiaryAddRepository() {
            return AddBeneficiaryRepositoryFactory.provideAddRepository(addModule, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
        }

        /**
         * Each call also creates a new list data source and a new mapper. Two repositories
         * obtained from this method therefore share neither of them.
         */
        public final BeneficiaryRepository getBeneficiaryRepository() {
            return BeneficiaryRepositoryFactory.provideRepository(sharedBeneficiaryModule, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), getBeneficiaryListDatasource(), Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getFlagChecker()), getBeneficiaryMapper(), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
        }

        /**
         * The most nested direct build. The code-demand interactor, list interactor, add
         * interactor, code-demand view and status checker are all constructed here. The only
         * objects shared with other calls are the scoped add session and code-demand holder, plus
         * whatever the main component returns.
         */
        public final CodeDemandGateway getCodeDemandGateway() {
            return CodeDemandInfrastructureFactory.provideInfrastructure(codeDemandModule, Preconditions.checkNotNullFromComponent(appComponent.getExecutor()), getCodeDemandInteractor(), getBeneficiaryListInteractor(), getBeneficiaryAddInteractor(), getCodeDemandView(), Preconditions.checkNotNullFromComponent(appComponent.getErrorProvider()), Preconditions.checkNotNullFromComponent(appComponent.getResources()), Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()), getStatusChecker());
        }

        /**
         * A new list data source per call, from the shared beneficiary module and the main
         * component's factory.
         */
        public final DataSource<Unit, BeneficiaryListResponse> getBeneficiaryListDatasource() {
            return BeneficiaryListDatasourceFactory.provideBeneficiaryListDatasource(sharedBeneficiaryModule, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()));
        }

        /**
         * Builds the delete repository through the factory's proxy method, with the same three
         * main-component services as the provider-based path.
         */
        public final DeleteBeneficiaryRepository getBeneficiaryListRepository() {
            return BeneficiaryListRepositoryFactory.proxyCreateDeleteBeneficiaryRepository(listRepositoryModule, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
        }

        /**
         * Called twice while building a StatusChecker, once directly and once through
         * getKeyPassStatusChecker. The checker and its nested keypass status checker therefore
         * hold separate repositories, each with its own status data source.
         */
        public final StatusRepository getStatusRepository() {
            return KeyPassStatusRepositoryFactory2.provideRepository(profileModule, getKeyPassStatusDataSource(), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
        }

        /**
         * Wraps a freshly built modification interactor, so each injection gets an independent
         * prepare path.
         */
        public final PrepareInteractorForwarder getPrepareInteractor() {
            return new PrepareInteractorForwarder(getModificationInteractor());
        }

        /**
         * Each repository gets its own new PrepareModificationResponseBuilder along with the
         * modification data source, cache manager and error reporter.
         */
        public final PrepareModificationRepository getModificationRepository() {
            return new PrepareModificationRepository(getModificationDataSource(), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()), new PrepareModificationResponseBuilder());
        }

        /**
         * Combines shared preferences obtained through the keypass module and the app context with
         * the Gson instance that the same module provides.
         */
        public final PreferencesStorage getPreferencesStorage() {
            return new PreferencesStorage(getSharedPreferences(), GsonFactory.provideGson(keypassModule));
        }

        /**
         * Creates a profile interactor over new preference storage on each call.
         */
        public final ProfileInteractor getProfileInteractor() {
            return new ProfileInteractor(getPreferencesStorage());
        }

        /**
         * Uses a newly built status repository and the main component's keypass store.
         */
        public final KeyPassStatusChecker getKeyPassStatusChecker() {
            return new KeyPassStatusChecker(getStatusRepository(), Preconditions.checkNotNullFromComponent(appComponent.getKeyPassStore()));
        }

        /**
         * Takes eight inputs. The status repository, profile interactor and nested keypass status
         * checker are built here, and the rest come from the main component.
         */
        public final StatusChecker getStatusChecker() {
            return new StatusChecker(Preconditions.checkNotNullFromComponent(appComponent.getNavigation()), Preconditions.checkNotNullFromComponent(appComponent.getKeyPassStore()), getStatusRepository(), getProfileInteractor(), Preconditions.checkNotNullFromComponent(appComponent.getSdkConfig()), Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()), Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()), getKeyPassStatusChecker());
        }

        /**
         * This is the only place in the class that reads the required detailModule field.
         * PrepareFactory derives the object that the forwarder wraps from it.
         */
        public final PrepareAnalyticsForwarder getPrepareAnalytics() {
            return new PrepareAnalyticsForwarder(PrepareFactory.provide(detailModule));
        }

        /**
         * Wraps a fresh code-demand repository through the code-demand module's factory method.
         */
        public final BeneficiaryCodeDemandInteractor getCodeDemandInteractor() {
            return CodeDemandInteractorFactory.provideInteractor(codeDemandModule, getCodeDemandRepository());
        }

        /**
         * The repository module combines the data-source factory, session, cache and error
         * reporter from the main component.
         */
        public final BeneficiaryCodeDemandRepository getCodeDemandRepository() {
            return CodeDemandRepositoryFactory.provideRepository(codeDemandRepositoryModule, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
        }

        /**
         * Combines the main component's data-source factory and its endpoint resolver into a new
         * resolver for the activity's base injection.
         */
        public final EndPointResolver getBellaRen() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver()));
        }

        /**
         * Same three inputs as the bank-info lambda in initialize, but looked up once here with
         * null checks instead of through the adapters.
         */
        public final BankInfoContract getBankInfoRepository() {
            return addInfobankModule.createBankInfoRepository(Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
        }

        /**
         * Builds the keypass repository from the add-keypass module and the same three
         * main-component services as the other add repositories.
         */
        public final KeyPassRepository getKeyPassRepository() {
            return KeypassRepositoryFactory.provideKeypassRepository(addKeypassModule, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
        }

        /**
         * A new status data source on each call, from the profile module and the main component's
         * data-source factory.
         */
        public final DataSource<Unit, JsonKeyPassStatusResponse> getKeyPassStatusDataSource() {
            return KeyPassStatusSourceFactory.provideSource(profileModule, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()));
        }

        /**
         * Resolved through the keypass module with the main component's context. The preference
         * storage reads it on every call.
         */
        public final SharedPreferences getSharedPreferences() {
            return SharedPreferencesFactory.provideSharedPreferences(keypassModule, Preconditions.checkNotNullFromComponent(appComponent.getContext()));
        }

        /**
         * Mirrors the list interactor provider, but with a freshly built shared repository and
         * delete repository.
         */
        public final BeneficiaryListInteractor getBeneficiaryListInteractor() {
            return BeneficiaryListInteractorFactory.proxyCreateBeneficiaryListInteractor(listModule, getBeneficiaryRepository(), Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()), getBeneficiaryListRepository());
        }

        /**
         * Built from the main component's tag and save repositories on every call. Only the rating
         * presenter below uses it.
         */
        public final NotationInteractor getNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(appComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(appComponent.getNotationSaveRepository()));
        }

        /**
         * Each injection gets a new rating presenter with its own notation interactor, two
         * executors from the main component and the feature flipper.
         */
        public final RatingPresenter getRatingPresenter() {
            return new RatingPresenter(getNotationInteractor(), Preconditions.checkNotNullFromComponent(appComponent.getExecutor()), Preconditions.checkNotNullFromComponent(appComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
        }

        /**
         * The adapter classes below share one pattern: each reads one service from the main
         * component on every get(), caches nothing and throws if that service is null. This one
         * feeds the two scoped holder factories, for the detail view and for code demand.
         */
        public static final class AndroidProvider implements Provider<MainThreadExecutor> {
            public final MainComponent appComponent;

            public AndroidProvider(MainComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public MainThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor());
            }
        }

        /**
         * Shared by the list data source, the beneficiary, delete, add and keypass repositories,
         * and the bank-info lambda.
         */
        public static final class NetworkDatasourceProvider implements Provider<DataSourceFactory> {
            public final MainComponent appComponent;

            public NetworkDatasourceProvider(MainComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DataSourceFactory get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory());
            }
        }

        /**
         * Used by the beneficiary repository, the list interactor and the formatter.
         */
        public static final class SessionProvider implements Provider<SessionStore> {
            public final MainComponent appComponent;

            public SessionProvider(MainComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public SessionStore get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getSessionStore());
            }
        }

        /**
         * Passes the main component's FlagChecker to the shared beneficiary repository provider.
         */
        public static final class TransferCommonProvider implements Provider<FlagChecker> {
            public final MainComponent appComponent;

            public TransferCommonProvider(MainComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FlagChecker get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getFlagChecker());
            }
        }

        /**
         * Read by both the mapper factory and the detail facade. Because the lookup happens on
         * each get(), both see whatever the main component currently returns.
         */
        public static final class FeatureFlipperProvider implements Provider<FeatureFlipper> {
            public final MainComponent appComponent;

            public FeatureFlipperProvider(MainComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FeatureFlipper get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper());
            }
        }

        /**
         * Used by every repository provider and by the detail facade.
         */
        public static final class NetworkCacheProvider implements Provider<CacheManager> {
            public final MainComponent appComponent;

            public NetworkCacheProvider(MainComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CacheManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getCacheManager());
            }
        }

        /**
         * Passed to the beneficiary, delete, add, keypass and bank-info repository providers.
         */
        public static final class NetworkExceptionProvider implements Provider<ErrorReporter> {
            public final MainComponent appComponent;

            public NetworkExceptionProvider(MainComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ErrorReporter get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter());
            }
        }

        /**
         * Supplies the error provider that the detail facade receives.
         */
        public static final class CoreCommonProvider implements Provider<ErrorProvider> {
            public final MainComponent appComponent;

            public CoreCommonProvider(MainComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ErrorProvider get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getErrorProvider());
            }
        }

        /**
         * Feeds both the formatter and the detail view-model mapper, so the two read resources
         * through separate lookups.
         */
        public static final class ResourcesProvider implements Provider<Resources> {
            public final MainComponent appComponent;

            public ResourcesProvider(MainComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Resources get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getResources());
            }
        }

        /**
         * Supplies the device info manager to the detail facade. The getters read the same service
         * directly instead.
         */
        public static final class ManagersProvider implements Provider<DeviceInfoManager> {
            public final MainComponent appComponent;

            public ManagersProvider(MainComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DeviceInfoManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager());
            }
        }

        /**
         * Consumed by the add interactor provider, while getBeneficiaryAddInteractor reads the
         * keypass interactor directly.
         */
        public static final class KeypassInteractorProvider implements Provider<KeyPassInteractor> {
            public final MainComponent appComponent;

            public KeypassInteractorProvider(MainComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public KeyPassInteractor get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getKeyPassInteractor());
            }
        }

        /**
         * Supplies the background executor to the detail facade. The getters for the code-demand
         * gateway and the rating presenter read the same method directly.
         */
        public static final class ExecutorProvider implements Provider<Executor> {
            public final MainComponent appComponent;

            public ExecutorProvider(MainComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Executor get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getExecutor());
            }
        }
    }
}
