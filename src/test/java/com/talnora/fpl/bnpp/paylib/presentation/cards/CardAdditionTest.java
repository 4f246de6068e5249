/*
 * Drives AddedCardConfirmationPresenter.submitCardUpdate against a dynamic-proxy PaylibWalletApi,
 * then checks the AuthStep handed to modifyWallet and the ordered log of view callbacks. Each test
 * builds a fresh presenter with open(), whose proxy reads the mutable fields eligibility and
 * walletError on every call, so a test sets them before submitting. The view stub appends a tag to
 * shown for each callback and keeps error-dialog runnables in actions, and waitFor pumps the main
 * looper until enough tags arrive. setUp resets the PaylibManager singleton so settings never
 * carry over between tests.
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
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.AddedCardConfirmationPresenter;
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
import rx.subjects.PublishSubject;

/** Settings, manage my cards: after the key pass, add an active card to the wallet; the wallet update is sent, errors show a dialog. */
@RunWith(RobolectricTestRunner.class)
public class CardAdditionTest {

    /**
     * Fixture JSON is parsed through PaylibTypeAdapterFactory, so any adapters it supplies for
     * these entities apply instead of Gson's reflective defaults.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new PaylibTypeAdapterFactory()).create();

    /**
     * Builds one active card's JSON where only the id, selected and preferential flags vary; the
     * personal label comes from the id, e.g. "c1" gives "Label c1".
     */
    private static String card(String id, boolean selected, boolean favorite) {
        return "{\"cardId\":\"" + id + "\",\"personalLabel\":\"Label " + id + "\",\"cardLabel\":\"L\",\"genericLabel\":\"G\","
                + "\"cypheredAccountNumber\":\"A\",\"cardType\":\"T\",\"debitType\":\"D\",\"cardVisual\":\"V\",\"css\":\"C\","
                + "\"expirationDate\":\"12/2030\",\"supportTypeAccount\":\"S\",\"supportAccount\":\"S\","
                + "\"cypheredSupportType\":\"****1111\",\"selected\":" + selected + ",\"preferential\":" + favorite + ","
                + "\"status\":\"active\",\"hceVisualCode\":\"H\"}";
    }

    /**
     * Two-card wallet: c1 is selected and is favourite only when c1Favourite is true, while c2 is
     * neither, which makes c2 the card the tests add.
     */
    private static EligibilityResponse wallet(boolean c1Favourite) {
        return GSON.fromJson("{\"cards\":[" + card("c1", true, c1Favourite) + "," + card("c2", false, false) + "],"
                + "\"walletExist\":\"false\"}", EligibilityResponse.class);
    }

    /**
     * Not final because a test may replace it before open(); the proxy reads this field at call
     * time, so the replacement is what the presenter receives.
     */
    private EligibilityResponse eligibility = wallet(true);
    /**
     * Every AuthStep passed to modifyWallet, in call order; copy-on-write lists let the test
     * thread read while Rx callbacks append from whatever thread they run on.
     */
    private final List<AuthStep> sent = new CopyOnWriteArrayList<>();
    /**
     * Ordered tags such as "loading", "hide" or "action <message>"; assertions compare its
     * toString().
     */
    private final List<String> shown = new CopyOnWriteArrayList<>();
    /**
     * Returned from the view's end(); no test emits on it, so the presenter never sees the view
     * end.
     */
    private final PublishSubject<Void> end = PublishSubject.create();
    /**
     * Dialog runnables, kept so a test can run one as if the user pressed the dialog button.
     */
    private final List<Runnable> actions = new CopyOnWriteArrayList<>();
    /**
     * When set, modifyWallet fails with this exception instead of returning an empty JSON body.
     */
    private RuntimeException walletError;

    @Before
    public void setUp() {
        // Clearing the static instance makes getInstance() build a new manager for this test.
        PaylibManager.instance = null;
        // getEnabled answers TRUE, other methods returning primitive boolean answer false because
        // a null could not be unboxed there, and everything else answers null.
        PaylibManager.getInstance().setSettings((PaylibSettings) Proxy.newProxyInstance(
                PaylibSettings.class.getClassLoader(), new Class<?>[]{PaylibSettings.class},
                (proxy, method, args) -> method.getName().equals("getEnabled") ? Boolean.TRUE : method.getReturnType() == boolean.class ? false : null));
    }

    private AddedCardConfirmationPresenter open() {
        // modifyWallet records its AuthStep argument, then succeeds or fails depending on
        // walletError; any other API method emits the current eligibility.
        PaylibWalletApi api = (PaylibWalletApi) Proxy.newProxyInstance(PaylibWalletApi.class.getClassLoader(),
                new Class<?>[]{PaylibWalletApi.class}, (proxy, method, args) -> {
                    if (method.getName().equals("modifyWallet")) {
                        sent.add((AuthStep) args[0]);
                        return walletError != null ? Observable.error(walletError) : Observable.just(ResponseBody.create(null, "{}"));
                    }
                    return Observable.just(eligibility);
                });
        AddedCardConfirmationPresenter presenter = new AddedCardConfirmationPresenter(new CardEligibilityService(api, new EligibilityService(api, null, null)));
        presenter.attachView(new DeleteCardView() {
            @Override public void showErrorWithRetry(String message, Runnable runnable) { shown.add("retry " + message); actions.add(runnable); }
            @Override public void showErrorWithAction(String message, Runnable runnable) { shown.add("action " + message); actions.add(runnable); }
            @Override public void dismiss() { shown.add("dismiss"); }
            @Override public Observable<Void> end() { return end; }
            @Override public void showPopup(PopupModel model) { shown.add("popup"); }
            @Override public void showLoading() { shown.add("loading"); }
            @Override public void hideLoading() { shown.add("hide"); }
        });
        return presenter;
    }

    /**
     * Polls up to five seconds until shown holds count entries, idling the main looper so work
     * posted there runs and yielding to other threads; on timeout it returns quietly and the
     * assertions that follow fail.
     */
    private void waitFor(int count) {
        long deadline = System.currentTimeMillis() + 5000;
        while (shown.size() < count && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }

    /**
     * Flattens one option so a single assertion checks all three fields, e.g. "c2 selected true
     * favourite false".
     */
    private static String describe(AuthStep.StepOption option) {
        return option.cardId() + " selected " + option.selected() + " favourite " + option.preferential();
    }

    @Test
    public void theAddedCardJoinsTheWalletBesideTheFavouriteUnderTheTransaction() {
        // Adds c2 under transaction id "09"; two log entries mean loading was shown and then
        // hidden.
        open().submitCardUpdate("09", WalletUpdate.addInWallet(eligibility, eligibility.getCards().get(1)));
        waitFor(2);

        assertEquals("[loading, hide]", shown.toString());
        AuthStep step = sent.get(0);
        // The id passed to submitCardUpdate comes back as the step id, under type
        // CARDS_AND_SERVICES.
        assertEquals("CARDS_AND_SERVICES 09", step.type() + " " + step.id());
        // The step carries the whole wallet in fixture order: c1 keeps the favourite and c2
        // becomes selected without taking it.
        assertEquals("c1 selected true favourite true", describe(step.cards().get(0)));
        assertEquals("c2 selected true favourite false", describe(step.cards().get(1)));
    }

    @Test
    public void aCardAddedToAWalletWithoutFavouriteBecomesTheFavourite() {
        // With c1 not favourite the wallet has no favourite, so the added c2 is expected to take
        // it.
        eligibility = wallet(false);
        open().submitCardUpdate("09", WalletUpdate.addInWallet(eligibility, eligibility.getCards().get(1)));
        waitFor(2);

        assertEquals("c1 selected true favourite false", describe(sent.get(0).cards().get(0)));
        assertEquals("c2 selected true favourite true", describe(sent.get(0).cards().get(1)));
    }

    @Test
    public void aRefusalOffersToLeaveTheScreen() {
        // The message is the service name and the code joined by a hyphen, so code "-98" gives
        // "modifyWallet--98".
        walletError = new BnppServiceException(ServiceError.create("-98", "refused", "modifyWallet"));
        open().submitCardUpdate("09", WalletUpdate.addInWallet(eligibility, eligibility.getCards().get(1)));
        waitFor(2);
        // Running the dialog's action is expected to dismiss the screen; the log shows the error
        // dialog before hide here.
        actions.get(0).run();

        assertEquals("[loading, action modifyWallet--98, hide, dismiss]", shown.toString());
    }
}
