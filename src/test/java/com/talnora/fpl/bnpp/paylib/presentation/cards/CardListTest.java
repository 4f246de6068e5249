/*
 * Drives CardListPresenter with a dynamic-proxy PaylibWalletApi whose answers depend on the two
 * errors passed to open(): one for requestTransactionNumber, one for every other call, including
 * the eligibility load. open() rebuilds the manager settings, the fixture, the services and the
 * presenter, attaches a view stub that appends each list, model, popup and tag to shown, and waits
 * for the first three entries of the load. Of the view's input streams only removals can emit, so
 * pushing a card onto it is the one user action the tests simulate. Assertions read shown by
 * index, so the order of the presenter's view calls is part of what is checked.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.PaylibTypeAdapterFactory;
import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;
import com.talnora.fpl.bnpp.paylib.data.entities.AskAFResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;
import com.talnora.fpl.bnpp.paylib.domain.exception.BnppServiceException;
import com.talnora.fpl.bnpp.paylib.domain.exception.ServiceError;
import com.talnora.fpl.bnpp.paylib.domain.services.AskAFService;
import com.talnora.fpl.bnpp.paylib.domain.services.CardEligibilityService;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.cards.model.CardViewModel;
import com.talnora.fpl.bnpp.paylib.presentation.cards.model.WalletUpdate;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.CardListPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.CardListView;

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

/** Settings, manage my cards: list the wallet's cards with what each allows, and ask to remove one. */
@RunWith(RobolectricTestRunner.class)
public class CardListTest {

    /**
     * Fixture JSON goes through PaylibTypeAdapterFactory so any adapters it supplies for these
     * entities apply.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new PaylibTypeAdapterFactory()).create();

    /**
     * Status is a parameter here, which is what sets the blocked c3 apart from the active cards.
     */
    private static String card(String id, boolean selected, boolean favorite, String status) {
        return "{\"cardId\":\"" + id + "\",\"personalLabel\":\"Label " + id + "\",\"cardLabel\":\"L\",\"genericLabel\":\"G\","
                + "\"cypheredAccountNumber\":\"A\",\"cardType\":\"T\",\"debitType\":\"D\",\"cardVisual\":\"V\",\"css\":\"C\","
                + "\"expirationDate\":\"12/2030\",\"supportTypeAccount\":\"S\",\"supportAccount\":\"S\","
                + "\"cypheredSupportType\":\"****1111\",\"selected\":" + selected + ",\"preferential\":" + favorite + ","
                + "\"status\":\"" + status + "\",\"hceVisualCode\":\"H\"}";
    }

    /**
     * Mixed contents: card lists, CardViewModel, WalletUpdate and PopupModel objects and string
     * tags, so tests cast by position.
     */
    private final List<Object> shown = new CopyOnWriteArrayList<>();
    /**
     * Stands in for the view's removal requests; a test emits a card here to ask for its removal.
     */
    private final PublishSubject<EligibilityResponse.Card> removals = PublishSubject.create();
    /**
     * Set by open(); tests take the card to remove from it and compare the edited card by
     * identity.
     */
    private EligibilityResponse eligibility;

    /**
     * Must run first in every test: it resets the PaylibManager singleton and its settings, builds
     * the fixture and presenter, attaches the view and waits for three view calls.
     */
    private void open(RuntimeException eligibilityError, RuntimeException askError) {
        PaylibManager.instance = null;
        PaylibManager.getInstance().setSettings((PaylibSettings) Proxy.newProxyInstance(
                PaylibSettings.class.getClassLoader(), new Class<?>[]{PaylibSettings.class},
                (proxy, method, args) -> method.getName().equals("getEnabled") ? Boolean.TRUE
                        : method.getReturnType() == boolean.class ? false : null));
        // c1 is selected, favourite and active; c2 selected and active; c3 selected but blocked;
        // c4 active but unselected. The listing test expects three models, so c4, the only
        // unselected card, is left out.
        eligibility = GSON.fromJson("{\"user\":{\"userId\":\"u1\",\"email\":\"ref-1\"},\"cards\":["
                + card("c1", true, true, "active") + "," + card("c2", true, false, "active") + ","
                + card("c3", true, false, "blocked") + "," + card("c4", false, false, "active")
                + "],\"walletExist\":\"false\",\"checkKeypass\":true,\"allowDigitalKey\":true}", EligibilityResponse.class);
        // requestTransactionNumber emits a response with transactionId 1 unless askError is set;
        // every other method emits the fixture or fails with eligibilityError.
        PaylibWalletApi api = (PaylibWalletApi) Proxy.newProxyInstance(PaylibWalletApi.class.getClassLoader(),
                new Class<?>[]{PaylibWalletApi.class}, (proxy, method, args) -> {
                    if (method.getName().equals("requestTransactionNumber")) {
                        return askError != null ? Observable.error(askError) : Observable.just(
                                GSON.fromJson("{\"transactionId\":1,\"clePrivee\":\"ok\"}", AskAFResponse.class));
                    }
                    return eligibilityError != null ? Observable.error(eligibilityError) : Observable.just(eligibility);
                });
        // This EligibilityService gets a PreferencesStore over the Robolectric application's
        // "paylib" shared preferences.
        EligibilityService eligibilityService = new EligibilityService(api, null, new PreferencesStore(
                RuntimeEnvironment.getApplication().getSharedPreferences("paylib", Context.MODE_PRIVATE)));
        // One eligibilityService instance is shared by the presenter, the card-eligibility service
        // and the AskAF service.
        CardListPresenter presenter = new CardListPresenter(eligibilityService,
                new CardEligibilityService(api, eligibilityService),
                new ErrorMessageMapper(RuntimeEnvironment.getApplication()), new AskAFService(api, eligibilityService));
        // Every observe method except observeRemovals returns Observable.never(), so no other user
        // action fires during a test.
        presenter.attachView(new CardListView() {
            @Override public Action1<List<CardViewModel>> getListAction() { return shown::add; }
            @Override public Action1<List<EligibilityResponse.Card>> getRefreshAction() { return shown::add; }
            // Logged as "active cards <flag>"; the listing test expects false during the load and
            // true afterwards.
            @Override public Action1<Boolean> getLoadingAction() { return active -> shown.add("active cards " + active); }
            @Override public Observable<EligibilityResponse.Card> observeCardSelections() { return Observable.never(); }
            @Override public void showCard(CardViewModel model, int last) { shown.add(model); }
            @Override public void showError(String message) { shown.add("error " + message); }
            @Override public void showRetry() { shown.add("retry"); }
            // Logs the WalletUpdate and then "updated <status>", so a removal test finds the
            // update at one index and the status at the next.
            @Override public void showCardUpdated(int status, WalletUpdate wallet) { shown.add(wallet); shown.add("updated " + status); }
            @Override public Observable<Pair<EligibilityResponse.Card, String>> observeNameChanges() { return Observable.never(); }
            @Override public Observable<EligibilityResponse.Card> observeRemovals() { return removals; }
            @Override public Observable<Pair<EligibilityResponse.Card, Integer>> observeFlagChanges() { return Observable.never(); }
            @Override public Observable<Void> observeRefresh() { return Observable.never(); }
            @Override public Observable<EligibilityResponse.Card> observeFavoriteClicks() { return Observable.never(); }
            @Override public Observable<EligibilityResponse.Card> observeRenameClicks() { return Observable.never(); }
            @Override public Action1<EligibilityResponse.Card> getRenameAction() { return shown::add; }
            @Override public void showPopup(PopupModel model) { shown.add(model); }
            @Override public void showLoading() { shown.add("loading"); }
            @Override public void hideLoading() { shown.add("hide"); }
        });
        // Without errors the three entries are loading, "active cards false" and hide.
        waitFor(3);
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
    @SuppressWarnings("unchecked")
    public void walletCardsAreListedWithWhatEachAllows() {
        open(null, null);
        // Five entries: the three of the load, the card list, then "active cards true".
        waitFor(5);

        assertEquals("[loading, active cards false, hide]", shown.subList(0, 3).toString());
        List<CardViewModel> cards = (List<CardViewModel>) shown.get(3);
        assertEquals(3, cards.size());
        // The list keeps fixture order: index 0 is the favourite c1, 1 is c2 and 2 is the blocked
        // c3.
        CardViewModel favorite = cards.get(0);
        CardViewModel other = cards.get(1);
        CardViewModel blocked = cards.get(2);
        assertEquals("Label c1", favorite.getLabel());
        // The favourite can be renamed but neither removed nor made favourite again; the other
        // active card allows all three.
        assertEquals("[true, false, false, true]", "[" + favorite.getPaylibFavorite() + ", " + favorite.getCanBeRemoved()
                + ", " + favorite.getCanBecomeFavorite() + ", " + favorite.getCanBeRenamed() + "]");
        assertEquals("[false, true, true, true]", "[" + other.getPaylibFavorite() + ", " + other.getCanBeRemoved()
                + ", " + other.getCanBecomeFavorite() + ", " + other.getCanBeRenamed() + "]");
        // A blocked card can still become the favorite, but can be neither renamed nor removed.
        assertEquals("[false, false, true, false]", "[" + blocked.getEnabled() + ", " + blocked.getCanBeRemoved()
                + ", " + blocked.getCanBecomeFavorite() + ", " + blocked.getCanBeRenamed() + "]");
        assertEquals("active cards true", shown.get(4));
    }

    @Test
    public void removingACardAsksForATransactionNumberFirst() {
        open(null, null);
        waitFor(5);
        // Clearing after the load makes the indices below count only the removal's callbacks.
        shown.clear();

        // Asking to remove c2 is expected to yield four entries: loading, hide, the WalletUpdate
        // and its status.
        removals.onNext(eligibility.getCards().get(1));
        waitFor(4);

        assertEquals("loading", shown.get(0));
        assertEquals("hide", shown.get(1));
        // assertSame requires the update to hold the very fixture instance of c2, not an equal
        // copy.
        assertSame(eligibility.getCards().get(1), ((WalletUpdate) shown.get(2)).getEditedCard());
        assertEquals("updated 1", shown.get(3));
    }

    @Test
    public void refusedTransactionNumberShowsTheServiceAndCode() {
        // Only the transaction-number request fails, so the list still loads and waitFor(5) passes
        // as in the listing test.
        open(null, new BnppServiceException(ServiceError.create("12", "refused", "askAF")));
        waitFor(5);
        shown.clear();

        removals.onNext(eligibility.getCards().get(1));
        // Expected as loading, hide, then an error joining the service name and code with a
        // hyphen, "askAF-12".
        waitFor(3);
        assertEquals("[loading, hide, error askAF-12]", shown.toString());
    }

    @Test
    public void failedEligibilityShowsAPopupThatOffersARetry() {
        // The eligibility call fails, so the card list never arrives and the popup takes its place
        // in the log.
        open(new BnppServiceException(ServiceError.create("500", "down", "eligibility")), null);

        // The popup's positive action is run, and its showRetry must happen during run() since the
        // check at index 4 follows without waiting.
        assertEquals("hide", shown.get(2));
        ((PopupModel) shown.get(3)).getPositiveAction().run();
        assertEquals("retry", shown.get(4));
    }
}
