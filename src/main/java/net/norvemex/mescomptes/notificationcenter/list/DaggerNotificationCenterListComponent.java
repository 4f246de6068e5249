package net.norvemex.mescomptes.notificationcenter.list;

import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.authentication.AggregationRepositoryFactory;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.contact.ContactAttachmentRepositoryFactory;
import fr.lorveto.android.common.contact.ContactItemRemovalRepositoryFactory;
import fr.lorveto.android.common.contact.ContactMessageSourceFactory;
import fr.lorveto.android.common.contact.ContactReceivedInboxSourceFactory;
import fr.lorveto.android.common.contact.ContactRepositoryFactory;
import fr.lorveto.android.common.contact.MessageRepositoryFactory;
import fr.lorveto.android.common.contact.message.MessageInteractorFactory;
import fr.lorveto.android.common.contact.message.MessageModule;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.notificationcenter.list.NotificationInboxRepositoryFactory;
import fr.lorveto.android.common.notificationcenter.list.NotificationInteractorFactory;
import fr.lorveto.android.common.notificationcenter.list.NotificationListConfigFactory;
import fr.lorveto.android.common.notificationcenter.list.NotificationListModule;
import fr.lorveto.android.common.notificationcenter.list.infrastructure.NotificationListController;
import fr.lorveto.android.common.notificationcenter.list.infrastructure.NotificationListPresenter;
import fr.lorveto.android.common.notificationcenter.list.interactor.NotificationListBaseInteractor;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.contact.InboxInteractor;
import fr.lorveto.core.interactors.contact.MessageDetailInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.contact.ContactAttachmentRepository;
import fr.lorveto.core.repository.contact.ContactItemRemovalRepository;
import fr.lorveto.core.repository.contact.ContactItemRepository;
import fr.lorveto.core.repository.contact.MessageRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.received.BmmRecupMsgRecuResponse;
import fr.lorveto.bellaren.network.model.bnp.contact.message.BmmRecupMsgResponse;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.datasource.DataSource;

import kotlin.Unit;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Entry point for the notification center list component; both the list module and the main
 * component must be set before build.
 */
public final class DaggerNotificationCenterListComponent {
    public static Builder builder() {
        return new Builder(null);
    }

    /**
     * Nothing is scoped or cached: each accessor call builds a new instance, so one injection can
     * create several separate copies of the same type.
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
         * Injection runs in class order, base activity first, then authenticated, green and
         * green-themed members, and the list controller last; each injector writes only its own
         * fields.
         */
        public final NotificationCenterListActivity injectNotificationCenterListActivity(
                NotificationCenterListActivity activity) {
            // This batch manager is a different instance from the one given to the green-themed
            // injector below, since batchManager() builds a new one per call.
            BaseActivityInjector.injectBatchManager(activity, batchManager());
            BaseActivityInjector.injectAnalyticsTracker(activity, Preconditions.d(mainComponent.analyticsTracker()));
            BaseActivityInjector.injectEndPointResolver(activity, endPointResolver());
            BaseActivityInjector.injectSessionTimeoutManager(activity,
                    Preconditions.d(mainComponent.sessionTimeoutManager()));
            BaseActivityInjector.injectRatingPresenter(activity, ratingPresenter());
            BaseActivityInjector.injectScreenshotPolicy(activity, Preconditions.d(mainComponent.screenshotPolicy()));
            BaseAuthenticatedActivityInjector.injectUserRepository(activity,
                    Preconditions.d(mainComponent.userRepository()));
            BaseAuthenticatedActivityInjector.injectAuthenticationNavigator(activity,
                    Preconditions.d(mainComponent.authenticationNavigator()));
            AuthenticatedActivityInjector.injectAppConfiguration(activity,
                    Preconditions.d(mainComponent.appConfiguration()));
            AuthenticatedActivityInjector.injectLifecycleObserver(activity,
                    Preconditions.d(mainComponent.lifecycleObserver()));
            AuthenticatedActivityInjector.injectToolbarConfigurator(activity,
                    Preconditions.d(mainComponent.toolbarConfigurator()));
            GreenActivityInjector.injectThemeProvider(activity, Preconditions.d(mainComponent.themeProvider()));
            GreenThemedActivityInjector.injectBatchManager(activity, batchManager());
            GreenThemedActivityInjector.injectTrackingManager(activity,
                    Preconditions.d(mainComponent.trackingManager()));
            GreenThemedActivityInjector.injectDeepLinkHandler(activity,
                    Preconditions.d(mainComponent.deepLinkHandler()));
            GreenThemedActivityInjector.injectSecurityChecker(activity,
                    Preconditions.d(mainComponent.securityChecker()));
            // The controller graph is built last, after every inherited member is set on the
            // activity.
            NotificationCenterListInjector.injectInfrastructure(activity, notificationListController());
            return activity;
        }

        /**
         * The holder argument is never read; it only separates this overload so the builder can
         * call it with null.
         */
        public NotificationCenterListComponentImpl(NotificationListModule notificationListModule,
                ContactRepositoryFactory contactRepositoryFactory, MessageModule messageModule,
                AuthRepositoryProvider authRepositoryProvider, MainComponent mainComponent,
                NotificationCenterListImplHolder holder) {
            this(notificationListModule, contactRepositoryFactory, messageModule, authRepositoryProvider,
                    mainComponent);
        }

        @Override
        public void inject(NotificationCenterListActivity activity) {
            // The return value is dropped; the interface method only needs the side effects on the
            // activity.
            injectNotificationCenterListActivity(activity);
        }

        public final ContactAttachmentRepository contactAttachmentRepository() {
            return ContactAttachmentRepositoryFactory.provideContactAttachmentRepository(contactRepositoryFactory,
                    Preconditions.d(mainComponent.dataSourceFactory()), Preconditions.d(mainComponent.fileProvider()),
                    Preconditions.d(mainComponent.errorReporter()), Preconditions.d(mainComponent.cacheManager()));
        }

        /**
         * The four batch flags are plain values read from the main component and passed without
         * null checks.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.d(mainComponent.batchContext()), mainComponent.batchEnabledFlag(),
                    mainComponent.batchDebugFlag(), mainComponent.batchPushFlag(), mainComponent.batchInboxFlag());
        }

        /**
         * The source is keyed by a String request and returns the message response; it is built
         * fresh for each message repository.
         */
        public final DataSource<String, BmmRecupMsgResponse> contactMessageSource() {
            return ContactMessageSourceFactory.provideContactMessageSource(contactRepositoryFactory,
                    Preconditions.d(mainComponent.dataSourceFactory()),
                    Preconditions.d(mainComponent.messageEndpoint()));
        }

        /**
         * Takes Unit as its key because loading the received inbox needs no request value.
         */
        public final DataSource<Unit, BmmRecupMsgRecuResponse> contactReceivedInboxSource() {
            return ContactReceivedInboxSourceFactory.provideContactReceivedInboxSource(contactRepositoryFactory,
                    Preconditions.d(mainComponent.dataSourceFactory()));
        }

        public final ContactItemRemovalRepository contactItemRemovalRepository() {
            return ContactItemRemovalRepositoryFactory.provideContactItemRemovalRepository(contactRepositoryFactory,
                    Preconditions.d(mainComponent.dataSourceFactory()), Preconditions.d(mainComponent.userRepository()),
                    Preconditions.d(mainComponent.errorReporter()), Preconditions.d(mainComponent.cacheManager()));
        }

        /**
         * A new DateFormatter is made here for each presenter instead of coming from the main
         * component.
         */
        public final NotificationListPresenter notificationListPresenter() {
            return new NotificationListPresenter(NotificationListConfigFactory.provide(notificationListModule),
                    Preconditions.d(mainComponent.dateProvider()), new DateFormatter(),
                    Preconditions.d(mainComponent.resourceProvider()));
        }

        public final InboxInteractor inboxInteractor() {
            return new InboxInteractor(contactItemRepository(), Preconditions.d(mainComponent.unreadCountStore()));
        }

        /**
         * The inbox repository is built by the list module's factory, not by the contact
         * repository factory, yet it reads from the contact received-inbox source.
         */
        public final ContactItemRepository contactItemRepository() {
            return NotificationInboxRepositoryFactory.provideContactItemRepository(notificationListModule,
                    contactReceivedInboxSource(), Preconditions.d(mainComponent.errorReporter()),
                    Preconditions.d(mainComponent.cacheManager()));
        }

        public final AuthenticationRepository authenticationRepository() {
            return AggregationRepositoryFactory.provideAuthenticationRepository(authRepositoryProvider,
                    Preconditions.d(mainComponent.dataSourceFactory()),
                    Preconditions.d(mainComponent.errorReporter()), Preconditions.d(mainComponent.cacheManager()));
        }

        public final MessageDetailInteractor messageDetailInteractor() {
            return MessageInteractorFactory.provideMessageDetailInteractor(messageModule, messageRepository(),
                    contactAttachmentRepository(), contactItemRemovalRepository());
        }

        public final MessageRepository messageRepository() {
            return MessageRepositoryFactory.provideMessageRepository(contactRepositoryFactory,
                    Preconditions.d(mainComponent.dataSourceFactory()), Preconditions.d(mainComponent.userRepository()),
                    contactMessageSource(), Preconditions.d(mainComponent.errorReporter()),
                    Preconditions.d(mainComponent.cacheManager()));
        }

        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(Preconditions.d(mainComponent.ratingRepository()),
                    Preconditions.d(mainComponent.appVersionProvider()));
        }

        public final RatingPresenter ratingPresenter() {
            return new RatingPresenter(notationInteractor(), Preconditions.d(mainComponent.ratingNavigator()),
                    Preconditions.d(mainComponent.ratingPreferences()),
                    Preconditions.d(mainComponent.trackingManager()));
        }

        public final NotificationListController notificationListController() {
            return new NotificationListController(notificationListBaseInteractor());
        }

        /**
         * Pulls in the whole graph: authentication, inbox, message detail, presenter and feature
         * flags are all created anew each time a controller is made.
         */
        public final NotificationListBaseInteractor notificationListBaseInteractor() {
            return NotificationInteractorFactory.provideNotificationListBaseInteractor(notificationListModule,
                    authenticationRepository(), inboxInteractor(), messageDetailInteractor(),
                    Preconditions.d(mainComponent.userRepository()), notificationListPresenter(),
                    Preconditions.d(mainComponent.notificationFeatureFlags()));
        }

        public final EndPointResolver endPointResolver() {
            return new EndPointResolver(Preconditions.d(mainComponent.dataSourceFactory()),
                    Preconditions.d(mainComponent.environmentRepository()));
        }
    }

    public static final class Builder {
        public NotificationListModule notificationListModule;
        public ContactRepositoryFactory contactRepositoryFactory;
        public MessageModule messageModule;
        public AuthRepositoryProvider authRepositoryProvider;
        public MainComponent mainComponent;

        public Builder() {}

        /**
         * The list module has no default and is checked first; the contact factory, message module
         * and auth provider fall back to new instances when unset.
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
            // The main component is checked after the defaults are filled, so a missing one throws
            // only once the optional fields have already been set.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new NotificationCenterListComponentImpl(notificationListModule, contactRepositoryFactory,
                    messageModule, authRepositoryProvider, mainComponent, null);
        }

        public Builder(NotificationCenterListHolder holder) {
            this();
        }

        public Builder mainComponent(MainComponent mainComponent) {
            // Rejects null at once, so the error shows up at this call instead of inside build.
            this.mainComponent = Preconditions.b(mainComponent);
            return this;
        }

        public Builder notificationListModule(NotificationListModule module) {
            // The list module must be passed in by the caller, since build never makes a default
            // for it.
            notificationListModule = Preconditions.b(module);
            return this;
        }
    }
}
