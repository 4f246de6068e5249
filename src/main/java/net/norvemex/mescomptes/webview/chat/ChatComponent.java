/*
 * Builds the chat dependency graph and sets the two chat fields of a WebViewChatActivity. The
 * builder requires only the main component and creates a default ChatModule and
 * ContactRepositoryFactory when none were assigned. The implementation's constructor runs
 * initialize, which caches one chat callback holder via DoubleCheck. injectActivity then builds a
 * chat view from an interactor, a repository and a decorator around that holder, and hands both
 * the view and the same holder to ChatActivityInjector.
 */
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

public final class ChatComponent {

    /**
     * Only setAppComponent has a setter; webViewModule and contactModule are public fields that
     * build fills when still null.
     */
    public static final class ChatComponentBuilder {

        public MainComponent appComponent;

        public ChatComponentBuilder() {
        }

        /**
         * Ignores the marker; builder() passes null.
         */
        public ChatComponentBuilder(ChatPlaceholder marker) {
            this();
        }

        public ChatComponentBuilder setAppComponent(final MainComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Defaults the two modules, then fails with an IllegalStateException if appComponent was
         * never set; the trailing null selects the marker constructor.
         */
        public ChatInjector build() {

            if (this.webViewModule == null) {
                this.webViewModule = new ChatModule();
            }

            if (this.contactModule == null) {
                this.contactModule = new ContactRepositoryFactory();
            }

            Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
            return new ChatComponentImpl(webViewModule, contactModule, appComponent, null);
        }

        /**
         * Holds a ChatModule despite its name; ChatComponentImpl stores it as chatModule.
         */
        public ChatModule webViewModule;

        public ContactRepositoryFactory contactModule;
    }

    public static ChatComponentBuilder builder() {
        return new ChatComponentBuilder(null);
    }

    /**
     * Only presenterProvider caches its value; every other provide method calls its factory again
     * on each call.
     */
    public static final class ChatComponentImpl implements ChatInjector {

        public final ChatComponentImpl self = this;

        // module fields
        public final ChatModule chatModule;
        public final ContactRepositoryFactory contactModule;

        // component fields
        public final MainComponent appComponent;

        /**
         * initialize reads its parameters, so field assignment order does not matter, but
         * presenterProvider must exist before any provide method runs.
         */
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
         * Ignores the marker and delegates.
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

            // Defers the main-thread executor lookup to each get call on the provider.
            this.sharedInfoProvider = new SharedInfoProvider(appComponent);

            // Memoized: each presenterProvider.get() returns the same callback holder.
            this.presenterProvider = DoubleCheck.provider(
                    ChatDecoratorFactory
                            .create(chatModule, sharedInfoProvider));

        }

        /**
         * The web view activity's base fields come from the main component (WebViewActivity.onCreate
         * calls injectWebView); this graph sets the chat fields.
         */
        public final WebViewChatActivity injectActivity(WebViewChatActivity instance) {
            // provideChatPresenter builds its decorator from presenterProvider.get(), and the next
            // line passes the same memoized holder, so the activity's viewDecorator and the chat
            // view share it.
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

        /**
         * Set once in initialize; read by provideChatPresenterDecorator and injectActivity.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<ChatCallback>> presenterProvider;

        public Provider<MainThreadExecutor> sharedInfoProvider;


        /**
         * Each call also builds a new repository through provideContactRepository.
         */
        public final CloseChatInteractor provideInteractor() {
            return ChatInteractorFactory
                    .provideChatInteractor(chatModule, provideContactRepository());
        }

        /**
         * Arguments are evaluated left to right, so a null executor from the main component throws
         * before the interactor and decorator are built, while a null error provider throws after
         * them.
         */
        public final ChatView provideChatPresenter() {
            return ContactChatFactory
                    .provideContactChat(chatModule, Preconditions.checkNotNullFromComponent(appComponent.getExecutor()),
                            provideInteractor(), provideChatPresenterDecorator(),
                            Preconditions.checkNotNullFromComponent(appComponent.getErrorProvider()));
        }

        /**
         * Needs three main component values; any null one throws a NullPointerException before the
         * factory runs.
         */
        public final ChatMessageSender provideContactRepository() {
            return ContactChatRepositoryFactory
                    .provideChatRepository(contactModule,
                            Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
                            Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
                            Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
        }




        /**
         * Wraps the shared holder, not a new one, since presenterProvider is memoized.
         */
        public final ChatCallback provideChatPresenterDecorator() {
            return ChatContactFactory
                    .provideChatContact(this.chatModule, presenterProvider.get());
        }

        /**
         * Queries the main component for the main-thread executor on every get and throws a
         * NullPointerException on null.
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
