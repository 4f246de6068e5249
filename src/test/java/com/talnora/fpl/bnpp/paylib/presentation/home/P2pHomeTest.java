/*
 * Tests the home screen's P2P transfer presenter over the SDK's real eligibility services, with
 * the wallet API, settings and view all built as reflection proxies. open resets the manager and
 * parses one eligibility answer from a P2P status code, a has-P2P flag and card JSON. It then
 * attaches a view proxy that hands out the send-click subject, records every other call, and waits
 * for the first recorded call. The tests push clicks into the subject and compare the recorded
 * call names, each optionally followed by its first argument.
 */
package com.talnora.fpl.bnpp.paylib.presentation.home;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.PaylibTypeAdapterFactory;
import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;
import com.talnora.fpl.bnpp.paylib.domain.services.CardEligibilityService;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.presentation.home.presenter.P2pTransferPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.home.presenter.P2pTransferView;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/** Paylib home, transfers part: open "send money"; the user's P2P status decides between the form and a phone warning. */
@RunWith(RobolectricTestRunner.class)
public class P2pHomeTest {

    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new PaylibTypeAdapterFactory()).create();

    private final List<String> shown = new CopyOnWriteArrayList<>();
    /**
     * Recreated by each open, so a test that opens twice clicks only the presenter it opened last.
     */
    private PublishSubject<Void> sendClicks;
    /**
     * Read lazily by the wallet proxy: when non-null, each wallet call fails with it, so a test
     * can switch between failing and answering between clicks.
     */
    private RuntimeException failure;

    /**
     * One card's JSON in which only the id, status and selected flag vary.
     */
    private static String card(String id, String status, boolean selected) {
        return "{\"cardId\":\"" + id + "\",\"personalLabel\":\"P\",\"cardLabel\":\"L\",\"genericLabel\":\"G\","
                + "\"cypheredAccountNumber\":\"A\",\"cardType\":\"T\",\"debitType\":\"D\",\"cardVisual\":\"V\",\"css\":\"C\","
                + "\"expirationDate\":\"12/2030\",\"supportTypeAccount\":\"S\",\"supportAccount\":\"S\","
                + "\"cypheredSupportType\":\"****1111\",\"selected\":" + selected + ",\"preferential\":false,"
                + "\"status\":\"" + status + "\",\"hceVisualCode\":\"H\"}";
    }

    /** The home's presenter over the SDK's eligibility; `level` is the user's P2P status code. */
    private void open(int level, boolean hasP2p, String cards) {
        sendClicks = PublishSubject.create();
        PaylibManager.instance = null;
        PaylibManager.getInstance().setSettings((PaylibSettings) Proxy.newProxyInstance(
                PaylibSettings.class.getClassLoader(), new Class<?>[]{PaylibSettings.class},
                (proxy, method, args) -> method.getName().equals("getEnabled") ? Boolean.FALSE
                        : method.getReturnType() == boolean.class ? false : null));
        // codeOpNine carries the level argument; the tests set it to 0, 81 or 82.
        EligibilityResponse eligibility = GSON.fromJson("{\"user\":{\"userId\":\"u1\",\"codeOpNine\":" + level + "},"
                + "\"cards\":[" + cards + "],\"hasP2p\":" + hasP2p + ",\"walletExist\":\"false\"}", EligibilityResponse.class);
        // defer reads failure at each subscription, not when the proxy method is called.
        PaylibWalletApi wallet = (PaylibWalletApi) Proxy.newProxyInstance(PaylibWalletApi.class.getClassLoader(),
                new Class<?>[]{PaylibWalletApi.class}, (proxy, method, args) -> Observable.defer(() -> failure != null ? Observable.error(failure) : Observable.just(eligibility)));
        EligibilityService eligibilityService = new EligibilityService(wallet, null, new PreferencesStore(
                RuntimeEnvironment.getApplication().getSharedPreferences("paylib", Context.MODE_PRIVATE)));
        P2pTransferPresenter presenter = new P2pTransferPresenter(new CardEligibilityService(wallet, eligibilityService),
                eligibilityService);
        // getClickEvent gets the send subject, other Observable getters a never-emitting stream,
        // and Action1 getters a no-op; every other call is recorded and returns null.
        presenter.attachView((P2pTransferView) Proxy.newProxyInstance(P2pTransferView.class.getClassLoader(),
                new Class<?>[]{P2pTransferView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getClickEvent")) return sendClicks;
                    if (method.getReturnType() == Observable.class) return Observable.never();
                    if (method.getReturnType() == Action1.class) return (Action1<Void>) v -> { };
                    shown.add(args == null ? method.getName() : method.getName() + " " + args[0]);
                    return null;
                }));
        // Attaching records at least setSyncEnabled, so open returns once that first call is in.
        waitFor(1);
    }

    private void waitFor(int count) {
        long deadline = System.currentTimeMillis() + 5000;
        while (shown.size() < count && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        // One more idle after the count is reached or time runs out lets queued work run, so
        // exact-list assertions also catch extra calls.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void sendMoneyOpensTheTransferForm() {
        open(0, true, card("c1", "active", true));
        assertEquals("[setSyncEnabled true]", shown.toString());

        sendClicks.onNext(null);
        waitFor(3);
        // Level 0 with an active, selected card goes straight to the transfer form after
        // showLoading.
        assertEquals("[setSyncEnabled true, showLoading, showP2pOther]", shown.toString());
    }

    @Test
    public void aPhoneStatusToCheckShowsItsWarningFirst() {
        open(81, true, card("c1", "active", true));
        sendClicks.onNext(null);
        waitFor(3);
        // 81 ends in showP2pOk and 82 in showP2pRejected, each as the third call after
        // setSyncEnabled and showLoading.
        assertEquals("showP2pOk", shown.get(2));

        shown.clear();
        open(82, true, card("c1", "active", true));
        sendClicks.onNext(null);
        waitFor(3);
        assertEquals("showP2pRejected", shown.get(2));
    }

    @Test
    public void aFailedEligibilityLoadLeavesTheHomeAndSendMoneyCanBeTriedAgain() {
        // Collects anything the failing eligibility load throws uncaught; the test expects this
        // list to stay empty.
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler device = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> uncaught.add(e)); // on a device, the app ends
        try {
            failure = new RuntimeException("down");
            open(0, true, card("c1", "active", true));
            sendClicks.onNext(null);
            waitFor(2);
            assertEquals("[showLoading, hideLoading]", shown.toString());

            failure = null;
            sendClicks.onNext(null);
            waitFor(4);
            // The second click starts a new wallet call that now succeeds; no hideLoading is
            // recorded before showP2pOther on this path.
            assertEquals("[showLoading, hideLoading, showLoading, showP2pOther]", shown.toString());
            assertEquals("[]", uncaught.toString());
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(device);
        }
    }

    @Test
    public void withoutP2pTheActivationIsOfferedInstead() {
        open(0, false, card("c1", "active", true));
        assertEquals("[setSyncEnabled false]", shown.toString());
    }

    @Test
    public void noActiveCardShowsAStatusAndAnUnselectedOneTheCardError() {
        open(0, true, card("c1", "blocked", true));
        waitFor(2);
        // A selected but blocked card gives the no-active-card status message, recorded by its
        // resource id.
        assertEquals("[setSyncEnabled true, showTransferStatus " + R.string.paylib__home_error_no_active_card + "]",
                shown.toString());

        shown.clear();
        open(0, true, card("c1", "active", false));
        waitFor(2);
        // An active card that is not selected gives the card error instead.
        assertEquals("[setSyncEnabled true, showCardError]", shown.toString());
    }
}
