/*
 * Runs the login screen: it reads its arguments in onCreate, gets its dependencies injected in
 * onAttach, and registers itself and the keyboard controller with the injected holders in onStart,
 * undoing that in onStop and onDestroy. When a code is typed, onCodeEntered builds a LoginRequest
 * from the typed or preset identifier plus a device profile and hands it to LoginPresenter.login.
 * The presenter then answers through the LoginView and LoginFlowListener callbacks here: success,
 * password expiry, GDPR popups, errors and fingerprint dialogs. A successful login always goes
 * through completeLogin, which saves the session, before HomeActivity or ChangePasswordActivity is
 * started, and request codes tie each started activity to its branch in onActivityResult.
 */
package net.norvemex.mescomptes.authentication.prehome.better.login;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import app.bank.mobile.AppBaseFragment;
import app.bank.mobile.auth.keyboard.FingerprintSensor;
import app.bank.mobile.auth.keyboard.KeyboardController;
import app.bank.mobile.auth.keyboard.LoginScreenKey;
import app.bank.mobile.auth.keyboard.di.LoginInjector;
import app.bank.mobile.auth.prehome.login.di.IdentityTracker;
import app.bank.mobile.auth.prehome.login.di.LoginComponent;
import app.bank.mobile.di.AppComponent;
import app.bank.mobile.di.MainComponent;
import app.bank.mobile.di.MainDependencies;
import app.bank.mobile.home.HomeSection;

import lib.bank.common.domain.gdpr.GdprDocument;
import lib.bank.common.domain.login.AccountType;
import lib.bank.common.domain.login.LoginResult;
import lib.bank.common.errors.ErrorInfo;
import lib.bank.common.platform.analytics.AnalyticsTracker;
import lib.bank.common.platform.analytics.PageView;
import lib.bank.common.platform.device.DeviceHelper;
import lib.bank.common.platform.events.model.AnalyticsEvent;
import lib.bank.common.platform.events.model.AnalyticsEventKind;
import lib.bank.features.core.connection.ConnectionPolicy;
import lib.bank.features.core.fingerprint.control.FingerprintController;
import lib.bank.features.core.fingerprint.control.LoginEventListener;
import lib.bank.features.core.fingerprint.dialog.FingerprintDialog;
import lib.bank.features.core.flipper.ActivityHost;
import lib.bank.features.core.flipper.FlipperController;
import lib.bank.features.core.flipper.FlipperHost;
import lib.bank.features.core.keyboard.KeyboardHost;
import lib.bank.features.core.keyboard.KeyboardListener;
import lib.bank.features.core.login.presentation.LoginFlowListener;
import lib.bank.features.core.login.presentation.LoginPresenter;
import lib.bank.features.core.login.presentation.LoginRequest;
import lib.bank.features.core.login.presentation.LoginView;
import lib.bank.features.core.login.user.UserState;
import lib.bank.features.core.login.user.UserStateImpl;
import lib.bank.features.core.profile.account.AccountDetails;
import lib.bank.features.core.profile.account.AccountDetailsImpl;
import lib.bank.features.core.profile.account.ProfileInfo;
import lib.bank.features.core.profile.account.device.ProfileBuilder;
import lib.bank.features.core.screens.ScreenRegistry;
import lib.bank.features.core.session.SessionUtils;
import lib.bank.features.core.store.SessionStore;
import lib.bank.keypad.core.input.LoginInput;
import lib.bank.security.biometric.crypto.FingerprintCrypto;
import lib.bank.security.session.SessionException;

import java.util.ArrayList;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.authentication.password.ChangePasswordActivity;
import net.norvemex.mescomptes.authentication.prehome.better.PreHomeActivity;
import net.norvemex.mescomptes.home.HomeActivity;
import net.norvemex.mescomptes.webview.WebViewActivity;

import org.jetbrains.annotations.NotNull;

import q0.b.a.l;
import q0.z.j;
import q0.z.n;

/**
 * Implements four listener interfaces, which is why onStart passes this fragment to three of the
 * holders and the keyboard controller to the fourth.
 */
public class LoginFragment extends AppBaseFragment implements LoginView, LoginFlowListener,
        KeyboardListener.EnrollmentListener, LoginEventListener {
    public KeyboardController keyboardController;
    public View enrollUserLayout;

    /**
     * Each holder gets a value through its a method in onStart and null later: the two keyboard
     * holders are cleared in onStop, while loginViewHolder and flowListenerHolder are cleared only
     * in onDestroy, so presenter callbacks can still reach a stopped fragment.
     */
    public s0.r.a.a<LoginView> loginViewHolder;
    public s0.r.a.a<LoginFlowListener> flowListenerHolder;
    public s0.r.a.a<KeyboardHost> keyboardListenerHolder;
    public s0.r.a.a<LoginEventListener> keyboardHolder;

    public LoginPresenter loginPresenter;

    public ViewGroup loginGridContainer;
    public View userLayout;

    public FrameLayout containerView;
    public SwitchCompat enrollUserSwitch;
    public FingerprintController fingerprintController;
    public SessionStore sessionStore;
    public DeviceHelper deviceHelper;
    public FlipperController flipperController;
    public ScreenRegistry screenRegistry;
    public ConnectionPolicy connectionPolicy;

    public IdentityTracker identityTracker;

    public RatingBar authenticationRatingBar;
    /**
     * Comes from the "id" argument; when it is non-null the bottom form is shown at once,
     * fingerprint authentication is requested in onViewCreated, short typed identifiers are still
     * accepted, and enrollment is requested unless in guest mode.
     */
    public String telematicsId;
    public EditText telematicsIdEditText;
    /**
     * redirectIntent takes precedence over redirectIntents when choosing the activity started
     * after login.
     */
    public Intent redirectIntent;
    public ArrayList<Intent> redirectIntents;
    /**
     * userMode starts equal to guestMode and becomes true in showUserState when an account is
     * found; while it is true the enrollment layout is made invisible.
     */
    public boolean guestMode;
    public boolean userMode;
    public View formTopLayout;
    public View formBottomLayout;
    public View guestLabelView;
    /**
     * Created lazily and reused; transitioning stays true from the start of an animated change
     * until the transition listener resets it.
     */
    public j formTransition;
    public boolean transitioning = false;
    /**
     * The visibility the bottom form should reach, set by validateTelematicsId and applied by
     * updateFormBottomVisibility.
     */
    public int formBottomVisibility;
    public FingerprintDialog fingerprintDialog;
    /**
     * Set by showFingerprintDialog and used once by the successful fingerprint callback; the error
     * callback and the success path both reset it to null.
     */
    public FingerprintCrypto pendingFingerprintCrypto = null;
    /**
     * Passed to HomeActivity.newEnrollmentIntent; it comes from the arguments and can later be
     * switched on by enableAutomaticEnrollment.
     */
    public boolean automaticEnrollment;
    public SessionUtils sessionUtils;
    public Button forgottenCodeButton;
    public ImageButton helpIcon;
    public Toolbar toolbar;

    /**
     * Receives the fingerprint dialog results; every outcome is reported to analytics through
     * trackPage with the "Connexion" mode.
     */
    public class FingerprintCallback extends q0.h.d.a.b.a {
        private FingerprintCallback() {
        }

        @Override
        public void a(int errMsgId, CharSequence errMsg) {
            String mode = "Connexion";
            String page = "Connexion/identification/empreinte/empreinte non reconnue";
            LoginFragment.this.trackPage(mode, page);
            LoginFragment.this.keyboardController.clear();
            LoginFragment.this.pendingFingerprintCrypto = null;
            // Only error ids 7 and 9 disable the fingerprint controller; updateFingerprintButton
            // then re-reads isAvailable to decide whether the keypad button is still shown.
            if (errMsgId == 7 || errMsgId == 9) {
                LoginFragment.this.fingerprintController.disable();
                LoginFragment.this.updateFingerprintButton();
            }
        }

        @Override
        public void b(int errMsgId, CharSequence errMsg) {
            String mode = "Connexion";
            String page = "Connexion/identification/empreinte/empreinte non reconnue";
            LoginFragment.this.trackPage(mode, page);
        }

        @Override
        public void a(q0.h.d.a.b.b_2 result) {
            String mode = "Connexion";
            String page = "Connexion/identification/empreinte/empreinte reconnue";
            LoginFragment.this.trackPage(mode, page);
            FingerprintCrypto crypto = LoginFragment.this.pendingFingerprintCrypto;
            if (crypto != null) {
                LoginFragment.this.keyboardController.showProgress();
                LoginFragment.this.fingerprintController.authenticate(crypto);
                LoginFragment.this.pendingFingerprintCrypto = null;
            }
        }
    }

    /**
     * Stores the identifier under "id", which onCreate reads into telematicsId.
     */
    public static LoginFragment newInstance(String telematicsId) {
        Bundle b = new Bundle();
        b.putString("id", telematicsId);
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Adds the redirect intent to the arguments built by newInstance, keeping the "id" entry.
     */
    public static LoginFragment newInstanceWithIntent(Intent intent, String telematicsId) {
        LoginFragment fragment = newInstance(telematicsId);
        Bundle b = fragment.getArguments();
        if (b == null) {
            b = new Bundle();
        }
        b.putParcelable("REDIRECT_INTENT_BUNDLE_KEY", intent);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Changes the given fragment's arguments in place and returns that same fragment, so it can be
     * chained after another factory.
     */
    public static LoginFragment withRedirectIntents(ArrayList<Intent> intents, LoginFragment fragment) {
        Bundle b = fragment.getArguments();
        if (b == null) {
            b = new Bundle();
        }
        b.putParcelableArrayList("REDIRECT_INTENTS_BUNDLE_KEY", intents);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Sets no "id" argument, so telematicsId stays null and the identifier has to be typed.
     */
    public static LoginFragment newInstanceWithRedirect(Intent intent) {
        LoginFragment fragment = new LoginFragment();
        Bundle b = fragment.getArguments();
        if (b == null) {
            b = new Bundle();
        }
        b.putParcelable("REDIRECT_INTENT_BUNDLE_KEY", intent);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> {
            deviceHelper.hideKeyboard(getContext(), telematicsIdEditText);
            requireActivity().onBackPressed();
        });
        // Attaching sets the keyboard grid that updateFingerprintButton needs; onStart calls that
        // method, and it throws if the grid is still unset.
        keyboardController.attach(loginGridContainer, this);
        if (telematicsId != null) {
            formBottomLayout.setVisibility(View.VISIBLE);
            fingerprintController.requestAuthentication();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Missing keys fall back to false or null; when there are no arguments at all every field
        // keeps its default.
        Bundle arguments = getArguments();
        if (arguments != null) {
            guestMode = arguments.getBoolean("extra_guest_mode", false);
            userMode = guestMode;
            telematicsId = arguments.getString("id");
            redirectIntent = arguments.getParcelable("REDIRECT_INTENT_BUNDLE_KEY");
            redirectIntents = arguments.getParcelableArrayList("REDIRECT_INTENTS_BUNDLE_KEY");
            automaticEnrollment = arguments.getBoolean("EXTRA_FINGERPRINT_AUTOMATIC_ENROLLMENT", false);
        }
        super.onCreate(savedInstanceState);
        AnalyticsTracker tracker = analyticsTracker;
        boolean shouldCloseAfterAnalytics = false;
        // Sets the start-of-form analytics variables and sends the first page event; nothing is
        // tracked if no tracker was injected.
        if (tracker != null) {
            try {
                tracker.setVariable("User.connect", "Non");
                tracker.setVariable("HCE.elig", "Non");
                tracker.setVariable("TouchID.activ", "Non");
                tracker.setVariable("Form.start", "1");
                AnalyticsTracker.TrackerScope scope = tracker.scope("Connexion");
                AnalyticsTracker outer = scope.tracker;
                String c = scope.contentType;
                // A null content type ends in throw null, a NullPointerException that the
                // RuntimeException handler below catches, like any other runtime failure while
                // tracking.
                if (c == null) {
                    z0.v.d.i.a("contentType");
                    throw null;
                }
                else {
                    PageView pageView = new PageView("Connexion", "Etape 1");
                    AnalyticsTracker.PageEvent eventBuilder = outer.new PageEvent(c);
                    String computedChapter = "Connexion/identification/sans empreinte";
                    eventBuilder.name = computedChapter;
                    eventBuilder.title = eventBuilder.name;
                    AnalyticsTracker.EventContext eventContext = outer.new EventContext(pageView);
                    AnalyticsTracker.TrackingStep eventStep = outer.new TrackingStep(eventBuilder, eventContext);
                    outer.new TrackingCall(computedChapter, eventStep).send();
                }
            } catch (RuntimeException e) {
                shouldCloseAfterAnalytics = true;
            }
            // After an analytics failure the user is sent back to PreHomeActivity and this
            // activity is finished.
            if (shouldCloseAfterAnalytics) {
                startActivity(PreHomeActivity.newIntent(getContext()));
                requireActivity().finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The view and flow holders are cleared here and not in onStop, so the presenter can
        // report to this fragment until it is destroyed.
        s0.r.a.a<LoginView> loginEventHolder = loginViewHolder;
        if (loginEventHolder != null) {
            loginEventHolder.a(null);
        }
        s0.r.a.a<LoginFlowListener> flowHolder = flowListenerHolder;
        if (flowHolder != null) {
            flowHolder.a(null);
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, parent, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog is dismissed but the field is kept; the next showFingerprintDialog call
        // replaces it.
        FingerprintDialog dialog = fingerprintDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The holders are filled before the keyboard is started, so the presenter and keyboard
        // already have their listeners when input begins.
        loginViewHolder.a(this);
        flowListenerHolder.a(this);
        keyboardListenerHolder.a(keyboardController);
        keyboardHolder.a(this);
        identityTracker.identify(telematicsId);
        updateFingerprintButton();
        ((FlipperHost) flipperController).bindFlipper(R.id.gridViewFlipper);
        keyboardController.start();
    }

    @Override
    public void onStop() {
        // Undoes onStart's keyboard registration and flipper binding, after clearing any
        // half-entered code.
        keyboardController.clear();
        keyboardListenerHolder.a(null);
        keyboardHolder.a(null);
        ((FlipperHost) flipperController).unbindFlipper(R.id.gridViewFlipper);
        super.onStop();
    }

    /**
     * Example: the target is VISIBLE while the form is GONE, so the change is animated; if the
     * target turns back to GONE during the animation it is skipped, and when the transition's d
     * callback re-runs this method it animates back to GONE.
     */
    public final void updateFormBottomVisibility() {
        if (formTransition == null) {
            // The transition and its listener are created only once, so repeated calls never add a
            // second listener.
            formTransition = new q0.z.b();
            formTransition.a(new j.d_2() {
                @Override
                public void d(j transition) {
                    LoginFragment fragment = LoginFragment.this;
                    fragment.transitioning = false;
                    fragment.updateFormBottomVisibility();
                }

                @Override
                public void a(j transition) {
                }

                @Override
                public void b(j transition) {
                }

                @Override
                public void c(j transition) {
                }
            });
        }
        // Animates only one visibility change at a time; the end callback re-applies the latest target.
        if (!transitioning && formBottomVisibility != formBottomLayout.getVisibility()) {
            n.a(containerView, formTransition);
            formBottomLayout.setVisibility(formBottomVisibility);
            transitioning = true;
        }
    }

    /**
     * Example without a preset identifier: 5 characters hide the form and clear the keypad; 8 show
     * it; 10 also hide the soft keyboard and drop focus. With a preset identifier even an empty
     * field shows the form.
     */
    public final void validateTelematicsId() {
        int length = telematicsIdEditText.getText().length();
        if (length < 7 && telematicsId == null) {
            formBottomVisibility = View.GONE;
            keyboardController.clear();
        } else {
            if (length == 10) {
                deviceHelper.hideKeyboard(getContext(), telematicsIdEditText);
                telematicsIdEditText.clearFocus();
            }
            formBottomVisibility = View.VISIBLE;
        }
        updateFormBottomVisibility();
    }

    /**
     * Fingerprint is allowed only when arguments exist and lack a true EXTRA_DISABLE_FINGERPRINT
     * flag, and the controller also reports it available.
     */
    public final void updateFingerprintButton() {
        Bundle args = getArguments();
        boolean fingerprintAllowed = args != null ? !args.getBoolean("EXTRA_DISABLE_FINGERPRINT") : false;
        int buttonState;
        if (fingerprintAllowed && fingerprintController.isAvailable()) {
            buttonState = 1;
        }
        else {
            buttonState = 0;
        }
        KeyboardController oldKeyboardController = keyboardController;
        ViewGroup keyboardGrid = oldKeyboardController.keyboardGridView;
        // The fingerprint sensor is refreshed before the button visibility is set; an unset
        // keyboard grid makes this method throw instead.
        if (keyboardGrid != null) {
            ((FingerprintSensor) oldKeyboardController.fingerprintSensor).refresh();
            View fingerprintButton = keyboardGrid.findViewById(R.id.fingerprintButton);
            int state;
            // In the Android View API 8 is View.GONE and 0 is View.VISIBLE, so the button is
            // removed from the layout when fingerprint cannot be used.
            if (buttonState == 0) {
                state = 8;
            }
            else {
                state = 0;
            }
            fingerprintButton.setVisibility(state);
            return;
        }
        else {
            z0.v.d.i.throwUninitializedPropertyAccessException("keyboardGridView");
            throw null;
        }
    }

    /**
     * Returns the same intent object, changed in place, so a stored redirectIntent keeps the
     * change. Example: a pro-access result with account type PRO and EXTRA_ITEM set to
     * ACCOUNTS_AND_CARDS leaves with CARDS; any other item, no extras or no pro access leave the
     * intent as it was.
     */
    public final Intent adjustItemForProAccount(final LoginResult result, final Intent i) {
        if (!result.hasProAccess()) {
            return i;
        }
        final Bundle args = i.getExtras();
        if (args == null) {
            return i;
        }
        final Object genericItem = args.get("EXTRA_ITEM");
        if (genericItem instanceof HomeSection && (HomeSection)genericItem == HomeSection.ACCOUNTS_AND_CARDS) {
            if (result.accountType == AccountType.PRO) {
                i.removeExtra("EXTRA_ITEM");
                i.putExtra("EXTRA_ITEM", HomeSection.CARDS);
            }
        }
        return i;
    }

    @Override
    public void onLoginSuccess(LoginResult loginResult) {
        // The session is saved and the presenter told before any activity starts, so the home
        // screen finds a stored session.
        this.completeLogin(loginResult);
        AnalyticsEvent event = eventFactory.newEvent();
        event.setKind(AnalyticsEventKind.DATE_RELOG);
        event.send();
        sessionUtils.onLogin();
        fingerprintController.setActive(false);
        // Destination order: a single redirect intent, adjusted for pro accounts; otherwise the
        // list passed as EXTRA_INTENTS with flag 67108864 added; otherwise the enrollment intent
        // carrying automaticEnrollment.
        startActivity(redirectIntent != null ? HomeActivity.newRedirectIntent(requireContext(), this.adjustItemForProAccount(loginResult, redirectIntent))
                : redirectIntents != null ? HomeActivity.newIntent(requireContext()).putExtra("EXTRA_INTENTS", redirectIntents).addFlags(67108864) : HomeActivity.newEnrollmentIntent(requireContext(), automaticEnrollment)
        );
        return;
    }

    @Override
    public void onKeyboardCleared() {
    }

    @Override
    public void showPasswordExpirationWarning(LoginResult loginResult, String msg, ErrorInfo info, boolean canRetry, boolean fromEnrollment) {
        AnalyticsTracker.TrackerScope scope = analyticsTracker.scope("Connexion");
        AnalyticsTracker outer = scope.tracker;
        String c = scope.contentType;
        if (c == null) {
            z0.v.d.i.a("contentType");
            throw null;
        }
        else {
            AnalyticsTracker.PageEvent eventBuilder = outer.new PageEvent(c);
            String computedChapter = "Connexion/modifier code secret/avertissement seuil";
            eventBuilder.name = computedChapter;
            eventBuilder.title = eventBuilder.name;
            AnalyticsTracker.TrackingCall tracker2 = outer.new TrackingCall(computedChapter, eventBuilder);
            tracker2.send();
            android.content.Context context = requireContext();
            l.a builder = new l.a(context);
            String errorMessage = info.message;
            // With a redirect intent, the pro-adjusted intent travels to ChangePasswordActivity as
            // EXTRA_INTENT; either way onActivityResult handles code 42.
            DialogInterface.OnClickListener nextBtnListener = (dialog, whichBtn) -> {
                completeLogin(loginResult);
                if (redirectIntent == null) {
                    startActivityForResult(ChangePasswordActivity.newIntent(getContext(), canRetry), 42);
                }
                else {
                    Context changePasswordContext = getContext();
                    Intent newRedirectIntent = adjustItemForProAccount(loginResult, redirectIntent);
                    Intent changePasswordIntent = ChangePasswordActivity.newIntent(changePasswordContext, canRetry);
                    changePasswordIntent.putExtra("EXTRA_INTENT", newRedirectIntent);
                    startActivityForResult(changePasswordIntent, 42);
                }
            };
            AlertController.b alertBuilder = builder.a;
            alertBuilder.h = errorMessage;
            alertBuilder.r = false;
            alertBuilder.i = msg;
            alertBuilder.k = nextBtnListener;
            if (!fromEnrollment) {
                // If the user may retry, the later action logs in normally through onLoginSuccess;
                // otherwise it tracks the Prehome page and goes back without finishing the login.
                DialogInterface.OnClickListener laterBtnListener = (dialog, whichBtn) -> {
                    if (!canRetry) {
                        AnalyticsTracker.TrackerScope scopex = analyticsTracker.scope("Prehome");
                        AnalyticsTracker outerx = scopex.tracker;
                        String s = scopex.contentType;
                        if (s == null) {
                            z0.v.d.i.a("contentType");
                            throw null;
                        }
                        else {
                            AnalyticsTracker.PageEvent eventBuilderx = outerx.new PageEvent(s);
                            String s1 = "Prehome";
                            eventBuilderx.name = s1;
                            eventBuilderx.title = eventBuilderx.name;
                            AnalyticsTracker.PageTrackingCall tracker = outerx.new PageTrackingCall(s, eventBuilderx);
                            tracker.send();
                            getActivity().onBackPressed();
                        }
                    }
                    else {
                        onLoginSuccess(loginResult);
                    }
                };
                builder.a(R.string.common_later, laterBtnListener);
            }
            builder.b();
        }
    }

    public final void completeLogin(LoginResult loginResult) {
        try {
            // Both the session store and requireActivity can fail here; either failure is caught
            // so the remaining steps still run.
            sessionStore.save(loginResult, requireActivity().getApplication());
        } catch (NullPointerException | SessionException e2) {
            // A failure to store the session does not stop the login.
        }
        // Runs whether or not saving succeeded; the keyboard's screen registry is cleared after
        // the presenter is told.
        loginPresenter.onLoginCompleted();
        keyboardController.screenRegistry.clear();
    }

    @Override
    public void showUserState(UserState userState) {
        // Resets the eligibility analytics variables before the account-specific ones below are
        // set.
        analyticsTracker.setVariable("HCE.elig", "Non");
        analyticsTracker.setVariable("TouchID.elig", "Non");
        analyticsTracker.setVariable("TouchID.activ", "Non");
        analyticsTracker.setVariable("User.invite", "Non");
        AnalyticsTracker tracker1 = analyticsTracker;
        String newUserAccess = deviceHelper.isUserAccessGranted() ? "Oui" : "Non";
        tracker1.setVariable("User.access", newUserAccess);
        AccountDetails accountDetail = ((UserStateImpl)userState).accountDetails;
        // Both hasAccount and non-null account details are needed to switch to the known-user
        // layout; otherwise focus moves to the identifier field and the soft keyboard is asked
        // for.
        if (((UserStateImpl)userState).hasAccount && accountDetail != null) {
            this.userMode = true;
            this.userLayout.setVisibility(View.VISIBLE);
            formTopLayout.setVisibility(View.GONE);
            analyticsTracker.setVariable("User.enrole", "Oui");
            analyticsTracker.setVariable("User.id", ((AccountDetailsImpl) accountDetail).userId);
        } else {
            AnalyticsTracker tracker2 = analyticsTracker;
            tracker2.setVariable("User.enrole", "Non");
            android.content.Context context = getContext();
            Object inputManager = context.getSystemService("input_method");
            InputMethodManager inputManager2 = (InputMethodManager)inputManager;
            telematicsIdEditText.requestFocus();
            inputManager2.showSoftInput(telematicsIdEditText, InputMethodManager.SHOW_IMPLICIT);
        }
        View enrollLayout = enrollUserLayout;
        // INVISIBLE rather than GONE keeps the enrollment area's space in the layout; the guest
        // label is only ever shown here, never hidden.
        int targetVisibility = userMode ? View.INVISIBLE : View.VISIBLE;
        enrollLayout.setVisibility(targetVisibility);
        if (guestMode) {
            guestLabelView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCodeEntered(LoginInput credentials, String code) {
        // The typed identifier wins; the preset telematicsId is used only when the field is empty,
        // and a null result stops the login with a NullPointerException.
        keyboardController.showProgress();
        String editVal = telematicsIdEditText.getText().toString();
        String loginId = editVal.isEmpty() ? telematicsId : editVal;
        LoginPresenter loginPres = loginPresenter;
        Boolean.valueOf(true);
        if (loginId == null) {
            throw new NullPointerException("Null telematicsId");
        }
        // Example: switch off, preset id, not guest gives true; switch on in guest mode gives
        // false; switch off with no preset id gives false.
        Boolean shouldEnroll = (enrollUserSwitch.isChecked() || telematicsId != null) && !guestMode;
        ContentResolver resolver = requireContext().getContentResolver();
        ProfileBuilder builder = new ProfileBuilder();
        // The device profile sent with the request uses the secure Android ID, the tablet or phone
        // label, the device model and the SDK level.
        builder.setDeviceId(Settings.Secure.getString(resolver, "android_id"));
        builder.setDeviceType(deviceHelper.isTablet() ? getString(R.string.profile_notification_tablet)
                : getString(R.string.profile_notification_smartphone));
        builder.setApplicationName(getString(R.string.profile_notification_mes_comptes));
        builder.setModel(Build.MODEL);
        builder.setOsVersion(String.valueOf(Build.VERSION.SDK_INT));
        builder.setEnabled(Boolean.valueOf(true));
        builder.setAppVersion("4.20.0");
        ProfileInfo profile = builder.build();
        Boolean isEnrolledHce = sessionUtils.isEnrolledHce();
        // Collects the names of the request fields that are still missing.
        String missing = "";
        if (loginId == null) {
            missing = s0.f.a.a.a.d("", " telematicsId");
        }
        if (shouldEnroll == null) {
            missing = s0.f.a.a.a.d(missing, " shouldEnroll");
        }
        if (isEnrolledHce == null) {
            missing = s0.f.a.a.a.d(missing, " isEnrolledHCE");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(s0.f.a.a.a.d("Missing required properties:", missing));
        }
        loginPres.login(new LoginRequest(loginId, shouldEnroll, isEnrolledHce, profile, null));
    }

    @Override
    public void showGdprPopup(@NotNull GdprDocument document) {
        l.a builder = new l.a(getContext());
        builder.a(R.string.popup_gdpr_message);
        builder.b(R.string.popup_gdpr_title);
        builder.a.r = false;
        DialogInterface.OnClickListener listener = (dialog, which) ->
                this.startActivityForResult(WebViewActivity.newIntent(getContext(), document), 3019);
        builder.b(R.string.ok, listener);
        builder.b();
    }

    @Override
    public void showGdprUpdatePopup(@NotNull GdprDocument document) {
        l.a builder = new l.a(requireContext());
        builder.a(R.string.popup_gdpr_message);
        builder.b(R.string.popup_gdpr_title);
        builder.a.r = false;
        DialogInterface.OnClickListener listener = (dialog, which) ->
                this.startActivityForResult(WebViewActivity.newIntent(getContext(), document), 3220);
        builder.b(R.string.ok, listener);
        builder.b();
    }

    @Override
    public void showFingerprintGdprPopup(@NotNull GdprDocument document) {
        l.a builder = new l.a(getContext());
        builder.a(R.string.popup_gdpr_message);
        builder.b(R.string.popup_gdpr_title);
        builder.a.r = false;
        DialogInterface.OnClickListener listener = (dialog, which) ->
                this.startActivityForResult(WebViewActivity.newIntent(getContext(), document), 3221);
        builder.b(R.string.ok, listener);
        builder.b();
    }

    @Override
    public void enableAutomaticEnrollment() {
        automaticEnrollment = true;
    }

    @Override
    public void showFingerprintDialog(@NotNull FingerprintCrypto crypto) {
        if (getArguments().getBoolean("EXTRA_DISABLE_FINGERPRINT")) {
            return;
        }
        // Stored before the dialog opens, so the success callback can start authentication with
        // the same crypto whose cipher the dialog uses.
        pendingFingerprintCrypto = crypto;
        q0.m.a.i fragmentManager = getActivity().getSupportFragmentManager();
        fingerprintDialog = new FingerprintDialog(new q0.h.d.a.b.c(crypto.cipher), new FingerprintCallback(), null,
                new ContextThemeWrapper(getActivity(), R.style.MesComptes_Theme_PreHome_AlertDialog));
        fingerprintDialog.show(fragmentManager, "FINGERPRINT_ENROLLED_PREHOME_TAG");
    }

    @Override
    public void showLoginError(ErrorInfo info) {
        analyticsTracker.trackError(info);
        android.content.Context context = requireContext();
        l.a builder = new l.a(context);
        String errorMsg = info.message;
        builder.a.h = errorMsg;
        builder.a.r = false;
        DialogInterface.OnClickListener retryListener = (dialog, which) -> {
            keyboardController.clear();
            validateTelematicsId();
        };
        builder.b(android.R.string.ok, retryListener);
        builder.b();
        keyboardController.clear();
    }

    @Override
    public void reportError(ErrorInfo info) {
        analyticsTracker.trackError(info);
    }

    @Override
    public void showAuthenticationError(ErrorInfo info) {
        analyticsTracker.trackError(info);
        android.content.Context context = requireContext();
        l.a builder = new l.a(context);
        String errorMsg = info.message;
        builder.a.h = errorMsg;
        builder.a.r = false;
        DialogInterface.OnClickListener retryListener = (dialog, which) -> {
            keyboardController.hideProgress();
            keyboardController.clear();
            validateTelematicsId();
        };
        builder.b(android.R.string.ok, retryListener);
        builder.b();
    }

    @Override
    public void onFingerprintRemoved() {
        keyboardController.clear();
        l.a builder = new l.a(requireContext());
        builder.b(R.string.fingerprint_removed_title);
        builder.a(R.string.fingerprint_removed_content);
        builder.a().show();
    }

    @Override
    public void showAuthenticationLevel(int rate) {
        authenticationRatingBar.setRating((float)rate);
    }

    @Override
    public void hideLoading() {
        keyboardController.hideProgress();
    }

    @Override
    public void onLoginSuccessWithGdprDocument(LoginResult loginResult) {
        onLoginSuccess(loginResult);
        startActivity(WebViewActivity.newIntent(getContext(), loginPresenter.getGdprDocument()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 42 && resultCode == 0) {
            requireActivity().onBackPressed();
        }
        else if (requestCode == 3019) {
            loginPresenter.acknowledgeGdpr();
        }
        else if (requestCode == 3220) {
            loginPresenter.acknowledgeGdprUpdate();
        }
        else if (requestCode == 3221) {
            fingerprintController.acceptGdpr();
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRedirectResult(@NotNull Intent loginAction) {
        if (loginAction.getIntExtra("extra_rc", 0) == 0) {
            screenRegistry.entries.remove(LoginScreenKey.class);
            requireActivity().finish();
        }
        super.onRedirectResult(loginAction);
    }

    @Override
    public void onAttach(Context context) {
        try {
            AppComponent deps = MainDependencies.ComponentProvider.component;
            LoginComponent loginCompVar = ((MainComponent) deps).components().get(LoginComponent.class);
            LoginInjector loginInjectorVar = (LoginInjector) loginCompVar;
            loginInjectorVar.inject(this);
            FlipperController flipperVar = flipperController;
            ActivityHost host = (ActivityHost) context;
            ((FlipperHost) flipperVar).attach(host);
        } catch (IllegalArgumentException e) {
            startActivity(PreHomeActivity.newIntent(getContext()));
            requireActivity().finish();
        }
        super.onAttach(context);
    }

    @Override
    public void requestFingerprint() {
        fingerprintController.requestAuthentication();
    }

    @Override
    public void onFingerprintRegistered(@NotNull FingerprintCrypto crypto) {
    }
}
