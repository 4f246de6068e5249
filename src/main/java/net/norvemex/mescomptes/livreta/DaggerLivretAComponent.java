/*
 * Builds and wires the object graph for the Livret A subscription screens: an activity, the step 2
 * opening deposit fragment, the conditions reminder activity and the step 3 automatic feeding
 * fragment. The builder collects a required MainComponent plus three modules, then creates
 * LivretAComponentImpl, which holds the one piece of shared state, a lazily created draft
 * subscription. The four subcomponents each keep a reference to that parent, build fresh
 * collaborators on every getter call, and copy them into the target screen's fields. Most leaf
 * dependencies come from MainComponent getters, null-checked through checkNotNullFromComponent.
 */
package net.norvemex.mescomptes.livreta;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.hubproduct.card.CardDataRepositoryFactory;
import fr.lorveto.hubproduct.card.repository.NextStepMapper;
import fr.lorveto.hubproduct.card.repository.ProductCardRepository;
import fr.lorveto.livreta.LivretaInteractor;
import fr.lorveto.livreta.LivretaReloadAction;
import fr.lorveto.livreta.alimentationautomatique.infrastructure.AlimentationAutomatiquePresenter;
import fr.lorveto.livreta.alimentationautomatique.infrastructure.AlimentationAutomatiqueViewPresenter;
import fr.lorveto.livreta.alimentationautomatique.interactor.AutomaticFeedingSubscriptionBuilder;
import fr.lorveto.livreta.alimentationautomatique.interactor.CheckFieldsInteractor;
import fr.lorveto.livreta.alimentationautomatique.interactor.CreateFeedingSubscription;
import fr.lorveto.livreta.alimentationautomatique.interactor.ParamBuilder;
import fr.lorveto.livreta.alimentationautomatique.interactor.ParamValidationInteractor;
import fr.lorveto.livreta.alimentationautomatique.interactor.SubscriptionFieldSetter;
import fr.lorveto.livreta.common.LivretAInfosRepositoryFactory;
import fr.lorveto.livreta.common.LivretAInitSouscriptionRepositoryFactory;
import fr.lorveto.livreta.common.LivretaCommonFacadeFactory;
import fr.lorveto.livreta.common.LivretaCommonRepositoryFactory;
import fr.lorveto.livreta.common.repository.LivretAInfoRepository;
import fr.lorveto.livreta.common.repository.LivretASouscriptionDraft;
import fr.lorveto.livreta.common.repository.LivretASouscriptionMapper;
import fr.lorveto.livreta.common.repository.LivretASouscriptionRepository;
import fr.lorveto.livreta.common.repository.LivretASubscriptionParamsFactory;
import fr.lorveto.livreta.rappelconditions.infrastructure.RappelConditionsController;
import fr.lorveto.livreta.rappelconditions.infrastructure.RappelConditionsPresenter;
import fr.lorveto.livreta.rappelconditions.interactor.ComplementaryDocumentInteractor;
import fr.lorveto.livreta.rappelconditions.interactor.RappelConditionsInteractor;
import fr.lorveto.livreta.versementouverture.infrastructure.VersementOuvertureController;
import fr.lorveto.livreta.versementouverture.infrastructure.VersementOuverturePresenter;
import fr.lorveto.livreta.versementouverture.interactor.DepositOpeningBuilder;
import fr.lorveto.livreta.versementouverture.interactor.DepositOpeningInteractor;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import javax.inject.Provider;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.livreta.alimentationautomatique.AlimentationAutomatiqueInjector;
import net.norvemex.mescomptes.livreta.alimentationautomatique.AlimentationAutomatiqueModule;
import net.norvemex.mescomptes.livreta.alimentationautomatique.AutoFeedInfrastructureFactory;
import net.norvemex.mescomptes.livreta.alimentationautomatique.AutoFeedMembersInjector;
import net.norvemex.mescomptes.livreta.alimentationautomatique.AutoFeedRepositoryFactory;
import net.norvemex.mescomptes.livreta.alimentationautomatique.LivretAStep3AlimentationAutomatiqueFragment;
import net.norvemex.mescomptes.livreta.rappelconditions.RappelConditionsActivity;
import net.norvemex.mescomptes.livreta.rappelconditions.RappelConditionsComponent;
import net.norvemex.mescomptes.livreta.rappelconditions.RappelConditionsInfrastructureFactory;
import net.norvemex.mescomptes.livreta.rappelconditions.RappelConditionsInjector;
import net.norvemex.mescomptes.livreta.rappelconditions.RappelConditionsInteractorFactory;
import net.norvemex.mescomptes.livreta.rappelconditions.RappelConditionsMembersInjector;
import net.norvemex.mescomptes.livreta.rappelconditions.RappelConditionsRepositoryFactory;
import net.norvemex.mescomptes.livreta.versementouverture.LivretAStep2VersementOuvertureFragment;
import net.norvemex.mescomptes.livreta.versementouverture.VersementOuvertureHolder;
import net.norvemex.mescomptes.livreta.versementouverture.VersementOuvertureInfrastructureFactory;
import net.norvemex.mescomptes.livreta.versementouverture.VersementOuvertureListener;
import net.norvemex.mescomptes.livreta.versementouverture.VersementOuvertureMembersInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerLivretAComponent {

    /**
     * Passes a null marker only to select the one-argument constructor overload; the new builder
     * starts with every field null.
     */
    public static LivretAComponentBuilder builder() {
        return new LivretAComponentBuilder(null);
    }

    public static final class LivretAComponentBuilder {
        /**
         * Holds the factory later passed to LivretaCommonRepositoryFactory.provide for the info
         * repository; if left null, build() fills it with a default instance.
         */
        public LivretAInfosRepositoryFactory repositoryModule;

        /**
         * Holds the factory passed to LivretaCommonFacadeFactory.provide for the subscription
         * repository; defaulted in build() when null.
         */
        public LivretAInitSouscriptionRepositoryFactory commonModule;

        /**
         * Used only to create the draft provider; LivretAComponentImpl does not keep it after
         * initialize.
         */
        public RepositoryModule cacheModule;

        /**
         * The only dependency without a default; all four subcomponents read almost everything
         * from it.
         */
        public MainComponent mainComponent;

        public LivretAComponentBuilder() {
        }

        /**
         * Defaults are written back into the builder's fields, so calling build() twice reuses the
         * same module instances but yields two components, each with its own draft. If
         * mainComponent was never set, checkBuilderRequirement throws an IllegalStateException
         * naming MainComponent.
         */
        public LivretAComponent build() {
            if (repositoryModule == null) {
                this.repositoryModule = new LivretAInfosRepositoryFactory();
            }
            if (commonModule == null) {
                this.commonModule = new LivretAInitSouscriptionRepositoryFactory();
            }
            if (cacheModule == null) {
                this.cacheModule = new RepositoryModule();
            }
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new LivretAComponentImpl(
                    repositoryModule,
                    commonModule,
                    cacheModule,
                    mainComponent,
                    null
            );
        }

        /**
         * Marker overload used by builder(); the argument is ignored and may be null.
         */
        public LivretAComponentBuilder(LivretAEntry marker) {
            this();
        }

        /**
         * A null component fails here with a NullPointerException rather than later in build();
         * returns this so calls can be chained before build().
         */
        public LivretAComponentBuilder setMainComponent(MainComponent component) {
            this.mainComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }

    /**
     * Injector for the step 3 automatic feeding fragment; nothing is cached here, so every getter
     * call constructs a new object graph apart from the shared draft.
     */
    public static final class AlimentationAutomatiqueSubcomponent implements AlimentationAutomatiqueInjector {
        public final AlimentationAutomatiqueModule module;

        public final AlimentationAutomatiqueSubcomponent alimentationAutomatiqueSubcomponent = this;

        public final LivretAComponentImpl livretAComponentImpl;

        public AlimentationAutomatiqueSubcomponent(LivretAComponentImpl livretAComponentImpl, AlimentationAutomatiqueModule module) {
            this.livretAComponentImpl = livretAComponentImpl;
            this.module = module;

        }

        /**
         * Marker overload used by the parent's factory method; the third argument is ignored.
         */
        public AlimentationAutomatiqueSubcomponent(LivretAComponentImpl livretAComponentImpl, AlimentationAutomatiqueModule module, LivretAUtils marker) {
            this(livretAComponentImpl, module);
        }

        public final AutomaticFeedingSubscriptionBuilder getAutomaticFeedingSubscriptionBuilder() {
            // The draft comes from the parent's provider, so it is the same instance the other
            // subcomponents of this component see.
            return new AutomaticFeedingSubscriptionBuilder(livretAComponentImpl.repositoryProvider.get());
        }

        public final ParamBuilder getParamBuilder() {
            return new ParamBuilder(new DateFormatter(), livretAComponentImpl.repositoryProvider.get());
        }

        /**
         * Builds a new presenter each call, so callers that take it both directly and through
         * getCheckFieldsInteractor hold distinct presenter objects:
         * getAlimentationAutomatiquePresenter alone leads to five constructions (two via
         * CreateFeedingSubscription, two via SubscriptionFieldSetter, one via
         * ParamValidationInteractor).
         */
        public final AlimentationAutomatiqueViewPresenter getAutomaticFeedViewPresenter() {
            return new AlimentationAutomatiqueViewPresenter(Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getResources()), new DateFormatter(), AutoFeedInfrastructureFactory.provideInfrastructure(module));
        }

        /**
         * Shares the draft with every other consumer but receives its own view presenter.
         */
        public final CheckFieldsInteractor getCheckFieldsInteractor() {
            return new CheckFieldsInteractor(livretAComponentImpl.repositoryProvider.get(), getAutomaticFeedViewPresenter());
        }

        /**
         * Combines the shared draft, a new field checker, a new info repository from the parent
         * and a separate view presenter.
         */
        public final SubscriptionFieldSetter getSubscriptionFieldSetter() {
            return new SubscriptionFieldSetter(livretAComponentImpl.repositoryProvider.get(), getCheckFieldsInteractor(), livretAComponentImpl.provideLivretAInfoRepository(), getAutomaticFeedViewPresenter());
        }

        /**
         * Subscription and info repositories are rebuilt on each call by the parent; only the
         * draft inside the subscription builder is shared.
         */
        public final CreateFeedingSubscription getCreateFeedingSubscription() {
            return new CreateFeedingSubscription(livretAComponentImpl.provideLivretASouscriptionRepository(), livretAComponentImpl.provideLivretAInfoRepository(), getAutomaticFeedingSubscriptionBuilder(), getCheckFieldsInteractor(), getAutomaticFeedViewPresenter());
        }

        public final ParamValidationInteractor getParamValidationInteractor() {
            // The data source factory from MainComponent is passed for both of the first two
            // factory parameters; the auto-feed repository is rebuilt on each call alongside a new
            // subscription repository and param builder.
            return new ParamValidationInteractor(livretAComponentImpl.provideLivretASouscriptionRepository(), getParamBuilder(), AutoFeedRepositoryFactory.provideRepository(module, Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getApimDataSource()), Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getErrorReporter())), getAutomaticFeedViewPresenter());
        }

        /**
         * Top of this subcomponent's graph: creation, field setting and parameter validation are
         * composed here and handed to the fragment.
         */
        public final AlimentationAutomatiquePresenter getAlimentationAutomatiquePresenter() {
            return new AlimentationAutomatiquePresenter(getCreateFeedingSubscription(), getSubscriptionFieldSetter(), getParamValidationInteractor());
        }

        @Override
        public void inject(LivretAStep3AlimentationAutomatiqueFragment fragment) {
            injectLivretAStep3AlimentationAutomatiqueFragment(fragment);
        }

        /**
         * Fills analytics members first, then main-activity members, then the presenter; any
         * MainComponent getter returning null stops injection with a NullPointerException partway
         * through. Returns the same fragment it was given.
         */
        public final LivretAStep3AlimentationAutomatiqueFragment injectLivretAStep3AlimentationAutomatiqueFragment(LivretAStep3AlimentationAutomatiqueFragment arg0) {
            AnalyticsInjector.injectManagers(arg0, Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getDeviceInfoManager()));
            AnalyticsInjector.injectAnalytics(arg0, Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getAnalytics()));
            AnalyticsInjector.injectExecutor(arg0, Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getMainThreadExecutor()));
            MainActivityInjector.injectVerifyPassword(arg0, Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(arg0, Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getCelebrus()));
            MainActivityInjector.injectBatchClient(arg0, getBatchManager());
            AutoFeedMembersInjector.injectInfrastructure(arg0, getAlimentationAutomatiquePresenter());
            return arg0;
        }

        /**
         * Only the environment is null-checked; app code, cache size, retry count and max retries
         * are passed unchecked. A new manager is built on each call.
         */
        public final BatchManager getBatchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getEnvironment()), livretAComponentImpl.mainComponent.getAppCode(), livretAComponentImpl.mainComponent.getMaxCacheSize(), livretAComponentImpl.mainComponent.getRetryCount(), livretAComponentImpl.mainComponent.getMaxRetries());
        }
    }

    /**
     * Injector for the conditions reminder activity; the RappelConditionsComponent value is used
     * as its module and every getter builds new objects.
     */
    public static final class RappelConditionsSubcomponent implements RappelConditionsInjector {
        public final RappelConditionsComponent module;

        public final LivretAComponentImpl livretAComponentImpl;

        public final RappelConditionsSubcomponent rappelConditionsSubcomponent = this;

        public RappelConditionsSubcomponent(LivretAComponentImpl livretAComponentImpl, RappelConditionsComponent module) {
            this.livretAComponentImpl = livretAComponentImpl;
            this.module = module;

        }

        /**
         * Marker overload used by the parent's factory method; the third argument is ignored.
         */
        public RappelConditionsSubcomponent(LivretAComponentImpl livretAComponentImpl, RappelConditionsComponent module, LivretAState marker) {
            this(livretAComponentImpl, module);
        }

        /**
         * Built on a chain: the document interactor needs a product card repository, which needs a
         * next-step mapper, which needs the data source factory and endpoint resolver from
         * MainComponent.
         */
        public final ComplementaryDocumentInteractor getComplementaryDocumentInteractor() {
            return RappelConditionsInteractorFactory.provideInteractor(module, getProductCardRepository());
        }

        public final RappelConditionsController getRappelConditionsController() {
            // The controller wraps a freshly built interactor, so each injection gets its own
            // interactor and presenter.
            return new RappelConditionsController(getRappelConditionsInteractor());
        }

        public final NextStepMapper getNextStepMapper() {
            return RappelConditionsRepositoryFactory.provideRepository(module, Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getEndpointResolver()));
        }

        public final ProductCardRepository getProductCardRepository() {
            // Cache manager, data source factory, error reporter and session store come from
            // MainComponent; the mapper is rebuilt each call.
            return CardDataRepositoryFactory.provideCardDataRepository(Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getErrorReporter()), getNextStepMapper(), Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getSessionStore()));
        }

        public final RappelConditionsInteractor getRappelConditionsInteractor() {
            // Mixes parent-level state (new subscription and info repositories, the shared draft)
            // with this subcomponent's document interactor and presenter.
            return new RappelConditionsInteractor(livretAComponentImpl.provideLivretASouscriptionRepository(), livretAComponentImpl.repositoryProvider.get(), getComplementaryDocumentInteractor(), livretAComponentImpl.provideLivretAInfoRepository(), getRappelConditionsPresenter());
        }

        public final RappelConditionsPresenter getRappelConditionsPresenter() {
            // A new CurrencyFormatter is created per presenter.
            return new RappelConditionsPresenter(RappelConditionsInfrastructureFactory.provideInfrastructure(module), new CurrencyFormatter(), Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getResources()));
        }

        @Override
        public void inject(RappelConditionsActivity activity) {
            injectRappelConditionsActivity(activity);
        }

        /**
         * Same ordering as the other fragment injectors, ending with the controller; a null from
         * any checked MainComponent getter aborts with a NullPointerException.
         */
        public final RappelConditionsActivity injectRappelConditionsActivity(RappelConditionsActivity arg0) {
            AnalyticsInjector.injectManagers(arg0, Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getDeviceInfoManager()));
            AnalyticsInjector.injectAnalytics(arg0, Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getAnalytics()));
            AnalyticsInjector.injectExecutor(arg0, Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getMainThreadExecutor()));
            MainActivityInjector.injectVerifyPassword(arg0, Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(arg0, Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getCelebrus()));
            MainActivityInjector.injectBatchClient(arg0, getBatchManager());
            RappelConditionsMembersInjector.injectInfrastructure(arg0, getRappelConditionsController());
            return arg0;
        }

        public final BatchManager getBatchManager() {
            // Only the environment is null-checked; a fresh manager per call.
            return new BatchManager(Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getEnvironment()), livretAComponentImpl.mainComponent.getAppCode(), livretAComponentImpl.mainComponent.getMaxCacheSize(), livretAComponentImpl.mainComponent.getRetryCount(), livretAComponentImpl.mainComponent.getMaxRetries());
        }
    }

    /**
     * Injector for the step 2 opening deposit fragment; the listener interface's onResult method
     * performs the injection.
     */
    public static final class VersementOuvertureSubcomponent implements VersementOuvertureListener {
        public final VersementOuvertureHolder module;

        public final LivretAComponentImpl livretAComponentImpl;

        public final VersementOuvertureSubcomponent versementOuvertureSubcomponent = this;

        public VersementOuvertureSubcomponent(LivretAComponentImpl livretAComponentImpl, VersementOuvertureHolder module) {
            this.livretAComponentImpl = livretAComponentImpl;
            this.module = module;

        }

        /**
         * Marker overload used by the parent's factory method; the third argument is ignored.
         */
        public VersementOuvertureSubcomponent(LivretAComponentImpl livretAComponentImpl, VersementOuvertureHolder module, LivretAConfig marker) {
            this(livretAComponentImpl, module);
        }

        public final DepositOpeningBuilder getDepositOpeningBuilder() {
            // Takes the shared draft from the parent's provider.
            return new DepositOpeningBuilder(livretAComponentImpl.repositoryProvider.get());
        }

        public final VersementOuvertureController getVersementOuvertureController() {
            return new VersementOuvertureController(getDepositOpeningInteractor());
        }

        public final DepositOpeningInteractor getDepositOpeningInteractor() {
            // Receives the draft both directly and inside the deposit builder; both are the same
            // instance because the parent's provider is double-checked.
            return new DepositOpeningInteractor(livretAComponentImpl.provideLivretASouscriptionRepository(), livretAComponentImpl.provideLivretAInfoRepository(), livretAComponentImpl.repositoryProvider.get(), getDepositOpeningBuilder(), getVersementOuverturePresenter());
        }

        public final VersementOuverturePresenter getVersementOuverturePresenter() {
            // Resources must be non-null; infrastructure comes from the holder passed to this
            // subcomponent.
            return new VersementOuverturePresenter(Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getResources()), VersementOuvertureInfrastructureFactory.provideInfrastructure(module));
        }

        /**
         * Despite its name, this callback only injects the fragment's members.
         */
        @Override
        public void onResult(LivretAStep2VersementOuvertureFragment fragment) {
            injectLivretAStep2VersementOuvertureFragment(fragment);
        }

        /**
         * Same member order as the other fragment injectors, ending with the deposit controller; a
         * null from any checked getter aborts with a NullPointerException.
         */
        public final LivretAStep2VersementOuvertureFragment injectLivretAStep2VersementOuvertureFragment(LivretAStep2VersementOuvertureFragment instance) {
            AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getDeviceInfoManager()));
            AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getAnalytics()));
            AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getMainThreadExecutor()));
            MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getCelebrus()));
            MainActivityInjector.injectBatchClient(instance, getBatchManager());
            VersementOuvertureMembersInjector.injectInfrastructure(instance, getVersementOuvertureController());
            return instance;
        }

        public final BatchManager getBatchManager() {
            // Only the environment is null-checked; a fresh manager per call.
            return new BatchManager(Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getEnvironment()), livretAComponentImpl.mainComponent.getAppCode(), livretAComponentImpl.mainComponent.getMaxCacheSize(), livretAComponentImpl.mainComponent.getRetryCount(), livretAComponentImpl.mainComponent.getMaxRetries());
        }
    }

    /**
     * Injector for the Livret A activity itself; holds only the parent reference and builds
     * everything on demand.
     */
    public static final class LivretAActivitySubcomponent implements LivretAActivityInjector {
        public final LivretAActivitySubcomponent livretAActivitySubcomponent = this;

        public final LivretAComponentImpl livretAComponentImpl;

        public LivretAActivitySubcomponent(LivretAComponentImpl livretAComponentImpl) {
            this.livretAComponentImpl = livretAComponentImpl;

        }

        /**
         * Marker overload used by getActivityInjector; the second argument is ignored.
         */
        public LivretAActivitySubcomponent(LivretAComponentImpl livretAComponentImpl, LivretAResources marker) {
            this(livretAComponentImpl);
        }

        public final LivretASubscriptionParamsFactory getLocalRepository() {
            // Built the same way as the parent's provideLocalRepository, from MainComponent's
            // versioning value.
            return new LivretASubscriptionParamsFactory(Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getVersioning()));
        }

        public final LivretaInteractor getLivretaInteractor() {
            // Builds a subscription repository with the same arguments as the parent's
            // provideLivretASouscriptionRepository, but with this subcomponent's params factory,
            // and wraps it in a new interactor.
            return new LivretaInteractor(LivretaCommonFacadeFactory.provide(livretAComponentImpl.commonModule, Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getApiUrl()), livretAComponentImpl.mainComponent.isFeatureEnabled(), new LivretASouscriptionMapper(), getLocalRepository(), Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getApimDataSource()), Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getErrorReporter())));
        }

        public final LivretaReloadAction getLivretaReloadAction() {
            return new LivretaReloadAction(getLivretaInteractor());
        }

        public final NotationInteractor getRatingInteractor() {
            // Tag and save repositories both come from MainComponent and must be non-null.
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getNotationSaveRepository()));
        }

        public final RatingPresenter getRatingPresenter() {
            // Takes a new rating interactor, the executor and app executor, and the feature
            // flipper.
            return new RatingPresenter(getRatingInteractor(), Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getFeatureFlipper()));
        }

        public final EndPointResolver getEndPointResolver() {
            // Combines the data source factory with MainComponent's endpoint resolver.
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getEndpointResolver()));
        }

        @Override
        public void inject(LivretAActivity activity) {
            injectLivretAActivity(activity);
        }

        /**
         * getBatchManager is called twice, so the base-activity batch field and the green-activity
         * batch client receive two distinct BatchManager instances. A null from any checked
         * MainComponent getter aborts injection with a NullPointerException partway through.
         */
        public final LivretAActivity injectLivretAActivity(LivretAActivity instance) {
            BaseActivityInjector.injectBatch(instance, getBatchManager());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, getEndPointResolver());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, getRatingPresenter());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, getBatchManager());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getLoginFeature()));
            // Last step: hands the activity the reload action built over a new interactor.
            LivretAActivityMembers.injectLivretA(instance, getLivretaReloadAction());
            return instance;
        }

        public final BatchManager getBatchManager() {
            // Only the environment is null-checked; a fresh manager per call.
            return new BatchManager(Preconditions.checkNotNullFromComponent(livretAComponentImpl.mainComponent.getEnvironment()), livretAComponentImpl.mainComponent.getAppCode(), livretAComponentImpl.mainComponent.getMaxCacheSize(), livretAComponentImpl.mainComponent.getRetryCount(), livretAComponentImpl.mainComponent.getMaxRetries());
        }
    }

    /**
     * Root of the graph; subcomponents read its public fields and call its provide methods
     * directly.
     */
    public static final class LivretAComponentImpl implements LivretAComponent {
        public final LivretAComponentImpl livretAComponentImpl = this;

        /**
         * Not final because initialize assigns it after construction; it must be set before any
         * subcomponent getter reads it, which the constructor guarantees.
         */
        public Provider<LivretASouscriptionDraft> repositoryProvider;

        public final LivretAInitSouscriptionRepositoryFactory commonModule;

        public final MainComponent mainComponent;

        public final LivretAInfosRepositoryFactory repositoryModule;

        /**
         * Fields are assigned before initialize so later provide methods can use them; cacheModule
         * is used only inside initialize and not stored.
         */
        public LivretAComponentImpl(LivretAInfosRepositoryFactory repositoryModule, LivretAInitSouscriptionRepositoryFactory commonModule, RepositoryModule cacheModule, MainComponent mainComponent) {
            this.commonModule = commonModule;
            this.mainComponent = mainComponent;
            this.repositoryModule = repositoryModule;
            initialize(repositoryModule, commonModule, cacheModule, mainComponent);

        }

        /**
         * Marker overload used by the builder; the last argument is ignored.
         */
        public LivretAComponentImpl(LivretAInfosRepositoryFactory repositoryModule, LivretAInitSouscriptionRepositoryFactory commonModule, RepositoryModule cacheModule, MainComponent mainComponent, LivretAStrings marker) {
            this(repositoryModule, commonModule, cacheModule, mainComponent);
        }

        @SuppressWarnings("unchecked")
        public final void initialize(final LivretAInfosRepositoryFactory repositoryModule, final LivretAInitSouscriptionRepositoryFactory commonModule, final RepositoryModule cacheModule, final MainComponent mainComponent) {
            // DoubleCheck makes the first get() call createRepository on the module and caches the
            // result with thread-safe double-checked locking, so the whole component shares one
            // draft; a null from createRepository raises a NullPointerException at that first
            // get().
            this.repositoryProvider = DoubleCheck.provider(LivretARepositoryFactory.create(cacheModule));
        }

        public final LivretASubscriptionParamsFactory provideLocalRepository() {
            // Builds new params from MainComponent's versioning value on every call.
            return new LivretASubscriptionParamsFactory(Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()));
        }

        public final LivretAInfoRepository provideLivretAInfoRepository() {
            // A new info repository per call; the feature flag is passed unchecked while the other
            // MainComponent values must be non-null.
            return LivretaCommonRepositoryFactory.provide(repositoryModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final LivretASouscriptionRepository provideLivretASouscriptionRepository() {
            // A new subscription repository per call, each with its own mapper and params factory.
            return LivretaCommonFacadeFactory.provide(commonModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()), mainComponent.isFeatureEnabled(), new LivretASouscriptionMapper(), provideLocalRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        @Override
        public LivretAActivityInjector getActivityInjector() {
            // Each call returns a new activity injector.
            return new LivretAActivitySubcomponent(livretAComponentImpl, null);
        }

        @Override
        public VersementOuvertureListener createVersementOuvertureComponent(VersementOuvertureHolder module) {
            // A null holder fails immediately with a NullPointerException; otherwise a new
            // subcomponent is returned each call.
            return new VersementOuvertureSubcomponent(livretAComponentImpl, Preconditions.checkNotNull(module), null);
        }

        @Override
        public RappelConditionsInjector createRappelConditionsComponent(RappelConditionsComponent module) {
            // A null module fails immediately with a NullPointerException; a new subcomponent is
            // returned each call.
            return new RappelConditionsSubcomponent(livretAComponentImpl, Preconditions.checkNotNull(module), null);
        }

        @Override
        public AlimentationAutomatiqueInjector createAlimentationAutomatiqueComponent(AlimentationAutomatiqueModule module) {
            // A null module fails immediately with a NullPointerException; a new subcomponent is
            // returned each call.
            return new AlimentationAutomatiqueSubcomponent(livretAComponentImpl, Preconditions.checkNotNull(module), null);
        }
    }
}
