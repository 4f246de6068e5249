/*
 * Opens ValidationContextFragment for tx-1 against a KeypassManager whose component is wrapped in
 * a dynamic Proxy. getSessionManager returns a second proxy for KeypassRemoteApi, which logs each
 * call in asked and answers from answers by method name; every other component method is passed on
 * to the real component. setUp also stores an enrolled profile, T1 with key SEA1, so the screen
 * can name the customer. open queues the updateSseInfo and getContext answers, attaches the screen
 * and checks that those two calls come first, in that order; tests then assert on the view, its
 * arguments and the host's events.
 */
package com.talnora.fpl.bnpp.keypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.FragmentActivity;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.common.SdkMetaContext;
import com.alremex.bfi.wta.protocol.common.SdkContext;
import com.talnora.fpl.bnpp.keypass.model.EnrolledProfile;
import com.talnora.fpl.bnpp.keypass.obfuscated.KeyPassComponent;
import com.talnora.fpl.bnpp.keypass.obfuscated.KeypassRemoteApi;
import com.talnora.fpl.bnpp.keypass.obfuscated.ProfileStore;
import com.talnora.fpl.bnpp.keypass.obfuscated.AlertDialogFragment;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.view.ValidationContextFragment;
import android.util.Base64;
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

/** Validating an operation with the key: the operation shown to the enrolled customer, and declining it. */
@RunWith(RobolectricTestRunner.class)
public class KeypassTransactionValidationTest {

    /**
     * Reuses the Host from KeypassScreensTest, so events are stored and compared in the same
     * string and enum forms.
     */
    private final KeypassScreensTest.Host host = new KeypassScreensTest.Host();
    private final List<String> asked = new ArrayList<>();
    private final Map<String, SdkCommonResponse> answers = new HashMap<>();
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // A fresh manager is needed because setUp replaces its component and telematiqueId.
        KeypassManager.instance = null;
        KeypassManager manager = KeypassManager.getInstance();
        manager.setTransactionListener(host);
        manager.setValidationListener(host);
        // init runs before getComponent so that a real component exists for the proxy to pass
        // calls on to.
        manager.init(RuntimeEnvironment.getApplication(), "ta", "keypass.properties");
        final KeyPassComponent real = manager.getComponent();
        final KeypassRemoteApi sdk = (KeypassRemoteApi) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{KeypassRemoteApi.class}, (proxy, method, args) -> {
                    // Only the first SdkDataRequest of the list is logged, as "method key=value",
                    // e.g. "getContext transactionId=tx-1"; a call whose first argument is not
                    // such a list would throw here.
                    SdkDataRequest request = (SdkDataRequest) ((List<?>) args[0]).get(0);
                    asked.add(method.getName() + " " + request.getKey() + "=" + request.getValue());
                    // The answer is wrapped in Observable.just so the caller subscribes to it as
                    // it would to the remote API's result.
                    return rx.Observable.just(answers.get(method.getName()));
                });
        // method.invoke(real, args) passes every other component call through with its own
        // arguments.
        manager.component = (KeyPassComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{KeyPassComponent.class}, (proxy, method, args) ->
                        method.getName().equals("getSessionManager") ? sdk : method.invoke(real, args));
        // Set to the same T1 as the stored profile below.
        manager.telematiqueId = "T1";
        EnrolledProfile profile = new EnrolledProfile();
        profile.setTelematiqueId("T1");
        profile.setSeaId("SEA1");
        profile.setFirstName("Durand");
        ProfileStore.saveProfile(profile);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static SdkCommonResponse operation(String template) {
        SdkContext context = new SdkContext();
        context.setContextId("ctx-1");
        // The operation body is HTML encoded in Base64, the form in which the context carries it.
        context.setContext(Base64.encodeToString("<p>Virement</p>".getBytes(), Base64.DEFAULT));
        ArrayList<SdkMetaContext> meta = new ArrayList<>();
        meta.add(new SdkMetaContext("sea_templateId", template));
        // The title meta entry is what the screen copies into its KEY_TITLE_TX argument.
        meta.add(new SdkMetaContext("title", "Virement"));
        context.setSdkMetaContextList(meta);
        ArrayList<SdkContext> contexts = new ArrayList<>();
        contexts.add(context);
        // "00" with "OK" is used throughout as the successful answer.
        SdkCommonResponse response = new SdkCommonResponse("00", "OK");
        response.setSdkContextList(contexts);
        return response;
    }

    /** Opens the operation tx-1 for the enrolled key SEA1 as the pending list does. */
    private ValidationContextFragment open(SdkCommonResponse context, BooleanSupplier shown) throws Exception {
        answers.put("updateSseInfo", new SdkCommonResponse("00", "OK"));
        answers.put("getContext", context);
        ValidationContextFragment screen = ValidationContextFragment.newInstance("tx-1", "SEA1");
        activity.getSupportFragmentManager().beginTransaction().add(screen, "screen").commitNow();
        waitFor(shown);
        // Indexes 0 and 1 are fixed by this check, so the tests read later calls from index 2 on.
        assertEquals("updateSseInfo seaId=SEA1", asked.get(0));
        assertEquals("getContext transactionId=tx-1", asked.get(1));
        return screen;
    }

    private static void waitFor(BooleanSupplier shown) throws InterruptedException {
        // At most 100 rounds of a 20 ms sleep plus a main-looper idle, about two seconds, after
        // which the assertion fails instead of hanging.
        for (int i = 0; i < 100 && !shown.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(shown.getAsBoolean());
    }

    @Test
    public void theOperationIsShownToTheEnrolledCustomerAndDecliningItIsSentToTheKey() throws Exception {
        // The screen is ready once both key calls were made and loading was hidden.
        ValidationContextFragment screen = open(operation("PAYLIB_SOUSCRIPTION"), () -> asked.size() == 2 && host.events.contains("loading false"));
        // The customer's first name is formatted with a trailing comma into
        // validation_context_name_format.
        assertEquals(activity.getString(R.string.validation_context_name_format, "Durand,"), screen.name.getText().toString());
        assertEquals("Virement", screen.getArguments().getString("KEY_TITLE_TX"));

        answers.put("refuse", new SdkCommonResponse("00", "OK"));
        // Declining sends refuse for ctx-1; for this payment wallet template the host is then
        // asked to open the payment wallet screen.
        screen.onCancelClicked();
        waitFor(() -> host.events.contains("open PAYLIB"));
        assertEquals("refuse contextId=ctx-1", asked.get(2));
    }

    @Test
    public void anOperationTheKeyCannotReadShowsTheErrorDialog() throws Exception {
        // The test passes once the error answer makes an AlertDialogFragment appear under the tag
        // "dialog" in the activity's manager.
        open(new SdkCommonResponse("99", "ERROR_TECHNICAL"),
                () -> activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof AlertDialogFragment);
    }

    @Test
    public void anOperationOfSeveralCardsWithoutADefaultOneShowsTheFirstCard() throws Exception {
        SdkCommonResponse twoCards = operation("PAYLIB_SOUSCRIPTION");
        SdkContext second = new SdkContext();
        second.setContextId("ctx-2");
        ArrayList<SdkMetaContext> meta = new ArrayList<>();
        meta.add(new SdkMetaContext("title", "Autre carte"));
        second.setSdkMetaContextList(meta);
        // The second card has no template and no body; the first card's title is still the one
        // copied into KEY_TITLE_TX.
        twoCards.getSdkContextList().add(second);
        ValidationContextFragment screen = open(twoCards, () -> asked.size() == 2 && host.events.contains("loading false"));

        assertEquals("Virement", screen.getArguments().getString("KEY_TITLE_TX"));
    }
}
