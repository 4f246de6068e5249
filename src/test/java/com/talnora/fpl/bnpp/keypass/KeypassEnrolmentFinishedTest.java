/*
 * Runs the key's installation after the code step and the finished step that follows it.
 * keyInstalls answers the activate call by handing two tokens to the activation callback taken
 * from the call's arguments, which makes the enrolment confirmation reach the MockWebServer. The
 * main test then expects the sea id SEA2 saved for T1, the push id push-7 sent to the key, and a
 * return to the host app. Other tests cover a failing activate call, the finished step opened from
 * a package, and the offer to turn notifications on.
 */
package com.talnora.fpl.bnpp.keypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alremex.bfi.wta.high.client.TAActivationCallback;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataResponse;
import com.alremex.bfi.wta.protocol.common.SdkRequest;
import com.talnora.fpl.bnpp.keypass.interfaces.ActivationInfo;
import com.talnora.fpl.bnpp.keypass.obfuscated.AlertDialogFragment;
import com.talnora.fpl.bnpp.keypass.obfuscated.InfoDialogFragment;
import com.talnora.fpl.bnpp.keypass.obfuscated.ProfileStore;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.EnrolmentAutoOTPValidationFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.EnrolmentFinishedFragment;
import com.talnora.fpl.bnpp.keypass.ui.profile.view.NotEnrolledProfileFragment;
import com.talnora.fpl.bnpp.keypass.ui.profile.view.ProfileFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Enrolment, the installation and finished steps: the key installed by its SDK is confirmed to the
 * bank and saved for the customer, then the finished step hands the user back to the app.
 */
@RunWith(RobolectricTestRunner.class)
public class KeypassEnrolmentFinishedTest {

    /**
     * The bank's mock server, started in setUp and shut down in tearDown.
     */
    private final MockWebServer bank = new MockWebServer();
    private KeySdkEdge sdk;
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        bank.start();
        sdk = new KeySdkEdge();
        final String baseUrl = bank.url("/").toString();
        KeypassManager.getInstance().setProfileListener(new ActivationInfo() {
            @Override public String getPhoneNumber() { return baseUrl; }
            @Override public String getDeviceId() { return null; }
        });
        KeySdkEdge.customer(null);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        bank.shutdown();
    }

    /** The key's SDK installs the key and calls back the installation with the bank's tokens. */
    private void keyInstalls() {
        // The function is given the call's arguments: its first argument is a list whose first
        // request carries the TAActivationCallback.
        sdk.answers.put("activate", (Function<Object[], rx.Observable<?>>) args -> {
            TAActivationCallback callback = (TAActivationCallback) ((SdkRequest<?>) ((List<?>) args[0]).get(0)).getValue();
            List<SdkDataResponse> tokens = new ArrayList<>();
            tokens.add(new SdkDataResponse("jetonEnrolSEA", "JETON"));
            tokens.add(new SdkDataResponse("jetonEnrolSEASignature", "SIG"));
            // Success is reported on the callback before the Observable is returned, so the tokens
            // are there when the activation result is handled.
            callback.onActivationSuccess(tokens);
            return rx.Observable.just(KeySdkEdge.ok());
        });
    }

    /** The code step, checked by the key, opens the installation as the SMS link does. */
    private static EnrolmentAutoOTPValidationFragment codeStep() {
        Bundle args = new Bundle();
        args.putString("otp_from_deep_link", "482913");
        return EnrolmentAutoOTPValidationFragment.newInstance(args);
    }

    @Test
    public void theInstalledKeyIsConfirmedToTheBankSavedAndTheUserReturnsToTheApp() throws Exception {
        sdk.answers.put("checkSdk", KeySdkEdge.ok());
        sdk.answers.put("getProfiles", KeySdkEdge.ok());
        sdk.answers.put("pushActivationData", KeySdkEdge.ok());
        // The key's info carries seaId SEA2, the value expected later in the store for T1.
        SdkCommonResponse seaInfo = KeySdkEdge.ok();
        ArrayList<SdkDataResponse> data = new ArrayList<>();
        data.add(new SdkDataResponse("seaId", "SEA2"));
        seaInfo.setSdkDataResponseList(data);
        sdk.answers.put("getSseInfo", seaInfo);
        sdk.answers.put("updateSseInfo", KeySdkEdge.ok());
        keyInstalls();
        // The bank's answer is enqueued before the enrolment starts, so the confirmation request
        // gets it.
        bank.enqueue(new MockResponse().setBody("{\"codeRetour\":\"0\",\"data\":{\"codeRetour\":\"0\"}}"));
        Bundle profileArgs = new Bundle();
        // The push id given to the profile is what the key is later sent with UPDATE_PUSH_ID.
        profileArgs.putString("ID_PUSH", "push-7");
        final ProfileFragment profile = ProfileFragment.newInstance(false, profileArgs);
        activity.getSupportFragmentManager().beginTransaction().add(profile, "screen").commitNow();
        // The profile must have shown its not-enrolled child before the code step is placed into
        // it.
        KeySdkEdge.waitFor(() -> child(profile) instanceof NotEnrolledProfileFragment);

        profile.showFragment(codeStep(), true);
        // Waits for the activate call; the next line idles the main looper one second so the
        // callback's follow-up can run before the request is read.
        KeySdkEdge.waitFor(() -> sdk.asked.stream().anyMatch(call -> call.startsWith("activate")));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The tokens JETON and SIG from keyInstalls come back as jetonAtos and signature in the
        // confirmation path.
        assertEquals("/authentforte-wspl/rpc/confirmerEnrolement?jetonAtos=JETON&signature=SIG&tokenNotification=1234&modeActivation=1",
                bank.takeRequest(5, TimeUnit.SECONDS).getPath());
        KeySdkEdge.waitFor(() -> child(profile) instanceof EnrolmentFinishedFragment);

        assertTrue(sdk.asked.contains("updateSseInfo type=UPDATE_PUSH_ID detail=push-7"));
        // The sea id read from getSseInfo is saved on the customer's profile.
        assertEquals("SEA2", ProfileStore.findByTelematicId("T1").getSeaId());
        ((EnrolmentFinishedFragment) child(profile)).getView().findViewById(R.id.V).performClick();
        // After that click the last host event asks to show the host app in its just-enrolled
        // state.
        assertEquals("show APPLICATION_HOST_JUST_ENROLLED", sdk.host.events.get(sdk.host.events.size() - 1));
    }

    private static Fragment child(ProfileFragment profile) {
        // Flushes pending child transactions so R.id.container holds the latest step.
        profile.getChildFragmentManager().executePendingTransactions();
        return profile.getChildFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void anInstallationTheKeyCannotRunShowsTheActivationErrorDialog() throws Exception {
        sdk.answers.put("pushActivationData", KeySdkEdge.ok());
        // A failing Observable stands for a phone where activation cannot run.
        sdk.answers.put("activate", (Function<Object[], rx.Observable<?>>) args ->
                rx.Observable.error(new IllegalStateException("no secure element")));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, codeStep()).commitNow();

        // The error dialog's tag is not fixed, so any AlertDialogFragment among the activity's
        // fragments counts.
        KeySdkEdge.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AlertDialogFragment));
    }

    private EnrolmentFinishedFragment finished(boolean fromPackage) {
        Bundle args = new Bundle();
        // Whether the enrolment was started from a package; true changes both the host event and
        // back handling.
        args.putBoolean("FROM_PACKAGE", fromPackage);
        EnrolmentFinishedFragment screen = EnrolmentFinishedFragment.newInstance(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        return screen;
    }

    @Test
    public void anEnrolmentStartedFromAPackageReturnsThereOnBackToo() {
        EnrolmentFinishedFragment screen = finished(true);

        // allowsBackNavigation returns true and still sends the host event checked on the next
        // line.
        assertTrue(screen.allowsBackNavigation());
        assertEquals("show APPLICATION_HOST_JUST_ENROLLED_FROM_PACKAGE", sdk.host.events.get(sdk.host.events.size() - 1));
    }

    @Test
    public void withNotificationsOffTheFinishedStepOffersToTurnThemOn() {
        Context app = RuntimeEnvironment.getApplication();
        // MODE_IGNORED for the notification op makes notifications appear turned off for the app.
        Shadows.shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(11 /* OP_POST_NOTIFICATION */, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        finished(false);

        // Idling one second lets the dialog appear, since it does not show as soon as the step is
        // added.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("push_notification_dialog") instanceof InfoDialogFragment);
    }
}
