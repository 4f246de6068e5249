/*
 * Drives UpdateCardPresenter.updateCard with a rename built by WalletUpdate.rename, against a
 * proxy PaylibWalletApi that records each AuthStep given to modifyWallet or fails with
 * walletError. presenter() builds a new stub, services and presenter on every call and attaches a
 * view that logs callbacks as strings; waitFor pumps the main looper until two entries arrive. The
 * tests check that only the edited card carries the new label and which dialog a refusal produces.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.PaylibTypeAdapterFactory;
import com.talnora.fpl.bnpp.paylib.data.entities.AuthStep;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;
import com.talnora.fpl.bnpp.paylib.domain.exception.BnppServiceException;
import com.talnora.fpl.bnpp.paylib.domain.exception.ServiceError;
import com.talnora.fpl.bnpp.paylib.domain.services.CardEligibilityService;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.cards.model.WalletUpdate;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.UpdateCardPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.DeleteCardView;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;

/** Settings, manage my cards: rename a card; the new name goes with the wallet update, errors show a dialog. */
@RunWith(RobolectricTestRunner.class)
public class CardRenamingTest {

    /**
     * Fixture JSON goes through PaylibTypeAdapterFactory so any adapters it supplies for these
     * entities apply.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new PaylibTypeAdapterFactory()).create();

    /**
     * Active-card JSON where only the id and two flags vary; the personal label is "Label " plus
     * the id, which the rename test relies on for c1.
     */
    private static String card(String id, boolean selected, boolean preferential) {
        return "{\"cardId\":\"" + id + "\",\"personalLabel\":\"Label " + id + "\",\"cardLabel\":\"L\",\"genericLabel\":\"G\","
                + "\"cypheredAccountNumber\":\"A\",\"cardType\":\"T\",\"debitType\":\"D\",\"cardVisual\":\"V\",\"css\":\"C\","
                + "\"expirationDate\":\"12/2030\",\"supportTypeAccount\":\"S\",\"supportAccount\":\"S\","
                + "\"cypheredSupportType\":\"****1111\",\"selected\":" + selected + ",\"preferential\":" + preferential + ","
                + "\"status\":\"active\",\"hceVisualCode\":\"H\"}";
    }

    /**
     * Both cards are selected and c1 is the favourite; c2 is the card renamed.
     */
    private final EligibilityResponse eligibility = GSON.fromJson("{\"cards\":[" + card("c1", true, true) + ","
            + card("c2", true, false) + "],\"walletExist\":\"NO\",\"checkKeypass\":true,\"allowDigitalKey\":true}", EligibilityResponse.class);
    /**
     * Every AuthStep given to modifyWallet, readable by the test while callbacks append.
     */
    private final List<AuthStep> sent = new CopyOnWriteArrayList<>();
    private final List<String> shown = new CopyOnWriteArrayList<>();
    /**
     * Read by the proxy at each modifyWallet call, so it must be set before updateCard runs.
     */
    private RuntimeException walletError;

    @Before
    public void setUp() {
        // A new manager per test, with getEnabled TRUE, other primitive booleans false and
        // everything else null.
        PaylibManager.instance = null;
        PaylibManager.getInstance().setSettings((PaylibSettings) Proxy.newProxyInstance(
                PaylibSettings.class.getClassLoader(), new Class<?>[]{PaylibSettings.class},
                (proxy, method, args) -> method.getName().equals("getEnabled") ? Boolean.TRUE : method.getReturnType() == boolean.class ? false : null));
    }

    private UpdateCardPresenter presenter() {
        // modifyWallet records its argument and then fails or succeeds with an empty JSON body;
        // any other method emits the fixture.
        PaylibWalletApi api = (PaylibWalletApi) Proxy.newProxyInstance(PaylibWalletApi.class.getClassLoader(),
                new Class<?>[]{PaylibWalletApi.class}, (proxy, method, args) -> {
                    if (method.getName().equals("modifyWallet")) {
                        sent.add((AuthStep) args[0]);
                        return walletError != null ? Observable.error(walletError)
                                : Observable.just(ResponseBody.create(null, "{}"));
                    }
                    return Observable.just(eligibility);
                });
        UpdateCardPresenter presenter = new UpdateCardPresenter(
                new CardEligibilityService(api, new EligibilityService(api, null, null)));
        // Callbacks only append tags; the dialog runnables are dropped and end() never emits.
        presenter.attachView(new DeleteCardView() {
            @Override public void showErrorWithRetry(String message, Runnable runnable) { shown.add("retry " + message); }
            @Override public void showErrorWithAction(String message, Runnable runnable) { shown.add("action " + message); }
            @Override public void dismiss() { shown.add("dismiss"); }
            @Override public Observable<Void> end() { return Observable.never(); }
            @Override public void showPopup(PopupModel model) { shown.add("popup"); }
            @Override public void showLoading() { shown.add("loading"); }
            @Override public void hideLoading() { shown.add("hide"); }
        });
        return presenter;
    }

    /**
     * Polls up to five seconds, idling the main looper and yielding, until shown holds count
     * entries; on timeout it just returns.
     */
    private void waitFor(int count) {
        long deadline = System.currentTimeMillis() + 5000;
        while (shown.size() < count && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }

    @Test
    public void theNewNameIsSentForTheEditedCardOnly() {
        EligibilityResponse.Card renamed = eligibility.getCards().get(1);
        // Renames c2 to "Holidays" under transaction id "05".
        presenter().updateCard("05", WalletUpdate.rename(eligibility, renamed, "Holidays"));
        waitFor(2);

        assertEquals("[loading, hide]", shown.toString());
        AuthStep step = sent.get(0);
        assertEquals("05", step.id());
        // Only index 1 carries the new name; c1 still has the label its fixture JSON built from
        // its id.
        assertEquals("Holidays", step.cards().get(1).personalLabel());
        assertEquals("Label c1", step.cards().get(0).personalLabel());
    }

    @Test
    public void refusedRenamingShowsTheServiceAndCode() {
        // Code "-98" is expected to show the action dialog after hide, with the message
        // "modifyWallet--98".
        walletError = new BnppServiceException(ServiceError.create("-98", "refused", "modifyWallet"));
        presenter().updateCard("05", WalletUpdate.rename(eligibility, eligibility.getCards().get(1), "Holidays"));
        waitFor(2);
        assertEquals("[loading, hide, action modifyWallet--98]", shown.toString());
    }
}
