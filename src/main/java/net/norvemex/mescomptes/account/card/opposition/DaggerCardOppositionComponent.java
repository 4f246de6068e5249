/*
 * Builds the dependency graph for the card opposition screen and injects it into
 * CardOppositionActivity. The builder supplies a default for each module left null and requires a
 * MainComponent, which provides every app-wide dependency. The component caches exactly one
 * object, the ValueHolder<OppositionView> from oppositionPresenterProvider. It creates that holder
 * on first use from the main-thread executor. Every other create* method builds a fresh object
 * graph on each call. During injection, the activity receives the cached holder as its view proxy,
 * and the presenter receives a view built from that same holder.
 */
package net.norvemex.mescomptes.account.card.opposition;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.CardInteractorFactory;
import fr.lorveto.android.common.account.CardInteractorModule;
import fr.lorveto.android.common.card.CardRepositoryFactory;
import fr.lorveto.android.common.card.CardClockRepositoryFactory;
import fr.lorveto.android.common.card.CardRepositoryModule;
import fr.lorveto.android.common.card.CardRepositoryProvider;
import fr.lorveto.android.common.card.CardLocalRepositoryFactory;
import fr.lorveto.android.common.card.CardSessionRepositoryFactory;
import fr.lorveto.android.common.card.opposition.OppositionContract;
import fr.lorveto.android.common.card.opposition.OppositionView;
import fr.lorveto.android.common.home.AccountDetailsInteractorFactory;
import fr.lorveto.android.common.home.HomeInteractorModule;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.card.interactor.DelayManager;
import fr.lorveto.card.repository.CardListSource;
import fr.lorveto.card.repository.OppositionListSource;
import fr.lorveto.card.repository.OppositionService;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.repository.AccountRepository;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Has no fields. builder() is the only way to reach a component.
 */
public final class DaggerCardOppositionComponent {

    /**
     * Each call returns a new builder, so two screens never share module instances or the cached
     * view holder unless they share a builder.
     */
    public static CardOppositionComponentBuilder builder() {
        return new CardOppositionComponentBuilder();
    }

    /**
     * All fields are public and mutable. Only mainComponent has a setter; the other modules can be
     * assigned directly before build(), or build() supplies defaults.
     */
    public static final class CardOppositionComponentBuilder {

        public CardOppositionModule cardOppositionModule;
        public CardInteractorModule cardInteractorModule;
        public AccountModule accountRepositoryModule;
        public CardRepositoryModule cardRepositoryModule;
        public CardRepositoryProvider cardRepositoryProvider;
        public HomeInteractorModule homeInteractorModule;
        public AccountInteractorModule accountInteractorModule;
        public DataSourceRepositoryFactory aggregationRepositoryModule;
        /**
         * Required. Unlike the modules, it has no default, and build() refuses to proceed without
         * it.
         */
        public MainComponent mainComponent;

        public CardOppositionComponentBuilder() {
        }

        /**
         * Fills each null module with a no-arg instance and stores it back in the builder. A
         * second build() on the same builder therefore reuses those module instances, but it still
         * creates a new component with its own cached view holder.
         */
        public CardOppositionActivityMembersInjector build() {
            if (cardOppositionModule == null) {
                this.cardOppositionModule = new CardOppositionModule();
            }
            if (cardInteractorModule == null) {
                this.cardInteractorModule = new CardInteractorModule();
            }
            if (accountRepositoryModule == null) {
                this.accountRepositoryModule = new AccountModule();
            }
            if (cardRepositoryModule == null) {
                this.cardRepositoryModule = new CardRepositoryModule();
            }
            if (cardRepositoryProvider == null) {
                this.cardRepositoryProvider = new CardRepositoryProvider();
            }
            if (homeInteractorModule == null) {
                this.homeInteractorModule = new HomeInteractorModule();
            }
            if (accountInteractorModule == null) {
                this.accountInteractorModule = new AccountInteractorModule();
            }
            if (aggregationRepositoryModule == null) {
                this.aggregationRepositoryModule = new DataSourceRepositoryFactory();
            }
            // Dagger's checkBuilderRequirement throws IllegalStateException naming MainComponent
            // when setMainComponent was never called. This check runs only after all defaults have
            // been assigned.
            Preconditions.checkBuilderRequirement(this.mainComponent, MainComponent.class);
            return new CardOppositionComponentImpl(this.cardOppositionModule, this.cardInteractorModule,
                    this.accountRepositoryModule, this.cardRepositoryModule, this.cardRepositoryProvider, this.homeInteractorModule, this.accountInteractorModule, this.aggregationRepositoryModule, this.mainComponent);

        }

        /**
         * Preconditions.checkNotNull throws NullPointerException right away on null, so a missing
         * main component is reported here rather than at build(). The method returns this for
         * chaining.
         */
        public CardOppositionComponentBuilder setMainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }

    /**
     * Owns the screen's bindings. Apart from the DoubleCheck-wrapped holder, every dependency is
     * recreated per call, and Preconditions.checkNotNullFromComponent throws NullPointerException
     * whenever a MainComponent getter returns null.
     */
    public static final class CardOppositionComponentImpl implements CardOppositionActivityMembersInjector {
        public final CardOppositionModule cardOppositionModule;
        public final CardInteractorModule cardInteractorModule;
        public final HomeInteractorModule homeInteractorModule;
        public final AccountModule accountRepositoryModule;
        public final DataSourceRepositoryFactory aggregationRepositoryModule;
        public final AccountInteractorModule accountInteractorModule;
        public final CardRepositoryModule cardRepositoryModule;
        public final CardRepositoryProvider cardRepositoryProvider;
        public final MainComponent mainComponent;
        public final CardOppositionComponentImpl cardOppositionComponentImpl = this;
        /**
         * Not cached: every get() asks mainComponent for the main-thread executor again.
         */
        public javax.inject.Provider<MainThreadExecutor> shellProvider;

        /**
         * Wrapped in DoubleCheck, so the first get() builds the holder and every later get() on
         * this component returns that same instance. injectCardOppositionActivity relies on this
         * to give the activity and the presenter one shared holder.
         */
        public javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<OppositionView>> oppositionPresenterProvider;

        public CardOppositionComponentImpl(CardOppositionModule cardOppositionModule, CardInteractorModule cardInteractorModule,
                                           AccountModule accountRepositoryModule, CardRepositoryModule cardRepositoryModule, CardRepositoryProvider cardRepositoryProvider, HomeInteractorModule homeInteractorModule, AccountInteractorModule accountInteractorModule,
                                           DataSourceRepositoryFactory aggregationRepositoryModule, MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.cardOppositionModule = cardOppositionModule;
            this.cardInteractorModule = cardInteractorModule;
            this.homeInteractorModule = homeInteractorModule;
            this.accountRepositoryModule = accountRepositoryModule;
            this.aggregationRepositoryModule = aggregationRepositoryModule;
            this.accountInteractorModule = accountInteractorModule;
            this.cardRepositoryModule = cardRepositoryModule;
            this.cardRepositoryProvider = cardRepositoryProvider;
            // Must run inside the constructor, because createOppositionPresenter and
            // injectCardOppositionActivity dereference oppositionPresenterProvider, which only
            // initialize assigns.
            initialize(cardOppositionModule, cardInteractorModule, accountRepositoryModule, cardRepositoryModule, cardRepositoryProvider, homeInteractorModule, accountInteractorModule, aggregationRepositoryModule, mainComponent);
        }

        public final EndPointResolver createBellaRenHelper() {
            // Builds a new EndPointResolver on every call from two MainComponent values, each
            // null-checked.
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(this.mainComponent.getEndpointResolver()));
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(this.mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(this.mainComponent.getNotationSaveRepository()));
        }

        /**
         * Each call builds its own NotationInteractor through createNotationInteractor, so two
         * helpers never share one.
         */
        public final RatingPresenter createNotationHelper() {
            return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(this.mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(this.mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()));
        }

        public final QuickActionsConfig createAccountSettingsInteractor() {
            // Delegates to InteractorFactory with this component's AccountInteractorModule and the
            // feature flipper. The result reaches createHomeInteractor as its last argument.
            return InteractorFactory.provideInteractor(this.accountInteractorModule, Preconditions.checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()));
        }


        /**
         * Passes the cached holder to the module rather than building a new one. The view returned
         * here is therefore derived from the same holder that setViewProxy gives the activity.
         */
        public final OppositionView createOppositionPresenter() {
            return OppositionUnwrapFactory.provideOppositionView(this.cardOppositionModule, this.oppositionPresenterProvider.get());
        }

        public final BatchManager batchService() {
            // Only getEnvironment() is null-checked. The app code, cache size and the two retry
            // values pass through unchecked, and a new BatchManager is built on every call.
            return new BatchManager(Preconditions.checkNotNullFromComponent(this.mainComponent.getEnvironment()), this.mainComponent.getAppCode(), this.mainComponent.getMaxCacheSize(), this.mainComponent.getRetryCount(), this.mainComponent.getMaxRetries());
        }

        public final void initialize(CardOppositionModule cardOppositionModule, CardInteractorModule cardInteractorModule, AccountModule accountRepositoryModule, CardRepositoryModule cardRepositoryModule, CardRepositoryProvider cardRepositoryProvider, HomeInteractorModule homeInteractorModule, AccountInteractorModule accountInteractorModule, DataSourceRepositoryFactory aggregationRepositoryModule, MainComponent mainComponent) {
            // A single SharedComponentProvider serves both as shellProvider and as the factory's
            // executor source. DoubleCheck.provider delays both the executor lookup and the holder
            // construction until the first get().
            SharedComponentProvider sharedComponentProvider = new SharedComponentProvider(mainComponent);
            this.shellProvider = sharedComponentProvider;
            this.oppositionPresenterProvider = DoubleCheck.provider(OppositionExecutorFactory.create(cardOppositionModule, sharedComponentProvider));
        }


        public final CardListSource createCardRepository() {
            // The local card repository from CardLocalRepositoryFactory is also built fresh here.
            // It gets the card repository provider, not the card repository module.
            return CardRepositoryFactory.provide(this.cardRepositoryModule, Preconditions.checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(this.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()), CardLocalRepositoryFactory.provide(this.cardRepositoryProvider));
        }

        public final CardInteractor createCardInteractor() {
            // Builds a whole subgraph on each call: the home interactor (which itself builds
            // account, aggregation and settings objects), the card repository, the card data
            // repository, the card store and a new DelayManager. Nothing here is shared between
            // two interactors.
            return CardInteractorFactory.provideCardInteractor(this.cardInteractorModule, createHomeInteractor(), createCardRepository(), createCardDataRepository(), createCardStore(), new DelayManager(), Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionStore()));
        }

        public final OppositionService createCardStore() {
            // Of the three card repositories, this one alone receives the clock from MainComponent
            // along with the session store.
            return CardClockRepositoryFactory.provide(this.cardRepositoryModule, Preconditions.checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(this.mainComponent.getClock()), Preconditions.checkNotNullFromComponent(this.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorReporter()));
        }

        public final OppositionContract createOppositionService() {
            // Java evaluates the arguments left to right. The executor is fetched first, then
            // createOppositionPresenter (which triggers the holder's creation if nothing has yet),
            // then createCardInteractor with its full subgraph. The result becomes the activity's
            // presenter.
            return CardOppositionServiceFactory.provide(this.cardOppositionModule, Preconditions.checkNotNullFromComponent(this.mainComponent.getExecutor()), createOppositionPresenter(), createCardInteractor(), Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorProvider()), Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(this.mainComponent.getResources()), Preconditions.checkNotNullFromComponent(this.mainComponent.getContactUtils()));
        }

        /**
         * Reads the executor from the main component on every get(); Preconditions.checkNotNullFromComponent rejects a
         * null from it.
         */
        public static final class SharedComponentProvider implements javax.inject.Provider<MainThreadExecutor> {
            public final MainComponent mainComponent;

            public SharedComponentProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(this.mainComponent.getMainThreadExecutor());
            }
        }

        public final OppositionListSource createCardDataRepository() {
            // Like the other card repositories, it uses the same cardRepositoryModule, but this
            // one also takes the app resources.
            return CardSessionRepositoryFactory.provide(this.cardRepositoryModule, Preconditions.checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(this.mainComponent.getResources()), Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(this.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorReporter()));
        }

        public final TermsRepository createAggregationRepository() {
            // Builds a new transformer through createTransformer for each terms repository. Five
            // of the six arguments come from MainComponent.
            return AggregationRepositoryFactory.provideTermsRepository(this.aggregationRepositoryModule, Preconditions.checkNotNullFromComponent(this.mainComponent.getRequestFactory()), Preconditions.checkNotNullFromComponent(this.mainComponent.getCacheManager()), createTransformer(), Preconditions.checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorReporter()));
        }

        public final BudgetInsightAccountMapper createTransformer() {
            // The mapper depends only on the aggregation module and MainComponent's local date
            // converter.
            return BellaRenTransformerFactory.provideBudgetInsightAccountMapper(this.aggregationRepositoryModule, Preconditions.checkNotNullFromComponent(this.mainComponent.getLocalDateConverter()));
        }

        public final AccountRepository createAccountRepository() {
            // Called from createHomeInteractor, so each card interactor gets its own account
            // repository.
            return AccountRepositoryFactory.provideRepository(this.accountRepositoryModule, Preconditions.checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(this.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorReporter()));
        }

        public final AccountsInteractor2 createHomeInteractor() {
            // Arguments are built left to right: account repository, session store, aggregation
            // repository, settings interactor. Any null getter along the way stops construction
            // before the interactor exists.
            return AccountDetailsInteractorFactory.provideAccountDetailsInteractorInstance(this.homeInteractorModule, createAccountRepository(), Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionStore()), createAggregationRepository(), createAccountSettingsInteractor());
        }

        public final CardOppositionActivity injectCardOppositionActivity(CardOppositionActivity cardOppositionActivity) {
            // Fields are set in order: base activity, authenticated activity, themed activity,
            // green activity, then the opposition-specific fields. If a getter returns null
            // partway through, the NullPointerException leaves the earlier fields already set on
            // the activity.
            BaseActivityInjector.injectBatch(cardOppositionActivity, batchService());
            BaseActivityInjector.injectAnalytics(cardOppositionActivity, Preconditions.checkNotNullFromComponent(this.mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(cardOppositionActivity, createBellaRenHelper());
            BaseActivityInjector.injectRepository(cardOppositionActivity, Preconditions.checkNotNullFromComponent(this.mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(cardOppositionActivity, createNotationHelper());
            BaseActivityInjector.injectCelebrus(cardOppositionActivity, Preconditions.checkNotNullFromComponent(this.mainComponent.getCelebrus()));
            // The session store reaches the activity here and also, separately, through the
            // presenter's dependencies in createOppositionService.
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(cardOppositionActivity, Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(cardOppositionActivity, Preconditions.checkNotNullFromComponent(this.mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(cardOppositionActivity, Preconditions.checkNotNullFromComponent(this.mainComponent.getDeviceInfoManager()));
            net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(cardOppositionActivity, Preconditions.checkNotNullFromComponent(this.mainComponent.getNavigator()));
            // The main-thread executor is injected as the activity's feature-settings field. This
            // is a fresh read, not the executor already captured inside the cached holder.
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(cardOppositionActivity, Preconditions.checkNotNullFromComponent(this.mainComponent.getMainThreadExecutor()));
            AuthenticatedActivityInjector.injectVerifyPassword(cardOppositionActivity, Preconditions.checkNotNullFromComponent(this.mainComponent.getVerifyPasswordRepository()));
            // batchService() builds a new BatchManager, so the activity holds two distinct
            // BatchManager instances: this one and the one from injectBatch.
            net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(cardOppositionActivity, this.batchService());
            GreenActivityInjector.injectFeatureFlipper(cardOppositionActivity, Preconditions.checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(cardOppositionActivity, Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(cardOppositionActivity, Preconditions.checkNotNullFromComponent(this.mainComponent.getLoginFeature()));
            // Both this line and createOppositionService on the next line reach
            // oppositionPresenterProvider.get(). Because of DoubleCheck, they receive the same
            // holder, which links the activity's view proxy to the presenter's view.
            CardOppositionActivityFieldSetters.setViewProxy(cardOppositionActivity, this.oppositionPresenterProvider.get());
            CardOppositionActivityFieldSetters.setPresenter(cardOppositionActivity, this.createOppositionService());
            // getLoginFeature() is called a second time here, for the navigator, after
            // injectPrehomeLogin used it earlier in this method.
            CardOppositionActivityFieldSetters.setNavigator(cardOppositionActivity, Preconditions.checkNotNullFromComponent(this.mainComponent.getLoginFeature()));

            return cardOppositionActivity;
        }

        @Override
        public void injectMembers(CardOppositionActivity cardOppositionActivity) {
            // The activity returned by injectCardOppositionActivity is the same object that was
            // passed in, so dropping it loses nothing.
            injectCardOppositionActivity(cardOppositionActivity);
        }
    }
}
