/*
 * Robolectric tests for ProfileFragment handling the key's state. KeypassManager is rebuilt per
 * test, a MockWebServer plays the bank's enrolment service with its URL passed through
 * getPhoneNumber, and the component is proxied so that getSessionManager returns a fake
 * KeypassRemoteApi. The fake logs each call: by name alone when it has no arguments, or as "method
 * key=value" from its first SdkDataRequest. It replies from the answers map and fails the
 * observable when the entry is a Throwable. open() answers checkSdk, getProfiles with key SEA1 in
 * a chosen status, and updateSseInfo, then commits the screen and waits for a condition the caller
 * supplies. Tests then read the child container, the stored profile, the dialogs and the Host's
 * event log.
 */
package com.talnora.fpl.bnpp.keypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.FragmentActivity;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.common.SdkMetaContext;
import com.alremex.bfi.wta.protocol.common.SdkProfile;
import com.talnora.fpl.bnpp.keypass.model.EnrolledProfile;
import com.talnora.fpl.bnpp.keypass.obfuscated.KeyPassComponent;
import com.talnora.fpl.bnpp.keypass.obfuscated.KeypassRemoteApi;
import com.talnora.fpl.bnpp.keypass.obfuscated.ProfileStore;
import com.talnora.fpl.bnpp.keypass.obfuscated.AlertDialogFragment;
import com.talnora.fpl.bnpp.keypass.obfuscated.AlertDialogFragment2;
import com.talnora.fpl.bnpp.keypass.interfaces.ActivationInfo;
import com.talnora.fpl.bnpp.keypass.ui.profile.view.NotEnrolledProfileFragment;
import com.talnora.fpl.bnpp.keypass.ui.profile.view.ProfileFragment;
import com.talnora.fpl.bnpp.keypass.ui.profile.view.ProfileHelpFragment;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Managing the key from the profile screen: the enrolled key's menu, a key revoked by the bank,
 * and deactivating the key (the bank's enrolment service, then the key's SDK).
 */
@RunWith(RobolectricTestRunner.class)
public class KeypassProfileTest {

    /**
     * The local bank server, started in setUp and shut down in tearDown.
     */
    private final MockWebServer bank = new MockWebServer();

    private final KeypassScreensTest.Host host = new KeypassScreensTest.Host();
    private final List<String> asked = new ArrayList<>();
    /** SdkCommonResponse, or a Throwable that the call fails with. */
    private final Map<String, Object> answers = new HashMap<>();
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        // Drops the singleton left by a previous test so that listeners, the component and
        // telematiqueId are set anew.
        KeypassManager.instance = null;
        KeypassManager manager = KeypassManager.getInstance();
        manager.setTransactionListener(host);
        manager.setValidationListener(host);
        bank.start();
        final String baseUrl = bank.url("/").toString();
        manager.setProfileListener(new ActivationInfo() {
            @Override public String getPhoneNumber() { return baseUrl; }
            @Override public String getDeviceId() { return null; }
        });
        // init runs after the listeners are set and before getComponent, whose real component
        // backs the proxy.
        manager.init(RuntimeEnvironment.getApplication(), "ta", "keypass.properties");
        final KeyPassComponent real = manager.getComponent();
        final KeypassRemoteApi sdk = (KeypassRemoteApi) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{KeypassRemoteApi.class}, (proxy, method, args) -> {
                    // Calls without arguments are logged by name only; checkSdk, getProfiles and
                    // deactivate are recorded this way.
                    if (args == null) {
                        asked.add(method.getName());
                    } else {
                        SdkDataRequest request = (SdkDataRequest) ((List<?>) args[0]).get(0);
                        asked.add(method.getName() + " " + request.getKey() + "=" + request.getValue());
                    }
                    // An entry missing from the map is passed on to just as null.
                    Object answer = answers.get(method.getName());
                    // A Throwable makes the observable fail, as with the IOException in the
                    // failed-request test; anything else is emitted as the answer.
                    return answer instanceof Throwable ? rx.Observable.error((Throwable) answer) : rx.Observable.just(answer);
                });
        // Only getSessionManager is redirected; every other component method runs on the real
        // component by reflection.
        manager.component = (KeyPassComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{KeyPassComponent.class}, (proxy, method, args) ->
                        method.getName().equals("getSessionManager") ? sdk : method.invoke(real, args));
        manager.telematiqueId = "T1";
        EnrolledProfile profile = new EnrolledProfile();
        profile.setTelematiqueId("T1");
        profile.setSeaId("SEA1");
        profile.setFirstName("Durand");
        // Stored profile T1 with key SEA1; the revoked-key test reads its seaId back after the
        // screen clears it.
        ProfileStore.saveProfile(profile);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        bank.shutdown();
    }

    /** Opens the profile screen with the key's SDK knowing the customer's key SEA1 in the given status. */
    private ProfileFragment open(String status, BooleanSupplier shown) throws Exception {
        SdkProfile key = new SdkProfile();
        key.setSeaId("SEA1");
        key.setStatus(status);
        key.setDeviceName("Pixel de Durand");
        // Two pending operations, which the help screen's arguments carry as PENDING_TRANSACTION.
        key.setNbPendingTrs("2");
        ArrayList<SdkProfile> keys = new ArrayList<>();
        keys.add(key);
        SdkCommonResponse profiles = new SdkCommonResponse("00", "OK");
        profiles.setSdkProfileList(keys);
        answers.put("checkSdk", new SdkCommonResponse("00", "OK"));
        answers.put("getProfiles", profiles);
        answers.put("updateSseInfo", new SdkCommonResponse("00", "OK"));
        // Built directly rather than through KeypassManager.createFragment, and added without a
        // container view.
        ProfileFragment screen = ProfileFragment.newInstance(false, new Bundle());
        activity.getSupportFragmentManager().beginTransaction().add(screen, "screen").commitNow();
        // The caller's condition decides when opening is done: the updateSseInfo call for an
        // active key, or the end of loading for a revoked one.
        waitFor(shown);
        // checkSdk must come first and getProfiles second; both take no arguments, so only their
        // names are logged.
        assertEquals("checkSdk", asked.get(0));
        assertEquals("getProfiles", asked.get(1));
        return screen;
    }

    private static Fragment child(ProfileFragment screen) {
        screen.getChildFragmentManager().executePendingTransactions();
        return screen.getChildFragmentManager().findFragmentById(R.id.container);
    }

    private static void waitFor(BooleanSupplier shown) throws InterruptedException {
        // At most 100 rounds of 20 ms, about two seconds, running posted main-thread work each
        // round before the final assert.
        for (int i = 0; i < 100 && !shown.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(shown.getAsBoolean());
    }

    @Test
    public void anActiveKeyShowsItsMenuWithTheDeviceAndPendingOperations() throws Exception {
        final ProfileFragment[] screen = new ProfileFragment[1];
        screen[0] = open("ACTIVATED", () -> asked.contains("updateSseInfo seaId=SEA1"));
        // An active key ends on the help fragment, whose arguments carry the device name and the
        // pending count.
        waitFor(() -> child(screen[0]) instanceof ProfileHelpFragment);

        Bundle shown = child(screen[0]).getArguments();
        assertEquals("Pixel de Durand", shown.getString("DEVICE_NAME"));
        assertEquals("2", shown.getString("PENDING_TRANSACTION"));
    }

    @Test
    public void aFailedProfilesRequestShowsTheErrorDialogOnce() throws Exception {
        answers.put("checkSdk", new SdkCommonResponse("00", "OK"));
        // getProfiles fails with an IOException, which sends the screen down its error path.
        answers.put("getProfiles", new java.io.IOException("no network"));
        // The screen starts only once the failed request is handled (or after half a second),
        // as when the answer comes before the screen is resumed.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override public void onFragmentStarted(FragmentManager manager, Fragment started) {
                for (int i = 0; i < 25 && !host.events.contains("loading false"); i++) {
                    LockSupport.parkNanos(20_000_000L);
                }
            }
        }, false);
        activity.getSupportFragmentManager().beginTransaction()
                .add(ProfileFragment.newInstance(false, new Bundle()), "screen").commitNow();
        // Counts the AlertDialogFragment instances among the activity's fragments; exactly one
        // must be there.
        BooleanSupplier oneDialog = () -> activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AlertDialogFragment).count() == 1;
        waitFor(oneDialog);

        // Another half second of looper turns, so a second dialog shown late would appear.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The count must still be one after those extra turns.
        assertTrue(oneDialog.getAsBoolean());
    }

    @Test
    public void aKeyRevokedByTheBankIsForgottenAndActivationIsOfferedAgain() throws Exception {
        final ProfileFragment[] screen = new ProfileFragment[1];
        // Opening waits for loading to end rather than for an updateSseInfo call.
        screen[0] = open("REVOKED", () -> host.events.contains("loading false"));
        waitFor(() -> child(screen[0]) instanceof NotEnrolledProfileFragment);

        // The stored profile for T1 is still there, but its seaId has been cleared to null.
        assertEquals(null, ProfileStore.findByTelematicId("T1").getSeaId());
    }

    @Test
    public void deactivatingTheKeyAsksTheBankThenTheKeyAndReturnsToTheApp() throws Exception {
        final ProfileFragment[] screen = new ProfileFragment[1];
        screen[0] = open("ACTIVATED", () -> asked.contains("updateSseInfo seaId=SEA1"));
        // Queued for the bank's delete call, with codeRetour 0; the key's deactivate answer is set
        // as well.
        bank.enqueue(new MockResponse().setBody("{\"codeRetour\":\"0\"}"));
        answers.put("deactivate", new SdkCommonResponse("00", "OK"));

        // Shows the confirmation dialog, tagged "dialog", which executing the pending transactions
        // makes findable.
        screen[0].showDeactivateDialog();
        activity.getSupportFragmentManager().executePendingTransactions();
        AlertDialogFragment2 dialog = (AlertDialogFragment2) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        // Clicking the dialog's validate button starts the bank request.
        dialog.getDialog().findViewById(R.id.res04_diaCoreBtnValid).performClick();

        // The bank is asked first, with key id SEA1 as the query value; takeRequest waits up to
        // five seconds.
        assertEquals("/authentforte-wspl/rpc/supprimerEnrolement?idAtosStaf=SEA1",
                bank.takeRequest(5, TimeUnit.SECONDS).getPath());
        // After the bank's answer comes the route home; deactivate must also have been asked of
        // the key by then.
        waitFor(() -> host.events.contains("show APPLICATION_HOST"));
        assertTrue(asked.contains("deactivate"));
    }

    @Test
    public void goingHomeFromTheKeysMenuReturnsToTheApp() throws Exception {
        final ProfileFragment[] screen = new ProfileFragment[1];
        screen[0] = open("ACTIVATED", () -> asked.contains("updateSseInfo seaId=SEA1"));
        waitFor(() -> child(screen[0]) instanceof ProfileHelpFragment);

        // popToRoot from the help screen asks the host for APPLICATION_HOST straight away, with no
        // wait.
        screen[0].popToRoot();
        assertTrue(host.events.contains("show APPLICATION_HOST"));
    }
}
