/*
 * Drives a SettingsPresenter through one eligibility load and records, in order, what it tells its
 * view. open() clears the PaylibManager singleton and gives it settings whose getEnabled returns
 * the testAccount flag. It then passes a fixed EligibilityResponse through a proxy wallet API into
 * EligibilityService. The anonymous view appends to the shared shown list, and open() runs the
 * main looper until three entries arrive or five seconds pass. The expected sequences show three
 * rules: hasP2p decides the result, a test account makes it true, and an empty card list makes it
 * false even with hasP2p true.
 */
package com.talnora.fpl.bnpp.paylib.presentation.settings;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.PaylibTypeAdapterFactory;
import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.settings.presenter.SettingsPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.settings.presenter.SettingsView;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;

/** Paylib settings: open the settings tabs; the transfers part is offered only when the wallet allows it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsEligibilityTest {

    /**
     * Built once and shared by all tests; every EligibilityResponse below is parsed with
     * PaylibTypeAdapterFactory registered.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new PaylibTypeAdapterFactory()).create();
    /**
     * One card object, spliced by open() into the cards array; passing an empty string instead
     * yields "cards":[] and so a wallet with no cards.
     */
    private static final String CARD = "{\"cardId\":\"c1\",\"personalLabel\":\"P\",\"cardLabel\":\"L\",\"genericLabel\":\"G\","
            + "\"cypheredAccountNumber\":\"A\",\"cardType\":\"T\",\"debitType\":\"D\",\"cardVisual\":\"V\",\"css\":\"C\","
            + "\"expirationDate\":\"12/2030\",\"supportTypeAccount\":\"S\",\"supportAccount\":\"S\","
            + "\"cypheredSupportType\":\"****1111\",\"selected\":true,\"preferential\":true,\"status\":\"active\",\"hceVisualCode\":\"H\"}";

    /**
     * The view callbacks may run on another thread than the polling loop that reads size(), hence
     * a concurrent list. It is shared across open() calls, so a test that calls open() more than
     * once must clear it in between.
     */
    private final List<String> shown = new CopyOnWriteArrayList<>();

    /**
     * Returns the shared shown list itself, not a copy, so the caller's assertion reads whatever
     * the view has recorded so far.
     */
    private List<String> open(boolean testAccount, String cards, boolean hasP2p) {
        // Nulling the field makes the getInstance() call below build a new manager, so settings
        // from an earlier open() call are not reused.
        PaylibManager.instance = null;
        // The settings proxy answers getEnabled with testAccount, any other boolean method with
        // false, and every other method with null.
        PaylibManager.getInstance().setSettings((PaylibSettings) Proxy.newProxyInstance(
                PaylibSettings.class.getClassLoader(), new Class<?>[]{PaylibSettings.class},
                (proxy, method, args) -> method.getName().equals("getEnabled") ? Boolean.valueOf(testAccount)
                        : method.getReturnType() == boolean.class ? false : null));
        // Example: open(false, "", true) parses {"cards":[],"hasP2p":true,...}. walletExist is
        // sent as the string "false", while the other flags are JSON booleans.
        EligibilityResponse eligibility = GSON.fromJson("{\"cards\":[" + cards + "],\"hasP2p\":" + hasP2p
                + ",\"walletExist\":\"false\",\"checkKeypass\":true,\"allowDigitalKey\":true}", EligibilityResponse.class);
        // Every method of this API proxy returns Observable.just of the same response, whatever
        // its name or arguments.
        PaylibWalletApi api = (PaylibWalletApi) Proxy.newProxyInstance(PaylibWalletApi.class.getClassLoader(),
                new Class<?>[]{PaylibWalletApi.class}, (proxy, method, args) -> Observable.just(eligibility));
        // EligibilityService receives null as its second dependency and a PreferencesStore over
        // Robolectric's "paylib" shared preferences.
        SettingsPresenter presenter = new SettingsPresenter(new EligibilityService(api, null, new PreferencesStore(
                RuntimeEnvironment.getApplication().getSharedPreferences("paylib", Context.MODE_PRIVATE))));
        // Each callback writes a short tag, so the expected lists read as loading, hide, then the
        // eligibility value.
        presenter.attachView(new SettingsView() {
            @Override public void setEligible(boolean eligible) { shown.add("eligible " + eligible); }
            @Override public void showPopup(PopupModel model) { shown.add("popup"); }
            @Override public void showLoading() { shown.add("loading"); }
            @Override public void hideLoading() { shown.add("hide"); }
        });
        // Work posted to the main looper runs only when Robolectric idles it, which the loop below
        // does.
        presenter.loadEligibility();
        long deadline = System.currentTimeMillis() + 5000;
        // Three entries are expected: loading, hide, eligible. If fewer arrive within 5000 ms, the
        // loop stops and returns the partial list, so the assertion fails instead of hanging.
        while (shown.size() < 3 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        return shown;
    }

    @Test
    public void theWalletAnswerDecidesUnlessTheHostMarksATestAccount() {
        // Same card both times: with hasP2p false the wallet answer gives false, and with hasP2p
        // true it gives true.
        assertEquals("[loading, hide, eligible false]", open(false, CARD, false).toString());
        shown.clear();
        assertEquals("[loading, hide, eligible true]", open(false, CARD, true).toString());
        shown.clear();
        // testAccount true with hasP2p false still yields true, because the host's setting
        // overrides the wallet.
        assertEquals("[loading, hide, eligible true]", open(true, CARD, false).toString());
    }

    @Test
    public void aWalletWithoutCardsIsNotEligible() {
        // hasP2p is true, yet an empty cards array gives false.
        assertEquals("[loading, hide, eligible false]", open(false, "", true).toString());
    }
}
