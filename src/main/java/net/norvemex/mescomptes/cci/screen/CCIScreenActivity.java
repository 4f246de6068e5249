/*
 * Hosts one CCI screen chosen by the launching intent. onCreate reads the screen and its argument
 * bundle, builds the matching delegate and wraps it in a CCIScreenController. The controller also
 * gets a presenter, a loader and the feature configuration from the app component. Menu, result
 * and lifecycle calls go to the controller's delegate, which is registered on both event buses
 * only between onResume and onPause. As navigator, the activity opens other screens through
 * createIntent or the securities account activity. It shows an error dialog instead when the
 * bundle carries both an error code and an error message.
 */
package net.norvemex.mescomptes.cci.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import app.main.base.BaseActivity;
import app.main.base.di.ComponentHolder;
import app.main.base.di.MainComponent;

import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKEventBus;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.cci.screens.delegates.CCIAddToWatchListDelegate;
import fr.lorveto.android.common.cci.screens.delegates.CCIBondsDelegate;
import fr.lorveto.android.common.cci.screens.delegates.CCICancelOrderDelegate;
import fr.lorveto.android.common.cci.screens.delegates.CCICertificatesDelegate;
import fr.lorveto.android.common.cci.screens.delegates.CCICommoditiesDelegate;
import fr.lorveto.android.common.cci.screens.delegates.CCICurrenciesDelegate;
import fr.lorveto.android.common.cci.screens.delegates.CCIFundsDelegate;
import fr.lorveto.android.common.cci.screens.delegates.CCIGraphDelegate;
import fr.lorveto.android.common.cci.screens.delegates.CCIIndicesAnalysisDelegate;
import fr.lorveto.android.common.cci.screens.delegates.CCIIndicesDelegate;
import fr.lorveto.android.common.cci.screens.delegates.CCIInterestRateDelegate;
import fr.lorveto.android.common.cci.screens.delegates.CCILeverageDelegate;
import fr.lorveto.android.common.cci.screens.delegates.CCINewsDelegate;
import fr.lorveto.android.common.cci.screens.delegates.CCINewsDetailDelegate;
import fr.lorveto.android.common.cci.screens.delegates.CCINewsFilterDelegate;
import fr.lorveto.android.common.cci.screens.delegates.CCIOrderDelegate;
import fr.lorveto.android.common.cci.screens.delegates.CCIOrderDetailDelegate;
import fr.lorveto.android.common.cci.screens.delegates.CCIOverviewDelegate;
import fr.lorveto.android.common.cci.screens.delegates.CCIPositionTurnoverDetailDelegate;
import fr.lorveto.android.common.cci.screens.delegates.CCIScreenInnerDelegate;
import fr.lorveto.android.common.cci.screens.delegates.CCISearchDelegate;
import fr.lorveto.android.common.cci.screens.delegates.CCISecurityAccountDelegate;
import fr.lorveto.android.common.cci.screens.delegates.CCISnapshotDelegate;
import fr.lorveto.android.common.cci.screens.delegates.CCIStocksAnalysisDelegate;
import fr.lorveto.android.common.cci.screens.delegates.CCIStocksDelegate;
import fr.lorveto.android.common.cci.screens.delegates.CCITrackersDelegate;
import fr.lorveto.android.common.cci.screens.delegates.CCIWatchlistDelegate;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import shared.lib.data.config.FeatureConfiguration;
import shared.lib.data.domain.model.AccountType;
import shared.lib.data.platform.device.DeviceHelper;
import shared.lib.data.user.UserSettings;
import shared.lib.ui.core.ComponentOwner;
import shared.lib.ui.core.CoreComponent;
import shared.lib.ui.core.cci.CCINavigator;
import shared.lib.ui.core.cci.CCIService;
import shared.lib.ui.core.cci.screen.CCIScreen;
import shared.lib.ui.core.cci.screen.CCIScreenController;
import shared.lib.ui.core.cci.screen.CCIScreenInteractor;
import shared.lib.ui.core.cci.screen.CCIScreenLoader;
import shared.lib.ui.core.cci.screen.CCIScreenModule;
import shared.lib.ui.core.cci.screen.CCIScreenPresenterFactory;
import shared.lib.ui.core.cci.screen.CoreComponentProvider;
import shared.lib.ui.core.cci.screen.navigation.ScreenNavigator;
import shared.lib.ui.core.session.validation.SessionValidator;

import support.mvp.presenter.Presenter;

public class CCIScreenActivity extends BaseActivity implements CCINavigator {
    /**
     * The tablet check on this helper decides both the delegate's tablet flag and the requested
     * orientation.
     */
    public DeviceHelper appConfig;

    public UserSettings userSettings;

    /**
     * The controller is built in onCreate before super.onCreate; every later callback reads it.
     */
    public CCIScreenController controller;

    public SessionValidator sessionValidator;

    @Override
    public void openScreen(CCIScreen screen) {
        // Opens the screen with no arguments, which also means no error dialog.
        openScreen(screen, (Bundle) null);
    }

    @Override
    public void openScreen(CCIScreen screen, Bundle bundle) {
        // The dialog is shown only when the bundle has both ERROR_CODE and ERROR_MESSAGE; a null
        // bundle or either key missing opens the screen instead.
        if (bundle == null || !bundle.containsKey("ERROR_CODE") || !bundle.containsKey("ERROR_MESSAGE")) {
            // Securities open their own activity with a null string argument; every other screen
            // starts a new instance of this activity.
            if (screen == CCIScreen.SECURITIES) {
                startActivity(CCISecurityAccountActivity.newIntent((Context) this, (String) null, bundle));
            } else {
                startActivity(createIntent(this, screen, bundle));
            }
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            // The error code is formatted into the dialog title, and the message becomes the body.
            dialog.setTitle(getString(net.norvemex.mescomptes.R.string.common_cci_popup_code, bundle.getString("ERROR_CODE")));
            dialog.setMessage(bundle.getString("ERROR_MESSAGE"));
            dialog.setPositiveButton(net.norvemex.mescomptes.R.string.common_cci_popup_ok, (dialogInterface, which) -> dialogInterface.dismiss());
            dialog.create().show();
        }
    }

    @Override
    public void openScreenForResult(CCIScreen screen, Bundle bundle, int requestCode) {
        // Routing is the same as in openScreen, but with a request code and without the
        // error-bundle check.
        if (screen == CCIScreen.SECURITIES) {
            startActivityForResult(CCISecurityAccountActivity.newIntent((Context) this, (String) null, bundle), requestCode);
        } else {
            startActivityForResult(createIntent(this, screen, bundle), requestCode);
        }
    }

    public static Intent createIntent(Context context, CCIScreen screen) {
        // Passes a null bundle, so the new activity's delegate gets null arguments.
        return createIntent(context, screen, (Bundle) null);
    }

    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The delegate handles the result first; the base activity sees it only when the delegate
        // returns false.
        if (!this.controller.delegate.onActivityResult(this.controller.activity, requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fields declared here and on BaseActivity are filled by hand from the app-wide component.
        MainComponent component = (MainComponent) ComponentHolder.INSTANCE.component;
        this.analytics = component.getAnalytics();
        this.sessionManager = component.sessionManagerProvider.get();
        this.errorHandler = component.errorHandlerProvider.get();
        this.networkMonitor = component.networkMonitor();
        this.securityChecker = component.securityChecker();
        component.getSessionStore();
        this.settings = component.userSettingsProvider.get();
        this.lockManager = component.lockManagerProvider.get();
        component.crashReporter();
        this.popupManager = component.popupManagerProvider.get();
        this.featureFlags = component.featureFlagsProvider.get();
        this.keyboardManager = component.keyboardManagerProvider.get();
        this.notificationHelper = component.notificationHelperProvider.get();
        this.screenshotPolicy = component.screenshotPolicy();
        this.appConfig = component.deviceHelperProvider.get();
        this.sessionValidator = component.sessionValidator();
        this.userSettings = component.userSettingsProvider.get();

        boolean tablet = this.appConfig.isTablet();
        // The intent must carry EXTRA_CCI_SCREEN; without it, screen is null and the ordinal call
        // below throws.
        CCIScreen screen = (CCIScreen) getIntent().getSerializableExtra("EXTRA_CCI_SCREEN");
        Bundle bundle = getIntent().getBundleExtra("EXTRA_CCI_BUNDLE");
        CCIScreenInnerDelegate screenDelegate;
        // The switch branches on the enum's declaration index, so reordering CCIScreen changes
        // which delegate a screen gets. Ordinals 20, 24 and any above 27 reach the default and
        // throw.
        switch (screen.ordinal()) {
            case 0:
                // Delegates at ordinals 0, 1 and 11 also receive a ScreenNavigator wrapping this
                // activity.
                screenDelegate = new CCIOverviewDelegate(this, bundle, tablet, new ScreenNavigator(this));
                break;
            case 1:
                screenDelegate = new CCISnapshotDelegate(this, bundle, tablet, new ScreenNavigator(this));
                break;
            case 2:
                screenDelegate = new CCISearchDelegate(this, bundle, tablet);
                break;
            case 3:
                screenDelegate = new CCIIndicesDelegate(this, bundle, tablet);
                break;
            case 4:
                screenDelegate = new CCITrackersDelegate(this, bundle, tablet);
                break;
            case 5:
                screenDelegate = new CCILeverageDelegate(this, bundle, tablet);
                break;
            case 6:
                screenDelegate = new CCICommoditiesDelegate(this, bundle, tablet);
                break;
            case 7:
                screenDelegate = new CCIFundsDelegate(this, bundle, tablet);
                break;
            case 8:
                screenDelegate = new CCICurrenciesDelegate(this, bundle, tablet);
                break;
            case 9:
                screenDelegate = new CCIInterestRateDelegate(this, bundle, tablet);
                break;
            case 10:
                screenDelegate = new CCICertificatesDelegate(this, bundle, tablet);
                break;
            case 11:
                screenDelegate = new CCINewsDelegate(this, this, bundle, tablet, new ScreenNavigator(this));
                break;
            case 12:
                screenDelegate = new CCINewsFilterDelegate(this, this, bundle, tablet);
                break;
            case 13:
                screenDelegate = new CCINewsDetailDelegate(this, bundle, tablet);
                break;
            case 14:
                screenDelegate = new CCIWatchlistDelegate(this, bundle, tablet);
                break;
            case 15:
                screenDelegate = new CCIBondsDelegate(this, bundle, tablet);
                break;
            case 16:
                screenDelegate = new CCIGraphDelegate(this, bundle, tablet);
                break;
            case 17:
                screenDelegate = new CCIOrderDelegate(this, bundle, tablet);
                break;
            case 18:
                screenDelegate = new CCIAddToWatchListDelegate(this, bundle, tablet);
                break;
            case 19:
                screenDelegate = new CCISecurityAccountDelegate(this, this, bundle, tablet);
                break;
            case 21:
                screenDelegate = new CCIPositionTurnoverDetailDelegate(this, bundle, tablet, this);
                break;
            case 22:
                screenDelegate = new CCIOrderDetailDelegate(this, this, bundle, tablet);
                break;
            case 23:
                screenDelegate = new CCICancelOrderDelegate(this, bundle, tablet);
                break;
            case 25:
                screenDelegate = new CCIIndicesAnalysisDelegate(this, bundle, tablet);
                break;
            case 26:
                screenDelegate = new CCIStocksAnalysisDelegate(this, bundle, tablet);
                break;
            case 27:
                screenDelegate = new CCIStocksDelegate(this, bundle, tablet);
                break;
            default:
                throw new RuntimeException(" \u00af\\_(\u30c4)_/\u00af ");
        }

        // The application context must be a ComponentOwner whose component is a MainComponent; it
        // supplies the delegate's error handler, analytics and resources.
        MainComponent mainComponent = (MainComponent) ((ComponentOwner) getApplicationContext()).getComponent();
        screenDelegate.errorHandler = mainComponent.errorHandlerProvider.get();
        screenDelegate.analytics = mainComponent.getAnalytics();
        screenDelegate.resources = mainComponent.resourceProvider();
        CCIScreenController controller = new CCIScreenController(this, screenDelegate);

        CoreComponent screenComponent = ((ComponentOwner) getApplicationContext()).getComponent();
        // A null component fails here, before any module method is called.
        if (screenComponent == null) {
            throw new NullPointerException();
        }
        CCIScreenModule module = new CCIScreenModule();
        CoreComponentProvider componentProvider = new CoreComponentProvider(screenComponent);
        // DoubleCheck caches the first presenter created, so this get and the one passed to
        // provideInteractor return the same instance.
        Provider presenterProvider = DoubleCheck.provider(new CCIScreenPresenterFactory(module, componentProvider));
        controller.presenter = (Presenter) presenterProvider.get();
        MainComponent coreComponent = (MainComponent) screenComponent;
        Executor executor = coreComponent.backgroundExecutor();
        // Each checkNotNull throws NullPointerException with its message if a component or module
        // method returned null.
        Preconditions.checkNotNull(executor, "Cannot return null from a non-@Nullable component method");
        CCIScreenInteractor interactor = module.provideInteractor((Presenter) presenterProvider.get());
        Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
        CCIService service = coreComponent.cciService();
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable component method");
        // The loader is built from the background executor, the interactor and the CCI service,
        // and is started at the end of onCreate.
        CCIScreenLoader loader = module.provideLoader(executor, interactor, service);
        Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
        controller.loader = loader;
        FeatureConfiguration featureConfiguration = coreComponent.featureConfiguration();
        Preconditions.checkNotNull(featureConfiguration, "Cannot return null from a non-@Nullable component method");
        controller.featureConfiguration = featureConfiguration;
        this.controller = controller;

        // prepare is the only delegate call made before super.onCreate; setUp comes later, after
        // the theme is chosen.
        this.controller.delegate.prepare();
        // Phones are locked to portrait (1) and tablets to landscape (0).
        if (!this.appConfig.isTablet()) {
            setRequestedOrientation(1);
        } else {
            setRequestedOrientation(0);
        }
        super.onCreate(savedInstanceState);

        // The account type defaults to PART when trading info is unavailable; only BPF selects the
        // Bpf theme, and every other type gets the Part theme.
        AccountType accountType = AccountType.PART;
        try {
            accountType = this.userSettings.getTradingInfo().accountType;
        } catch (UserSettings.UnavailableException e) {
            // keeps the default account type
        }
        if (accountType != AccountType.BPF) {
            setTheme(net.norvemex.mescomptes.R.style.CCITxThemePart);
        } else {
            setTheme(net.norvemex.mescomptes.R.style.CCITxThemeBpf);
        }
        // The delegate is set up and activated, then the presenter is attached to the controller
        // before load starts, so the presenter has its view when loading begins.
        this.controller.delegate.setUp(this.controller.activity);
        this.controller.delegate.setActive(true);
        this.controller.presenter.attachView(this.controller);
        this.controller.loader.load();
    }

    @Override // android.app.Activity, android.view.Window.Callback
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delegate alone decides the options menu contents and return value.
        return this.controller.delegate.onCreateOptionsMenu(this, menu);
    }

    @Override // androidx.appcompat.app.AppCompatActivity
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        // Only feature 0, the options panel, is handled; if the delegate declines, the base class
        // builds the panel menu.
        if (featureId != 0) {
            return false;
        }
        boolean isHandled = onCreateOptionsMenu(menu);
        if (!isHandled) {
            isHandled = super.onCreatePanelMenu(featureId, menu);
        }
        return isHandled;
    }

    @Override // android.app.Activity
    public void onDestroy() {
        // Detaching the view means the presenter no longer references the controller after the
        // activity is destroyed.
        this.controller.presenter.attachView(null);
        super.onDestroy();
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, android.app.Activity
    public void onPause() {
        super.onPause();
        CCIScreenController screenController = this.controller;
        // This mirrors onResume: the delegate and the SDK subscriber leave the SDK bus and the
        // delegate leaves the CCI bus, so events arrive only while the activity is resumed.
        SDKEventBus.unregister(screenController.delegate);
        SDKEventBus.unregister(screenController.sdkEventSubscriber);
        CCIEventBus.unregister(screenController.delegate);
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, android.app.Activity
    public void onResume() {
        super.onResume();
        CCIScreenController screenController = this.controller;
        SDKEventBus.register(screenController.sdkEventSubscriber);
        SDKEventBus.register(screenController.delegate);
        CCIEventBus.register(screenController.delegate);
    }

    @Override // android.app.Activity, android.view.Window.Callback
    public boolean onOptionsItemSelected(MenuItem item) {
        // The delegate gets the item first; the base class handles it only when the delegate
        // returns false.
        return this.controller.delegate.onOptionsItemSelected(this, item) || super.onOptionsItemSelected(item);
    }

    public static Intent createIntent(Context context, CCIScreen screen, Bundle arguments) {
        // The bundle extra may be null, in which case onCreate reads a null bundle and passes it
        // to the delegate.
        return new Intent(context, CCIScreenActivity.class).putExtra("EXTRA_CCI_SCREEN", screen).putExtra("EXTRA_CCI_BUNDLE", arguments);
    }
}
