/*
 * Hosts the key pass screens in one activity and picks which screen and how through the intent.
 * Static builders put a screen tag, a popup flag, an OTP link or a Mode into the intent, and
 * setupFragment reads the Mode back on create and on every new intent. A KeyPassDelegate, created
 * lazily by getKeyPassController, does the work. The activity attaches it to the toolbar and
 * container, forwards back presses, user touches and finish to it, and releases it on destroy. The
 * application's key pass observer is paused in onStart and resumed in onDestroy.
 */
package net.norvemex.mescomptes.keypass;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnora.fpl.bnpp.keypass.KeypassManager;

import fr.lorveto.android.common.BnpApplication;
import fr.lorveto.android.common.home.HomeRefresher;
import fr.lorveto.batch.BatchScreen;
import fr.lorveto.shared.keypass.KeyPassDelegate;

import net.norvemex.mescomptes.GreenLockedActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.main.ThemeResolver;

import org.jetbrains.annotations.NotNull;

public class KeyPassFragmentActivity extends GreenLockedActivity {

    /**
     * The bundle's extras are copied after the tag, so an "EXTRA_TAG" key inside extra replaces
     * the screen set here. No Mode is written, so setupFragment falls back to TAG_BASED.
     */
    public static Intent newIntentWithTag(Context context, KeypassManager.Screen fragmentTag, Bundle extra) {
        Intent intent = new Intent(context, KeyPassFragmentActivity.class);
        intent.putExtra("EXTRA_TAG", fragmentTag);
        intent.putExtras(extra);
        return intent;
    }

    public static Intent newProfileIntent(Context context) {
        return newIntentForFragment(context, KeypassManager.Screen.FRAGMENT_PROFILE_FULL_FRAME);
    }
    /** The key pass home: its profile screen, full frame. */
    public static Intent newHomeIntent(Context context) {
        return newProfileIntent(context);
    }

    public static Intent newIntentForFragment(Context context, KeypassManager.Screen fragmentTag) {
        return newIntentWithTag(context, fragmentTag, new Bundle());
    }


    /**
     * The tag arrives as a string and is turned into a Screen constant by name, so it must match a
     * constant's name exactly.
     */
    public static Intent newPopupIntent(Context context, String fragmentTag, Bundle extra) {
        Intent intent = newIntentWithTag(context, KeypassManager.Screen.valueOf(fragmentTag), extra);
        intent.putExtra("EXTRA_DISPLAY_POPUP", true);
        return intent;
    }

    /**
     * With CLEAR_TOP and SINGLE_TOP, an instance already on top receives the intent through
     * onNewIntent instead of a new one starting. onNewIntent then reruns setupFragment.
     */
    public static Intent newOtpIntent(Context context, String url) {
        Intent intent = newIntentForFragment(context, KeypassManager.Screen.FRAGMENT_ENROLMENT);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("EXTRA_OTP_DEEP_LINK", url);
        return intent;
    }

    /**
     * Sets no screen tag, only Mode VALIDATION. Mode is written after the caller's extras, so it
     * overrides any Mode they carry.
     */
    public static Intent newValidationIntent(Context context, Bundle extras) {
        Intent intent = new Intent(context, KeyPassFragmentActivity.class);
        intent.putExtras(extras);
        intent.putExtra("Mode", KeyPassDelegate.Mode.VALIDATION);
        return intent;
    }

    @BindView(R.id.toolbar) public Toolbar toolbar;

    public ThemeResolver themeHelper;

    /**
     * Starts as TAG_BASED; setupFragment overwrites it from the intent before the delegate is
     * first built.
     */
    public KeyPassDelegate.Mode mode = KeyPassDelegate.Mode.TAG_BASED;
    public KeyPassDelegate keyPassController;

    @Override
    public int getTabletOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first so that themeHelper is set before setTheme reads it below.
        AppComponentHolder.INSTANCE.getComponent().injectKeyPassActivity(this);

        super.onCreate(savedInstanceState);

        setTheme(themeHelper.keypassTheme());
        setContentView(R.layout.activity_key_pass);
        // The layout must be inflated before ButterKnife binds toolbar, and setupFragment needs
        // toolbar to configure the delegate.
        ButterKnife.bind(this);

        setupFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ((BnpApplication) getApplicationContext()).resumeKeypassObserver();

        KeyPassDelegate controller = getKeyPassController();
        controller.release();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // setIntent makes getIntent return the new intent, which setupFragment reads for its Mode.
        // Without it the previous intent's Mode would be read again.
        setIntent(intent);
        setupFragment();
    }

    @NotNull
    public final KeyPassDelegate getKeyPassController() {
        if (this.keyPassController == null) {
            // The delegate is created with the mode current at that moment. setupFragment
            // rebuilds it when the mode changes.
            KeyPassDelegate controller = fr.lorveto.android.common.keypass.KeyPassLauncher.openKeyPass(this, mode);
            this.keyPassController = controller;
        }
        return this.keyPassController;
    }


    public final void setupFragment() {
        KeyPassDelegate.Mode previousMode = mode;
        // Example: an activity opened by newProfileIntent has no Mode, so mode becomes TAG_BASED.
        // A later newValidationIntent arriving through onNewIntent gives VALIDATION, which
        // differs, so the old delegate is released and a new one is built. With an unchanged mode
        // the existing delegate is configured and initialized again.
        mode = (KeyPassDelegate.Mode) getIntent().getSerializableExtra("Mode");
        if (mode == null) {
            mode = KeyPassDelegate.Mode.TAG_BASED;
        }
        // On the first call from onCreate the delegate is still null, so nothing is released.
        if (this.keyPassController != null && previousMode != mode) {
            this.keyPassController.release();
            this.keyPassController = null;
        }

        KeyPassDelegate controller = getKeyPassController();
        controller.configureViews(toolbar, R.id.containerLayout);

        controller.initialize();
        // Runs after every setup, whether from onCreate or from a new intent.
        HomeRefresher.create(this).refresh();
    }

    @Override
    public void onBackPressed() {
        KeyPassDelegate controller = getKeyPassController();
        // Back is ignored while the delegate reports the fragment as not dismissable. The toolbar
        // home button routes here too, so it follows the same rule.
        if (controller.isFragmentDismissable()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        batch.trackScreen(BatchScreen.KEYPASS_DIGITAL_KEY);
        ((BnpApplication) getApplicationContext()).pauseKeypassObserver();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();

        // Reads the field rather than calling the getter, so a user touch never creates a
        // delegate; the session check runs only once a delegate exists.
        KeyPassDelegate keyPassController = this.keyPassController;
        if (keyPassController != null) {
            keyPassController.checkSession();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Goes through the getter, so a delegate is created here if none exists yet.
        getKeyPassController().applyTransition();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
