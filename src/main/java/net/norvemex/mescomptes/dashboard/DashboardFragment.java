/*
 * Shows the home dashboard and acts as the listener for its session, loading, KYC widget and
 * secondary events. onCreate builds a DashboardComponent by hand, pulls the shared dependencies
 * out of it, and assembles the dashboard model, the content source, the refresh manager, a KYC
 * presenter and an actions controller. It then picks a phone or tablet view controller and starts
 * the KYC check. Several collaborators reach the fragment only through Holder objects: onStart
 * puts the fragment and view controller into them and onStop empties them. Calls must follow that
 * order, because onViewCreated and onStart use objects that onCreate creates.
 */
package net.norvemex.mescomptes.dashboard;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import dagger.internal.Preconditions;

import fr.lorveto.bellaren.network.model.bnp.contact.inbox.received.BmmRecupMsgRecuResponse;
import fr.lorveto.core.repository.dashboard.DashboardRepository;
import fr.lorveto.onetrust.ConsentManager;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.android.managers.DeviceInfoManager;

import java.util.concurrent.Executor;

import kotlin.Unit;

import mobile.app.core.base.BaseFragment;
import mobile.app.core.common.CommonModule;
import mobile.app.core.dashboard.DashboardCallbacks;
import mobile.app.core.dashboard.DashboardComponent;
import mobile.app.core.dashboard.DashboardModel;
import mobile.app.core.dashboard.DashboardModule;
import mobile.app.core.dashboard.content.widgets.DashboardContent;
import mobile.app.core.di.AppComponent;
import mobile.app.core.di.Injector;
import mobile.app.core.di.MainDependencies;
import mobile.app.core.shared.SharedModule;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.dashboard.viewholder.MainWidgetViewHolder;
import net.norvemex.mescomptes.demat.edoc.EdocActivity;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import platform.core.config.ConfigDataModule;
import platform.core.config.ConfigModule;
import platform.core.data.api.cache.CacheStore;
import platform.core.data.api.calls.InboxCall;
import platform.core.data.api.calls.RequestCall;
import platform.core.data.api.calls.RequestRunner;
import platform.core.data.client.requests.MessagesRequest;
import platform.core.features.modules.accounts.AccountsDataModule;
import platform.core.features.modules.accounts.AccountsModule;
import platform.core.features.modules.badge.BadgeDrawables;
import platform.core.features.modules.cards.CardsModule;
import platform.core.features.modules.documents.DocumentsModule;
import platform.core.features.modules.mapping.MessageMapper;
import platform.core.features.modules.messages.MessagesModule;
import platform.core.features.modules.messages.ReceivedMessagesFactory;
import platform.core.features.modules.messages.inbox.InboxModule;
import platform.core.features.modules.messages.inbox.InboxModuleFactory;
import platform.core.features.modules.notifications.NotificationsDataModule;
import platform.core.features.modules.notifications.NotificationsModule;
import platform.core.features.modules.preferences.PreferencesModule;
import platform.core.features.modules.preferences.PreferencesStoreModule;
import platform.core.features.modules.profile.ProfileModule;
import platform.core.features.modules.session.RefreshManager;
import platform.core.features.modules.session.RefreshRequest;
import platform.core.features.modules.session.SessionListener;
import platform.core.features.modules.session.SessionModule;
import platform.core.features.modules.session.SessionUtils;
import platform.core.features.modules.settings.SettingsModule;
import platform.core.features.modules.transfers.TransfersDataModule;
import platform.core.features.modules.transfers.TransfersModule;
import platform.core.kyc.KycModule;
import platform.core.kyc.KycRepository;
import platform.core.kyc.KycTracker;
import platform.core.kyc.KycTrackingModule;
import platform.core.kyc.presentation.ActionsController;
import platform.core.kyc.presentation.DashboardPresenter;
import platform.core.kyc.presentation.DefaultActionsController;
import platform.core.kyc.presentation.DefaultDashboardPresenter;
import platform.core.kyc.presentation.HomeSource;
import platform.core.kyc.presentation.KycInfo;
import platform.core.kyc.presentation.SecondaryEventHandler;
import platform.core.kyc.presentation.SecondaryListener;
import platform.core.kyc.presentation.WidgetEventHandler;
import platform.core.kyc.presentation.WidgetListener;
import platform.core.kyc.usecase.LoadKycUseCase;
import platform.core.kyc.usecase.UpdateKycUseCase;
import platform.core.services.app.AppConfiguration;
import platform.core.services.app.format.ValueFormatter;
import platform.core.services.app.network.client.ApiClient;
import platform.core.services.app.network.errors.ErrorHandler;
import platform.core.services.app.network.mappers.RequestMapper;
import platform.core.services.app.network.mappers.ResponseMapper;
import platform.core.services.app.screen.ScreenTracker;
import platform.core.services.app.security.auth.AuthManager;
import platform.core.services.events.EventDispatcher;
import platform.core.services.logging.AppLogger;
import platform.core.services.scheduling.TaskScheduler;
import platform.core.storage.secure.SecureStorage;
import platform.core.util.proxy.Holder;
import platform.core.util.proxy.ProxyFactory;

/**
 * Implements four listener interfaces, but receives their callbacks through the holders that
 * onStart fills, not through direct references kept by the collaborators.
 */
public class DashboardFragment extends BaseFragment implements SessionListener, DashboardCallbacks, WidgetListener, SecondaryListener {
    /**
     * Created in onCreate according to the device type, given the view in onViewCreated, and set
     * as the model's view holder in onStart.
     */
    public AbstractDashboardItem viewController;
    public DeviceInfoManager router;
    public ScreenTracker screenTracker;
    public EventBus dashboardEventBus;
    /**
     * null selects the plain logout menu. Any other value selects the notification menu, with this
     * text drawn on the badge.
     */
    public String notificationLabel = null;
    /**
     * Read once in onCreate to build both KYC modules, so it must be set before onCreate to take
     * effect.
     */
    public HomeSource.Origin homeSource = HomeSource.Origin.FROM_HOME;
    public DashboardModel dashboardModel;
    /**
     * Holder through which the model reaches its view. onStart sets it to viewController and
     * onStop sets it to null.
     */
    public Holder<DashboardView> modelProvider;
    public DashboardContent contentProvider;
    public Holder<DashboardRepository> repositoryProvider;
    /**
     * Holds the DashboardCallbacks target. This fragment sits in it from onStart to onStop.
     */
    public Holder<DashboardCallbacks> loaderProvider;
    public RefreshManager refreshManager;
    public SessionUtils eventPublisher;
    public Holder<SessionListener> listenerProvider;
    public Executor executor;
    public DashboardPresenter dashboardPresenter;
    public Holder<WidgetListener> widgetListenerProvider;
    public ActionsController actionsController;
    public Holder<SecondaryListener> secondaryListenerProvider;
    public TextView updateMyDocsKycBtn;
    public View updateMyDocsKycSection;

    /**
     * Creates the fragment with an empty arguments bundle. No state is passed in.
     */
    public static DashboardFragment newInstance() {
        Bundle arguments = new Bundle();
        DashboardFragment fragment = new DashboardFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Builds the dashboard component and injects the fragment's dependencies
        DashboardComponent.Builder builder = new DashboardComponent.Builder();
        // The global dependencies must be installed before any dashboard is created. If they are
        // missing, onCreate fails immediately with a NullPointerException.
        MainDependencies mainDependencies = Injector.instance.dependencies;
        if (mainDependencies == null) {
            throw new NullPointerException();
        }
        builder.mainDependencies = mainDependencies;
        // homeSource is read here, so a value assigned after onCreate does not reach the KYC
        // modules.
        HomeSource.Origin kycOrigin = homeSource;
        builder.kycModule = new KycModule(kycOrigin);
        HomeSource.Origin trackingOrigin = homeSource;
        builder.kycTrackingModule = new KycTrackingModule(trackingOrigin);
        // The builder is new, so every optional module is still null and each of these checks
        // creates a default instance.
        if (builder.dashboardModule == null) {
            builder.dashboardModule = new DashboardModule();
        }
        if (builder.preferencesModule == null) {
            builder.preferencesModule = new PreferencesModule();
        }
        if (builder.preferencesStoreModule == null) {
            builder.preferencesStoreModule = new PreferencesStoreModule();
        }
        if (builder.accountsModule == null) {
            builder.accountsModule = new AccountsModule();
        }
        if (builder.notificationsModule == null) {
            builder.notificationsModule = new NotificationsModule();
        }
        if (builder.accountsDataModule == null) {
            builder.accountsDataModule = new AccountsDataModule();
        }
        if (builder.configModule == null) {
            builder.configModule = new ConfigModule();
        }
        if (builder.commonModule == null) {
            builder.commonModule = new CommonModule();
        }
        if (builder.profileModule == null) {
            builder.profileModule = new ProfileModule();
        }
        if (builder.messagesModule == null) {
            builder.messagesModule = new MessagesModule();
        }
        if (builder.notificationsDataModule == null) {
            builder.notificationsDataModule = new NotificationsDataModule();
        }
        if (builder.inboxModule == null) {
            builder.inboxModule = new InboxModule();
        }
        if (builder.sessionModule == null) {
            builder.sessionModule = new SessionModule();
        }
        // Both KYC modules were assigned just above, so these required-module checks cannot fail
        // on this path. They keep the component's contract explicit.
        if (builder.kycModule == null) {
            String message = KycModule.class.getCanonicalName() + " must be set";
            throw new IllegalStateException(message);
        }
        if (builder.kycTrackingModule == null) {
            String message = KycTrackingModule.class.getCanonicalName() + " must be set";
            throw new IllegalStateException(message);
        }
        if (builder.configDataModule == null) {
            builder.configDataModule = new ConfigDataModule();
        }
        if (builder.cardsModule == null) {
            builder.cardsModule = new CardsModule();
        }
        if (builder.transfersModule == null) {
            builder.transfersModule = new TransfersModule();
        }
        if (builder.transfersDataModule == null) {
            builder.transfersDataModule = new TransfersDataModule();
        }
        if (builder.sharedModule == null) {
            builder.sharedModule = new SharedModule();
        }
        if (builder.documentsModule == null) {
            builder.documentsModule = new DocumentsModule();
        }
        if (builder.settingsModule == null) {
            builder.settingsModule = new SettingsModule();
        }
        // This check cannot fail here because a null value already threw above.
        if (builder.mainDependencies == null) {
            String message = MainDependencies.class.getCanonicalName() + " must be set";
            throw new IllegalStateException(message);
        }
        DashboardComponent component = new DashboardComponent(builder);
        // mainDependencies is cast to AppComponent for each lookup. Any other implementation would
        // throw ClassCastException on the first cast.
        DeviceInfoManager baseDeviceHelper = ((AppComponent) component.mainDependencies).deviceHelper();
        // Each Preconditions.checkNotNull(...) with a message rejects a null result from the component, so a missing
        // binding fails here rather than on first use.
        Preconditions.checkNotNull(baseDeviceHelper, "Cannot return null from a non-@Nullable component method");
        // deviceHelper, analyticsTracker, screenTrackerHelper, appConfiguration, authManager and
        // consentManager are not declared in this class, so they are inherited fields filled here
        // for the base fragment.
        this.deviceHelper = baseDeviceHelper;
        AnalyticsTracker2 baseAnalyticsTracker = ((AppComponent) component.mainDependencies).analyticsTracker();
        Preconditions.checkNotNull(baseAnalyticsTracker, "Cannot return null from a non-@Nullable component method");
        this.analyticsTracker = baseAnalyticsTracker;
        ScreenTracker baseScreenTracker = ((AppComponent) component.mainDependencies).screenTracker();
        Preconditions.checkNotNull(baseScreenTracker, "Cannot return null from a non-@Nullable component method");
        this.screenTrackerHelper = baseScreenTracker;
        AppConfiguration configuration = ((AppComponent) component.mainDependencies).appConfiguration();
        Preconditions.checkNotNull(configuration, "Cannot return null from a non-@Nullable component method");
        appConfiguration = configuration;
        AuthManager baseAuthManager = ((AppComponent) component.mainDependencies).authManager();
        Preconditions.checkNotNull(baseAuthManager, "Cannot return null from a non-@Nullable component method");
        this.authManager = baseAuthManager;
        ConsentManager baseConsentManager = ((AppComponent) component.mainDependencies).consentManager();
        Preconditions.checkNotNull(baseConsentManager, "Cannot return null from a non-@Nullable component method");
        consentManager = baseConsentManager;

        // Assembles the dashboard model. It needs the executor, cache, view holder, scheduler,
        // resources, device helper, logger, a value formatter, a received-messages call and the
        // loading callbacks.
        DashboardModule modelModule = component.dashboardModule;
        Executor modelExecutor = ((AppComponent) component.mainDependencies).executor();
        Preconditions.checkNotNull(modelExecutor, "Cannot return null from a non-@Nullable component method");
        CacheStore cacheStore = component.cacheStoreProvider.get();
        // The model's view holder comes from modelHolderProvider, which is the same provider
        // modelProvider is taken from at the end of this block.
        DashboardView modelHolder = component.dashboardModule.provideModelHolder(DashboardView.class, component.modelHolderProvider.get());
        Preconditions.checkNotNull(modelHolder, "Cannot return null from a non-@Nullable @Provides method");
        TaskScheduler modelScheduler = ((AppComponent) component.mainDependencies).taskScheduler();
        Preconditions.checkNotNull(modelScheduler, "Cannot return null from a non-@Nullable component method");
        Resources modelResources = ((AppComponent) component.mainDependencies).resources();
        Preconditions.checkNotNull(modelResources, "Cannot return null from a non-@Nullable component method");
        DeviceInfoManager modelDeviceHelper = ((AppComponent) component.mainDependencies).deviceHelper();
        Preconditions.checkNotNull(modelDeviceHelper, "Cannot return null from a non-@Nullable component method");
        AppLogger modelLogger = ((AppComponent) component.mainDependencies).logger();
        Preconditions.checkNotNull(modelLogger, "Cannot return null from a non-@Nullable component method");
        // A fresh formatter is created for each fragment instance rather than taken from the
        // component.
        ValueFormatter valueFormatter = new ValueFormatter();
        DashboardModule requestModule = component.dashboardModule;
        MessagesModule messagesModule = component.messagesModule;
        ResponseMapper messagesResponseMapper = ((AppComponent) component.mainDependencies).responseMapper();
        Preconditions.checkNotNull(messagesResponseMapper, "Cannot return null from a non-@Nullable component method");
        // The messages request mapper turns a Unit input into a BmmRecupMsgRecuResponse result
        // using the shared response mapper.
        RequestMapper<Unit, BmmRecupMsgRecuResponse> messagesRequestMapper = messagesModule.provideRequestMapper(messagesResponseMapper);
        ApiClient messagesApiClient = ((AppComponent) component.mainDependencies).apiClient();
        Preconditions.checkNotNull(messagesApiClient, "Cannot return null from a non-@Nullable component method");
        ErrorHandler messagesErrorHandler = ((AppComponent) component.mainDependencies).errorHandler();
        Preconditions.checkNotNull(messagesErrorHandler, "Cannot return null from a non-@Nullable component method");
        // The messages request combines that mapper with the API client and the error handler.
        // RequestCall then pairs it with the shared runner that executes it.
        MessagesRequest messagesRequest = requestModule.provideMessagesRequest(messagesRequestMapper, messagesApiClient, messagesErrorHandler);
        Preconditions.checkNotNull(messagesRequest, "Cannot return null from a non-@Nullable @Provides method");
        RequestRunner requestRunner = ((AppComponent) component.mainDependencies).requestRunner();
        Preconditions.checkNotNull(requestRunner, "Cannot return null from a non-@Nullable component method");
        RequestCall messagesCall = new RequestCall(messagesRequest, requestRunner);
        // The model's callbacks are built from the holder that callbacksHolderProvider supplies.
        // loaderProvider is taken from the same provider below.
        DashboardCallbacks callbacks = component.dashboardModule.provideCallbacks(component.callbacksHolderProvider.get());
        Preconditions.checkNotNull(callbacks, "Cannot return null from a non-@Nullable @Provides method");
        // component.modelDependency() supplies the model's last argument from the component
        // itself.
        DashboardModel model = modelModule.provideDashboardModel(modelExecutor, cacheStore, modelHolder, modelScheduler, modelResources, modelDeviceHelper, modelLogger, valueFormatter, messagesCall, callbacks, component.modelDependency());
        Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        dashboardModel = model;
        modelProvider = component.modelHolderProvider.get();
        // Looks up the device helper and screen tracker again for the fragment's own fields, which
        // isTablet below and onStart use.
        DeviceInfoManager routerHelper = ((AppComponent) component.mainDependencies).deviceHelper();
        Preconditions.checkNotNull(routerHelper, "Cannot return null from a non-@Nullable component method");
        router = routerHelper;
        ScreenTracker tracker = ((AppComponent) component.mainDependencies).screenTracker();
        Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
        screenTracker = tracker;

        // Assembles the content source. It repeats the shared lookups instead of reusing the
        // values above, so each dependency is checked again.
        DashboardModule contentModule = component.dashboardModule;
        Executor contentExecutor = ((AppComponent) component.mainDependencies).executor();
        Preconditions.checkNotNull(contentExecutor, "Cannot return null from a non-@Nullable component method");
        InboxModule inboxModule = component.inboxModule;
        TaskScheduler contentScheduler = ((AppComponent) component.mainDependencies).taskScheduler();
        Preconditions.checkNotNull(contentScheduler, "Cannot return null from a non-@Nullable component method");
        MessagesModule contentMessagesModule = component.messagesModule;
        ResponseMapper contentResponseMapper = ((AppComponent) component.mainDependencies).responseMapper();
        Preconditions.checkNotNull(contentResponseMapper, "Cannot return null from a non-@Nullable component method");
        ApiClient contentApiClient = ((AppComponent) component.mainDependencies).apiClient();
        Preconditions.checkNotNull(contentApiClient, "Cannot return null from a non-@Nullable component method");
        ErrorHandler contentErrorHandler = ((AppComponent) component.mainDependencies).errorHandler();
        Preconditions.checkNotNull(contentErrorHandler, "Cannot return null from a non-@Nullable component method");
        // The inbox call wraps a received-messages call built from the messages module and runs it
        // with contentScheduler.
        InboxCall inboxCall = InboxModuleFactory.create(inboxModule, contentScheduler, ReceivedMessagesFactory.create(contentMessagesModule, contentResponseMapper, contentApiClient, contentErrorHandler));
        MessageMapper messageMapper = new MessageMapper();
        // The repository comes from repositoryHolderProvider, the same provider that
        // repositoryProvider is taken from below and passed to the view controller.
        DashboardRepository repository = component.dashboardModule.provideRepository(component.repositoryHolderProvider.get());
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        Resources contentResources = ((AppComponent) component.mainDependencies).resources();
        Preconditions.checkNotNull(contentResources, "Cannot return null from a non-@Nullable component method");
        DashboardContent content = contentModule.provideDashboardContent(contentExecutor, inboxCall, messageMapper, repository, contentResources);
        Preconditions.checkNotNull(content, "Cannot return null from a non-@Nullable @Provides method");
        this.contentProvider = content;
        repositoryProvider = component.repositoryHolderProvider.get();
        loaderProvider = component.callbacksHolderProvider.get();

        // Assembles the refresh manager. It uses the session listener holder, secure storage and
        // the scheduler.
        SessionModule sessionModule = component.sessionModule;
        Executor sessionExecutor = ((AppComponent) component.mainDependencies).executor();
        Preconditions.checkNotNull(sessionExecutor, "Cannot return null from a non-@Nullable component method");
        // The session listener is built from the holder that listenerProvider also comes from,
        // which onStart fills with this fragment.
        SessionListener sessionListener = component.sessionModule.provideSessionListener(component.sessionListenerHolderProvider.get());
        SecureStorage secureStorage = ((AppComponent) component.mainDependencies).secureStorage();
        Preconditions.checkNotNull(secureStorage, "Cannot return null from a non-@Nullable component method");
        TaskScheduler sessionScheduler = ((AppComponent) component.mainDependencies).taskScheduler();
        Preconditions.checkNotNull(sessionScheduler, "Cannot return null from a non-@Nullable component method");
        RefreshManager manager = sessionModule.provideRefreshManager(sessionExecutor, sessionListener, secureStorage, sessionScheduler);
        Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
        refreshManager = manager;
        SessionUtils sessionUtils = ((AppComponent) component.mainDependencies).sessionUtils();
        Preconditions.checkNotNull(sessionUtils, "Cannot return null from a non-@Nullable component method");
        eventPublisher = sessionUtils;
        listenerProvider = component.sessionListenerHolderProvider.get();
        Executor mainExecutor = ((AppComponent) component.mainDependencies).executor();
        Preconditions.checkNotNull(mainExecutor, "Cannot return null from a non-@Nullable component method");
        executor = mainExecutor;

        // Assembles the KYC presenter. The load use case gets the repository, a widget event
        // handler, the tracker and the logger.
        Executor presenterExecutor = ((AppComponent) component.mainDependencies).executor();
        Preconditions.checkNotNull(presenterExecutor, "Cannot return null from a non-@Nullable component method");
        KycModule kycModule = component.kycModule;
        ApiClient kycApiClient = ((AppComponent) component.mainDependencies).apiClient();
        Preconditions.checkNotNull(kycApiClient, "Cannot return null from a non-@Nullable component method");
        ResponseMapper kycResponseMapper = ((AppComponent) component.mainDependencies).responseMapper();
        Preconditions.checkNotNull(kycResponseMapper, "Cannot return null from a non-@Nullable component method");
        ErrorHandler kycErrorHandler = ((AppComponent) component.mainDependencies).errorHandler();
        Preconditions.checkNotNull(kycErrorHandler, "Cannot return null from a non-@Nullable component method");
        KycRepository kycRepository = kycModule.provideKycRepository(kycApiClient, kycResponseMapper, kycErrorHandler);
        Preconditions.checkNotNull(kycRepository, "Cannot return null from a non-@Nullable @Provides method");
        // The widget listener is a ProxyFactory wrapper around the holder that onStart fills with
        // this fragment.
        WidgetListener widgetListener = ProxyFactory.createWidgetListener(component.widgetListenerHolderProvider.get());
        WidgetEventHandler widgetEventHandler = new WidgetEventHandler(widgetListener);
        KycTracker presenterKycTracker = component.kycTracker();
        AppLogger presenterLogger = ((AppComponent) component.mainDependencies).logger();
        Preconditions.checkNotNull(presenterLogger, "Cannot return null from a non-@Nullable component method");
        LoadKycUseCase loadKycUseCase = new LoadKycUseCase(kycRepository, widgetEventHandler, presenterKycTracker, presenterLogger);
        // The presenter is wrapped by ProxyFactory together with presenterExecutor.
        dashboardPresenter = ProxyFactory.createPresenter(presenterExecutor, new DefaultDashboardPresenter(loadKycUseCase));
        widgetListenerProvider = component.widgetListenerHolderProvider.get();

        // Assembles the actions controller. Update events reach the fragment through a proxied
        // secondary-listener holder and are also given to the event dispatcher.
        Executor actionsExecutor = ((AppComponent) component.mainDependencies).executor();
        Preconditions.checkNotNull(actionsExecutor, "Cannot return null from a non-@Nullable component method");
        KycTracker actionsKycTracker = component.kycTracker();
        SecondaryListener secondaryListener = ProxyFactory.createSecondaryListener(component.secondaryListenerHolderProvider.get());
        EventDispatcher eventDispatcher = ((AppComponent) component.mainDependencies).eventDispatcher();
        Preconditions.checkNotNull(eventDispatcher, "Cannot return null from a non-@Nullable component method");
        SecondaryEventHandler secondaryEventHandler = new SecondaryEventHandler(secondaryListener, eventDispatcher);
        UpdateKycUseCase updateKycUseCase = new UpdateKycUseCase(actionsKycTracker, secondaryEventHandler);
        actionsController = ProxyFactory.createActionsController(actionsExecutor, new DefaultActionsController(updateKycUseCase));
        secondaryListenerProvider = component.secondaryListenerHolderProvider.get();

        // These are static fields, so every MainWidgetViewHolder shares the values set by the most
        // recently created dashboard fragment.
        MainWidgetViewHolder.analyticsTracker = this.analyticsTracker;
        MainWidgetViewHolder.resources = getResources();
        // Tablets get their own dashboard layout controller
        // The tablet flag is read through the DeviceInfoManager lazy delegate, so it is computed once.
        if (router.isTablet()) {
            viewController = new TabletDashboardViewController(analyticsTracker, component, contentProvider, repositoryProvider, executor);
        }
        else {
            viewController = new PhoneDashboardViewController(analyticsTracker, component, contentProvider, repositoryProvider, executor);
        }

        // The KYC check starts during onCreate, before onStart has put this fragment into the
        // widget listener holder.
        dashboardPresenter.checkKycStatus();
        // super.onCreate runs last, after all fields are injected, so base-class code can use them
        // from the start.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to its
        // container itself.
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Butter Knife binds this fragment's annotated views first. The controller then binds the
        // same view and relies on viewController having been created in onCreate.
        ButterKnife.bind(this, view);
        viewController.bindView(this, view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The holders are filled before the model starts and refreshes, so results from those
        // calls have a target to reach.
        modelProvider.set(viewController);
        listenerProvider.set(this);
        loaderProvider.set(this);
        widgetListenerProvider.set(this);
        secondaryListenerProvider.set(this);
        dashboardModel.start();
        // Each return to the foreground asks the model to refresh. The refresh manager refreshes
        // the session only if it decides a refresh is needed.
        dashboardModel.refresh();
        refreshManager.refreshIfNeeded();
        screenTracker.trackScreen(ScreenTracker.Screen.DASHBOARD);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared first so that inflating again after invalidation does not duplicate
        // items.
        menu.clear();
        // The fragment's inflater argument is not used; both menus are inflated through the
        // activity's inflater.
        if(notificationLabel == null) {
            requireActivity().getMenuInflater().inflate(R.menu.menu_logout, menu);
        } else {
            requireActivity().getMenuInflater().inflate(R.menu.menu_home_with_notif, menu);
            MenuItem notification = menu.findItem(R.id.actionItemNotification);
            Context ctx = requireContext();
            String title = notificationLabel;
            // For example, a label of "3" replaces the notification item's icon with
            // ic_notifications_none drawn with a "3" badge.
            notification.setIcon(BadgeDrawables.INSTANCE.createBadgeIcon(ctx, R.drawable.ic_notifications_none, title));
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onNoAction() {

    }

    @Override
    public void setNotificationLabel(String label) {
        // Storing the label and invalidating the menu makes onCreateOptionsMenu run again and
        // choose the menu from the new value.
        this.notificationLabel = label;
        refreshOptionsMenu();
    }

    @Override
    public void onStop() {
        // Emptying the holders stops the model, session, loader and KYC paths from reaching this
        // fragment or its controller while it is stopped.
        modelProvider.set(null);
        widgetListenerProvider.set(null);
        secondaryListenerProvider.set(null);
        listenerProvider.set(null);
        loaderProvider.set(null);
        super.onStop();
    }

    @Override
    public void showUpdateKycSection(@NotNull KycInfo kycInfo) {
        // Nothing happens when no update is required. In that case the section keeps whatever
        // visibility it had, and hideUpdateKycSection is the way to hide it.
        if (kycInfo.updateRequired) {
            // The click listener is replaced on each call, so repeated calls never stack more than
            // one handler.
            updateMyDocsKycBtn.setOnClickListener((view) -> {
                actionsController.updateDocuments();
                // The tap is tracked after the update request has been passed to the actions
                // controller.
                trackAction("Mettre a jour mes justificatifs");
            });
            updateMyDocsKycSection.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideUpdateKycSection() {
        updateMyDocsKycSection.setVisibility(View.GONE);
    }

    @Override
    public void openEdocDocument(@NotNull String id) {
        Context context = requireContext();
        // Opens the document with the given id in EdocActivity, using an intent built by its
        // Launcher.
        startActivity(EdocActivity.Launcher.createIntent(context, id));
    }

    public void refreshOptionsMenu() {
        // Invalidating makes the framework rebuild the options menu, which reads notificationLabel
        // again.
        requireActivity().invalidateOptionsMenu();
    }

    @Override
    public void requestRefresh() {
        // Publishes an empty anonymous RefreshRequest through the shared session utilities. The
        // request carries no data beyond its type.
        eventPublisher.publish(new RefreshRequest() {
        });
    }
}
