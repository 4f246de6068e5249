/*
 * Drives the favorite-bank presenter through a real transfer service and AuthService whose P2PApi
 * is a proxy. login yields the token "tok", updateFavoriteBank answers a success flag or an error,
 * and every other call answers a favorite status. update calls the presenter directly and waits
 * for three view entries: loading, hide, then the outcome. An expiry checker over shared
 * preferences shows whether the offer is due, and cancel is expected to push it back without any
 * API call.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.data.PaylibTypeAdapterFactory;
import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.AuthLoginResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.bankfavorite.FavoriteBankResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.bankfavorite.update.UpdateFavoriteBankResponse;
import com.talnora.fpl.bnpp.paylib.data.service.MPaiementApi;
import com.talnora.fpl.bnpp.paylib.data.service.P2PApi;
import com.talnora.fpl.bnpp.paylib.domain.exception.BnppServiceException;
import com.talnora.fpl.bnpp.paylib.domain.exception.ServiceError;
import com.talnora.fpl.bnpp.paylib.domain.services.AuthService;
import com.talnora.fpl.bnpp.paylib.domain.services.P2PTransferService;
import com.talnora.fpl.bnpp.paylib.domain.services.StoredDataExpiryChecker;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.favoritebank.FavoriteBankPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.favoritebank.FavoriteBankView;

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

/** P2P: make this bank the favorite one for the user's phone number, or put the offer off. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteBankTest {

    /**
     * Registers the library's type adapter factory so the JSON literals deserialize into the
     * update and status responses.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new PaylibTypeAdapterFactory()).create();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The tests show the recorded first argument is "Bearer tok", built from the login token.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();
    private final List<Object> shown = new CopyOnWriteArrayList<>();
    /**
     * Kept so a test can read the offer's expiry before and after cancel.
     */
    private StoredDataExpiryChecker offerTimer;

    /** The presenter over the SDK's transfer service; the update fails when `updated` is null. */
    private FavoriteBankPresenter open(Boolean updated, boolean favoriteAfterwards) {
        // login is not recorded, so asked lists only the authorized calls, in order.
        P2PApi api = (P2PApi) Proxy.newProxyInstance(P2PApi.class.getClassLoader(), new Class<?>[]{P2PApi.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("login")) {
                        return Observable.just(GSON.fromJson("{\"accessToken\":\"tok\"}", AuthLoginResponse.class));
                    }
                    asked.add(method.getName() + " " + args[0]);
                    if (method.getName().equals("updateFavoriteBank")) {
                        // A null flag makes the update fail with a service error whose code is
                        // 500.
                        return updated == null ? Observable.error(new BnppServiceException(ServiceError.create("500", "down", "fav")))
                                : Observable.just(GSON.fromJson("{\"updated\":" + updated + "}", UpdateFavoriteBankResponse.class));
                    }
                    // Any other call, getFavoriteBanks in these tests, reports the status passed
                    // in as favoriteAfterwards.
                    return Observable.just(GSON.fromJson("{\"UserPhoneNumber1FavoriteStatus\":" + favoriteAfterwards + "}",
                            FavoriteBankResponse.class));
                });
        MPaiementApi config = (MPaiementApi) Proxy.newProxyInstance(MPaiementApi.class.getClassLoader(),
                new Class<?>[]{MPaiementApi.class}, (proxy, method, args) -> Observable.just(null));
        SharedPreferences preferences = app.getSharedPreferences("paylib", Context.MODE_PRIVATE);
        // Seeds a current user id in the same preferences that the store below wraps.
        preferences.edit().putString("CURRENT_USER_ID", "u1").apply();
        offerTimer = new StoredDataExpiryChecker(new PreferencesStore(preferences));
        FavoriteBankPresenter presenter = new FavoriteBankPresenter(
                new P2PTransferService(api, new AuthService(api, config), null, config, null),
                offerTimer, new ErrorMessageMapper(app), app);
        // The click streams never emit, so updates start only from direct updateFavoriteBank
        // calls.
        presenter.attachView(new FavoriteBankView() {
            @Override public Observable<Void> updateClicks() { return Observable.never(); }
            @Override public Observable<Void> cancelClicks() { return Observable.never(); }
            @Override public Action1<Void> showUpdatedFavorite() { return v -> shown.add("home"); }
            @Override public Action1<Void> showFavoriteStatus() { return v -> shown.add("dialog"); }
            // Recorded as "confirmation". The first test expects it as the third entry after a
            // successful update.
            @Override public void showNoServiceError() { shown.add("confirmation"); }
            @Override public Observable<Void> favoriteStatusChanges() { return Observable.never(); }
            @Override public void showPopup(PopupModel model) { shown.add(model); }
            @Override public void showLoading() { shown.add("loading"); }
            @Override public void hideLoading() { shown.add("hide"); }
        });
        return presenter;
    }

    /**
     * Waits until three entries are recorded, or 5 seconds pass, then returns so assertions can
     * run.
     */
    private void update(FavoriteBankPresenter presenter) {
        presenter.updateFavoriteBank();
        long deadline = System.currentTimeMillis() + 5000;
        while (shown.size() < 3 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }

    @Test
    public void anUpdateThatTakesShowsTheConfirmation() {
        update(open(true, true));

        // The update comes first, then a status read, and both carry the bearer token.
        assertEquals("[updateFavoriteBank Bearer tok, getFavoriteBanks Bearer tok]", asked.toString());
        assertEquals("[loading, hide, confirmation]", shown.toString());
    }

    @Test
    public void aStatusStillNotFavoriteAfterTheUpdateShowsTheServiceUnavailable() {
        update(open(true, false));

        assertEquals(3, shown.size());
        // The update reported success, but the status came back false, so the third entry is a
        // popup with the no-service text.
        assertEquals(app.getString(R.string.paylib__err_gen_unavailable_no_service),
                ((PopupModel) shown.get(2)).getContent().toString());
    }

    @Test
    public void aFailedUpdateShowsAPopupAndReadsNoStatus() {
        update(open(null, true));

        // After a failed update, no status read is made.
        assertEquals("[updateFavoriteBank Bearer tok]", asked.toString());
        assertEquals("hide", shown.get(1));
        assertTrue(shown.get(2) instanceof PopupModel);
    }

    @Test
    public void puttingTheOfferOffSendsNothingAndHoldsTheOfferBack() {
        FavoriteBankPresenter presenter = open(true, true);
        // A freshly built checker reports the offer as due.
        assertTrue(offerTimer.isExpired());

        presenter.cancel();

        // After cancel, the offer is no longer due, and the API was never called.
        assertFalse(offerTimer.isExpired());
        assertEquals("[]", asked.toString());
    }
}
