/*
 * Wires a MasterbotActivity. The builder gathers two required inputs, MasterbotPresenter and
 * MainComponent, plus six modules that default to new instances. MasterbotComponentImpl builds the
 * activity's dependencies from them on each inject call. The method tree is rooted at viewModel(),
 * which wraps a MasterbotInteractor. That interactor is built from masterbotRepository(), three
 * init and conversation repositories, two authentication objects, the bot state, a StompClient, a
 * payload parser and two MainComponent values. Only the MasterbotState is cached, through a
 * DoubleCheck provider created in initialize; every other method runs its factories again on each
 * call.
 */
package net.norvemex.mescomptes.contact.masterbot;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.masterbot.MasterbotInfrastructureFactory;
import fr.lorveto.masterbot.MasterbotPresenter;
import fr.lorveto.masterbot.MasterbotState;
import fr.lorveto.masterbot.MasterbotStateFactory;
import fr.lorveto.masterbot.MasterbotProviderFactory;
import fr.lorveto.masterbot.authentication.AuthenticationRepositoryFactory;
import fr.lorveto.masterbot.authentication.AuthorizeUrlRepository;
import fr.lorveto.masterbot.authentication.AuthenticationSessionFactory;
import fr.lorveto.masterbot.authentication.ConversationIdRepository;
import fr.lorveto.masterbot.authentication.AuthenticationServiceFactory;
import fr.lorveto.masterbot.bot.init.MasterbotInitRepositoryFactory;
import fr.lorveto.masterbot.bot.init.BotInitDataFactory;
import fr.lorveto.masterbot.bot.init.data.MasterbotInitRepository;
import fr.lorveto.masterbot.conversation.end.ConversationEndModule;
import fr.lorveto.masterbot.conversation.end.ConversationEndDataFactory;
import fr.lorveto.masterbot.conversation.end.data.ConversationEndRepository;
import fr.lorveto.masterbot.conversation.init.ConversationInitModule;
import fr.lorveto.masterbot.conversation.init.ConversationInitDataFactory;
import fr.lorveto.masterbot.conversation.init.data.ConversationInitRepository;
import fr.lorveto.masterbot.infrastructure.MessageListPresenter;
import fr.lorveto.masterbot.interactor.MasterbotInteractor;
import fr.lorveto.masterbot.payload.PayloadParser;
import fr.lorveto.masterbot.presentation.MasterbotViewModel;
import fr.lorveto.websockets.StompClient;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;

/**
 * Holds no state itself; builder() starts the wiring.
 */
public final class DaggerMasterbotComponent {
    /**
     * Null picks the delegating one-argument constructor, giving an empty builder.
     */
    public static MasterbotComponentBuilder builder() {
        return new MasterbotComponentBuilder(null);
    }
    
    /**
     * Only masterbotModule and mainComponent have setters. The other six module fields are public,
     * and build() fills any left null with new instances.
     */
    public static final class MasterbotComponentBuilder {
        /**
         * Required: build() checks it before anything else, and masterbotRepository() passes it to
         * MasterbotInfrastructureFactory.
         */
        public MasterbotPresenter masterbotModule;
        
        public InitializationModule initModule;
        
        public MasterbotInitRepositoryFactory botModule;
        
        public ConversationInitModule conversationModule;
        
        /**
         * Used only while initialize builds the cached bot-state provider; the component does not
         * keep it as a field.
         */
        public MasterbotStateFactory botProviderModule;
        
        public AuthenticationRepositoryFactory authenticationModule;
        
        public ConversationEndModule conversationEndModule;
        
        public MainComponent mainComponent;
        
        public MasterbotComponentBuilder() {
            
        }
        
        // Access constructor; the argument is not used.
        public MasterbotComponentBuilder(MasterbotHolder holder) {
            this();
        }
        
        /**
         * A null argument is rejected here with a NullPointerException.
         */
        public MasterbotComponentBuilder setMasterbotModule(MasterbotPresenter masterbotModule) {
            this.masterbotModule = Preconditions.checkNotNull(masterbotModule);
            return this;
        }
        
        public MasterbotComponentBuilder setMainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
        
        /**
         * The masterbotModule check comes first, so a missing presenter fails before any default
         * module is made. A missing MainComponent fails only after the defaults exist. Defaults
         * are written back into the builder, so building twice from one builder reuses the same
         * module instances.
         */
        public MasterbotComponent build() {
            // Throws an IllegalStateException naming MasterbotPresenter when setMasterbotModule
            // was never called.
            Preconditions.checkBuilderRequirement(masterbotModule, MasterbotPresenter.class);
            if(initModule == null) {
                this.initModule = new InitializationModule();
            }
            if(botModule == null) {
                this.botModule = new MasterbotInitRepositoryFactory();
            }
            if(conversationModule == null) {
                this.conversationModule = new ConversationInitModule();
            }
            if(botProviderModule == null) {
                this.botProviderModule = new MasterbotStateFactory();
            }
            if(authenticationModule == null) {
                this.authenticationModule = new AuthenticationRepositoryFactory();
            }
            if(conversationEndModule == null) {
                this.conversationEndModule = new ConversationEndModule();
            }
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            // The trailing null selects the nine-argument constructor, which forwards to the
            // eight-argument one.
            return new MasterbotComponentImpl(masterbotModule, initModule, botModule, conversationModule, botProviderModule, authenticationModule, conversationEndModule, mainComponent, null);
        }
    }
    
    /**
     * Keeps its inputs for its whole life. Only botProvider caches, so each injection builds a new
     * view model, interactor and repositories while reusing one MasterbotState.
     */
    public static final class MasterbotComponentImpl implements MasterbotComponent {
        public final ConversationInitModule conversationModule;
        
        public final ConversationEndModule conversationEndModule;
        
        public final AuthenticationRepositoryFactory authenticationModule;
        
        public final InitializationModule initModule;
        
        public final MainComponent mainComponent;
        
        public final MasterbotInitRepositoryFactory botModule;
        
        public final MasterbotComponentImpl self = this;
        
        /**
         * Wrapped in DoubleCheck: the first get() makes the MasterbotState and later calls return
         * it, so every interactor this component makes shares one state. It is null until
         * initialize runs.
         */
        public Provider<MasterbotState> botProvider;
        
        public final MasterbotPresenter masterbotModule;
        
        /**
         * Stores seven of the eight inputs; botProviderModuleParam goes only to initialize, which
         * must run before masterbotInteractor() can read botProvider.
         */
        public MasterbotComponentImpl(
                MasterbotPresenter masterbotModuleParam, 
                InitializationModule initModuleParam, 
                MasterbotInitRepositoryFactory botModuleParam, 
                ConversationInitModule conversationModuleParam, 
                MasterbotStateFactory botProviderModuleParam, 
                AuthenticationRepositoryFactory authenticationModuleParam, 
                ConversationEndModule conversationEndModuleParam, 
                MainComponent mainComponentParam) {
            
            this.mainComponent = mainComponentParam;
            this.initModule = initModuleParam;
            this.masterbotModule = masterbotModuleParam;
            this.botModule = botModuleParam;
            this.conversationModule = conversationModuleParam;
            this.conversationEndModule = conversationEndModuleParam;
            this.authenticationModule = authenticationModuleParam;
            
            initialize(masterbotModuleParam, initModuleParam, botModuleParam, conversationModuleParam, botProviderModuleParam, authenticationModuleParam, conversationEndModuleParam, mainComponentParam);
        }
        
        // Access constructor; the last argument is not used.
        public MasterbotComponentImpl(
                MasterbotPresenter masterbotModuleParam, 
                InitializationModule initModuleParam, 
                MasterbotInitRepositoryFactory botModuleParam, 
                ConversationInitModule conversationModuleParam, 
                MasterbotStateFactory botProviderModuleParam, 
                AuthenticationRepositoryFactory authenticationModuleParam, 
                ConversationEndModule conversationEndModuleParam, 
                MainComponent mainComponentParam,
                MasterbotScope scope) {
            this(masterbotModuleParam, initModuleParam, botModuleParam, conversationModuleParam, botProviderModuleParam, authenticationModuleParam, conversationEndModuleParam, mainComponentParam);
        }
        
        /**
         * Wraps the MasterbotProviderFactory for botProviderModuleParam in DoubleCheck, so the
         * MasterbotState is created lazily and at most once.
         */
        public final void initialize(
                final MasterbotPresenter masterbotModuleParam, 
                final InitializationModule initModuleParam, 
                final MasterbotInitRepositoryFactory botModuleParam, 
                final ConversationInitModule conversationModuleParam, 
                final MasterbotStateFactory botProviderModuleParam, 
                final AuthenticationRepositoryFactory authenticationModuleParam, 
                final ConversationEndModule conversationEndModuleParam, 
                final  MainComponent mainComponentParam) {
            
            this.botProvider = DoubleCheck.provider(MasterbotProviderFactory.create(
                    botProviderModuleParam));
        }
        
        /**
         * Fills the activity in place; the returned reference is dropped.
         */
        @Override
        public void inject(MasterbotActivity target) {
            injectMembers(target);
        }
        
        /**
         * Sets the base-activity groups first and the view model last. A null from any checked
         * MainComponent getter throws a NullPointerException partway through, leaving earlier
         * fields set. batchConfig() runs twice, so injectBatch and injectBatchClient get different
         * BatchManager objects.
         */
        public final MasterbotActivity injectMembers(MasterbotActivity instance) {
            BaseActivityInjector.injectBatch(instance, batchConfig());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(
                    mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, networkHelper());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(
                    mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, ratingHelper());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(
                    mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(
                    mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(
                    mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(
                    mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(
                    mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(
                    mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(
                    mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, batchConfig());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(
                    mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
                    mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(
                    mainComponent.getLoginFeature()));
            // viewModel() builds the whole interactor tree here, so this step runs the masterbot
            // module factories. On a first injection it is also where botProvider creates the
            // MasterbotState.
            MasterbotPresentationInjector.setPresenter(instance, viewModel());
            return instance;
        }
        
        /**
         * Makes a new BatchManager per call; the environment is null-checked, and the other four
         * values are passed through as returned.
         */
        public final BatchManager batchConfig() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), 
                    mainComponent.getAppCode(), 
                    mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), 
                    mainComponent.getMaxRetries());
        }
        
        /**
         * Built from the module and six MainComponent values; isFeatureEnabled() is passed as
         * returned, without a null check.
         */
        public final ConversationEndRepository conversationEndRepository() {
            return ConversationEndDataFactory.provide(
                    conversationEndModule, 
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()), 
                    mainComponent.isFeatureEnabled(), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()));
        }
        
        /**
         * Builds the object handed to the interactor as its first argument. The UserCodeMapper
         * comes from BotInfrastructureFactory.create and is fetched anew on each call.
         */
        public final MessageListPresenter masterbotRepository() {
            return new MessageListPresenter(Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), 
                    BotInfrastructureFactory.create(initModule), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getResources()), 
                    MasterbotInfrastructureFactory.provide(masterbotModule));
        }
        
        /**
         * Same argument shape as conversationEndRepository() and botInitRepository(), but with the
         * conversation-init module.
         */
        public final ConversationInitRepository conversationInitRepository() {
            return ConversationInitDataFactory.provide(
                    conversationModule, 
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()), 
                    mainComponent.isFeatureEnabled(), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()));
        }
        
        /**
         * Root of the tree: a new view model per call, holding a fresh interactor and
         * MainComponent's coroutine scope.
         */
        public final MasterbotViewModel viewModel() {
            return new MasterbotViewModel(masterbotInteractor(), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getCoroutineScope()));
        }
        
        /**
         * Parser built on MainComponent's object mapper; webSocketHelper() takes the same getter's
         * result.
         */
        public final PayloadParser payloadMapper() {
            return new PayloadParser(Preconditions.checkNotNullFromComponent(mainComponent.getObjectMapper()));
        }
        
        /**
         * Built from the authentication module, API URL, cache manager, data source factory and
         * error reporter; it is the interactor's sixth argument.
         */
        public final AuthorizeUrlRepository authenticationInteractor() {
            return AuthenticationSessionFactory.provide(
                    authenticationModule, 
                    Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }
        
        /**
         * Only ratingHelper() uses this.
         */
        public final NotationInteractor ratingInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }
        
        /**
         * Uses the same authentication module as authenticationInteractor(), but without the API
         * URL and with versioning added; it is the interactor's fifth argument.
         */
        public final ConversationIdRepository authenticationService() {
            return AuthenticationServiceFactory.provide(
                    authenticationModule, 
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()));
        }
        
        /**
         * Every repository argument is rebuilt on each call, while botProvider.get() returns the
         * shared MasterbotState; calling this before initialize would hit a null botProvider.
         */
        public final MasterbotInteractor masterbotInteractor() {
            return new MasterbotInteractor(masterbotRepository(), botInitRepository(), conversationInitRepository(), conversationEndRepository(), authenticationService(), authenticationInteractor(), botProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), webSocketHelper(), payloadMapper(), Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository()));
        }
        
        /**
         * Makes a new StompClient per call, so each interactor gets its own.
         */
        public final StompClient webSocketHelper() {
            return new StompClient(Preconditions.checkNotNullFromComponent(mainComponent.getObjectMapper()));
        }
        
        /**
         * Same argument shape as the two conversation repositories, using botModule.
         */
        public final MasterbotInitRepository botInitRepository() {
            return BotInitDataFactory.provide(
                    botModule, 
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()), 
                    mainComponent.isFeatureEnabled(), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()));
        }
        
        /**
         * Makes a new EndPointResolver per call; injectBellaRen receives it.
         */
        public final EndPointResolver networkHelper() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }
        
        /**
         * Makes a new RatingPresenter per call; injectNotation receives it.
         */
        public final RatingPresenter ratingHelper() {
            return new RatingPresenter(ratingInteractor(), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), 
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }
    }
}
