/*
 * Runs a securities-account screen. setupScreen builds the presenter, the account-rename
 * controller and the services they need from the application component, then inflates the layout
 * and binds its views. It then asks the presenter to load the account named in the launch
 * arguments, or the session's default account. The presenter calls back through showAccountName
 * and showAccountDetails to fill the header. showContent builds a four-page pager (portfolio,
 * donut chart, order book, movements) and reports page selections to the analytics tracker. The
 * options menu adds rename and order-search entries, which onHomeItemSelected handles by item ids
 * 1 and 2. setupScreen has to run before the other methods, because it assigns the presenter,
 * controller, feature manager, trackers and bound views they use.
 */
package fr.lorveto.android.common.cci.screens.delegates;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import bank.app.business.account.securities.SecuritiesAccountInteractor;
import bank.app.business.repository.SecuritiesAccountRepository;
import bank.app.client.api.AccountService;
import bank.app.client.api.ApiClient;
import bank.app.cookies.browser.CookieStore;
import bank.app.core.errors.ErrorInfo;
import bank.app.core.features.Feature;
import bank.app.core.features.FeatureManager;
import bank.app.core.requests.RequestExecutor;
import bank.app.core.services.connectivity.ConnectivityChecker;
import bank.app.core.services.persistence.DataStore;
import bank.app.core.services.persistence.DataStoreFactory;
import bank.app.core.services.scheduling.SchedulerProvider;
import bank.app.core.services.statistics.AnalyticsService;
import bank.app.core.services.tracking.AnalyticsTracker;
import bank.app.core.services.user.UserFormatter;
import bank.app.core.services.user.UserPreferences;
import bank.app.core.services.user.UserSettings;
import bank.app.core.session.UserSession;
import bank.app.features.common.AppNavigator;
import bank.app.features.common.AppSettings;
import bank.app.features.common.BaseActivity;
import bank.app.features.common.ComponentApplication;
import bank.app.features.common.CoreComponent;
import bank.app.features.common.accountdata.AccountDataFactory;
import bank.app.features.common.accountdata.AccountDataModule;
import bank.app.features.common.accountdata.ProvideRequestExecutorFactory;
import bank.app.features.common.accountdata.naming.AccountNameModule;
import bank.app.features.common.accountdata.naming.AccountNamePresenter;
import bank.app.features.common.accountdata.naming.AccountNameServiceFactory;
import bank.app.features.common.accountdata.naming.AccountNameViewAdapter;
import bank.app.features.common.accountdata.naming.AccountNameViewProxyFactory;
import bank.app.features.common.network.ApiClientFactory;
import bank.app.features.common.network.NetworkModule;
import bank.app.features.common.network.ServiceFactory;
import bank.app.features.common.network.ServiceModule;
import bank.app.features.common.screens.ScreenContext;
import bank.app.features.common.screens.accounts.AccountDestination;
import bank.app.features.common.screens.accounts.AccountRouter;
import bank.app.features.common.screens.accounts.events.AccountHeaderEventTask;
import bank.app.features.common.screens.accounts.securities.CacheProvider;
import bank.app.features.common.screens.accounts.securities.ConfigurationProvider;
import bank.app.features.common.screens.accounts.securities.ErrorHandlerProvider;
import bank.app.features.common.screens.accounts.securities.ExecutorProvider;
import bank.app.features.common.screens.accounts.securities.HttpClientProvider;
import bank.app.features.common.screens.accounts.securities.ProvideSecuritiesStoreFactory;
import bank.app.features.common.screens.accounts.securities.ProvideViewProxyFactory;
import bank.app.features.common.screens.accounts.securities.SecurityAccountDetails;
import bank.app.features.common.screens.accounts.securities.SecurityAccountDetailsModel;
import bank.app.features.common.screens.accounts.securities.SecurityAccountModule;
import bank.app.features.common.screens.accounts.securities.SecurityAccountPresenter;
import bank.app.features.common.screens.accounts.securities.SecurityAccountView;
import bank.app.features.common.screens.accounts.securities.SessionProvider;
import bank.app.features.common.screens.accounts.securities.StorageProvider;
import bank.app.features.common.screens.accounts.securities.ViewProxyStoreProvider;
import bank.app.framework.http.HttpClient;
import bank.app.gateway.AuthInterceptorFactory;
import bank.app.gateway.AuthModule;
import bank.app.gateway.GatewayConfig;
import bank.app.gateway.GatewayModule;
import bank.app.gateway.ProvideAuthenticatorFactory;
import bank.app.gateway.ProvideCertificatesFactory;
import bank.app.gateway.ProvideHttpClientFactory;
import bank.app.quality.environment.config.EnvironmentConfig;
import bank.app.tools.DeviceInfo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallanix.ssc.imb.sf.shell.sdk.vmcs.BaseVmc;
import com.melretix.cci.mobile.module.core.CCConfig;
import com.brataza.cci.mobile.module.accounts.ui.universal.AbstractOrdersEnCarnetDetail;
import com.brataza.cci.mobile.module.accounts.ui.vmcs.PortfolioDonutVMC;
import com.brataza.cci.mobile.module.accounts.ui.vmcs.smartphone.OrdersEnCarnetDetails;
import com.brataza.cci.mobile.module.accounts.ui.vmcs.tablets.AccountsValorisationWidget;
import com.brataza.cci.mobile.module.accounts.ui.vmcs.tablets.OrdersEnCarnetDetailsVMC;
import com.brataza.cci.mobile.module.accounts.ui.vmcs.tablets.PositonTurnoverDetailsVMC;
import com.brataza.cci.mobile.module.accountsv2.vmc.PortfolioListVMC;
import com.google.android.material.tabs.TabLayout;

import digital.app.android.injection.AppComponent;

import fr.lorveto.android.common.R;
import fr.lorveto.android.common.account.name.ModifyAccountNameViewController;
import fr.lorveto.bellaren.network.model.bnp.securitiesaccount.InfosCompteTitreParentResponse;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

import q0.m.a.p;

import support.base.android.app.bank.general.module.binding.InjectionUtils;
import support.factory.app.android.ServiceHelper;
import support.reactive.view.ViewProxy;

/**
 * Plays three roles at once: the screen delegate, the view the presenter draws into, and the
 * listener that the rename controller is bound to in showAccountDetails.
 */
public class CCISecurityAccountDelegate extends CCIScreenInnerDelegate implements SecurityAccountView, ModifyAccountNameViewController.Listener {

    /**
     * Activity given to the constructor; it is used for the action bar title and the window. This
     * is separate from the activity parameter that setupScreen and showContent receive.
     */
    public final BaseActivity activity;

    /**
     * Bound by ButterKnife in setupScreen; showAccountName and showAccountDetails still check it
     * for null before writing to it.
     */
    @BindView(R.id.titre_name)
    public TextView securityAccountNameTextView;
    @Nullable
    @BindView(R.id.titre_number)
    public TextView securityAccountNumberTextView;
    /**
     * The valorisation and associated-account views from here down are written only by
     * showAccountDetails, straight from the fields of SecurityAccountDetailsModel, with no
     * formatting here.
     */
    @BindView(R.id.titre_detail_valorisation_data)
    public TextView securityAccountValorisationDataTextView;
    @BindView(R.id.titre_detail_valorisation_amount)
    public TextView securityAccountValorisationAmountTextView;
    @BindView(R.id.titre_detail_valorisation_account_name)
    public TextView securityAssociatedAccountNameTextView;
    @BindView(R.id.titre_detail_valorisation_account_number)
    public TextView securityAssociatedAccountNumberTextView;
    @BindView(R.id.titre_detail_valorisation_account_balance)
    public TextView securityAssociatedAccountBalanceTextView;
    @BindView(R.id.titre_detail_valorisation_account_income)
    public TextView securityAssociatedAccountIncomeTextView;
    /**
     * Toggled between VISIBLE and GONE by onSecurityAccountLinearLayoutClick, whose click binding
     * uses this same view id.
     */
    @BindView(R.id.titre_detail_valorisation_account_linearLayout)
    public LinearLayout securityAssociatedAccountLinearLayout;

    /**
     * setupWithViewPager in showContent fills these tabs from the pager adapter's page titles.
     */
    @BindView(android.R.id.tabs)
    public TabLayout tabLayout;
    /**
     * Bound to the platform id android.R.id.toggle, not to an app resource. It has no adapter
     * until showContent sets one.
     */
    @BindView(android.R.id.toggle)
    public ViewPager viewPager;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Feature manager taken from the app component at the end of setupScreen; onCreateOptionsMenu
     * uses it to decide whether to show the rename entry.
     */
    public FeatureManager cciNavigator;

    /**
     * Account identifier that is passed to the presenter's load and stored under "ACCOUNT_NO" in
     * screenArguments. It comes from the EXTRA_CCI_ANONYMOUS_RIB extra, or from the session's
     * default account when that extra is absent.
     */
    public String anonymousRib;

    /**
     * Redirect flags read from the launch extras; showContent checks the order-book flag first, so
     * it wins when both are true.
     */
    public boolean redirectToOrderBook = false;
    public boolean redirectToPortfolio = false;
    /**
     * Created again on every showContent call and shared with the page factories and
     * trackPageView; it is null until showContent runs.
     */
    public Bundle screenArguments;

    /**
     * The presenter that loads and formats the account. It is built in setupScreen and called
     * there with the resolved account identifier.
     */
    public SecurityAccountPresenter accountPresenter;
    /**
     * View proxy that setupScreen attaches this delegate to, so that presenter callbacks reach
     * showAccountName and showAccountDetails.
     */
    public ViewProxy<SecurityAccountView> presenterProvider;
    public UserSession userSession;
    /**
     * Rename controller; it is bound to the account id in showAccountDetails and opened by menu
     * item 1.
     */
    public ModifyAccountNameViewController modifyAccountNameController;

    /**
     * Only stores the activity and passes the rest to the parent. Every dependency is assigned
     * later in setupScreen.
     */
    public CCISecurityAccountDelegate(BaseActivity activity, ScreenContext screenContext, Bundle arguments, boolean analyticsEnabled) {
        super(screenContext, arguments, analyticsEnabled);
        this.activity = activity;
    }

    /**
     * Called by the presenter. It writes the name both to the header text view, when one is bound,
     * and to the action bar title.
     */
    @Override
    public void showAccountName(String accountName) {
        if (securityAccountNameTextView != null) {
            securityAccountNameTextView.setText(accountName);
        }
        setActionBarTitle(accountName);
    }

    /**
     * Adds one overflow submenu that always shows as an action. Item ids 1 (rename) and 2 (order
     * search) must match the ids that onHomeItemSelected checks.
     */
    @Override
    public boolean onCreateOptionsMenu(BaseActivity fragmentActivity, Menu menu) {
        SubMenu submenu = menu.addSubMenu(R.string.accessibility_rop_menu_more_otpions);
        submenu.setIcon(R.drawable.ic_more_vertical_24px);
        submenu.getItem().setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        submenu.getItem().setTitle(R.string.accessibility_more_options_menu);
        // The rename entry is added only while NEW_HELLO_BANK_ROP_UI is disabled; when it is
        // enabled, the submenu holds just the search entry.
        if(!cciNavigator.isEnabled(Feature.NEW_HELLO_BANK_ROP_UI)) {
            submenu.add(Menu.NONE, 1, Menu.NONE, R.string.menu_account_modify_account_name)
                .setIcon(InjectionUtils.getDrawable(fragmentActivity, R.drawable.ic_menu_modify_account_name));
        }
        submenu.add(Menu.NONE, 2, Menu.NONE, R.string.menu_order)
            .setIcon(InjectionUtils.getDrawable(fragmentActivity, R.drawable.ic_menu_search));

        return true;
    }

    @Override
    public void setupScreen(BaseActivity activity) {
        // Casting the application to ComponentApplication throws ClassCastException if the app is
        // of another type. Later calls also cast the component to AppComponent.
        CoreComponent appComponent = ((ComponentApplication) activity.getApplication()).component();
        if (appComponent == null) {
            throw new NullPointerException();
        }
        // Builds the screen's dependencies by hand from the application component
        SecurityAccountModule securityAccountModule = new SecurityAccountModule();
        NetworkModule networkModule = new NetworkModule();
        AccountDataModule accountDataModule = new AccountDataModule();
        GatewayModule gatewayModule = new GatewayModule();
        AccountNameModule accountNameModule = new AccountNameModule();
        ServiceModule serviceModule = new ServiceModule();
        AuthModule authModule = new AuthModule();
        if (appComponent == null) {
            throw new IllegalStateException(ServiceHelper.buildMessage(CoreComponent.class, new StringBuilder(), " must be set"));
        }
        // These component-backed providers are combined into factory chains; the factories are
        // used only through the Provider wrappers built below.
        ViewProxyStoreProvider viewProxyStoreProvider = new ViewProxyStoreProvider(appComponent);
        // Later code calls get() on this provider more than once: once for the presenter's view
        // and once for presenterProvider.
        Provider viewProxyProvider = t0.c.b.b(new ProvideViewProxyFactory(securityAccountModule, viewProxyStoreProvider));
        ExecutorProvider executorProvider = new ExecutorProvider(appComponent);
        SessionProvider sessionProvider = new SessionProvider(appComponent);
        AccountDataFactory accountDataFactory = new AccountDataFactory(accountDataModule, executorProvider);
        CacheProvider cacheProvider = new CacheProvider(appComponent);
        ErrorHandlerProvider errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        // Combines executor, session, account data, cache and error handling into a
        // request-executor factory; serviceFactory uses it below.
        ProvideRequestExecutorFactory requestExecutorFactory = ProvideRequestExecutorFactory.create(accountDataModule,
                executorProvider, sessionProvider, accountDataFactory, cacheProvider, errorHandlerProvider);
        ConfigurationProvider configurationProvider = new ConfigurationProvider(appComponent);
        HttpClientProvider httpClientProvider = new HttpClientProvider(appComponent);
        // The HTTP client factory takes configuration, cache, certificates, executor and error
        // handling; it is one of the inputs to serviceFactory.
        ProvideHttpClientFactory httpClientFactory = ProvideHttpClientFactory.create(gatewayModule, configurationProvider,
                cacheProvider, new ProvideCertificatesFactory(gatewayModule, httpClientProvider), executorProvider,
                errorHandlerProvider);
        StorageProvider storageProvider = new StorageProvider(appComponent);
        ServiceFactory serviceFactory = ServiceFactory.create(serviceModule, requestExecutorFactory, sessionProvider,
                httpClientFactory, new ProvideSecuritiesStoreFactory(securityAccountModule, storageProvider));
        ProvideAuthenticatorFactory authenticatorFactory = ProvideAuthenticatorFactory.create(authModule, executorProvider,
                new AuthInterceptorFactory(authModule, cacheProvider, configurationProvider, errorHandlerProvider),
                cacheProvider, errorHandlerProvider);
        // The account service used by the rename presenter is built from serviceFactory together
        // with the authenticator chain.
        Provider accountServiceProvider = t0.c.b.b(new AccountNameServiceFactory(accountNameModule, serviceFactory, authenticatorFactory));
        Provider accountNameViewProxyProvider = t0.c.b.b(new AccountNameViewProxyFactory(accountNameModule, viewProxyStoreProvider));
        AnalyticsTracker analyticsTracker = ((AppComponent) appComponent).analyticsTracker();
        InjectionUtils.checkNotNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        // tracker, analytics and accountRouter are not declared in this class; they are assigned
        // here and used later by onPageSelected and showContent.
        tracker = analyticsTracker;
        AnalyticsService analyticsService = ((AppComponent) appComponent).analyticsService();
        InjectionUtils.checkNotNull(analyticsService, "Cannot return null from a non-@Nullable component method");
        analytics = analyticsService;
        AccountRouter router = ((AppComponent) appComponent).accountRouter();
        InjectionUtils.checkNotNull(router, "Cannot return null from a non-@Nullable component method");
        this.accountRouter = router;
        Resources resources = ((AppComponent) appComponent).resources();
        InjectionUtils.checkNotNull(resources, "Cannot return null from a non-@Nullable component method");
        Executor executor = ((AppComponent) appComponent).executor();
        InjectionUtils.checkNotNull(executor, "Cannot return null from a non-@Nullable component method");
        DataStoreFactory dataStoreFactory = ((AppComponent) appComponent).dataStoreFactory();
        InjectionUtils.checkNotNull(dataStoreFactory, "Cannot return null from a non-@Nullable component method");
        UserSession requestSession = ((AppComponent) appComponent).userSession();
        InjectionUtils.checkNotNull(requestSession, "Cannot return null from a non-@Nullable component method");
        // Data store passed into the request executor; ServiceHelper builds it with the same
        // null-check message that the component getters use.
        DataStore dataStore = ServiceHelper.provideDataStore((AppComponent) appComponent, "Cannot return null from a non-@Nullable component method", accountDataModule);
        ConnectivityChecker connectivityChecker = ((AppComponent) appComponent).connectivityChecker();
        InjectionUtils.checkNotNull(connectivityChecker, "Cannot return null from a non-@Nullable component method");
        SchedulerProvider schedulerProvider = ((AppComponent) appComponent).schedulerProvider();
        InjectionUtils.checkNotNull(schedulerProvider, "Cannot return null from a non-@Nullable component method");
        // This request executor is built directly, not through requestExecutorFactory. It is the
        // one passed to ApiClientFactory below.
        RequestExecutor requestExecutor = ProvideRequestExecutorFactory.provide(accountDataModule, dataStoreFactory,
                requestSession, dataStore, connectivityChecker, schedulerProvider);
        UserSession apiSession = ((AppComponent) appComponent).userSession();
        InjectionUtils.checkNotNull(apiSession, "Cannot return null from a non-@Nullable component method");
        DeviceInfo deviceInfo = ((AppComponent) appComponent).deviceInfo();
        InjectionUtils.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
        DataStoreFactory apiStoreFactory = ((AppComponent) appComponent).dataStoreFactory();
        InjectionUtils.checkNotNull(apiStoreFactory, "Cannot return null from a non-@Nullable component method");
        GatewayConfig gatewayConfig = ((AppComponent) appComponent).gatewayConfig();
        InjectionUtils.checkNotNull(gatewayConfig, "Cannot return null from a non-@Nullable component method");
        ConnectivityChecker gatewayConnectivity = ((AppComponent) appComponent).connectivityChecker();
        InjectionUtils.checkNotNull(gatewayConnectivity, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfig environmentConfig = ServiceHelper.provideEnvironmentConfig((AppComponent) appComponent, "Cannot return null from a non-@Nullable component method", gatewayModule);
        DataStoreFactory gatewayStoreFactory = ((AppComponent) appComponent).dataStoreFactory();
        InjectionUtils.checkNotNull(gatewayStoreFactory, "Cannot return null from a non-@Nullable component method");
        SchedulerProvider gatewaySchedulers = ((AppComponent) appComponent).schedulerProvider();
        InjectionUtils.checkNotNull(gatewaySchedulers, "Cannot return null from a non-@Nullable component method");
        // Gateway HTTP client built from gateway config, connectivity, environment config, stores
        // and schedulers; it feeds the API client.
        HttpClient httpClient = ProvideHttpClientFactory.provide(gatewayModule, gatewayConfig, gatewayConnectivity,
                environmentConfig, gatewayStoreFactory, gatewaySchedulers);
        CookieStore cookieStore = ((AppComponent) appComponent).cookieStore();
        InjectionUtils.checkNotNull(cookieStore, "Cannot return null from a non-@Nullable component method");
        DataStoreFactory networkStoreFactory = ((AppComponent) appComponent).dataStoreFactory();
        InjectionUtils.checkNotNull(networkStoreFactory, "Cannot return null from a non-@Nullable component method");
        GatewayConfig networkGatewayConfig = ((AppComponent) appComponent).gatewayConfig();
        InjectionUtils.checkNotNull(networkGatewayConfig, "Cannot return null from a non-@Nullable component method");
        ConnectivityChecker networkConnectivity = ((AppComponent) appComponent).connectivityChecker();
        InjectionUtils.checkNotNull(networkConnectivity, "Cannot return null from a non-@Nullable component method");
        // The API client joins the request executor, session, device info, the gateway HTTP
        // client, the cookie store and a network client that ServiceHelper builds.
        ApiClient apiClient = ApiClientFactory.provide(networkModule, requestExecutor, apiSession, deviceInfo,
                apiStoreFactory, httpClient, cookieStore,
                ServiceHelper.provideNetworkClient((AppComponent) appComponent, "Cannot return null from a non-@Nullable component method", networkModule,
                        networkStoreFactory, networkGatewayConfig, networkConnectivity));
        DataStoreFactory securitiesStoreFactory = ((AppComponent) appComponent).dataStoreFactory();
        InjectionUtils.checkNotNull(securitiesStoreFactory, "Cannot return null from a non-@Nullable component method");
        // Store keyed by String that holds InfosCompteTitreParentResponse values; the repository
        // reads and caches through it.
        DataStore<String, InfosCompteTitreParentResponse> securitiesStore = securityAccountModule.provideStore(securitiesStoreFactory);
        InjectionUtils.checkNotNull(securitiesStore, "Cannot return null from a non-@Nullable @Provides method");
        ConnectivityChecker repositoryConnectivity = ((AppComponent) appComponent).connectivityChecker();
        InjectionUtils.checkNotNull(repositoryConnectivity, "Cannot return null from a non-@Nullable component method");
        SchedulerProvider repositorySchedulers = ((AppComponent) appComponent).schedulerProvider();
        InjectionUtils.checkNotNull(repositorySchedulers, "Cannot return null from a non-@Nullable component method");
        // The chain runs store to repository, then repository plus API client and session to
        // interactor, then interactor plus view to presenter; each step needs the one before it.
        SecuritiesAccountRepository repository = securityAccountModule.provideRepository(securitiesStore, repositoryConnectivity, repositorySchedulers);
        InjectionUtils.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        UserSession interactorSession = ((AppComponent) appComponent).userSession();
        InjectionUtils.checkNotNull(interactorSession, "Cannot return null from a non-@Nullable component method");
        SecuritiesAccountInteractor interactor = securityAccountModule.provideInteractor(apiClient, repository, interactorSession);
        InjectionUtils.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
        // The presenter's view is built from the view proxy, not from this delegate directly;
        // presenterProvider.attach(this) further down links the two.
        SecurityAccountView view = securityAccountModule.provideView((ViewProxy) viewProxyProvider.get());
        InjectionUtils.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        AppNavigator appNavigator = ((AppComponent) appComponent).appNavigator();
        UserSettings userSettings = ServiceHelper.provideUserSettings(appNavigator, "Cannot return null from a non-@Nullable component method");
        UserFormatter userFormatter = new UserFormatter();
        UserPreferences userPreferences = ((AppComponent) appComponent).userPreferences();
        InjectionUtils.checkNotNull(userPreferences, "Cannot return null from a non-@Nullable component method");
        UserSession presenterSession = ((AppComponent) appComponent).userSession();
        InjectionUtils.checkNotNull(presenterSession, "Cannot return null from a non-@Nullable component method");
        SecurityAccountPresenter presenter = securityAccountModule.providePresenter(resources, executor, interactor, view,
                appNavigator, userSettings, userFormatter, userPreferences, presenterSession);
        InjectionUtils.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        accountPresenter = presenter;
        // This is the proxy that attach(this) is called on, later in setupScreen.
        presenterProvider = (ViewProxy) viewProxyProvider.get();
        UserSession screenSession = ((AppComponent) appComponent).userSession();
        InjectionUtils.checkNotNull(screenSession, "Cannot return null from a non-@Nullable component method");
        userSession = screenSession;
        Executor nameExecutor = ((AppComponent) appComponent).executor();
        InjectionUtils.checkNotNull(nameExecutor, "Cannot return null from a non-@Nullable component method");
        AccountService accountService = (AccountService) accountServiceProvider.get();
        AccountNameViewAdapter accountNameView = InjectionUtils.provideAccountNameView(accountNameModule, (ViewProxy) accountNameViewProxyProvider.get());
        AppNavigator nameNavigator = ((AppComponent) appComponent).appNavigator();
        InjectionUtils.checkNotNull(nameNavigator, "Cannot return null from a non-@Nullable component method");
        AppSettings appSettings = ((AppComponent) appComponent).appSettings();
        InjectionUtils.checkNotNull(appSettings, "Cannot return null from a non-@Nullable component method");
        AccountNamePresenter accountNamePresenter = InjectionUtils.provideAccountNamePresenter(accountNameModule,
                nameExecutor, accountService, accountNameView, nameNavigator, appSettings);
        ViewProxy accountNameViewProxy = (ViewProxy) accountNameViewProxyProvider.get();
        AnalyticsTracker controllerTracker = ((AppComponent) appComponent).analyticsTracker();
        InjectionUtils.checkNotNull(controllerTracker, "Cannot return null from a non-@Nullable component method");
        // The controller receives a tracker in its constructor, and the next lines also assign its
        // tracker field from the component.
        ModifyAccountNameViewController controller = new ModifyAccountNameViewController(accountNamePresenter, accountNameViewProxy, controllerTracker);
        AnalyticsTracker injectedTracker = ((AppComponent) appComponent).analyticsTracker();
        InjectionUtils.checkNotNull(injectedTracker, "Cannot return null from a non-@Nullable component method");
        controller.tracker = injectedTracker;
        modifyAccountNameController = controller;
        FeatureManager featureManager = ((AppComponent) appComponent).featureManager();
        InjectionUtils.checkNotNull(featureManager, "Cannot return null from a non-@Nullable component method");
        cciNavigator = featureManager;

        // The content view must be set before ButterKnife.bind, because bind looks the views up in
        // the activity's current content; without it, the required bindings would fail.
        activity.setContentView(R.layout.activity_cci_titre);
        ButterKnife.bind(this, activity);
        // The toolbar must already be bound here, since it becomes the support action bar that
        // setActionBarTitle writes to.
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.c(true);
        }

        // Bundle getters return null or false for missing keys, so an absent account extra falls
        // back to the session default, and absent redirect flags leave the pager on page 0.
        this.anonymousRib = arguments.getString("EXTRA_CCI_ANONYMOUS_RIB");
        this.redirectToOrderBook = arguments.getBoolean("EXTRA_REDIRECT_TO_ORDER_BOOK");
        this.redirectToPortfolio = arguments.getBoolean("EXTRA_REDIRECT_TO_PORTFOLIO");

        // Attaching before load means any presenter callback that arrives during load can already
        // reach this delegate.
        presenterProvider.attach(this);
        // The pager stays without an adapter until showContent installs one.
        viewPager.setAdapter(null);
        try{
            // When no account was passed, the current user's defaultAccountId is used; currentUser
            // can throw SessionException.
            if (anonymousRib == null) {
                anonymousRib = userSession.currentUser().defaultAccountId;
            }
            this.accountPresenter.load(anonymousRib);

        }catch (UserSession.SessionException h){
        }

    }
    /**
     * Writes only to the support action bar set in setupScreen; it does nothing if there is no
     * action bar.
     */
    @Override
    public void setActionBarTitle(String title) {
        ActionBar actionBar = activity.getSupportActionBar();
        if(actionBar != null){
            actionBar.a(title);
        }
    }

    /**
     * Refresh has no effect on this screen.
     */
    @Override
    public void onRefresh() {
    }

    /**
     * Each click flips the block's visibility: VISIBLE becomes GONE and anything else becomes
     * VISIBLE.
     */
    @OnClick(R.id.titre_detail_valorisation_account_linearLayout)
    public void onSecurityAccountLinearLayoutClick() {
        securityAssociatedAccountLinearLayout.setVisibility(securityAssociatedAccountLinearLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Page 3 of the pager, built from the shared screenArguments.
     */
    public final Fragment createTurnoverFragment(Bundle screenArguments) {
        return PositonTurnoverDetailsVMC.newInstance(screenArguments);
    }

    @Override
    public boolean onHomeItemSelected(BaseActivity activity, MenuItem item) {
        // Ids 1 and 2 are the ones onCreateOptionsMenu assigned. Id 1 opens the rename dialog only
        // after showAccountDetails has bound the controller to an account.
        if (item.getItemId() == 1) {
            modifyAccountNameController.show();
            return true;
        } else if (item.getItemId() == 2) {
            screenContext.navigate(AccountDestination.SEARCH);
            return true;
        }
        // Other items, the home button among them, go to the parent delegate.
        return super.onHomeItemSelected(activity, item);
    }

    /**
     * Error events are received but ignored here.
     */
    @Override
    public void onEventReceived(@NotNull ErrorInfo errorInfo) {
    }

    @Override
    public void onLoad() {
        activity.getWindow().setSoftInputMode(48);
    }

    /**
     * Builds the pager. It is expected to run after setupScreen, because it relies on the bound
     * views, the tracker, analytics and anonymousRib.
     */
    @Override
    public void showContent(BaseActivity activity) {
        // A fresh Bundle on each call, holding only ACCOUNT_NO. The page factories and
        // trackPageView read this field.
        screenArguments = new Bundle();
        screenArguments.putString("ACCOUNT_NO", anonymousRib);

        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Sends one page view per selection, with the same name used for page name, title and
            // view key, all in the "Marches" section. Positions outside 0 to 3 send nothing.
            public void onPageSelected(int position) {
                AnalyticsTracker.Section section;
                AnalyticsTracker.PageInfo pageInfo;
                switch (position) {
                    // Position 0 is the portfolio statements page; for example, showContent calls
                    // onPageSelected(0) directly, which sends "Marches/portefeuille/releves".
                    case 0:
                        section = tracker.section("Marches");
                        pageInfo = tracker.new PageInfo(section.contentType);
                        pageInfo.pageName = "Marches/portefeuille/releves";
                        pageInfo.pageTitle = "Marches/portefeuille/releves";
                        tracker.new PageView("Marches/portefeuille/releves", pageInfo).send();

                        break;
                    case 1:
                        section = tracker.section("Marches");
                        pageInfo = tracker.new PageInfo(section.contentType);
                        pageInfo.pageName = "Marches/portefeuille/graphique";
                        pageInfo.pageTitle = "Marches/portefeuille/graphique";
                        tracker.new PageView("Marches/portefeuille/graphique", pageInfo).send();

                        break;
                    case 2:
                        section = tracker.section("Marches");
                        pageInfo = tracker.new PageInfo(section.contentType);
                        pageInfo.pageName = "Marches/portefeuille/carnet ordres";
                        pageInfo.pageTitle = "Marches/portefeuille/carnet ordres";
                        tracker.new PageView("Marches/portefeuille/carnet ordres", pageInfo).send();

                        break;
                    case 3:
                        section = tracker.section("Marches");
                        pageInfo = tracker.new PageInfo(section.contentType);
                        pageInfo.pageName = "Marches/portefeuille/mouvements";
                        pageInfo.pageTitle = "Marches/portefeuille/mouvements";
                        tracker.new PageView("Marches/portefeuille/mouvements", pageInfo).send();
                }

            }
        };
        // The listener is registered before the adapter is set, so selection changes caused by
        // setCurrentItem below still reach it.
        viewPager.addOnPageChangeListener(pageChangeListener);

        final BaseActivity finalActivity = activity;
        // The adapter builds the pages lazily. Each page registers with SDKEventBus when it resumes
        // and unregisters when it stops or is destroyed (BaseVmc).
        viewPager.setAdapter(new p(activity.getSupportFragmentManager()) {
            // Each time the pager builds a page, this schedules an account-header event for that
            // position. Unknown positions fall back to the portfolio page.
            @Override
            public Fragment getItem(int position) {
                trackPageView(position);
                switch (position) {
                    case 0:
                        return createPortfolioFragment(screenArguments);
                    case 1:
                        return createDonutFragment();
                    case 2:
                        return createOrdersFragment(screenArguments);
                    case 3:
                        return createTurnoverFragment(screenArguments);
                    default:
                        return createPortfolioFragment(screenArguments);
                }
            }

            @Override
            public int getCount() {
                // The page count of 4 has to match the cases in getItem, in getPageTitle and in
                // onPageSelected.
                return 4;
            }

            // Removes the fragment only when position is 4 or more. For positions 0 to 3 it does
            // nothing, so those fragments stay with the fragment manager.
            @Override public void destroyItem(ViewGroup container, int position, Object object) {
                if (position >= getCount()) {
                    Fragment fragment = (Fragment) object;
                    FragmentTransaction trans = fragment.getFragmentManager().beginTransaction();
                    trans.d(fragment);
                    trans.b();
                }
            }

            // Titles are read from the activity passed to showContent. Any position outside 0 to 3
            // gets the portfolio title.
            @Override public CharSequence getPageTitle(int position) {
                Resources res = finalActivity.getResources();
                switch (position) {
                    case 0:
                        return res.getString(R.string.common_cci_portfolio);
                    case 1:
                        return res.getString(R.string.common_cci_detail);
                    case 2:
                        return res.getString(R.string.common_cci_booking_order);
                    case 3:
                        return res.getString(R.string.common_cci_movement);
                }

                return res.getString(R.string.common_cci_portfolio);
            }
        });
        // This must follow setAdapter, because the tabs are created from the adapter's count and
        // titles.
        tabLayout.setupWithViewPager(viewPager);
        // The header event for page 0 is scheduled here as well as in getItem when the pager
        // builds that page.
        trackPageView(0);

        // ViewPager only notifies listeners when the current item actually changes. The pager
        // starts at 0, so setCurrentItem(2) fires onPageSelected(2) by itself, while
        // setCurrentItem(0) would not, which is why position 0 is reported by hand.
        if (redirectToOrderBook) {
            viewPager.setCurrentItem(2);
        } else if (redirectToPortfolio) {
            viewPager.setCurrentItem(0);
            pageChangeListener.onPageSelected(0);
        } else {
            pageChangeListener.onPageSelected(0);
        }
        // The screen-level event is sent once per showContent call, after the initial page event.
        analytics.trackScreen(AnalyticsService.Screen.SECURITY);
    }

    /**
     * The screen is available only while CCI_TRANSACTIONAL is enabled in the given feature
     * manager.
     */
    @Override
    public boolean isAccessible(FeatureManager cciNavigator) {
        return cciNavigator.isEnabled(Feature.CCI_TRANSACTIONAL);
    }

    @Override
    public void showAccountDetails(SecurityAccountDetails accountDetails) {
        // The cast assumes the presenter always passes a SecurityAccountDetailsModel; any other
        // SecurityAccountDetails would throw ClassCastException.
        SecurityAccountDetailsModel accountDetailsModel = (SecurityAccountDetailsModel) accountDetails;

        // Binding gives the rename controller the account id and this listener; until this runs,
        // menu item 1 has no account to work on.
        modifyAccountNameController.bind(activity, accountDetailsModel.accountId, this);
        securityAccountValorisationDataTextView.setText(accountDetailsModel.valorisationData);
        securityAccountValorisationAmountTextView.setText(accountDetailsModel.valorisationAmount);
        if (securityAccountNameTextView != null) {
            securityAccountNameTextView.setText(accountDetailsModel.accountName);
        }
        if (securityAccountNumberTextView != null) {
            securityAccountNumberTextView.setText(accountDetailsModel.accountNumber);
        }
        // The associated-account views are not null-checked, so the layout must contain them.
        securityAssociatedAccountNameTextView.setText(accountDetailsModel.associatedAccountName);
        securityAssociatedAccountNumberTextView.setText(accountDetailsModel.associatedAccountNumber);
        securityAssociatedAccountBalanceTextView.setText(accountDetailsModel.associatedAccountBalance);
        securityAssociatedAccountIncomeTextView.setText(accountDetailsModel.associatedAccountIncome);

    }

    /**
     * Positions 1, 2 and 3 use the "accout" event key; every other position, 0 included, uses the
     * default key. Each task runs 1000 ms later on the calling thread's looper and carries the
     * screenArguments held at call time; for example, trackPageView(2) posts the
     * "event.accout.accountheader.accountno" task.
     */
    public final void trackPageView(int position) {
        Bundle screenArguments = this.screenArguments;
        if ((position == 1) || (position == 2) || (position == 3)) {
            new Handler().postDelayed(new AccountHeaderEventTask(this, "event.accout.accountheader.accountno", screenArguments), 1000L);
        } else {
            new Handler().postDelayed(new AccountHeaderEventTask(this, "event.accountsv2.accountheader.accno.default", screenArguments), 1000L);
        }
    }

    /**
     * On tablets the widget gets the arguments from newInstance and again through setArguments; on
     * phones the list is created empty and gets them only through setArguments.
     */
    public final Fragment createPortfolioFragment(Bundle screenArguments) {
        BaseVmc vmc;
        if (CCConfig.isTablet()) {
            vmc = AccountsValorisationWidget.newInstance(screenArguments);
        } else {
            vmc = new PortfolioListVMC();
        }

        vmc.setArguments(screenArguments);
        return vmc;
    }

    /**
     * Both variants receive the shared screenArguments through newInstance.
     */
    public final Fragment createOrdersFragment(Bundle screenArguments) {
        AbstractOrdersEnCarnetDetail ordersMiniDetail;
        // The tablet and phone variants both extend AbstractOrdersEnCarnetDetail.
        if (CCConfig.isTablet()) {
            ordersMiniDetail = OrdersEnCarnetDetailsVMC.newInstance(screenArguments);
        } else {
            ordersMiniDetail = OrdersEnCarnetDetails.newInstance(screenArguments);
        }
        return ordersMiniDetail;
    }

    /**
     * The donut page is created without arguments, unlike the other three pages.
     */
    public final Fragment createDonutFragment() {
        return new PortfolioDonutVMC();
    }

    /**
     * Rename results are ignored here; the header changes only when the presenter calls
     * showAccountName or showAccountDetails again.
     */
    @Override
    public void onAccountNameChanged(String newAccountName) {
    }
}
