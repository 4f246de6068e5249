/*
 * Shows an account's characteristics screen. onCreate builds a dependency component by hand from
 * the app-wide CoreComponent, wires a presenter over a repository of use cases, binds the views
 * and reads the account id from the intent. onStart attaches the activity to a view reference,
 * shows the first flipper child and asks the presenter to load specifications for that id, unless
 * a load has already succeeded. Results arrive through showSpecifications, which builds rows of
 * paired cells and then titled groups with alternating backgrounds, or through showError, which
 * shows the error child. onStop clears the view reference again.
 */
package net.norvemex.mescomptes.specification;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import client.app.base.BaseActivity;
import client.app.base.di.AppComponent;
import client.app.base.di.ComponentHolder;
import client.app.base.di.CoreComponent;
import client.app.base.di.ViewFactory;
import client.app.base.module.AccountsUseCaseFactory;
import client.app.base.module.ActivityModule;
import client.app.base.module.UiModule;
import client.app.base.module.UiSchedulerFactory;
import client.app.base.specification.AccountSpecificationComponent;
import client.app.base.specification.SpecificationUiModule;
import client.app.base.specification.SpecificationsPreDrawListener;

import fr.lorveto.bellaren.network.model.bnp.aggregation.InfosClientResponse;
import fr.lorveto.roprepository.BnppNewRopRequestBody;

import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Unit;

import net.norvemex.mescomptes.R;

import org.jetbrains.annotations.NotNull;

import shared.common.api.ClientInfoApi;
import shared.common.api.RopApi;
import shared.common.api.RopResponse;
import shared.common.core.cache.memory.MemoryCache;
import shared.common.core.config.ConfigProvider;
import shared.common.core.error.ErrorHandler;
import shared.common.core.error.ErrorInfo;
import shared.common.core.gateway.client.GatewayClient;
import shared.common.core.identity.UserIdentity;
import shared.common.core.platform.AppInfo;
import shared.common.core.platform.SessionHolder;
import shared.common.core.platform.analytics.AnalyticsTracker;
import shared.common.core.platform.device.DeviceHelper;
import shared.common.core.platform.network.NetworkMonitor;
import shared.common.core.platform.network.connectivity.ConnectivityChecker;
import shared.common.core.platform.network.error.ErrorFactory;
import shared.common.core.platform.network.error.ErrorMapper;
import shared.common.core.platform.network.response.ResponseValidator;
import shared.common.core.platform.preferences.Preferences;
import shared.common.core.platform.storage.secure.SecureStorage;
import shared.common.core.platform.text.AmountFormatter;
import shared.common.core.platform.text.LocaleProvider;
import shared.common.core.platform.text.PercentFormatter;
import shared.common.core.scheduling.RxSchedulers;
import shared.common.data.logging.Logger;
import shared.common.data.remote.client.HttpClientConfig;
import shared.common.data.remote.client.HttpClientFactory;
import shared.common.data.remote.client.HttpClientProvider;
import shared.common.domain.account.repository.AccountDetailsRepository;
import shared.common.domain.account.source.AccountsApi;
import shared.common.domain.account.source.remote.RemoteSpecificationSource;
import shared.common.domain.usecase.AccountsUseCase;
import shared.common.domain.usecase.OperationsUseCase;
import shared.common.domain.usecase.ProfileUseCase;
import shared.common.feature.accounts.AccountsProvider;
import shared.common.feature.accounts.Navigator;
import shared.common.feature.accounts.cards.CardsModule;
import shared.common.feature.accounts.flipper.FlipperController;
import shared.common.feature.accounts.loading.DataLoader;
import shared.common.feature.accounts.network.ClientInfoErrorMapperFactory;
import shared.common.feature.accounts.network.NetworkModule;
import shared.common.feature.accounts.network.RopErrorMapperFactory;
import shared.common.feature.accounts.network.mapping.RopRequestMapper;
import shared.common.feature.accounts.profile.ProfileModule;
import shared.common.feature.accounts.profile.ProfileUseCaseFactory;
import shared.common.feature.accounts.specification.AccountSpecificationModule;
import shared.common.feature.accounts.specification.AccountSpecificationPresenter;
import shared.common.feature.accounts.specification.AccountSpecificationView;
import shared.common.feature.accounts.specification.SpecificationCache;
import shared.common.feature.accounts.specification.SpecificationDataModule;
import shared.common.feature.accounts.specification.SpecificationLabels;
import shared.common.feature.accounts.specification.SpecificationMapper;
import shared.common.feature.accounts.specification.SpecificationSourceFactory;
import shared.common.feature.accounts.specification.format.SpecificationValueFormatter;
import shared.common.feature.accounts.specification.model.AccountHeader;
import shared.common.feature.accounts.specification.model.LabeledSpecification;
import shared.common.feature.accounts.specification.model.Specification;
import shared.common.feature.accounts.specification.model.SpecificationGroup;
import shared.common.feature.accounts.specification.model.SpecificationSection;
import shared.common.security.auth.AuthenticationManager;
import shared.common.services.CardLimitsServiceFactory;
import shared.common.services.ServiceFactory;
import shared.common.services.ServicesConfigModule;
import shared.common.services.ServicesModule;
import shared.common.services.TransferUseCaseFactory;
import shared.common.services.payment.card.limits.CardLimitsService;
import shared.common.session.SessionManager;
import shared.common.tracking.EventTracker;
import shared.common.tracking.events.remote.api.TrackingApi;
import shared.common.transfer.usecase.TransferUseCase;
import shared.common.ui.navigation.CardsNavigator;
import shared.common.ui.navigation.NavigationRouter;

import support.helper.shared.outline.ServiceHelper;
import support.reference.view.ViewReference;
import support.util.common.lang.internal.base.misc.check.Checks;

/**
 * Implements AccountSpecificationView, so showSpecifications, showError and onErrorDialogDismissed
 * are its view callbacks. The three flipper children are used by index: 0 while loading, 1 for
 * content, 2 for errors.
 */
public class AccountSpecificationActivity extends BaseActivity implements AccountSpecificationView {

    /**
     * Assigned near the end of dependency injection in onCreate, before super.onCreate runs, and
     * used in onStart to start the load.
     */
    public AccountSpecificationPresenter presenter;
    /**
     * Set to this in onStart only while content is not loaded, and set to null in every onStop.
     */
    public ViewReference<AccountSpecificationView> viewReference;

    /**
     * Read from the "accountId" intent extra written by newIntent; onCreate refuses to continue
     * without it.
     */
    public String accountId;

    /**
     * The view fields are filled by ButterKnife.bind(this) after setContentView, so they stay null
     * until then and cannot be private.
     */
    public ViewFlipper rootViewFlipper;
    public Toolbar toolbar;
    public AccountSpecificationHeaderViewController headerController;
    public View headerContainer;
    public ViewGroup specificationsContainerLayout;
    public TextView specificationErrorTextView;

    /**
     * Alternation state for applyBackgroundColor: null means the next container is left as
     * inflated, and -1 means the next container gets color -1. It is reset to null at the start of
     * each showSpecifications.
     */
    public Integer pendingBackgroundColor = null;

    /**
     * Becomes true only at the end of a successful showSpecifications; an error leaves it false,
     * so the next onStart loads again.
     */
    public boolean contentLoaded = false;

    /**
     * Callers should build the intent here, because onCreate reads the id back under the same
     * "accountId" key and throws if it is absent.
     */
    public static Intent newIntent(Context context, String accountId) {
        return ServiceHelper.intentWithExtra(context, AccountSpecificationActivity.class, "accountId", accountId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Builds the screen's component and injects the dependencies by hand
        AccountSpecificationComponent.Builder builder = new AccountSpecificationComponent.Builder();
        // The holder must be filled before this activity is created; otherwise onCreate stops at
        // once with a NullPointerException.
        CoreComponent coreComponent = ComponentHolder.INSTANCE.component;
        if (coreComponent == null) {
            throw new NullPointerException();
        }
        // Each module left unset on the builder gets a default instance. The core component and
        // the activity module are required, and a missing one raises IllegalStateException with a
        // message naming the class.
        builder.coreComponent = coreComponent;
        builder.activityModule = new ActivityModule(this);
        if (builder.accountSpecificationModule == null) {
            builder.accountSpecificationModule = new AccountSpecificationModule();
        }
        if (builder.specificationUiModule == null) {
            builder.specificationUiModule = new SpecificationUiModule();
        }
        if (builder.servicesModule == null) {
            builder.servicesModule = new ServicesModule();
        }
        if (builder.networkModule == null) {
            builder.networkModule = new NetworkModule();
        }
        if (builder.activityModule == null) {
            String str = ServiceHelper.buildClassMessage(ActivityModule.class, new StringBuilder(), " must be set");
            throw new IllegalStateException(str);
        }
        if (builder.servicesConfigModule == null) {
            builder.servicesConfigModule = new ServicesConfigModule();
        }
        if (builder.uiModule == null) {
            builder.uiModule = new UiModule();
        }
        if (builder.profileModule == null) {
            builder.profileModule = new ProfileModule();
        }
        if (builder.specificationDataModule == null) {
            builder.specificationDataModule = new SpecificationDataModule();
        }
        if (builder.cardsModule == null) {
            builder.cardsModule = new CardsModule();
        }
        if (builder.coreComponent == null) {
            String str = ServiceHelper.buildClassMessage(CoreComponent.class, new StringBuilder(), " must be set");
            throw new IllegalStateException(str);
        }
        AccountSpecificationComponent component = new AccountSpecificationComponent(builder);
        // Every accessor goes through a cast to AppComponent, so the held CoreComponent must be an
        // AppComponent or a ClassCastException is thrown. Each result is passed to
        // Checks.checkNotNull with a message naming the non-@Nullable method.
        Preferences injectedPreferences = ((AppComponent) component.coreComponent).preferences();
        Checks.checkNotNull(injectedPreferences, "Cannot return null from a non-@Nullable component method");
        this.preferences = injectedPreferences;
        FlipperController injectedFlipperController = ((AppComponent) component.coreComponent).flipperController();
        Checks.checkNotNull(injectedFlipperController, "Cannot return null from a non-@Nullable component method");
        this.flipperController = injectedFlipperController;
        AnalyticsTracker injectedAnalyticsTracker = ((AppComponent) component.coreComponent).analyticsTracker();
        Checks.checkNotNull(injectedAnalyticsTracker, "Cannot return null from a non-@Nullable component method");
        analyticsTracker = injectedAnalyticsTracker;
        ErrorFactory trackerErrorFactory = ((AppComponent) component.coreComponent).errorFactory();
        Checks.checkNotNull(trackerErrorFactory, "Cannot return null from a non-@Nullable component method");
        NetworkMonitor networkMonitor = ((AppComponent) component.coreComponent).networkMonitor();
        Checks.checkNotNull(networkMonitor, "Cannot return null from a non-@Nullable component method");
        // The event tracker is built here from the error factory and network monitor rather than
        // taken ready-made from the component.
        this.eventTracker = new EventTracker(trackerErrorFactory, networkMonitor);
        HttpClientFactory httpClientFactory = ((AppComponent) component.coreComponent).httpClientFactory();
        Checks.checkNotNull(httpClientFactory, "Cannot return null from a non-@Nullable component method");
        HttpClientConfig httpClientConfig = ((AppComponent) component.coreComponent).httpClientConfig();
        Checks.checkNotNull(httpClientConfig, "Cannot return null from a non-@Nullable component method");
        // The HTTP client provider combines the factory and config and then feeds the DataLoader
        // together with the background executor, app info and schedulers.
        HttpClientProvider httpClientProvider = new HttpClientProvider(httpClientFactory, httpClientConfig);
        Executor loaderExecutor = ((AppComponent) component.coreComponent).backgroundExecutor();
        Checks.checkNotNull(loaderExecutor, "Cannot return null from a non-@Nullable component method");
        AppInfo appInfo = ((AppComponent) component.coreComponent).appInfo();
        Checks.checkNotNull(appInfo, "Cannot return null from a non-@Nullable component method");
        RxSchedulers loaderSchedulers = ((AppComponent) component.coreComponent).rxSchedulers();
        Checks.checkNotNull(loaderSchedulers, "Cannot return null from a non-@Nullable component method");
        this.dataLoader = new DataLoader(httpClientProvider, loaderExecutor, appInfo, loaderSchedulers);
        Checks.checkNotNull(((AppComponent) component.coreComponent).accountStore(), "Cannot return null from a non-@Nullable component method");
        ConfigProvider injectedConfigProvider = ((AppComponent) component.coreComponent).configProvider();
        Checks.checkNotNull(injectedConfigProvider, "Cannot return null from a non-@Nullable component method");
        configProvider = injectedConfigProvider;
        Logger injectedLogger = ((AppComponent) component.coreComponent).logger();
        Checks.checkNotNull(injectedLogger, "Cannot return null from a non-@Nullable component method");
        logger = injectedLogger;
        Checks.checkNotNull(((AppComponent) component.coreComponent).appState(), "Cannot return null from a non-@Nullable component method");
        // The same errorFactory accessor used for the event tracker also supplies the dispatcher
        // field.
        ErrorFactory injectedDispatcher = ((AppComponent) component.coreComponent).errorFactory();
        Checks.checkNotNull(injectedDispatcher, "Cannot return null from a non-@Nullable component method");
        dispatcher = injectedDispatcher;
        Navigator injectedNavigator = ((AppComponent) component.coreComponent).navigator();
        Checks.checkNotNull(injectedNavigator, "Cannot return null from a non-@Nullable component method");
        navigator = injectedNavigator;
        SecureStorage injectedStorage = ((AppComponent) component.coreComponent).secureStorage();
        Checks.checkNotNull(injectedStorage, "Cannot return null from a non-@Nullable component method");
        storage = injectedStorage;
        SessionHolder injectedSessionHolder = ((AppComponent) component.coreComponent).sessionHolder();
        Checks.checkNotNull(injectedSessionHolder, "Cannot return null from a non-@Nullable component method");
        sessionHolder = injectedSessionHolder;
        ViewFactory injectedViewFactory = ((AppComponent) component.coreComponent).viewFactory();
        Checks.checkNotNull(injectedViewFactory, "Cannot return null from a non-@Nullable component method");
        viewFactory = injectedViewFactory;
        DeviceHelper injectedDeviceHelper = ((AppComponent) component.coreComponent).deviceHelper();
        Checks.checkNotNull(injectedDeviceHelper, "Cannot return null from a non-@Nullable component method");
        deviceHelper = injectedDeviceHelper;
        // The preferences accessor is called a second time, and its result is stored as
        // accountPreferences alongside the earlier preferences field.
        Preferences injectedAccountPreferences = ((AppComponent) component.coreComponent).preferences();
        Checks.checkNotNull(injectedAccountPreferences, "Cannot return null from a non-@Nullable component method");
        accountPreferences = injectedAccountPreferences;
        RxSchedulers injectedRxSchedulers = ((AppComponent) component.coreComponent).rxSchedulers();
        Checks.checkNotNull(injectedRxSchedulers, "Cannot return null from a non-@Nullable component method");
        rxSchedulers = injectedRxSchedulers;
        ErrorHandler injectedErrorHandler = ((AppComponent) component.coreComponent).errorHandler();
        Checks.checkNotNull(injectedErrorHandler, "Cannot return null from a non-@Nullable component method");
        // The error handler from the component is stored in the errorMapper field.
        errorMapper = injectedErrorHandler;
        // The presenter graph is assembled bottom-up from here. The transfer, accounts and profile
        // use cases, the remote specification source, the operations use case, the card limits
        // service, the cards navigator and config feed the AccountDetailsRepository. The presenter
        // then takes that repository plus the cache, mapper, labels, accounts provider, resources,
        // schedulers and executor.
        AccountSpecificationModule presenterModule = component.accountSpecificationModule;
        Executor presenterExecutor = ((AppComponent) component.coreComponent).backgroundExecutor();
        Checks.checkNotNull(presenterExecutor, "Cannot return null from a non-@Nullable component method");
        // The presenter's view comes from the component's provider, while the activity itself is
        // registered later through viewReference in onStart.
        AccountSpecificationView specificationView = component.viewProvider.get();
        AccountSpecificationModule repositoryModule = component.accountSpecificationModule;
        ServicesModule transferServicesModule = component.servicesModule;
        NetworkModule bnpNetworkModule = component.networkModule;
        ErrorFactory bnpErrorFactory = ((AppComponent) component.coreComponent).errorFactory();
        Checks.checkNotNull(bnpErrorFactory, "Cannot return null from a non-@Nullable component method");
        // This error mapper is one of two network error mappers handed to the transfer use case;
        // the other, for ROP requests, follows.
        ErrorMapper bnpErrorMapper = ServiceHelper.provideBnpErrorMapper((AppComponent) component.coreComponent, "Cannot return null from a non-@Nullable component method",
                bnpNetworkModule, bnpErrorFactory);
        NetworkModule ropNetworkModule = component.networkModule;
        ErrorFactory ropErrorFactory = ((AppComponent) component.coreComponent).errorFactory();
        Checks.checkNotNull(ropErrorFactory, "Cannot return null from a non-@Nullable component method");
        // Typed on BnppNewRopRequestBody requests and RopResponse results; it is passed to the
        // transfer use case next to the generic mapper above.
        ErrorMapper<BnppNewRopRequestBody, RopResponse> monetiquePosErrorMapper = RopErrorMapperFactory.provideRopErrorMapper(ropNetworkModule, ropErrorFactory);
        ConnectivityChecker connectedState = ((AppComponent) component.coreComponent).connectivityChecker();
        Checks.checkNotNull(connectedState, "Cannot return null from a non-@Nullable component method");
        NetworkModule ropApiNetworkModule = component.networkModule;
        RopRequestMapper ropRequestMapper = ServiceHelper.provideRopRequestMapper((AppComponent) component.coreComponent,
                "Cannot return null from a non-@Nullable component method", ropApiNetworkModule);
        GatewayClient gatewayClient = ((AppComponent) component.coreComponent).gatewayClient();
        Checks.checkNotNull(gatewayClient, "Cannot return null from a non-@Nullable component method");
        RxSchedulers ropSchedulers = ((AppComponent) component.coreComponent).rxSchedulers();
        Checks.checkNotNull(ropSchedulers, "Cannot return null from a non-@Nullable component method");
        // The ROP API combines the request mapper, gateway client and schedulers. Its result is
        // checked with the @Provides message because it comes from a module method, not a
        // component accessor.
        RopApi ropApi = ropApiNetworkModule.provideRopApi(ropRequestMapper, gatewayClient, ropSchedulers);
        Checks.checkNotNull(ropApi, "Cannot return null from a non-@Nullable @Provides method");
        ResponseValidator transferResponseValidator = ((AppComponent) component.coreComponent).responseValidator();
        Checks.checkNotNull(transferResponseValidator, "Cannot return null from a non-@Nullable component method");
        NetworkModule clientInfoNetworkModule = component.networkModule;
        ErrorFactory clientInfoErrorFactory = ((AppComponent) component.coreComponent).errorFactory();
        Checks.checkNotNull(clientInfoErrorFactory, "Cannot return null from a non-@Nullable component method");
        // The request type is Unit, so client-info calls carry no request body, and responses are
        // InfosClientResponse.
        ErrorMapper<Unit, InfosClientResponse> clientInfoErrorMapper = ClientInfoErrorMapperFactory.provideClientInfoErrorMapper(clientInfoNetworkModule, clientInfoErrorFactory);
        ConnectivityChecker clientInfoConnectivity = ((AppComponent) component.coreComponent).connectivityChecker();
        Checks.checkNotNull(clientInfoConnectivity, "Cannot return null from a non-@Nullable component method");
        ResponseValidator clientInfoResponseValidator = ((AppComponent) component.coreComponent).responseValidator();
        Checks.checkNotNull(clientInfoResponseValidator, "Cannot return null from a non-@Nullable component method");
        // Despite its name, responseMapper holds the ClientInfoApi, built from the client-info
        // error mapper, connectivity checker and response validator.
        ClientInfoApi responseMapper = clientInfoNetworkModule.provideClientInfoApi(clientInfoErrorMapper, clientInfoConnectivity, clientInfoResponseValidator);
        Checks.checkNotNull(responseMapper, "Cannot return null from a non-@Nullable @Provides method");
        RxSchedulers transferSchedulers = ((AppComponent) component.coreComponent).rxSchedulers();
        Checks.checkNotNull(transferSchedulers, "Cannot return null from a non-@Nullable component method");
        MemoryCache memoryCache = ((AppComponent) component.coreComponent).memoryCache();
        Checks.checkNotNull(memoryCache, "Cannot return null from a non-@Nullable component method");
        // The transfer use case takes all the pieces built since the network module lookup, plus
        // schedulers and the shared memory cache.
        TransferUseCase transferUseCase = TransferUseCaseFactory.provideTransferUseCase(transferServicesModule, bnpErrorMapper, monetiquePosErrorMapper,
                connectedState, ropApi, transferResponseValidator, responseMapper, transferSchedulers, memoryCache);
        ActivityModule activityModule = component.activityModule;
        UserIdentity accountsUserIdentity = component.userIdentity();
        ConfigProvider accountsConfigProvider = ((AppComponent) component.coreComponent).configProvider();
        Checks.checkNotNull(accountsConfigProvider, "Cannot return null from a non-@Nullable component method");
        NavigationRouter accountsRouter = component.navigationRouter();
        UiModule uiModule = component.uiModule;
        RxSchedulers accountsSchedulers = ((AppComponent) component.coreComponent).rxSchedulers();
        Checks.checkNotNull(accountsSchedulers, "Cannot return null from a non-@Nullable component method");
        // The accounts use case gets a UI scheduler derived from the UI module and the component's
        // Rx schedulers, rather than the raw schedulers.
        AccountsUseCase accountsUseCase = AccountsUseCaseFactory.provideAccountsUseCase(activityModule, accountsUserIdentity, accountsConfigProvider,
                accountsRouter, UiSchedulerFactory.provideUiScheduler(uiModule, accountsSchedulers));
        ProfileModule profileModule = component.profileModule;
        UserIdentity profileUserIdentity = component.userIdentity();
        ConfigProvider profileConfigProvider = ((AppComponent) component.coreComponent).configProvider();
        Checks.checkNotNull(profileConfigProvider, "Cannot return null from a non-@Nullable component method");
        SessionManager sessionManager = ((AppComponent) component.coreComponent).sessionManager();
        Checks.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
        ErrorFactory profileErrorFactory = ((AppComponent) component.coreComponent).errorFactory();
        Checks.checkNotNull(profileErrorFactory, "Cannot return null from a non-@Nullable component method");
        NavigationRouter profileRouter = component.navigationRouter();
        AuthenticationManager authenticationManager = ((AppComponent) component.coreComponent).authenticationManager();
        Checks.checkNotNull(authenticationManager, "Cannot return null from a non-@Nullable component method");
        ProfileModule profileMapperModule = component.profileModule;
        ErrorFactory profileMapperErrorFactory = ((AppComponent) component.coreComponent).errorFactory();
        Checks.checkNotNull(profileMapperErrorFactory, "Cannot return null from a non-@Nullable component method");
        ServiceFactory profileServiceFactory = ((AppComponent) component.coreComponent).serviceFactory();
        Checks.checkNotNull(profileServiceFactory, "Cannot return null from a non-@Nullable component method");
        ConnectivityChecker profileConnectivity = ((AppComponent) component.coreComponent).connectivityChecker();
        Checks.checkNotNull(profileConnectivity, "Cannot return null from a non-@Nullable component method");
        // The profile error mapper is built inline from a second reference to the same profile
        // module, with its own error factory, service factory and connectivity lookups.
        ProfileUseCase profileUseCase = ProfileUseCaseFactory.provideProfileUseCase(profileModule, profileUserIdentity, profileConfigProvider,
                sessionManager, profileErrorFactory, profileRouter, authenticationManager,
                ServiceHelper.provideProfileErrorMapper((AppComponent) component.coreComponent, "Cannot return null from a non-@Nullable component method",
                        profileMapperModule, profileMapperErrorFactory, profileServiceFactory, profileConnectivity));
        SpecificationDataModule specificationDataModule = component.specificationDataModule;
        AccountsApi accountsApi = ((AppComponent) component.coreComponent).accountsApi();
        Checks.checkNotNull(accountsApi, "Cannot return null from a non-@Nullable component method");
        ErrorFactory sourceErrorFactory = ((AppComponent) component.coreComponent).errorFactory();
        Checks.checkNotNull(sourceErrorFactory, "Cannot return null from a non-@Nullable component method");
        ConnectivityChecker sourceConnectivity = ((AppComponent) component.coreComponent).connectivityChecker();
        Checks.checkNotNull(sourceConnectivity, "Cannot return null from a non-@Nullable component method");
        ResponseValidator sourceResponseValidator = ((AppComponent) component.coreComponent).responseValidator();
        Checks.checkNotNull(sourceResponseValidator, "Cannot return null from a non-@Nullable component method");
        // The remote specification source wraps the accounts API with error mapping, connectivity
        // checking and response validation; the repository uses it to fetch the characteristics.
        RemoteSpecificationSource specificationSource = SpecificationSourceFactory.provideSpecificationSource(specificationDataModule, accountsApi,
                sourceErrorFactory, sourceConnectivity, sourceResponseValidator);
        OperationsUseCase operationsUseCase = ((AppComponent) component.coreComponent).operationsUseCase();
        Checks.checkNotNull(operationsUseCase, "Cannot return null from a non-@Nullable component method");
        ServicesModule cardServicesModule = component.servicesModule;
        ConnectivityChecker cardConnectivity = ((AppComponent) component.coreComponent).connectivityChecker();
        Checks.checkNotNull(cardConnectivity, "Cannot return null from a non-@Nullable component method");
        ServiceFactory cardServiceFactory = ((AppComponent) component.coreComponent).serviceFactory();
        Checks.checkNotNull(cardServiceFactory, "Cannot return null from a non-@Nullable component method");
        NavigationRouter cardRouter = component.navigationRouter();
        NetworkModule trackingNetworkModule = component.networkModule;
        TrackingApi trackingApi = ServiceHelper.provideTrackingApi((AppComponent) component.coreComponent,
                "Cannot return null from a non-@Nullable component method", trackingNetworkModule);
        ResponseValidator cardResponseValidator = ((AppComponent) component.coreComponent).responseValidator();
        Checks.checkNotNull(cardResponseValidator, "Cannot return null from a non-@Nullable component method");
        // The card limits service also needs a tracking API built from the network module and a
        // router from the component.
        CardLimitsService cardLimitsService = CardLimitsServiceFactory.provideCardLimitsService(cardServicesModule, cardConnectivity,
                cardServiceFactory, cardRouter, trackingApi, cardResponseValidator);
        CardsModule cardsModule = component.cardsModule;
        ErrorFactory cardsErrorFactory = ((AppComponent) component.coreComponent).errorFactory();
        Checks.checkNotNull(cardsErrorFactory, "Cannot return null from a non-@Nullable component method");
        ConnectivityChecker cardsConnectivity = ((AppComponent) component.coreComponent).connectivityChecker();
        Checks.checkNotNull(cardsConnectivity, "Cannot return null from a non-@Nullable component method");
        CardsNavigator cardsNavigator = ServiceHelper.provideCardsNavigator((AppComponent) component.coreComponent,
                "Cannot return null from a non-@Nullable component method", cardsModule, cardsErrorFactory, cardsConnectivity);
        ConfigProvider repositoryConfigProvider = ((AppComponent) component.coreComponent).configProvider();
        Checks.checkNotNull(repositoryConfigProvider, "Cannot return null from a non-@Nullable component method");
        // Every use case and service assembled above ends up in this single repository, which is
        // the presenter's only data dependency besides the cache.
        AccountDetailsRepository accountDetailsRepository = repositoryModule.provideAccountDetailsRepository(transferUseCase, accountsUseCase,
                profileUseCase, specificationSource, operationsUseCase, cardLimitsService, cardsNavigator, repositoryConfigProvider);
        Checks.checkNotNull(accountDetailsRepository, "Cannot return null from a non-@Nullable @Provides method");
        AppComponent cacheComponent = (AppComponent) component.coreComponent;
        // The cache comes from the app component's own cache module and store provider rather than
        // from this screen's component. The same value is checked twice, once for each message
        // kind.
        SpecificationCache specificationCache = cacheComponent.specificationCacheModule
                .provideSpecificationCache(cacheComponent.specificationStoreProvider.get());
        Checks.checkNotNull(specificationCache, "Cannot return null from a non-@Nullable @Provides method");
        Checks.checkNotNull(specificationCache, "Cannot return null from a non-@Nullable component method");
        SpecificationLabels mapperLabels = component.specificationLabels();
        Resources resources = ((AppComponent) component.coreComponent).resources();
        // Two amount formatters exist: the one built from resources goes into the value formatter,
        // and the one built from the locale provider goes straight to the mapper.
        AmountFormatter resourcesAmountFormatter = ServiceHelper.amountFormatterFor(resources, "Cannot return null from a non-@Nullable component method");
        PercentFormatter percentFormatter = new PercentFormatter();
        SpecificationValueFormatter valueFormatter = new SpecificationValueFormatter(resources, resourcesAmountFormatter, percentFormatter);
        LocaleProvider localeProvider = ((AppComponent) component.coreComponent).localeProvider();
        AmountFormatter localeAmountFormatter = ServiceHelper.amountFormatterForLocale(localeProvider, "Cannot return null from a non-@Nullable component method");
        SpecificationMapper specificationMapper = new SpecificationMapper(mapperLabels, valueFormatter, localeProvider, localeAmountFormatter);
        SpecificationLabels presenterLabels = component.specificationLabels();
        AccountsProvider accountsProvider = ((AppComponent) component.coreComponent).accountsProvider();
        Checks.checkNotNull(accountsProvider, "Cannot return null from a non-@Nullable component method");
        Resources presenterResources = ((AppComponent) component.coreComponent).resources();
        Checks.checkNotNull(presenterResources, "Cannot return null from a non-@Nullable component method");
        RxSchedulers presenterSchedulers = ((AppComponent) component.coreComponent).rxSchedulers();
        Checks.checkNotNull(presenterSchedulers, "Cannot return null from a non-@Nullable component method");
        // The presenter receives its own label and resources instances from separate accessor
        // calls, not the ones given to the mapper.
        AccountSpecificationPresenter specificationPresenter = presenterModule.providePresenter(presenterExecutor, specificationView,
                accountDetailsRepository, specificationCache, specificationMapper, presenterLabels, accountsProvider,
                presenterResources, presenterSchedulers);
        Checks.checkNotNull(specificationPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = specificationPresenter;
        viewReference = component.viewReferenceProvider.get();

        // super.onCreate runs only after every injected field has been assigned.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_specification);

        // The binding must follow setContentView, because ButterKnife looks up the annotated views
        // in the content that has just been inflated.
        ButterKnife.bind(this);

        final Bundle bundle = getIntent().getExtras();
        // An intent without the "accountId" extra, for example one not built by newIntent, makes
        // the activity throw IllegalArgumentException here.
        accountId = bundle.getString("accountId");
        if (accountId == null) {
            throw new IllegalArgumentException("Account ID needed");
        }

        // The page view is tracked in onCreate, so it is sent again each time the activity is
        // recreated, for example after a configuration change.
        analyticsTracker.forContentType("Comptes et cartes")
            .trackPage("Comptes et cartes/actions/comptes/caracteristiques du compte");

        // The toolbar becomes the action bar with an up arrow, which onOptionsItemSelected turns
        // into a back press.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The local variable shadows the bound field of the same name and holds the header layout
        // that the controller's views are bound inside.
        View headerContainer = this.headerContainer;
        // The controller's view factory is read directly from ComponentHolder, cast again to
        // AppComponent, rather than from the component built above.
        headerController = new AccountSpecificationHeaderViewController
            (this, ((AppComponent) ComponentHolder.INSTANCE.component).viewFactory());
        // Binding against headerContainer resolves the controller's annotated views inside the
        // header, not across the whole activity layout.
        ButterKnife.bind(headerController, headerContainer);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow acts like the back button; the call still falls through to super, and its
        // result is returned for every item.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onStart() {
        super.onStart();

        // After a successful load, later starts neither reload nor re-register the activity, so a
        // screen returning from the background keeps the rows already built. After an error,
        // contentLoaded is still false and the load is retried.
        if (!contentLoaded) {
            viewReference.set(this);

            // Child 0 is shown while the request runs; showSpecifications and showError switch
            // away from it.
            rootViewFlipper.setDisplayedChild(0);
            presenter.loadSpecifications(accountId);
        }
    }

    @Override
    public void onStop() {
        // This undoes the registration made in onStart, before the base class stops.
        viewReference.set(null);

        super.onStop();
    }

    @Override
    public void showSpecifications(AccountHeader account,
                  List<Specification> certainSpecifications,
                  List<SpecificationGroup> groupedSpecifications) {
        // Switches to the content child before any rows are built; rows are appended to the
        // container without clearing it first.
        rootViewFlipper.setDisplayedChild(1);

        headerController.bind(account);

        // Restarting at null means the first container built by this call is left uncoloured and
        // the second gets color -1.
        pendingBackgroundColor = null;

        // Ungrouped cells are laid out two per row
        ViewGroup multiCellContainer = null;
        // Trace with five ungrouped specifications: rows hold cells 1–2 and 3–4 and are added when
        // full, and cell 5 is left in an open row that the check after the loop adds. An empty
        // list creates no row.
        for (Specification specification : certainSpecifications) {
            if (multiCellContainer == null) {
                multiCellContainer = (ViewGroup) getLayoutInflater()
                    .inflate(R.layout.cell_specification_by_2, specificationsContainerLayout, false);
                // The background is chosen when a container is created, before any cells go in.
                // Pair rows and groups share one alternation, so three rows and two groups give:
                // none, -1, none, -1, none.
                applyBackgroundColor(multiCellContainer);
            }

            addSpecificationCell(multiCellContainer, specification);

            // A row is added to the screen only once it holds two cells, which is why the final,
            // possibly half-full row needs the separate addView below.
            if (multiCellContainer.getChildCount() == 2) {
                specificationsContainerLayout.addView(multiCellContainer);
                multiCellContainer = null;
            }
        }

        if (multiCellContainer != null) {
            specificationsContainerLayout.addView(multiCellContainer);
        }

        for (SpecificationGroup groupedSpecification : groupedSpecifications) {
            ViewGroup groupContainer = (ViewGroup) getLayoutInflater()
                .inflate(R.layout.cell_account_specification_group, specificationsContainerLayout, false);
            applyBackgroundColor(groupContainer);

            TextView titleTextView = (TextView) groupContainer.findViewById(R.id.groupTitleTextView);
            // Each group is cast to SpecificationSection for its title and list; any other
            // SpecificationGroup implementation would throw ClassCastException here.
            SpecificationSection groupedSpecificationModel = (SpecificationSection) groupedSpecification;
            titleTextView.setText(groupedSpecificationModel.title);

            // Grouped cells are stacked inside a single group container, not paired like the
            // ungrouped ones.
            for (Specification specification : groupedSpecificationModel.specifications) {
                addSpecificationCell(groupContainer, specification);
            }

            specificationsContainerLayout.addView(groupContainer);
        }

        // The listener is registered once per successful display, after every row and group is
        // already in the container.
        specificationsContainerLayout.getViewTreeObserver().addOnPreDrawListener(new SpecificationsPreDrawListener(this));

        // Set last, so an exception while building rows leaves the screen eligible for a reload on
        // the next start.
        contentLoaded = true;
    }

    @Override
    public void showError(@NotNull ErrorInfo errorInfo) {
        // The base class handles the error first; then the error child is shown with the error's
        // message text. contentLoaded stays false, so the next onStart retries.
        super.handleError(errorInfo);

        rootViewFlipper.setDisplayedChild(2);

        specificationErrorTextView.setText(errorInfo.message);
    }

    /**
     * Builds one label/value cell and appends it to parent. The model must be a
     * LabeledSpecification, or the casts throw ClassCastException. Inflating with attachToRoot
     * false applies the parent's layout params while leaving the explicit addView at the end to
     * attach the cell.
     */
    public final void addSpecificationCell(ViewGroup parent, Specification cellModel) {
        View cellView = getLayoutInflater()
            .inflate(R.layout.cell_account_specification, parent, false);

        // The label view's id comes from the fr.lorveto.aurore R class, while the value and info
        // ids come from this app's R, so the cell layout must carry both.
        TextView labelTextView = (TextView) cellView.findViewById(fr.lorveto.aurore.R.id.labelTextView);
        labelTextView.setText(((LabeledSpecification) cellModel).label);
        TextView valueTextView = (TextView) cellView.findViewById(R.id.valueTextView);
        valueTextView.setText(((LabeledSpecification) cellModel).value);

        View infoImageView = cellView.findViewById(R.id.infoImageView);
        // Without a tooltip, the info icon is GONE and takes no space. With one, it is shown and
        // opens a dialog holding the tooltip text.
        if (((LabeledSpecification) cellModel).tooltip == null) {
            infoImageView.setVisibility(View.GONE);
        }
        else {
            infoImageView.setVisibility(View.VISIBLE);
            infoImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same click label is tracked for every tooltip cell, whichever
                    // specification it belongs to.
                    analyticsTracker.forContentType("Tooltip")
                        .trackClick("Comptes et cartes/actions/comptes/caracteristiques du compte/tooltip taux interets");

                    Context context = v.getContext();
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                    alertDialogBuilder.setMessage(((LabeledSpecification) cellModel).tooltip);

                    // The OK button only dismisses the dialog; nothing else happens on confirm.
                    alertDialogBuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }
                    );

                    alertDialogBuilder.show();
                }
            });
        }

        parent.addView(cellView);
    }

    // Every second container gets a white background
    public final void applyBackgroundColor(ViewGroup groupContainer) {
        Integer color = pendingBackgroundColor;
        if (color == null) {
            pendingBackgroundColor = -1;
        }
        else {
            groupContainer.setBackgroundColor(color);
            pendingBackgroundColor = null;
        }
    }

    /**
     * Dismissing the error dialog also finishes the activity, so closing it leaves this screen
     * rather than returning to the error child.
     */
    @Override
    public void onErrorDialogDismissed(final DialogInterface alertDialog) {
        alertDialog.dismiss();
        finish();
    }
}
