/*
 * Screen that lists RibAccount entries on one ViewFlipper with separate children for loading,
 * error, empty and list states. onCreate wires the fragment by hand from the app component:
 * network clients, two use cases and a repository feed a RibListInteractor, and a presenter is
 * taken from the component. The presenter is attached only between onStart and onStop.
 * showAccounts, showEmpty and showError swap the flipper child, while reload and restartLoading
 * show the loading child and ask the interactor for accounts again.
 */
package net.norvemex.mescomptes.demat.rib;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bank.mobile.AppBaseFragment;
import app.bank.mobile.demat.rib.RetryClickListener;
import app.bank.mobile.demat.rib.RibAccountClickListener;
import app.bank.mobile.demat.rib.RibListComponent;
import app.bank.mobile.di.AppComponent;
import app.bank.mobile.di.AppComponent2;
import app.bank.mobile.di.MainDependencies;
import app.bank.mobile.modules.UseCaseModule;

import butterknife.ButterKnife;

import fr.lorveto.android.common.ErrorViewController;

import lib.bank.cache.store.CacheManager;
import lib.bank.core.config.AppConfig;
import lib.bank.core.errors.ErrorInfo;
import lib.bank.core.flags.FeatureFlags;
import lib.bank.core.services.PushManager;
import lib.bank.core.services.analytics.AnalyticsTracker;
import lib.bank.core.services.app.AppStateController;
import lib.bank.core.services.biometrics.BiometricsAuthService;
import lib.bank.core.services.network.cache.NetworkSettings;
import lib.bank.core.services.network.headers.HeadersProvider;
import lib.bank.core.services.network.security.NetworkInterceptors;
import lib.bank.core.services.reactnative.bridge.ReactNativeService;
import lib.bank.core.services.user.UserService;
import lib.bank.core.session.SessionContext;
import lib.bank.data.remote.rib.RibAccountsService;
import lib.bank.data.remote.rib.RibListClient;
import lib.bank.data.repository.rib.RibRepository;
import lib.bank.domain.usecases.AccountsUseCase;
import lib.bank.domain.usecases.ContractsUseCase;
import lib.bank.features.core.AppRouter;
import lib.bank.features.core.accounts.AccountsModule;
import lib.bank.features.core.accounts.ContractsModule;
import lib.bank.features.core.accounts.ContractsUseCaseFactory;
import lib.bank.features.core.network.NetworkModule;
import lib.bank.features.core.region.Region;
import lib.bank.features.core.rib.RibAccountsServiceFactory;
import lib.bank.features.core.rib.RibDocumentsServiceFactory;
import lib.bank.features.core.rib.RibNetworkModule;
import lib.bank.features.core.rib.RibRepositoryModule;
import lib.bank.features.core.rib.RibServiceConfigFactory;
import lib.bank.features.core.rib.list.RibAccountAdapter;
import lib.bank.features.core.rib.list.RibListInteractor;
import lib.bank.features.core.rib.list.RibListModule;
import lib.bank.features.core.rib.list.RibListView;
import lib.bank.features.core.rib.model.RibAccount;
import lib.bank.format.amount.AmountFormatter;
import lib.bank.http.config.service.ServiceConfig;
import lib.bank.tools.DeviceInfo;
import lib.bank.tools.ToolsModule;
import lib.bank.tracking.TrackingService;

import java.net.CookieStore;
import java.util.List;
import java.util.concurrent.Executor;

import net.norvemex.mescomptes.R;

import org.jetbrains.annotations.NotNull;

import shared.helpers.generated.common.GeneratedHelpers;
import shared.inject.core.support.common.graph.modules.binding.Providers;
import shared.mvp.base.Presenter;

public class RibListFragment extends AppBaseFragment implements RibListView {
  /**
   * Attached to this fragment only from onStart to onStop.
   */
  public Presenter<RibListView> presenter;
  /**
   * Asked for accounts by reload and restartLoading.
   */
  public RibListInteractor interactor;
  /**
   * Tracker used by showAccounts; set separately from the inherited tracker field, although both
   * come from getAnalyticsTracker.
   */
  public AnalyticsTracker analyticsTracker;

  /**
   * Children by index: 0 while loading, 1 error, 2 empty, 3 account list.
   */
  public ViewFlipper viewFlipper;
  public ViewGroup containerLayout;
  public RecyclerView accountListRecyclerView;

  /**
   * Built in onViewCreated on top of containerLayout.
   */
  public ErrorViewController errorViewController;
  /**
   * showAccounts replaces its accounts list in place.
   */
  public RibAccountAdapter adapter;


  // Builds the screen's dependency graph by hand and injects the fragment's fields.
  @Override
  public void onCreate(Bundle savedInstanceState) {
    RibListComponent.Builder builder = new RibListComponent.Builder(null);
    AppComponent2 appComponent2 = MainDependencies.ComponentProvider.appComponent;
    // The app-wide component must be set in MainDependencies before this fragment is created;
    // otherwise onCreate throws NullPointerException before any field is set.
    if (appComponent2 == null) {
      throw new NullPointerException();
    } else {
      builder.appComponent = appComponent2;
      // Each module the builder lacks gets a default instance, so the component is built with all
      // eight modules present.
      if (builder.ribListModule == null) {
        builder.ribListModule = new RibListModule();
      }

      if (builder.ribRepositoryModule == null) {
        builder.ribRepositoryModule = new RibRepositoryModule();
      }

      if (builder.ribNetworkModule == null) {
        builder.ribNetworkModule = new RibNetworkModule();
      }

      if (builder.accountsModule == null) {
        builder.accountsModule = new AccountsModule();
      }

      if (builder.networkModule == null) {
        builder.networkModule = new NetworkModule();
      }

      if (builder.toolsModule == null) {
        builder.toolsModule = new ToolsModule();
      }

      if (builder.useCaseModule == null) {
        builder.useCaseModule = new UseCaseModule();
      }

      if (builder.contractsModule == null) {
        builder.contractsModule = new ContractsModule();
      }

      if (builder.appComponent == null) {
        throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
      } else {
        // From here each value comes from the app component, cast to AppComponent, or from a
        // module. Each getter result passes through Providers.checkNotNull, with a message naming
        // a null return, before it is used.
        RibListComponent component = new RibListComponent(builder, null);
        AppStateController appStateController = ((AppComponent) component.appComponent).getAppStateController();
        Providers.checkNotNull(appStateController, "Cannot return null from a non-@Nullable component method");
        // appStateController and the next five targets are fields this class does not declare, so
        // they belong to the base fragment.
        this.appStateController = appStateController;
        AnalyticsTracker tracker = ((AppComponent) component.appComponent).getAnalyticsTracker();
        Providers.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
        this.tracker = tracker;
        BiometricsAuthService biometricsAuthService = ((AppComponent) component.appComponent).getBiometricsAuthService();
        Providers.checkNotNull(biometricsAuthService, "Cannot return null from a non-@Nullable component method");
        this.biometricsAuthService = biometricsAuthService;
        PushManager pushManager = ((AppComponent) component.appComponent).getPushManager();
        Providers.checkNotNull(pushManager, "Cannot return null from a non-@Nullable component method");
        this.pushManager = pushManager;
        ReactNativeService reactNativeService = ((AppComponent) component.appComponent).getReactNativeService();
        Providers.checkNotNull(reactNativeService, "Cannot return null from a non-@Nullable component method");
        this.reactNativeService = reactNativeService;
        Region region = ((AppComponent) component.appComponent).getRegion();
        Providers.checkNotNull(region, "Cannot return null from a non-@Nullable component method");
        this.region = region;

        // This is the presenter that onStart attaches and onStop detaches.
        this.presenter = component.presenterProvider.get();
        RibListModule ribListModule = component.ribListModule;
        Executor executor = ((AppComponent) component.appComponent).getExecutor();
        Providers.checkNotNull(executor, "Cannot return null from a non-@Nullable component method");
        // The interactor's view is whatever the module's provideView returns for a presenter from
        // the provider, not this fragment passed in directly.
        RibListView ribListView = component.ribListModule.provideView(component.presenterProvider.get());
        Providers.checkNotNull(ribListView, "Cannot return null from a non-@Nullable @Provides method");
        RibRepositoryModule ribRepositoryModule = component.ribRepositoryModule;
        AppConfig appConfig = ((AppComponent) component.appComponent).getAppConfig();
        Providers.checkNotNull(appConfig, "Cannot return null from a non-@Nullable component method");
        RibNetworkModule ribNetworkModule = component.ribNetworkModule;
        CookieStore cookieStore = ((AppComponent) component.appComponent).getCookieStore();
        Providers.checkNotNull(cookieStore, "Cannot return null from a non-@Nullable component method");
        HeadersProvider headersProvider = ((AppComponent) component.appComponent).getHeadersProvider();
        Providers.checkNotNull(headersProvider, "Cannot return null from a non-@Nullable component method");
        NetworkSettings networkSettings = ((AppComponent) component.appComponent).getNetworkSettings();
        Providers.checkNotNull(networkSettings, "Cannot return null from a non-@Nullable component method");
        // The list client is built from cookies, headers, network settings, interceptors and a
        // service config derived from the Rib network module.
        ServiceConfig serviceConfig = RibServiceConfigFactory.provide(component.ribNetworkModule);
        NetworkInterceptors networkInterceptors = ((AppComponent) component.appComponent).getNetworkInterceptors();
        Providers.checkNotNull(networkInterceptors, "Cannot return null from a non-@Nullable component method");
        RibListClient ribListClient = Providers.provideRibListClient(ribNetworkModule, cookieStore, headersProvider,
            networkSettings, serviceConfig, networkInterceptors);
        AccountsModule accountsModule = component.accountsModule;
        SessionContext sessionContext = component.sessionContext();
        AppConfig accountsAppConfig = ((AppComponent) component.appComponent).getAppConfig();
        Providers.checkNotNull(accountsAppConfig, "Cannot return null from a non-@Nullable component method");
        AmountFormatter amountFormatter = component.amountFormatter();
        UseCaseModule useCaseModule = component.useCaseModule;
        // The accounts use case is built from the session context, app config and amount
        // formatter.
        AccountsUseCase accountsUseCase = GeneratedHelpers.provideAccountsUseCase((AppComponent) component.appComponent,
            "Cannot return null from a non-@Nullable component method", useCaseModule, accountsModule, sessionContext,
            accountsAppConfig, amountFormatter);
        ContractsModule contractsModule = component.contractsModule;
        SessionContext contractsSessionContext = component.sessionContext();
        AppConfig contractsAppConfig = ((AppComponent) component.appComponent).getAppConfig();
        Providers.checkNotNull(contractsAppConfig, "Cannot return null from a non-@Nullable component method");
        TrackingService trackingService = ((AppComponent) component.appComponent).getTrackingService();
        Providers.checkNotNull(trackingService, "Cannot return null from a non-@Nullable component method");
        HeadersProvider contractsHeadersProvider = ((AppComponent) component.appComponent).getHeadersProvider();
        Providers.checkNotNull(contractsHeadersProvider, "Cannot return null from a non-@Nullable component method");
        AmountFormatter contractsAmountFormatter = component.amountFormatter();
        CacheManager cacheManager = ((AppComponent) component.appComponent).getCacheManager();
        Providers.checkNotNull(cacheManager, "Cannot return null from a non-@Nullable component method");
        ContractsModule sourceContractsModule = component.contractsModule;
        HeadersProvider sourceHeadersProvider = ((AppComponent) component.appComponent).getHeadersProvider();
        Providers.checkNotNull(sourceHeadersProvider, "Cannot return null from a non-@Nullable component method");
        DeviceInfo deviceInfo = ((AppComponent) component.appComponent).getDeviceInfo();
        Providers.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
        NetworkSettings sourceNetworkSettings = ((AppComponent) component.appComponent).getNetworkSettings();
        Providers.checkNotNull(sourceNetworkSettings, "Cannot return null from a non-@Nullable component method");
        // The contracts use case takes a contracts source built from its own lookups of headers,
        // device info and network settings, alongside the cache manager and tracking service.
        ContractsUseCase contractsUseCase = ContractsUseCaseFactory.provide(contractsModule, contractsSessionContext,
            contractsAppConfig, trackingService, contractsHeadersProvider, contractsAmountFormatter, cacheManager,
            GeneratedHelpers.provideContractsSource((AppComponent) component.appComponent,
                "Cannot return null from a non-@Nullable component method", sourceContractsModule, sourceHeadersProvider,
                deviceInfo, sourceNetworkSettings));
        RibRepositoryModule remoteRepositoryModule = component.ribRepositoryModule;
        RibNetworkModule accountsNetworkModule = component.ribNetworkModule;
        Context context = ((AppComponent) component.appComponent).getContext();
        Providers.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        HeadersProvider accountsHeadersProvider = ((AppComponent) component.appComponent).getHeadersProvider();
        Providers.checkNotNull(accountsHeadersProvider, "Cannot return null from a non-@Nullable component method");
        CookieStore accountsCookieStore = ((AppComponent) component.appComponent).getCookieStore();
        Providers.checkNotNull(accountsCookieStore, "Cannot return null from a non-@Nullable component method");
        NetworkSettings accountsNetworkSettings = ((AppComponent) component.appComponent).getNetworkSettings();
        Providers.checkNotNull(accountsNetworkSettings, "Cannot return null from a non-@Nullable component method");
        NetworkInterceptors accountsInterceptors = ((AppComponent) component.appComponent).getNetworkInterceptors();
        Providers.checkNotNull(accountsInterceptors, "Cannot return null from a non-@Nullable component method");
        // The account and document services are built separately, each from its own lookups of
        // context, headers, cookies, settings and interceptors.
        RibAccountsService ribAccountsService = RibAccountsServiceFactory.provide(accountsNetworkModule, context,
            accountsHeadersProvider, accountsCookieStore, accountsNetworkSettings, accountsInterceptors);
        RibNetworkModule documentsNetworkModule = component.ribNetworkModule;
        Context documentsContext = ((AppComponent) component.appComponent).getContext();
        Providers.checkNotNull(documentsContext, "Cannot return null from a non-@Nullable component method");
        HeadersProvider documentsHeadersProvider = ((AppComponent) component.appComponent).getHeadersProvider();
        Providers.checkNotNull(documentsHeadersProvider, "Cannot return null from a non-@Nullable component method");
        CookieStore documentsCookieStore = ((AppComponent) component.appComponent).getCookieStore();
        Providers.checkNotNull(documentsCookieStore, "Cannot return null from a non-@Nullable component method");
        NetworkSettings documentsNetworkSettings = ((AppComponent) component.appComponent).getNetworkSettings();
        Providers.checkNotNull(documentsNetworkSettings, "Cannot return null from a non-@Nullable component method");
        NetworkInterceptors documentsInterceptors = ((AppComponent) component.appComponent).getNetworkInterceptors();
        Providers.checkNotNull(documentsInterceptors, "Cannot return null from a non-@Nullable component method");
        // The repository joins the list client, both use cases and a remote source over the
        // account and document services.
        RibRepository ribRepository = Providers.provideRibRepository(ribRepositoryModule, appConfig, ribListClient,
            accountsUseCase, contractsUseCase, Providers.provideRibRemoteSource(remoteRepositoryModule, ribAccountsService,
                RibDocumentsServiceFactory.provide(documentsNetworkModule, documentsContext, documentsHeadersProvider,
                    documentsCookieStore, documentsNetworkSettings, documentsInterceptors)));
        UserService userService = ((AppComponent) component.appComponent).getUserService();
        Providers.checkNotNull(userService, "Cannot return null from a non-@Nullable component method");
        AppRouter appRouter = ((AppComponent) component.appComponent).getAppRouter();
        Providers.checkNotNull(appRouter, "Cannot return null from a non-@Nullable component method");
        FeatureFlags featureFlags = ((AppComponent) component.appComponent).getFeatureFlags();
        Providers.checkNotNull(featureFlags, "Cannot return null from a non-@Nullable component method");
        Resources resources = ((AppComponent) component.appComponent).getResources();
        Providers.checkNotNull(resources, "Cannot return null from a non-@Nullable component method");
        // The interactor gets the app executor, the module's view, the repository, user service,
        // router, feature flags and resources; it is the object that reload and restartLoading
        // call.
        RibListInteractor ribListInteractor = ribListModule.provideInteractor(executor, ribListView, ribRepository,
            userService, appRouter, featureFlags, resources);
        Providers.checkNotNull(ribListInteractor, "Cannot return null from a non-@Nullable @Provides method");
        this.interactor = ribListInteractor;
        AnalyticsTracker screenTracker = ((AppComponent) component.appComponent).getAnalyticsTracker();
        Providers.checkNotNull(screenTracker, "Cannot return null from a non-@Nullable component method");
        this.analyticsTracker = screenTracker;
        // Called last, so the base fragment's onCreate runs with every field above already set.
        super.onCreate(savedInstanceState);
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                           Bundle savedInstanceState) {
    // Passing false leaves attaching to the fragment machinery; ButterKnife binds this view later,
    // in onViewCreated.
    View view = inflater.inflate(R.layout.fragment_demat_rib_list, container, false);
    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Attaching after super.onStart means the presenter only ever sees a started fragment.
    presenter.attachView(this);
  }

  @Override
  public void onStop() {
    // Detaching before super.onStop drops the view from the presenter before the fragment stops.
    presenter.attachView(null);
    super.onStop();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Must come first: the lines below use containerLayout and accountListRecyclerView, which this
    // call fills.
    ButterKnife.bind(this, view);

    errorViewController = ErrorViewController.create(containerLayout);
    // The retry button goes through a RetryClickListener built on this fragment.
    errorViewController.tryAgainButton.setOnClickListener(new RetryClickListener(this));
    accountListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    // Row clicks reach this fragment through RibAccountClickListener.
    adapter = new RibAccountAdapter(new RibAccountClickListener(this));
    accountListRecyclerView.setAdapter(adapter);
  }

  @Override
  public void showAccounts(List<RibAccount> accountList) {
    // Records whether any account is available before the page view is tracked: two accounts give
    // Oui, and an empty list gives Non.
    analyticsTracker.setVariable("Document.disponible", accountList.size() > 0 ? "Oui" : "Non");
    analyticsTracker.content("RIB et documents")
      .trackPage("rib/liste des comptes");
    // The adapter's list is cleared and refilled in place, then a full refresh redraws every row.
    adapter.accounts.clear();
    adapter.accounts.addAll(accountList);
    adapter.notifyDataSetChanged();
    // Child 3 is the account list.
    viewFlipper.setDisplayedChild(3);
  }

  @Override
  public void showEmpty() {
    // Child 2 is the empty state.
    viewFlipper.setDisplayedChild(2);
  }

  @Override
  public void reload() {
    // Shows child 0 before asking the interactor, so the old list or error is hidden while
    // accounts load.
    viewFlipper.setDisplayedChild(0);
    this.interactor.loadAccounts();
  }

  @Override
  public void showError(@NotNull ErrorInfo info) {
    // The error view is filled before flipping, so child 1 shows this error's content when it
    // appears.
    errorViewController.showError(info);
    viewFlipper.setDisplayedChild(1);
  }

  /**
   * Does the same as reload for the given fragment, from a static context.
   */
  public static void restartLoading(RibListFragment fragment) {
    fragment.viewFlipper.setDisplayedChild(0);
    fragment.interactor.loadAccounts();
  }
}
