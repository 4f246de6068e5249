package net.norvemex.mescomptes.webview.chat;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.contact.ContactChatRepositoryFactory;
import fr.lorveto.android.common.contact.ContactRepositoryFactory;
import fr.lorveto.android.common.contact.chat.ChatCallback;
import fr.lorveto.android.common.contact.chat.ChatView;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.webview.chat.ChatContactFactory;
import fr.lorveto.android.common.webview.chat.ChatDecoratorFactory;
import fr.lorveto.android.common.webview.chat.ChatInteractorFactory;
import fr.lorveto.android.common.webview.chat.ChatModule;
import fr.lorveto.android.common.webview.chat.ContactChatFactory;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.contact.chat.CloseChatInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.contact.chat.ChatMessageSender;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

import net.norvemex.mescomptes.GreenLockedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.webview.WebViewActivityInjector;

/**
 * Dependency graph for WebViewChatActivity, covering its base activity fields and its chat fields.
 */
public final class ChatComponent {

    public static final class ChatComponentBuilder {

        public MainComponent appComponent;

        public ChatComponentBuilder() {
        }

        public ChatComponentBuilder(ChatPlaceholder marker) {
            this();
        }

        public ChatComponentBuilder setAppComponent(final MainComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The modules get defaults when unset. Only appComponent is required.
         */
        public ChatInjector build() {

            // Despite its name, this field holds a ChatModule.
            if (this.webViewModule == null) {
                this.webViewModule = new ChatModule();
            }

            if (this.contactModule == null) {
                this.contactModule = new ContactRepositoryFactory();
            }

            Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
            return new ChatComponentImpl(webViewModule, contactModule, appComponent, null);
        }

        public ChatModule webViewModule;

        public ContactRepositoryFactory contactModule;
    }

    public static ChatComponentBuilder builder() {
        return new ChatComponentBuilder(null);
    }

    /**
     * Each provide method makes a new instance, except presenterProvider, which caches its value.
     */
    public static final class ChatComponentImpl implements ChatInjector {

        public final ChatComponentImpl self = this;

        // module fields
        public final ChatModule chatModule;
        public final ContactRepositoryFactory contactModule;

        // component fields
        public final MainComponent appComponent;

        public ChatComponentImpl(
                final ChatModule chatModule,
                final ContactRepositoryFactory contactModule,
                final MainComponent appComponent) {
            this.appComponent = appComponent;
            this.chatModule = chatModule;
            this.contactModule = contactModule;

            this.initialize(chatModule, contactModule, appComponent);
        }

        /**
         * The marker is ignored and exists only to tell this constructor apart from the other one.
         */
        public ChatComponentImpl(
                final ChatModule chatModule,
                final ContactRepositoryFactory contactModule,
                final MainComponent appComponent,
                final ChatModuleHolder marker) {
            this(chatModule, contactModule, appComponent);
        }

        public final void initialize(
                final ChatModule chatModule,
                final ContactRepositoryFactory contactModule,
                final MainComponent appComponent) {

            this.sharedInfoProvider = new SharedInfoProvider(appComponent);

            // DoubleCheck caches the first value, so the chat view decorator and
            // setChatPresenterProvider get the same object.
            this.presenterProvider = DoubleCheck.provider(
                    ChatDecoratorFactory
                            .create(chatModule, sharedInfoProvider));

        }

        /**
         * The base activity fields go first, then the green-locked fields, the web view fields and
         * finally the chat fields.
         */
        public final WebViewChatActivity injectActivity(WebViewChatActivity instance) {

            // inject dependencies
            BaseActivityInjector
                    .injectBatch(instance, provideBatchService());
            BaseActivityInjector
                    .injectAnalytics(instance,
                            Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
            BaseActivityInjector
                    .injectBellaRen(instance, provideBellaRen());
            BaseActivityInjector
                    .injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getRepository()));
            BaseActivityInjector
                    .injectNotation(instance, provideRatingDelegate());
            BaseActivityInjector
                    .injectCelebrus(instance, Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));
            GreenLockedActivityInjector
                    .injectManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getManagers()));
            WebViewActivityInjector
                    .setLoginPresenter(instance, Preconditions.checkNotNullFromComponent(appComponent.getLoginFeature
                            ()));
            WebViewActivityInjector
                    .setUserRepository(instance, Preconditions.checkNotNullFromComponent(appComponent
                            .getUserRepository()));
            WebViewActivityInjector.setSession(instance, Preconditions.checkNotNullFromComponent(appComponent
                    .getSession()));
            WebViewActivityInjector
                    .configureWebService(instance, Preconditions.checkNotNullFromComponent(appComponent.getWebService
                            ()));
            // provideChatPresenter builds a new interactor and repository on each call, so this
            // injection owns them.
            ChatActivityInjector
                    .setChatInteractor(instance, provideChatPresenter());
            ChatActivityInjector
                    .setChatPresenterProvider(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(WebViewChatActivity instance) {
            injectActivity(instance);
        }

        public Provider<com.elnovex.executordecorator.a<ChatCallback>> presenterProvider;

        public Provider<MainThreadExecutor> sharedInfoProvider;

        public final BatchManager provideBatchService() {
            // Only getEnvironment is null-checked. The other arguments are passed through
            // unchecked.
            return new BatchManager(Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()),
                    appComponent.getAppCode(),
                    appComponent.getMaxCacheSize(), appComponent.getRetryCount(),
                    appComponent.getMaxRetries());
        }

        public final CloseChatInteractor provideInteractor() {
            return ChatInteractorFactory
                    .provideChatInteractor(chatModule, provideContactRepository());
        }

        public final ChatView provideChatPresenter() {
            return ContactChatFactory
                    .provideContactChat(chatModule, Preconditions.checkNotNullFromComponent(appComponent.getExecutor()),
                            provideInteractor(), provideChatPresenterDecorator(),
                            Preconditions.checkNotNullFromComponent(appComponent.getUrlRepository()));
        }

        public final ChatMessageSender provideContactRepository() {
            return ContactChatRepositoryFactory
                    .provideChatRepository(contactModule,
                            Preconditions.checkNotNullFromComponent(appComponent.getSessionRepository()),
                            Preconditions.checkNotNullFromComponent(appComponent.getChatStore()),
                            Preconditions.checkNotNullFromComponent(appComponent.getContact()));
        }

        public final NotationInteractor provideRatingInteractor() {
            return new NotationInteractor(
                    Preconditions.checkNotNullFromComponent(appComponent.getNotationRepository()),
                    Preconditions.checkNotNullFromComponent(appComponent.getSaveRepository()));
        }

        public final RatingPresenter provideRatingDelegate() {
            return new RatingPresenter(provideRatingInteractor(),
                    Preconditions.checkNotNullFromComponent(appComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(appComponent.getUiThreadExecutor()),
                    Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
        }

        public final EndPointResolver provideBellaRen() {
            return new EndPointResolver(
                    Preconditions.checkNotNullFromComponent(appComponent.getSessionRepository()),
                    Preconditions.checkNotNullFromComponent(appComponent.getEndPointStore()));
        }

        /**
         * Wraps the cached decorator, so it shares its target with the activity's
         * chatPresenterProvider.
         */
        public final ChatCallback provideChatPresenterDecorator() {
            return ChatContactFactory
                    .provideChatContact(this.chatModule, presenterProvider.get());
        }

        /**
         * Reads the main thread executor from the app component on each get() and fails if it is
         * null.
         */
        public static final class SharedInfoProvider implements Provider<MainThreadExecutor> {

            public final MainComponent appComponent;

            public SharedInfoProvider(
                    final MainComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public MainThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getMainThreadExecutor());
            }
        }
    }
}
