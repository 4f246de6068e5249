/*
 * Bridges an AppCompatActivity to the Paylib SDK. It turns SDK navigation tags into activity
 * launches and turns their results back into fragment tags. The call order is setContainerId, then
 * register, then initFromIntent. initFromIntent and handleActivityResult store a tag and arguments
 * and run the injected task. The task ends in the shared host decorator, which calls navigate() on
 * the main thread to replace the container fragment. onNavigate handles SDK requests: it checks
 * the session, merges arguments, and starts the new or legacy flow chosen by a feature flag, using
 * request codes that handleActivityResult maps back.
 */
package fr.lorveto.android.common.paylib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.elnovex.executordecorator.ValueHolder;
import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.api.PaylibFragment;

import fr.lorveto.android.common.BnpApplication;
import fr.lorveto.core.common.ResettableCache;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.featureflipper.FeatureFlag;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class PaylibActivityDelegate implements FragmentListener, PaylibNavigationHost {

    private final PaylibNavigator navigator;

    private final AppCompatActivity activity;

    /**
     * Set only by setContainerId; initFromIntent refuses to run while it is false.
     */
    private boolean configured = false;

    public PaylibManager manager;

    /**
     * View id of the container that showFragment replaces and isFragmentIdle inspects.
     */
    private int containerId;

    /**
     * Fragment tag used by the next navigate(). It is set first from the intent, then overwritten
     * by each handled activity result.
     */
    private int tag;

    /**
     * Starts as the intent extras and then collects result extras and SDK navigation bundles, so
     * later fragments see every earlier value.
     */
    private Bundle arguments;

    /**
     * Runs asynchronously; the fragment change happens later through the host decorator, not
     * inside execute().
     */
    public PaylibTask task;

    /**
     * Same object as the host inside the task. Setting its value to this delegate is what lets the
     * task reach navigate().
     */
    public ValueHolder<PaylibNavigationHost> hostProvider;

    public SessionStore sessionManager;

    public SharedPreferences preferences;

    public org.threeten.bp.Clock clock;

    public ResettableCache cache;

    public FeatureFlipper featureFlipper;

    public AnalyticsTracker2 analytics;

    /**
     * The delegate must be built here, not with new, so every injected field is set before use.
     * The cast requires the application context to be a BnpApplication.
     */
    public static PaylibActivityDelegate create(AppCompatActivity activity, PaylibNavigator navigator) {
        PaylibActivityDelegate delegate = new PaylibActivityDelegate(activity, navigator);

        // Each call builds a new component, so each delegate gets its own host decorator and task.
        PaylibComponent
                .builder()
                .setDependencies(((BnpApplication) activity.getApplicationContext()).getBnpComponent())
                .build()
                .inject(delegate);

        return delegate;
    }

    private PaylibActivityDelegate(AppCompatActivity activity, PaylibNavigator navigator) {
        this.activity = activity;
        this.navigator = navigator;
    }

    /**
     * Must be called before initFromIntent; the id is also used for later fragment lookups.
     */
    public void setContainerId(int containerId) {
        this.containerId = containerId;
        this.configured = true;
    }

    /**
     * Returns false when a known request code came back with RESULT_OK and was handled, and true
     * otherwise. For example, requestCode 444 with RESULT_OK sets tag 1, merges the result extras,
     * runs the task and returns false.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The two codes without a bundle only re-show tag 8, and only if the SDK config is
                // ready; otherwise the activity closes.
                case 111:
                case 222:
                    if (manager.isReady()) {
                        tag = 8;
                        task.execute();
                    }
                    else {
                        activity.finish();
                    }
                    break;
                // Each remaining code maps to a fixed tag (444 to 1, 999 to 2, 333 to 11, 123 to
                // 14, 321 to 15). The result extras are merged into the kept arguments before the
                // task runs again.
                case 444:
                    tag = 1;
                    arguments.putAll(data.getExtras());
                    task.execute();
                    break;
                case 999:
                    tag = 2;
                    arguments.putAll(data.getExtras());
                    task.execute();
                    break;
                case 333:
                    tag = 11;
                    arguments.putAll(data.getExtras());
                    task.execute();
                    break;
                case 123:
                    tag = 14;
                    arguments.putAll(data.getExtras());
                    task.execute();
                    break;
                case 321:
                    tag = 15;
                    arguments.putAll(data.getExtras());
                    task.execute();
                    break;
                // Unknown request codes are reported as not handled so the caller can process
                // them.
                default:
                    return true;
            }
            return false;
        }

        // Any result other than RESULT_OK, including cancel, is reported as not handled and leaves
        // tag and arguments unchanged.
        return true;
    }

    @Override
    public void onAction(String action) {
        // Each SDK action string is recorded as a screen view under the "Paylib" section.
        analytics.trackScreenView("Paylib", action, null, null);
    }

    @Override
    public void onMessage(String message) {
        // Each SDK message is recorded as a button event with the type "Bouton".
        analytics.trackButton(message, null, "Bouton");
    }

    /**
     * The flag is read on every navigation request, so a change applies to the next flow started.
     */
    private boolean isNewKeypassEnabled() {
        return featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onNavigate(int tag, Bundle arguments) {
        // A missing session clears the cache and drops the request, so no flow is started without
        // a profile.
        try {
            sessionManager.getProfile();
        } catch (SessionStore.SessionException exception) {
            cache.clear();
            return;
        }

        // The merge into the kept arguments happens before the rename, so only the incoming
        // bundle, which is passed to the navigator, carries the renamed key.
        if (arguments != null) {
            this.arguments.putAll(arguments);

            renameTransactionId(arguments);
        }

        // The log message includes the accumulated arguments, not just the incoming bundle.
        String message = String.format("Paylib asked to navigate to %d", tag);
        if (this.arguments != null) {
            message += String.format(" with bundle %s", this.arguments);
        }

        Timber.d(message);

        // the request codes passed here are handled in handleActivityResult
        switch (tag) {
            // Tags 100 and 105 close the activity without starting any flow.
            case 100:
            case 105:
                activity.finish();
                break;
            // Each flow case sends a fixed request code (101 to 444, 102 to 111, 103 to 999, 106
            // to 222, 107 to 333, 109 to 123, 110 to 321). Cases with a bundle pass the incoming
            // one as received, which may be null.
            case 101:
                if (isNewKeypassEnabled()) {
                    navigator.startNewFlowWithBundle(arguments, 444);
                }
                else {
                    navigator.startLegacyFlowWithBundle(arguments, 444);
                }
                break;
            case 102:
                if (isNewKeypassEnabled()) {
                    navigator.startNewFlow(111);
                }
                else {
                    navigator.startLegacyFlow(111);
                }
                break;
            case 103:
                if (isNewKeypassEnabled()) {
                    navigator.startNewFlowWithBundle(arguments, 999);
                }
                else {
                    navigator.startLegacyFlowWithBundle(arguments, 999);
                }
                break;
            case 106:
                if (isNewKeypassEnabled()) {
                    navigator.startNewFlow(222);
                }
                else {
                    navigator.startLegacyFlow(222);
                }
                break;
            case 107:
                if (isNewKeypassEnabled()) {
                    navigator.startNewFlowWithBundle(arguments, 333);
                }
                else {
                    navigator.startLegacyFlowWithBundle(arguments, 333);
                }
                break;
            case 108:
                // Tag 108 goes home without a request code.
                navigator.navigateHome();
                break;
            case 109:
                if (isNewKeypassEnabled()) {
                    navigator.startNewFlowWithBundle(arguments, 123);
                }
                else {
                    navigator.startLegacyFlowWithBundle(arguments, 123);
                }
                break;
            case 110:
                if (isNewKeypassEnabled()) {
                    navigator.startNewFlowWithBundle(arguments, 321);
                }
                else {
                    navigator.startLegacyFlowWithBundle(arguments, 321);
                }
                break;
            default:
                // Unknown tags are only logged; tag and arguments stay as they are.
                Timber.w("Navigation tag was not handled");
        }
    }

    /**
     * Only a non-null "transactionId" is moved; the bundle is changed in place.
     */
    private void renameTransactionId(@NotNull Bundle arguments) {
        // on renomme transactionId en TransactionID
        String transactionId = arguments.getString("transactionId");
        if (transactionId != null) {
            arguments.remove("transactionId");
            arguments.putString("TransactionID", transactionId);
        }
    }

    @Override
    public void navigate() {
        showFragment(tag, arguments);
    }

    /**
     * replace keeps at most one SDK fragment in the container; the SDK builds the fragment from
     * the current tag and arguments.
     */
    private void showFragment(int tag, Bundle args) {
        activity
                .getSupportFragmentManager()
                .beginTransaction()
                .replace(containerId, manager.createFragment(tag, args))
                .commit();
    }

    /**
     * Returns false when the current container fragment is a PaylibFragment that consumed the back
     * press. Returns true when no PaylibFragment is shown or it did not consume the press.
     */
    public boolean isFragmentIdle() {
        Fragment fr = activity
                .getSupportFragmentManager()
                .findFragmentById(containerId);

        if (fr instanceof PaylibFragment) {
            return !((PaylibFragment) fr).handleBackPressed();
        }

        return true;
    }

    public void initFromIntent() {
        if (!configured) {
            throw new IllegalStateException("The delegate has to be configured with views");
        }

        Intent intent = activity.getIntent();
        // A missing EXTRA_TAG reads as -1, which is rejected below.
        tag = intent.getIntExtra("EXTRA_TAG", -1);

        if (tag == -1) {
            throw new IllegalArgumentException("The navigation tag is mandatory");
        }

        // Replaces any earlier arguments with the launching intent's extras before the first task
        // run.
        arguments = intent.getExtras();
        task.execute();
    }

    public void saveTimestamp() {
        // Stores the current clock instant as epoch milliseconds under "PAYLIB_TIMESTAMP"; apply()
        // writes it asynchronously.
        preferences.edit().putLong("PAYLIB_TIMESTAMP", clock.instant().toEpochMilli()).apply();
    }

    public void register() {
        // Both calls are needed: the holder routes navigate() here and the SDK listener routes
        // onNavigate, onAction and onMessage here.
        hostProvider.setValue(this);
        manager.registerListener(this);
    }

    public void unregister() {
        // A cleared holder makes later navigate() calls from the decorator do nothing. Clearing
        // the SDK listener stops callbacks to this delegate.
        hostProvider.setValue(null);
        manager.registerListener(null);
    }

    /**
     * Runs the same session check as onNavigate but never stops the caller; on failure it only
     * clears the cache.
     */
    public void verifySession() {
        try {
            sessionManager.getProfile();
        } catch (SessionStore.SessionException exception) {
            cache.clear();
        }
    }

    /**
     * Implemented by the host activity. Every request code it receives should come back to
     * handleActivityResult to resume the SDK flow.
     */
    public interface PaylibNavigator {
        void navigateHome();

        void startLegacyFlow(int navigationCode);

        void startLegacyFlowWithBundle(Bundle arguments, int navigationCode);

        void startNewFlowWithBundle(Bundle arguments, int navigationCode);

        void startNewFlow(int navigationCode);
    }
}
