/*
 * Runs the P2P eligibility presenter over a real EligibilityService and session checker. Settings
 * come from a proxy, and the wallet API returns a fixed eligibility response built from the test's
 * flags. The view records its calls, and open waits for three entries, so every check compares the
 * full ordered sequence of loading, outcome and hide.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.PaylibTypeAdapterFactory;
import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibSessionChecker;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2pEligibilityPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2pEligibilityView;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;

/** P2P entry: check that the user may send money by phone before the transfer form opens. */
@RunWith(RobolectricTestRunner.class)
public class P2pEligibilityTest {

    /**
     * Registers the library's type adapter factory so the eligibility JSON deserializes into
     * EligibilityResponse.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new PaylibTypeAdapterFactory()).create();
    /**
     * One card with every field filled, so the response carries a non-empty card list.
     */
    private static final String CARD = "{\"cardId\":\"c1\",\"personalLabel\":\"P\",\"cardLabel\":\"L\",\"genericLabel\":\"G\","
            + "\"cypheredAccountNumber\":\"A\",\"cardType\":\"T\",\"debitType\":\"D\",\"cardVisual\":\"V\",\"css\":\"C\","
            + "\"expirationDate\":\"12/2030\",\"supportTypeAccount\":\"S\",\"supportAccount\":\"S\","
            + "\"cypheredSupportType\":\"****1111\",\"selected\":true,\"preferential\":true,\"status\":\"active\",\"hceVisualCode\":\"H\"}";

    private final List<Object> shown = new CopyOnWriteArrayList<>();

    private void open(boolean hostEnabled, boolean sessionReady, String walletExist, boolean accepted) {
        // getEnabled returns hostEnabled and isReady returns sessionReady. Any other boolean
        // method returns false, and everything else returns null.
        PaylibSettings settings = (PaylibSettings) Proxy.newProxyInstance(
                PaylibSettings.class.getClassLoader(), new Class<?>[]{PaylibSettings.class},
                (proxy, method, args) -> method.getName().equals("getEnabled") ? Boolean.valueOf(hostEnabled)
                        : method.getName().equals("isReady") ? sessionReady
                        : method.getReturnType() == boolean.class ? false : null);
        // Clears the singleton so each open, including the second one within a test, installs its
        // own settings.
        PaylibManager.instance = null;
        PaylibManager.getInstance().setSettings(settings);
        // hasP2p takes the accepted flag, and walletExist is sent as a string.
        EligibilityResponse eligibility = GSON.fromJson("{\"user\":{\"userId\":\"u1\"},\"cards\":[" + CARD + "],"
                + "\"walletInfo\":{\"statusCode\":\"000\"},\"hasP2p\":" + accepted + ",\"walletExist\":\"" + walletExist
                + "\",\"checkKeypass\":true,\"allowDigitalKey\":true}", EligibilityResponse.class);
        // Every wallet API call answers with the same response.
        PaylibWalletApi api = (PaylibWalletApi) Proxy.newProxyInstance(PaylibWalletApi.class.getClassLoader(),
                new Class<?>[]{PaylibWalletApi.class}, (proxy, method, args) -> Observable.just(eligibility));
        PreferencesStore store = new PreferencesStore(
                RuntimeEnvironment.getApplication().getSharedPreferences("paylib", Context.MODE_PRIVATE));
        P2pEligibilityPresenter presenter = new P2pEligibilityPresenter(
                new EligibilityService(api, new PaylibSessionChecker(() -> settings, store), store),
                new ErrorMessageMapper(RuntimeEnvironment.getApplication()));
        presenter.attachView(new P2pEligibilityView() {
            @Override public void showNextStep() { shown.add("next step"); }
            @Override public void dismiss() { shown.add("dismiss"); }
            @Override public void showErrorCode(int errorCode) { shown.add("error code " + errorCode); }
            @Override public void showNotEligible() { shown.add("not eligible"); }
            // Every test uses state 1.
            @Override public int getEligibilityState() { return 1; }
            @Override public void showPopup(PopupModel model) { shown.add(model); }
            @Override public void showLoading() { shown.add("loading"); }
            @Override public void hideLoading() { shown.add("hide"); }
        });
        // Waits until three entries are recorded, or 5 seconds pass.
        long deadline = System.currentTimeMillis() + 5000;
        while (shown.size() < 3 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }

    @Test
    public void anAcceptedWalletGoesToTheNextStep() {
        // Ready session, existing wallet and P2P accepted: the next step sits between loading and
        // hide.
        open(false, true, "true", true);
        assertEquals("[loading, next step, hide]", shown.toString());
    }

    @Test
    public void aWalletThatIsNotOpenOrNotAcceptedGetsItsErrorCode() {
        // A wallet that does not exist gives error code 1.
        open(true, true, "false", true);
        assertEquals("[loading, error code 1, hide]", shown.toString());
        shown.clear();
        // A wallet that exists but lacks P2P gives error code 4.
        open(false, true, "true", false);
        assertEquals("[loading, error code 4, hide]", shown.toString());
    }

    @Test
    public void anExpiredSessionShowsAPopupThatClosesTheScreen() {
        // A session that is not ready leads to loading, then a popup, then hide.
        open(true, false, "true", true);

        assertEquals("hide", shown.get(2));
        ((PopupModel) shown.get(1)).getPositiveAction().run();
        // Running the popup's positive action appends dismiss as the fourth entry.
        assertEquals("dismiss", shown.get(3));
    }
}
