/*
 * Supplies the notification-center list screen with its controller, built from a parent
 * MainComponent and four modules. inject stores a NotificationListController in the activity
 * through NotificationCenterListInjector. That controller wraps a base interactor made from four
 * parts: an authentication repository, an inbox interactor, a message detail interactor and a
 * presenter tied to the list module's view. The inbox interactor reads through a contact item
 * repository over the received-inbox source. The message detail interactor is built on message,
 * attachment and removal repositories. The builder insists on a NotificationListModule and a
 * MainComponent and defaults the other three modules. No accessor caches its result, so each
 * injection builds the full graph again.
 */
package net.norvemex.mescomptes.notificationcenter.list;

import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.contact.ContactRepositoryFactory;
import fr.lorveto.android.common.contact.message.MessageModule;
import fr.lorveto.android.common.notificationcenter.list.NotificationListModule;
import fr.lorveto.android.common.notificationcenter.list.infrastructure.NotificationListController;
import fr.lorveto.android.common.notificationcenter.list.infrastructure.NotificationListPresenter;
import fr.lorveto.android.common.notificationcenter.list.interactor.NotificationListBaseInteractor;
import fr.lorveto.core.interactors.contact.InboxInteractor;
import fr.lorveto.core.interactors.contact.MessageDetailInteractor;
import fr.lorveto.core.repository.contact.ContactAttachmentRepository;
import fr.lorveto.core.repository.contact.ContactItemRemovalRepository;
import fr.lorveto.core.repository.contact.ContactItemRepository;
import fr.lorveto.core.repository.contact.MessageRepository;
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.received.BmmRecupMsgRecuResponse;
import fr.lorveto.bellaren.network.model.bnp.contact.message.BmmRecupMsgResponse;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.datasource.DataSource;

import kotlin.Unit;

import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerNotificationCenterListComponent {
    /**
     * The null argument only picks the Builder(NotificationCenterListHolder) overload, which runs
     * the no-argument constructor.
     */
    public static Builder builder() {
        return new Builder(null);
    }

    /**
     * Of the four modules, only notificationListModule has to come from the caller; it provides
     * the view and two factory methods. The other three modules are default instances unless the
     * builder's public fields were set.
     */
    public static final class NotificationCenterListComponentImpl implements NotificationListComponent {
        public final NotificationCenterListComponentImpl notificationCenterListComponentImpl = this;
        public final MainComponent mainComponent;
        public final NotificationListModule notificationListModule;
        public final AuthRepositoryProvider authRepositoryProvider;
        public final ContactRepositoryFactory contactRepositoryFactory;
        public final MessageModule messageModule;

        public NotificationCenterListComponentImpl(NotificationListModule notificationListModule,
                ContactRepositoryFactory contactRepositoryFactory, MessageModule messageModule,
                AuthRepositoryProvider authRepositoryProvider, MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.notificationListModule = notificationListModule;
            this.authRepositoryProvider = authRepositoryProvider;
            this.contactRepositoryFactory = contactRepositoryFactory;
            this.messageModule = messageModule;
        }

        /**
         * Only the screen's own field: its base fields (GreenActivity and up) are injected by
         * GreenActivity.onCreate through the app component.
         */
        public final NotificationCenterListActivity injectNotificationCenterListActivity(
                NotificationCenterListActivity activity) {
            NotificationCenterListInjector.injectInfrastructure(activity, notificationListController());
            return activity;
        }

        /**
         * Passes everything but the holder to the main constructor; build() relies on this when it
         * passes null.
         */
        public NotificationCenterListComponentImpl(NotificationListModule notificationListModule,
                ContactRepositoryFactory contactRepositoryFactory, MessageModule messageModule,
                AuthRepositoryProvider authRepositoryProvider, MainComponent mainComponent,
                NotificationCenterListImplHolder holder) {
            this(notificationListModule, contactRepositoryFactory, messageModule, authRepositoryProvider,
                    mainComponent);
        }

        /**
         * The activity returned by the helper is not needed here and is dropped.
         */
        @Override
        public void inject(NotificationCenterListActivity activity) {
            injectNotificationCenterListActivity(activity);
        }

        /**
         * Unlike the other contact repositories, this one also needs the Android context. A null
         * from the factory makes checkNotNullFromProvides throw a NullPointerException.
         */
        public final ContactAttachmentRepository contactAttachmentRepository() {
            return Preconditions.checkNotNullFromProvides(contactRepositoryFactory.createAttachmentRepository(
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getContext()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter())));
        }

        /**
         * A data source keyed by String that also uses the cookie store; messageRepository is the
         * one caller in this component.
         */
        public final DataSource<String, BmmRecupMsgResponse> contactMessageSource() {
            return Preconditions.checkNotNullFromProvides(contactRepositoryFactory.createMessageDetailDataSource(
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCookieStore())));
        }

        /**
         * Keyed by Unit, so a fetch takes no request parameter; its one consumer is
         * contactItemRepository.
         */
        public final DataSource<Unit, BmmRecupMsgRecuResponse> contactReceivedInboxSource() {
            return Preconditions.checkNotNullFromProvides(contactRepositoryFactory.createReceivedMessagesDataSource(
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory())));
        }

        /**
         * The removal repository needs the session store as well as the shared cache manager and
         * error reporter.
         */
        public final ContactItemRemovalRepository contactItemRemovalRepository() {
            return Preconditions.checkNotNullFromProvides(contactRepositoryFactory.createDeleteMessageRepository(
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter())));
        }

        /**
         * Built by direct construction, so there is no provides null check on the result. Each
         * presenter gets its own DateFormatter and the view currently held by the list module.
         */
        public final NotificationListPresenter notificationListPresenter() {
            return new NotificationListPresenter(notificationListModule.getView(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), new DateFormatter(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
        }

        /**
         * Pairs the inbox repository with the main component's unread-message interactor.
         */
        public final InboxInteractor inboxInteractor() {
            return new InboxInteractor(contactItemRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getUnreadMessageInteractor()));
        }

        /**
         * The inbox repository is built by the list module, yet it reads from the contact
         * received-inbox source.
         */
        public final ContactItemRepository contactItemRepository() {
            return Preconditions.checkNotNullFromProvides(notificationListModule.createMessageRepository(
                    contactReceivedInboxSource(), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter())));
        }

        /**
         * Made by the authentication provider module from the three shared network services.
         */
        public final AuthenticationRepository authenticationRepository() {
            return Preconditions.checkNotNullFromProvides(authRepositoryProvider.createInfoClientRepository(
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter())));
        }

        /**
         * The message module decides how the three repositories are combined; each call creates
         * new message, attachment and removal repositories.
         */
        public final MessageDetailInteractor messageDetailInteractor() {
            return Preconditions.checkNotNullFromProvides(messageModule.provideInteractor(messageRepository(),
                    contactAttachmentRepository(), contactItemRemovalRepository()));
        }

        /**
         * Builds a fresh message-detail data source through contactMessageSource and combines it
         * with the session store and shared services.
         */
        public final MessageRepository messageRepository() {
            return Preconditions.checkNotNullFromProvides(contactRepositoryFactory.createMessageRepository(
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
                    contactMessageSource(), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter())));
        }

        /**
         * Each controller wraps a newly built base interactor.
         */
        public final NotificationListController notificationListController() {
            return new NotificationListController(notificationListBaseInteractor());
        }

        /**
         * Pulls in the whole graph: authentication, inbox, message detail and presenter are all
         * created anew each time a controller is made.
         */
        public final NotificationListBaseInteractor notificationListBaseInteractor() {
            return Preconditions.checkNotNullFromProvides(notificationListModule.createMessageInteractor(
                    authenticationRepository(), inboxInteractor(), messageDetailInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), notificationListPresenter(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getVersioning())));
        }
    }

    /**
     * Holds the modules until build(); the public fields stay writable after build() but do not
     * affect a component that has already been built.
     */
    public static final class Builder {
        public NotificationListModule notificationListModule;
        public ContactRepositoryFactory contactRepositoryFactory;
        public MessageModule messageModule;
        public AuthRepositoryProvider authRepositoryProvider;
        public MainComponent mainComponent;

        public Builder() {}

        /**
         * The list module is checked first, so when both required values are missing the
         * IllegalStateException names NotificationListModule. The defaults are applied before the
         * main component check.
         */
        public NotificationListComponent build() {
            Preconditions.checkBuilderRequirement(notificationListModule, NotificationListModule.class);
            if (contactRepositoryFactory == null) {
                contactRepositoryFactory = new ContactRepositoryFactory();
            }
            if (messageModule == null) {
                messageModule = new MessageModule();
            }
            if (authRepositoryProvider == null) {
                authRepositoryProvider = new AuthRepositoryProvider();
            }
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new NotificationCenterListComponentImpl(notificationListModule, contactRepositoryFactory,
                    messageModule, authRepositoryProvider, mainComponent, null);
        }

        public Builder(NotificationCenterListHolder holder) {
            this();
        }

        /**
         * Fails immediately with a NullPointerException on null, instead of leaving the failure to
         * build().
         */
        public Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * Same immediate null rejection as the main component setter; this value is also required
         * by build().
         */
        public Builder notificationListModule(NotificationListModule module) {
            notificationListModule = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
