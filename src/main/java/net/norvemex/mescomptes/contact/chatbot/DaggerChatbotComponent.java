/*
 * Wires the object graph for ChatbotActivity. A builder collects five modules, defaulting three
 * and requiring the presenter factory and the main component, then constructs
 * ChatbotComponentImpl, which sets up one memoized in-memory chatbot repository. inject fills the
 * activity's base, locked-screen and chatbot fields. The chatbot controller comes from a chain of
 * create methods that builds an interactor from the main, state and account repositories, a
 * presenter and the session store. Apart from the in-memory repository, nothing is cached here:
 * each create method re-runs its constructors or factory calls every time it is called.
 */
package net.norvemex.mescomptes.contact.chatbot;

import fr.lorveto.bellaren.network.repository.bnp.UniqueIdProvider;
import fr.lorveto.shared.android.formatter.DateFormatter;

/**
 * Entry point: callers get a builder, set the required modules, then call build.
 */
public final class DaggerChatbotComponent {

    public static ChatbotComponentBuilder builder() {
        return new ChatbotComponentBuilder();
    }

    /**
     * Holds the modules and the parent component for one chatbot graph; every service not built
     * here is read from an appComponent getter.
     */
    public static final class ChatbotComponentImpl implements ChatbotComponent {

        public final ChatbotComponentImpl self = this;
        public final fr.lorveto.android.common.contact.chatbot.ChatbotRepositoryFactory chatbotModule;
        public final fr.lorveto.atos.AtosRepositoryProvider atosModule;
        public final ChatbotPresenterFactory contactModule;
        public final fr.lorveto.android.common.account.AccountModule accountModule;
        public final net.norvemex.mescomptes.main.MainComponent appComponent;
        /**
         * Once initialize wraps this in DoubleCheck, every get() on this component returns the
         * same InMemoryChatbotRepository. The main, cache, shared and Atos authentication
         * repositories and the interactor all share that one instance.
         */
        public javax.inject.Provider<fr.lorveto.common.infrastructure.repository.InMemoryChatbotRepository> repositoryProvider;

        public ChatbotComponentImpl(fr.lorveto.android.common.contact.chatbot.ChatbotRepositoryFactory chatbotModule,
                                    fr.lorveto.atos.AtosRepositoryProvider atosModule,
                                    ChatbotPresenterFactory contactModule, fr.lorveto.android.common.account.AccountModule accountModule,
                                    net.norvemex.mescomptes.main.MainComponent appComponent) {

            this.appComponent = appComponent;
            this.atosModule = atosModule;
            this.contactModule = contactModule;
            this.chatbotModule = chatbotModule;
            this.accountModule = accountModule;
            // Sets repositoryProvider, which every repository-building method below dereferences.
            initialize(chatbotModule, atosModule, contactModule, accountModule, appComponent);
        }

        @SuppressWarnings("unchecked")
        public final void initialize(final fr.lorveto.android.common.contact.chatbot.ChatbotRepositoryFactory chatbotModule,
                                     fr.lorveto.atos.AtosRepositoryProvider atosModule, ChatbotPresenterFactory contactModule,
                                     fr.lorveto.android.common.account.AccountModule accountModule,
                                     net.norvemex.mescomptes.main.MainComponent appComponent) {

            // DoubleCheck creates the repository lazily and thread-safely on the first get(), then
            // hands back that same object on later calls.
            this.repositoryProvider = dagger.internal.DoubleCheck.provider(
                    fr.lorveto.common.infrastructure.repository.InfraRepositoryFactory.create());
        }

        /**
         * Interface entry point; delegates to injectChatbotActivity and ignores the returned
         * instance.
         */
        @Override
        public void inject(ChatbotActivity activity) {
            injectChatbotActivity(activity);
        }

        /**
         * Fills fields in three groups: base-activity dependencies, then the device info manager,
         * then the chatbot-specific ones. Each checkNotNullFromComponent throws
         * NullPointerException when the main component returns null. If a later getter fails, the
         * fields assigned before it stay set.
         */
        public final ChatbotActivity injectChatbotActivity(ChatbotActivity instance) {
            fr.lorveto.android.common.BaseActivityInjector.injectBatch(instance, this.createBatchProcessor());
            fr.lorveto.android.common.BaseActivityInjector.injectAnalytics(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getAnalytics()));
            fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(instance, this.createBellaRenRepository());
            fr.lorveto.android.common.BaseActivityInjector.injectRepository(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getVersioningUrlRepository()));
            fr.lorveto.android.common.BaseActivityInjector.injectNotation(instance, this.createNotationGateway());
            fr.lorveto.android.common.BaseActivityInjector.injectCelebrus(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getCelebrus()));
            net.norvemex.mescomptes.GreenLockedActivityInjector.injectManager(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getDeviceInfoManager()));

            // Building the controller here runs the whole chatbot chain: interactor, main
            // repository with its cache and shared repositories, state repository, presenter and
            // account repository.
            ChatbotActivityInjector.injectCommonDependency(instance, this.createInfrastructureRepository());
            ChatbotActivityInjector.injectVerifyPasswordDependency(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getVerifyPasswordRepository()));
            ChatbotActivityInjector.injectSharedDependency(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getMainThreadExecutor()));

            return instance;
        }

        /**
         * Constructs a new BatchManager on each call from the environment, app code, cache size
         * and retry settings; only the environment passes through a null check.
         */
        public final fr.lorveto.batch.BatchManager createBatchProcessor() {
            return new fr.lorveto.batch.BatchManager(
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getEnvironment()), this.appComponent.getAppCode(),
                    this.appComponent.getMaxCacheSize(), this.appComponent.getRetryCount(),
                    this.appComponent.getMaxRetries());
        }

        /**
         * Returns a new UniqueIdProvider backed by a random UUID generator on each call; in this
         * class only createChatbotRepository uses it.
         */
        public final UniqueIdProvider createBellaRenService() {
            return new UniqueIdProvider(new fr.lorveto.core.util.RandomUuidGenerator());
        }


        /**
         * Combines the Atos module, the data-source factory and the shared in-memory repository;
         * createSharedRepository calls it.
         */
        public final fr.lorveto.atos.authentication.repository.AuthenticationRepository createAtosAuthRepository() {
            return fr.lorveto.atos.AtosAuthenticationRepositoryFactory.provideInstance(this.atosModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getDataSourceFactory()), this.repositoryProvider.get());
        }

        /**
         * Each call builds a new cache repository and a new shared repository and calls
         * createFormatter. One main repository therefore costs several nested factory calls, while
         * the in-memory repository stays the shared one.
         */
        public final fr.lorveto.common.repository.ChatbotRepository createMainRepository() {
            return ChatbotRepositoryFactory.provide(dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getDataSourceFactory()),
                    this.createCacheRepository(), this.createSharedRepository(), this.repositoryProvider.get(),
                    this.createFormatter());
        }

        /**
         * Passes eight inputs by position to NetworkRepositoryFactory.provide; the user id and
         * client id getters fill its two String slots, in that order.
         */
        public final fr.lorveto.common.repository.ChatbotRepository createCacheRepository() {
            return NetworkRepositoryFactory.provide(
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getErrorReporter()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getUserId()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getClientId()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getClock()),
                    this.repositoryProvider.get(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getFeatureFlipper()));
        }

        /**
         * Builds the shared repository from the data source, cache manager, error reporter and
         * in-memory repository, plus a freshly created Atos authentication repository.
         */
        public final fr.lorveto.common.repository.ChatbotRepository createSharedRepository() {
            return fr.lorveto.common.CommonRepositoryFactory.provide(
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getErrorReporter()),
                    this.repositoryProvider.get(), this.createAtosAuthRepository());
        }

        /**
         * Wraps a freshly built interactor; the activity receives the returned controller in its
         * controller field.
         */
        public final fr.lorveto.common.infrastructure.ChatbotController createInfrastructureRepository() {
            return new fr.lorveto.common.infrastructure.ChatbotController(this.createCommonInteractor());
        }

        /**
         * createFormatter runs here separately from its call inside createMainRepository. The
         * interactor and the main repository each get a presenter from their own factory call.
         */
        public final fr.lorveto.common.interactor.ChatbotInteractor createCommonInteractor() {
            return new fr.lorveto.common.interactor.ChatbotInteractor(this.createMainRepository(),
                    this.createChatbotRepository(),
                    this.createFormatter(),
                    this.repositoryProvider.get(),
                    this.createAccountRepository(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getSessionStore()));
        }

        /**
         * Each call creates new string, currency and date formatter objects and asks contactModule
         * for a presenter that uses the app resources.
         */
        public final fr.lorveto.common.infrastructure.ChatbotPresenter createFormatter() {
            return ChatbotFormatterFactory.provide(this.contactModule, dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getResources()),
                    new fr.lorveto.android.common.formatter.StringFormatter(),
                    new fr.lorveto.shared.android.formatter.CurrencyFormatter(),
                    new DateFormatter());
        }

        /**
         * Builds the state repository from chatbotModule plus the data source, cache manager,
         * error reporter, a new unique-id provider and the session store.
         */
        public final fr.lorveto.core.repository.contact.chatbot.ChatbotStateRepository createChatbotRepository() {
            return fr.lorveto.android.common.contact.chatbot.ChatBotRepositoryFactory.provideRepository(
                    this.chatbotModule, dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getErrorReporter()), this.createBellaRenService(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getSessionStore()));
        }

        /**
         * Builds the rating interactor from the main component's tag and save repositories.
         */
        public final fr.lorveto.core.interactors.notation.NotationInteractor createNotationInteractor() {
            return new fr.lorveto.core.interactors.notation.NotationInteractor(
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getNotationTagRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getNotationSaveRepository()));
        }

        /**
         * Builds the rating presenter from a new notation interactor, two executors and the
         * feature flipper.
         */
        public final fr.lorveto.android.common.notation.RatingPresenter createNotationGateway() {
            return new fr.lorveto.android.common.notation.RatingPresenter(
                    this.createNotationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getAppExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getFeatureFlipper()));
        }

        /**
         * Builds the resolver from the data-source factory and the endpoint resolver; it fills the
         * activity's BellaRen dependency.
         */
        public final fr.lorveto.bellaren.EndPointResolver createBellaRenRepository() {
            return new fr.lorveto.bellaren.EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getEndpointResolver()));
        }

        /**
         * Builds the account repository from accountModule plus the data source, session store,
         * cache manager and error reporter; only the interactor uses it.
         */
        public final fr.lorveto.shared.repository.AccountRepository createAccountRepository() {
            return fr.lorveto.android.common.account.AccountRepositoryFactory.provideRepository(this.accountModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getSessionStore()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getErrorReporter()));
        }
    }

    /**
     * Collects modules before build. Only contactModule and appModule have setters; the other
     * three public fields can be assigned directly or left null to get defaults.
     */
    public static final class ChatbotComponentBuilder {
        public fr.lorveto.android.common.contact.chatbot.ChatbotRepositoryFactory chatbotModule;
        public fr.lorveto.atos.AtosRepositoryProvider atosModule;
        public ChatbotPresenterFactory contactModule;
        public fr.lorveto.android.common.account.AccountModule accountModule;
        public net.norvemex.mescomptes.main.MainComponent appModule;

        public ChatbotComponentBuilder() {
        }

        /**
         * Missing optional modules are replaced with new default instances. A missing
         * contactModule or appModule makes checkBuilderRequirement throw IllegalStateException:
         * for example, builder().setAppModule(main).build() fails at the contactModule check.
         */
        public ChatbotComponent build() {
            if (this.chatbotModule == null) {
                this.chatbotModule = new fr.lorveto.android.common.contact.chatbot.ChatbotRepositoryFactory();
            }
            if (this.atosModule == null) {
                this.atosModule = new fr.lorveto.atos.AtosRepositoryProvider();
            }
            dagger.internal.Preconditions.checkBuilderRequirement(this.contactModule, ChatbotPresenterFactory.class);
            if (this.accountModule == null) {
                this.accountModule = new fr.lorveto.android.common.account.AccountModule();
            }
            dagger.internal.Preconditions.checkBuilderRequirement(this.appModule, net.norvemex.mescomptes.main.MainComponent.class);
            return new ChatbotComponentImpl(chatbotModule, atosModule, contactModule, accountModule, appModule);
        }

        /**
         * Rejects null at once with NullPointerException and returns the builder for chaining.
         */
        public ChatbotComponentBuilder setContactModule(ChatbotPresenterFactory contactModule) {
            this.contactModule = dagger.internal.Preconditions.checkNotNull(contactModule);
            return this;
        }

        /**
         * Same contract as setContactModule: null throws at once, otherwise returns this.
         */
        public ChatbotComponentBuilder setAppModule(net.norvemex.mescomptes.main.MainComponent appModule) {
            this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
