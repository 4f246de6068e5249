/*
 * Splash screen activity that starts loading at creation, shows a sliding progress bar and answers
 * the SplashPresenter2 callbacks. Depending on the callback, it either shows a dialog (no
 * connection, error, airplane mode, forced or optional update, profile migration failure) or
 * launches the next screens as a task stack. onCreate injects dependencies, sets the orientation,
 * binds views and calls splashLoader.load(). The activity puts itself into the injected
 * viewExecutor holder in onStart and removes itself in onStop. Both navigation paths fill the bar,
 * wait 200 ms, then stack the pre-home screen, an optional redirect intent and possibly a
 * follow-up screen.
 */
package net.norvemex.mescomptes.splashscreen;

import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.core.splashscreen.SplashScreen;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnora.fpl.bnpp.keypass.KeypassManager;

import fr.lorveto.android.common.main.PlayStoreLauncher;
import fr.lorveto.android.common.splashscreen.ShortcutPublisher;
import fr.lorveto.android.common.splashscreen.SplashLoader;
import fr.lorveto.android.common.splashscreen.SplashPresenter2;
import fr.lorveto.shared.android.AppConfig;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.android.analytics.ErrorDefaults;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.error.ErrorDisplayModel;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.authentication.prehome.better.PreHomeActivity;
import net.norvemex.mescomptes.deeplink.RouterActivity;
import net.norvemex.mescomptes.keypass.KeyPassFragmentActivity;
import net.norvemex.mescomptes.keypassrewrite.transaction.pending.KeypassRewritePendingTransactionsActivity;
import net.norvemex.mescomptes.main.AppComponentHolder;

public class SplashActivity extends AppCompatActivity implements SplashPresenter2 {
    /**
     * Bundle from EXTRA_BUNDLE, captured in onCreate; when non-null, navigation uses the pre-home
     * intent factory overload that takes it.
     */
    public Bundle extraBundle;

    public static Intent createIntent(final Context context) {
        return new Intent(context, SplashActivity.class);
    }

    public static Intent createSessionExpiredIntent(final Context context) {
        final Intent intent = SplashActivity.createIntent(context);
        // Read back at navigation time and copied onto the pre-home intent, defaulting to false
        // when absent.
        intent.putExtra("EXTRA_SESSION_EXPIRED", true);
        return intent;
    }

    public static Intent createBundleIntent(final Context context, Bundle extraBundle) {
        final Intent intent = SplashActivity.createIntent(context);
        intent.putExtra("EXTRA_BUNDLE", extraBundle);
        return intent;
    }

    public static Intent createRedirectIntent(Context context, Intent intent) {
        final Intent splashIntent = SplashActivity.createIntent(context);
        splashIntent.putExtra("EXTRA_SPLASH_REDIRECT_INTENT", intent);
        // This PendingIntent is never launched; getRedirectIntent only reads its creator package
        // to check that the redirect was built by this app.
        splashIntent.putExtra("EXTRA_SPLASH_REDIRECT_TOKEN", PendingIntent.getActivity(context, 0,
                new Intent(context, SplashActivity.class), PendingIntent.FLAG_IMMUTABLE));
        return splashIntent;
    }

    private Intent getRedirectIntent() {
        final PendingIntent token = getIntent().getParcelableExtra("EXTRA_SPLASH_REDIRECT_TOKEN");
        // Returns null, so no redirect is stacked, when the token is missing or its creator
        // package differs from this app's package name; only otherwise is the wrapped intent read.
        if (token == null || !getPackageName().equals(token.getCreatorPackage())) {
            return null;
        }
        return getIntent().getParcelableExtra("EXTRA_SPLASH_REDIRECT_INTENT");
    }

    /**
     * These three strings equal the names of the KeypassManager.Screen constants compared in
     * navigateTo; navigateToPreHome matches them against the BUNDLE_MIGRATION_ERROR_TAG string.
     */
    private static final String VALUE_MIGRATION_FAILED_NETWORK_ERROR_RETRY_REQUIRED = "APPLICATION_HOST_PROFILE_MIGRATION_FAILED_NETWORK_ERROR_RETRY_REQUIRED";
    private static final String VALUE_MIGRATION_FAILED_FATAL_ERROR_DATA_ERASING_REQUIRED = "APPLICATION_HOST_PROFILE_MIGRATION_FAILED_DATA_LOST";
    private static final String VALUE_MIGRATION_FAILED_FATAL_ERROR_ON_NEW_PROFILE_CREATION_ERASING_REQUIRED = "APPLICATION_HOST_PROFILE_MIGRATION_FAILED_DATA_LOST_RESTART_REQUIRED";

    public SplashLoader splashLoader;
    @BindView(R.id.main_container)
    public View containerLayout;
    @BindView(R.id.loadingProgressBar)
    public ProgressBar loadingProgressBar;
    @BindView(R.id.textview_splash_version)
    public TextView versionTextView;
    public ShortcutPublisher splashNavigator;

    // Injects
    public AnalyticsTracker2 analytics;
    /**
     * Holder for the view the presenter reports to; it holds this activity only between onStart
     * and onStop.
     */
    public com.elnovex.executordecorator.ValueHolder<SplashPresenter2> viewExecutor;
    public PlayStoreLauncher updateManager;
    public DeviceInfoManager deviceManager;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // This call has to be in top
        SplashScreen.installSplashScreen(this);

        // Injection runs before super.onCreate because updateOrientation, just below, already
        // reads the injected deviceManager.
        SplashComponent.builder()
                .setMainComponent(AppComponentHolder.INSTANCE.getComponent())
                .setSplashModule(new SplashModule())
                .build()
                .inject(this);

        extraBundle = getIntent().getBundleExtra("EXTRA_BUNDLE");

        updateOrientation();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);

        // Binding needs the inflated layout, and initViews and the presenter callbacks use the
        // bound fields, so this order must hold.
        ButterKnife.bind(this);

        initViews();

        // Loading begins here, before onStart has put this activity into viewExecutor.
        splashLoader.load();
        splashNavigator.publishShortcuts(RouterActivity.newIntent(this), this);
    }

    @Override
    public void onStart() {
        super.onStart();
        viewExecutor.setValue(this);
        // Indeterminate mode makes the bar show the sliding DualColorProgressDrawable installed in
        // initViews.
        loadingProgressBar.setIndeterminate(true);
    }

    @Override
    public void onStop() {
        // Cleared before super.onStop, so the holder holds no view while the activity is stopped.
        viewExecutor.setValue(null);
        super.onStop();
    }

    public final void initViews() {
        String versionName = "4.58.1";
        final String versionText = getString(R.string.splashscreen_version, versionName);
        versionTextView.setText(versionText);
        loadingProgressBar.setProgress(6);
        // Replaces the indeterminate drawable with the two-colour sliding bar; width and tick are
        // pixel sizes from dimension resources, and the tick is how far the bar moves per frame.
        loadingProgressBar.setIndeterminateDrawable(new DualColorProgressDrawable(
                ContextCompat.getColor(this, R.color.splashscreen_progressbar_background),
                ContextCompat.getColor(this, R.color.splashscreen_progressbar_progress),
                getResources().getDimensionPixelOffset(R.dimen.splashscreen_progressbar_progress_width),
                getResources().getDimensionPixelOffset(R.dimen.splashscreen_progressbar_progress_tick)));

        // The environment label is "prod" only when AppConfig.environment equals RELEASE,
        // otherwise "dev"; the app id joins apiKey and clientId with one space.
        final String env = AppConfig.Environment.RELEASE.equals(AppConfig.environment) ? "prod" : "dev";
        final String appId = String.format("%s %s", AppConfig.apiKey, AppConfig.clientId);
        this.analytics
                .addParam("User.connect", "Non")
                .addParam("App.id", appId)
                .addParam("Environnement", env)
                .newContent("Connexion").withScreen("Splashscreen")
                .send();
    }

    @Override
    public void navigateTo(final Bundle bundle, final boolean hasHighLight) {
        // Reports loading finished and fills the bar to 100 before the 200 ms delay, so the full
        // bar is visible before the next screen opens.
        AppComponentHolder.INSTANCE.getComponent().splashStartupListener().onLoadingFinished();
        loadingProgressBar.setIndeterminate(false);
        loadingProgressBar.setProgress(100);

        containerLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                final Intent intent = extraBundle != null ?
                        PreHomeActivity.IntentFactory.newIntent(SplashActivity.this, extraBundle, hasHighLight)
                        : PreHomeActivity.IntentFactory.newIntent(SplashActivity.this, hasHighLight);
                intent.putExtra("EXTRA_SESSION_EXPIRED", getIntent().getBooleanExtra("EXTRA_SESSION_EXPIRED", false));
                // TaskStackBuilder starts its intents as a back stack, so the last intent added is
                // on top and Back returns toward the pre-home screen.
                final TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(SplashActivity.this)
                        .addNextIntent(intent);

                final Intent redirectIntent = getRedirectIntent();
                if (redirectIntent != null) {
                    taskStackBuilder.addNextIntent(redirectIntent);
                }

                if (bundle != null) {
                    String displayScreen = bundle.getString("TAG");

                    // Enum.valueOf throws IllegalArgumentException when TAG is not a Screen
                    // constant name, so any non-null TAG must be one. A null TAG skips all three
                    // checks and reaches the popup branch.
                    if (displayScreen != null && KeypassManager.Screen.valueOf(displayScreen) == KeypassManager.Screen.APPLICATION_HOST_PROFILE_MIGRATION_FAILED_DATA_LOST) {
                        // The migration branches start nothing now: the dialog's dismiss listener
                        // starts the stack, and no custom transition is applied.
                        showMigrationError(R.string.splashscreen_app_keypass_migration_error, taskStackBuilder);
                    } else if (displayScreen != null && KeypassManager.Screen.valueOf(displayScreen) == KeypassManager.Screen.APPLICATION_HOST_PROFILE_MIGRATION_FAILED_DATA_LOST_RESTART_REQUIRED) {
                        showMigrationError(R.string.splashscreen_app_keypass_migration_error_restart_required, taskStackBuilder);
                    } else if (displayScreen != null && KeypassManager.Screen.valueOf(displayScreen) == KeypassManager.Screen.APPLICATION_HOST_PROFILE_MIGRATION_FAILED_NETWORK_ERROR_RETRY_REQUIRED) {
                        showMigrationError(R.string.splashscreen_app_keypass_migration_error_retry_required, taskStackBuilder);
                    } else {
                        // Any other TAG, including null, puts the KeyPass popup on top of pre-home
                        // and the optional redirect, passing it the whole bundle.
                        final Intent popupIntent = KeyPassFragmentActivity.newPopupIntent(SplashActivity.this, bundle.getString("TAG"), bundle);
                        taskStackBuilder.addNextIntent(popupIntent);
                        taskStackBuilder.startActivities();

                        overridePendingTransition(R.anim.no_change, R.anim.fade_in);
                    }
                } else {
                    taskStackBuilder.startActivities();

                    overridePendingTransition(R.anim.no_change, R.anim.fade_in);
                }
            }
        }, 200L);
    }

    public final void updateOrientation() {
        // Tablets are locked to landscape and all other devices to portrait;
        // setRequestedOrientation is called only when the current request differs.
        int requestedOrientation = deviceManager.isTablet() ?
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        if (getRequestedOrientation() != requestedOrientation) {
            setRequestedOrientation(requestedOrientation);
        }
    }

    public final void showMigrationError(@StringRes int messageId, final TaskStackBuilder taskStackBuilder) {
        // The dialog is not cancelable, so Back and outside touches do nothing. The OK button has
        // no listener but still dismisses the dialog, which fires the dismiss listener and starts
        // the prepared stack.
        new AlertDialog.Builder(this)
                .setMessage(messageId)
                .setCancelable(false)
                .setPositiveButton(R.string.splashscreen_app_keypass_migration_ok, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(final DialogInterface dialogInterface) {
                        taskStackBuilder.startActivities();
                    }
                })
                .show();
    }

    @Override
    public void openNextScreen(final Bundle bundle, final boolean hasHighLight) {
        AppComponentHolder.INSTANCE.getComponent().splashStartupListener().onLoadingFinished();
        loadingProgressBar.setIndeterminate(false);
        loadingProgressBar.setProgress(100);

        // Same progress and delay handling as navigateTo, but the follow-up choice reads
        // BUNDLE_MIGRATION_ERROR_TAG instead of TAG.
        containerLayout.postDelayed(() -> navigateToPreHome(hasHighLight, bundle), 200L);
    }

    private void navigateToPreHome(boolean hasHighLight, Bundle bundle) {
        final Intent intent = extraBundle != null ?
                PreHomeActivity.IntentFactory.newIntent(this, extraBundle, hasHighLight)
                : PreHomeActivity.IntentFactory.newIntent(this, hasHighLight);
        intent.putExtra("EXTRA_SESSION_EXPIRED", getIntent().getBooleanExtra("EXTRA_SESSION_EXPIRED", false));
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(SplashActivity.this)
                .addNextIntent(intent);

        final Intent redirectIntent = getRedirectIntent();
        if (redirectIntent != null) {
            taskStackBuilder.addNextIntent(redirectIntent);
        }

        if (bundle != null) {
            // Example: the value
            // APPLICATION_HOST_PROFILE_MIGRATION_FAILED_DATA_LOST_RESTART_REQUIRED matches the
            // second constant and shows the restart-required message. Any other value, or null,
            // adds the pending transactions screen on top.
            String migrationErrorReason = bundle.getString("BUNDLE_MIGRATION_ERROR_TAG");

            if (migrationErrorReason != null && migrationErrorReason.equals(VALUE_MIGRATION_FAILED_FATAL_ERROR_DATA_ERASING_REQUIRED)) {
                showMigrationError(R.string.splashscreen_app_keypass_migration_error, taskStackBuilder);
            } else if (migrationErrorReason != null && migrationErrorReason.equals(VALUE_MIGRATION_FAILED_FATAL_ERROR_ON_NEW_PROFILE_CREATION_ERASING_REQUIRED)) {
                showMigrationError(R.string.splashscreen_app_keypass_migration_error_restart_required, taskStackBuilder);
            } else if (migrationErrorReason != null && migrationErrorReason.equals(VALUE_MIGRATION_FAILED_NETWORK_ERROR_RETRY_REQUIRED)) {
                showMigrationError(R.string.splashscreen_app_keypass_migration_error_retry_required, taskStackBuilder);
            } else {
                taskStackBuilder.addNextIntent(KeypassRewritePendingTransactionsActivity.createIntent(this));
                taskStackBuilder.startActivities();

                overridePendingTransition(R.anim.no_change, R.anim.fade_in);
            }
        } else {
            taskStackBuilder.startActivities();

            overridePendingTransition(R.anim.no_change, R.anim.fade_in);
        }
    }

    @Override
    public void showLoading() {
        // Handles the missing-connection case: it logs a default error, stops the bar animation
        // and offers a retry dialog.
        analytics
                .newContent("Message utilisateur")
                .withScreen("Messages erreur/popin/pas de connexion internet")
                .withError(ErrorDefaults.defaultError())
                .send();

        loadingProgressBar.setIndeterminate(false);
        String message = getString(R.string.splashscreen_connection_missing_warning);

        analytics.trackPopinError(new ErrorDisplayModel(message));

        // Retry calls splashLoader.load() again and restarts the animation. The dialog stays
        // cancelable, and closing it without Retry leaves the bar stopped with no reload.
        new AlertDialog.Builder(this)
                .setMessage(R.string.splashscreen_connection_missing_warning)
                .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        //reload data models
                        splashLoader.load();
                        loadingProgressBar.setIndeterminate(true);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void showError(ErrorDisplayModel errorDisplayModel) {
        loadingProgressBar.setIndeterminate(false);
        analytics.trackPopinError(errorDisplayModel);

        // Same retry flow as showLoading, but the message comes from the given model.
        new AlertDialog.Builder(this)
                .setMessage(errorDisplayModel.getMessage())
                .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        //reload data models
                        splashLoader.load();
                        loadingProgressBar.setIndeterminate(true);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void showMessage(String message) {
        analytics.trackPopinError(new ErrorDisplayModel(message));
        // The dialog cannot be closed by Back or an outside touch; OK opens the store through
        // updateManager and closes the dialog, with no path from here to the next screen.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onUpdateNowClicked(dialog, which))
                .setCancelable(false)
                .show();
    }

    @Override
    public void hideLoading() {
        loadingProgressBar.setIndeterminate(false);
        final String airPlaneModeOnMessage = getString(R.string.splashscreen_air_plane_mode_on_warning_message);
        analytics.trackPopinError(new ErrorDisplayModel(airPlaneModeOnMessage));

        // The button only opens the wireless settings screen; nothing reloads, so on return the
        // splash shows with the bar stopped.
        new AlertDialog.Builder(this)
                .setTitle(R.string.splashscreen_air_plane_mode_on_warning_title)
                .setMessage(R.string.splashscreen_air_plane_mode_on_warning_message)
                .setPositiveButton(R.string.splashscreen_air_plane_mode_on_warning_action, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    }
                })
                .show();
    }

    @Override
    public void showScreen(final String message, final Bundle bundle, final boolean hasHighLight) {
        analytics.trackPopinError(new ErrorDisplayModel(message));
        // Optional update prompt: the positive button opens the store, while the negative one logs
        // the choice and continues through navigateTo with the same bundle and highlight flag. The
        // dialog stays cancelable.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.splashscreen_app_update_warning_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        analytics.trackButton("Mettre a jour maintenant", null, "Bouton");
                        updateManager.openApp(SplashActivity.this);
                    }
                })
                .setNegativeButton(R.string.splashscreen_app_update_warning_later, (dialog, which) -> onUpdateLaterClicked(bundle, hasHighLight, dialog, which))
                .show();
    }

    private void onUpdateNowClicked(DialogInterface dialog, int which) {
        // Logged with the "Message utilisateur" label, whereas the showScreen button logs the same
        // action with "Bouton".
        analytics.trackButton("Mettre a jour maintenant", null, "Message utilisateur");
        updateManager.openApp(SplashActivity.this);
    }

    private void onUpdateLaterClicked(Bundle bundle, boolean hasHighLight, DialogInterface dialog, int which) {
        analytics.trackButton("Mettre a jour plus tard", null, "Bouton");
        // Continues through the TAG-based navigateTo path, not openNextScreen.
        navigateTo(bundle, hasHighLight);
    }
}
