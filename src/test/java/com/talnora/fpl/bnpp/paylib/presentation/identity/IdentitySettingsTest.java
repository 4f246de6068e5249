/*
 * Runs the SDK end to end against a MockWebServer. The settings proxy points the merchant id and
 * environment at the server's URL. Paths containing WS_PAYLIB_eligibility get the ELIGIBILITY JSON
 * and every other request gets 404. setUp resets both singletons, installs settings and a listener
 * that records navigation tags, and then initializes the manager. openIdentity hosts the tag-6
 * fragment in a Robolectric activity and polls until the identity fragment shows a name. tearDown
 * destroys any activity and shuts the server down. One test skips the server and wires
 * EligibilityPresenter to a failing API proxy and a proxy view.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.api.AbstractPaylibConfiguration;
import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.api.PaylibFragment;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.EligibilityPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.EligibilityView;
import com.talnora.fpl.bnpp.paylib.presentation.identity.ui.IdentityHomeFragment;
import com.talnora.fpl.bnpp.paylib.presentation.identity.ui.IdentityMailUpdateFragment;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * Payments settings, identity tab: the wallet holder's name, e-mail and mobile number as the wallet service gives them;
 * "wrong number" hands over to the app's mobile number route, "change e-mail" opens the e-mail form.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentitySettingsTest {

    /** An enrolled wallet's eligibility answer. */
    private static final String ELIGIBILITY = "{\"user\":{\"userId\":\"u1\",\"codeOpNine\":0,\"civility\":\"M.\",\"familyName\":\"Martin\","
            + "\"firstName\":\"Paul\",\"email\":\"paul@example.com\",\"telephoneNumber\":\"0612345678\"},\"walletExist\":\"true\","
            + "\"walletInfo\":{\"statusCode\":\"008\"},\"hasP2p\":true,\"cards\":[{\"cardId\":\"c1\",\"personalLabel\":\"P\","
            + "\"cardLabel\":\"L\",\"genericLabel\":\"G\",\"cypheredAccountNumber\":\"A\",\"cardType\":\"T\",\"debitType\":\"D\","
            + "\"cardVisual\":\"V\",\"css\":\"C\",\"expirationDate\":\"12/2030\",\"supportTypeAccount\":\"S\",\"supportAccount\":\"S\","
            + "\"cypheredSupportType\":\"****1111\",\"selected\":true,\"preferential\":true,\"status\":\"active\",\"hceVisualCode\":\"BGD\"}]}";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Tags passed to onNavigate, in call order.
     */
    private final List<Integer> navigations = new CopyOnWriteArrayList<>();
    private final MockWebServer server = new MockWebServer();
    /**
     * Set only by openIdentity; stays null in tests that never host the fragment.
     */
    private ActivityController<FragmentActivity> activity;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // A substring match on the path, so any prefix or query around the service name
                // still matches.
                if (request.getPath().contains("WS_PAYLIB_eligibility")) {
                    return new MockResponse().setBody(ELIGIBILITY);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Taken after start, so the URL carries the server's bound port.
        String url = server.url("/").toString();
        // Both singletons are cleared so no manager or component from an earlier test carries
        // over.
        PaylibManager.instance = null;
        AppComponentHolder.instance = null;
        PaylibManager manager = PaylibManager.getInstance();
        manager.setSettings((PaylibSettings) Proxy.newProxyInstance(PaylibSettings.class.getClassLoader(),
                new Class<?>[]{PaylibSettings.class}, (proxy, method, args) -> {
                    // Unlike the presenter tests, getEnabled answers FALSE here; unlisted
                    // primitive boolean methods answer false and all others null.
                    switch (method.getName()) {
                        case "getMerchantId": case "getEnvironment": return url;
                        case "getEnabled": return Boolean.FALSE;
                        case "isReady": return true;
                        case "getHeaders": return Collections.emptyMap();
                        // Uses whichever PaymentType is declared first.
                        case "getPaymentType": return PaylibSettings.PaymentType.values()[0];
                        default: return method.getReturnType() == boolean.class ? false : null;
                    }
                }));
        // Only navigation is recorded; messages and actions are ignored.
        manager.setFragmentListener(new FragmentListener() {
            @Override public void onMessage(String message) { }
            @Override public void onNavigate(int tag, Bundle args) { navigations.add(tag); }
            @Override public void onAction(String action) { }
        });
        manager.initialize(context, AbstractPaylibConfiguration.builder()
                .setHceMaxAmountWithoutPin("5000")
                .setP2pMinAmount(BigDecimal.ONE)
                .setP2pMaxAmount(BigDecimal.valueOf(500))
                .setP2pMaxDailyAmount(BigDecimal.valueOf(500))
                .setPushToken("token")
                .build());
    }

    @After
    public void tearDown() throws Exception {
        // Null when the test never opened the identity tab.
        if (activity != null) {
            activity.destroy();
        }
        server.shutdown();
    }

    /** Opens the payments settings on their identity tab (the SDK's tag 6) and waits for the holder's name. */
    private IdentityHomeFragment openIdentity() {
        PaylibFragment host = PaylibManager.getInstance().createFragment(6, new Bundle());
        // setup drives the activity through create, start and resume before the host fragment is
        // added.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow adds the host synchronously, so its child manager can be searched at once.
        activity.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        // A one-element holder lets the loop condition assign the found fragment.
        IdentityHomeFragment[] identity = new IdentityHomeFragment[1];
        long deadline = System.currentTimeMillis() + 10_000;
        // Keeps polling until a fragment with a view exists and its name text is non-empty, which
        // shows the eligibility answer has been bound. After 10 seconds it fails, listing the
        // host's children.
        while ((identity[0] = find(host.getChildFragmentManager())) == null
                || identity[0].nameTV.getText().length() == 0) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("identity tab not shown: " + host.getChildFragmentManager().getFragments());
            }
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        return identity[0];
    }

    /**
     * Depth-first search that returns the first IdentityHomeFragment that already has a view. A
     * fragment's children are searched only when it is added. Returns null when nothing matches.
     */
    private static IdentityHomeFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof IdentityHomeFragment && fragment.getView() != null) {
                return (IdentityHomeFragment) fragment;
            }
            IdentityHomeFragment child = fragment.isAdded() ? find(fragment.getChildFragmentManager()) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    @Test
    public void theIdentityTabShowsTheHolderAndWrongNumberHandsOverToTheApp() {
        IdentityHomeFragment identity = openIdentity();
        // The expected name fills the format with the civility and the upper-cased family name,
        // then upper-cases the whole text under the French locale; the first name plays no part.
        assertEquals(context.getString(R.string.paylib__enrol_account_name_format, "M.", "MARTIN").toUpperCase(Locale.FRANCE),
                identity.nameTV.getText().toString());
        assertEquals("paul@example.com", identity.mailTV.getText().toString());
        assertEquals("0612345678", identity.telephoneTV.getText().toString());

        identity.wrongNumber.performClick();
        // The click is expected to cause one navigation, with tag 108, and nothing else.
        assertEquals("[108]", navigations.toString());
    }

    @Test
    public void whenTheHolderCouldNotBeLoadedThePasswordButtonOpensNothing() {
        // Every API method fails with an IOException, so loading the holder cannot succeed.
        PaylibWalletApi wallet = (PaylibWalletApi) Proxy.newProxyInstance(PaylibWalletApi.class.getClassLoader(),
                new Class<?>[]{PaylibWalletApi.class}, (proxy, method, args) -> Observable.error(new IOException("down")));
        EligibilityPresenter presenter = new EligibilityPresenter(new EligibilityService(wallet, null,
                new PreferencesStore(context.getSharedPreferences("paylib", Context.MODE_PRIVATE))), new ErrorMessageMapper(context));
        PublishSubject<Void> password = PublishSubject.create();
        List<String> shown = new CopyOnWriteArrayList<>();
        // retryClicks returns the password subject. Other methods returning Observable never emit
        // and Action1 methods do nothing. Every other call is logged by name and returns null.
        presenter.attachView((EligibilityView) Proxy.newProxyInstance(EligibilityView.class.getClassLoader(),
                new Class<?>[]{EligibilityView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("retryClicks")) return password;
                    if (method.getReturnType() == Observable.class) return Observable.never();
                    if (method.getReturnType() == Action1.class) return (Action1<Void>) v -> { };
                    shown.add(method.getName());
                    return null;
                }));
        long deadline = System.currentTimeMillis() + 5000;
        // Waits up to 5 seconds for the failure popup.
        while (!shown.contains("showPopup") && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }

        // Clicking after the failed load must add nothing: the log should still hold only the
        // three calls of the load.
        password.onNext(null);
        assertEquals("[showLoading, hideLoading, showPopup]", shown.toString());
    }

    @Test
    public void changeEmailOpensTheEmailForm() {
        IdentityHomeFragment identity = openIdentity();
        identity.mailUpdateBtn.performClick();
        // Runs the posted click handling on the main looper, then flushes the host's pending
        // fragment transactions so the form is in place before the lookup.
        ShadowLooper.idleMainLooper();
        PaylibFragment host = identity.findPaylibFragment();
        host.getChildFragmentManager().executePendingTransactions();
        assertTrue(host.getChildFragmentManager().findFragmentById(R.id.paylib__host_content) instanceof IdentityMailUpdateFragment);
    }
}
