/*
 * Drives SettingsP2pPresenter through real EligibilityService and P2PTransferService instances
 * whose network interfaces are proxies. The fake P2PApi logs requests into asked, and the fake
 * view logs each call as "name [args]" and keeps the last account it was shown. Tests call open,
 * sometimes followed by a presenter method, then poll with waitFor until a given view call appears
 * and check what was shown and requested.
 */
package com.talnora.fpl.bnpp.paylib.presentation.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.PaylibTypeAdapterFactory;
import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.AccountsResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.AuthLoginResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.bankfavorite.FavoriteBankResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.bankfavorite.update.UpdateFavoriteBankResponse;
import com.talnora.fpl.bnpp.paylib.data.service.MPaiementApi;
import com.talnora.fpl.bnpp.paylib.data.service.P2PApi;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;
import com.talnora.fpl.bnpp.paylib.domain.exception.BnppServiceException;
import com.talnora.fpl.bnpp.paylib.domain.exception.ServiceError;
import com.talnora.fpl.bnpp.paylib.domain.services.AuthService;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.domain.services.P2PTransferService;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.model.AccountViewModel;
import com.talnora.fpl.bnpp.paylib.presentation.settings.presenter.SettingsP2pPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.settings.presenter.SettingsP2pView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;
import rx.functions.Action1;

/** Paylib settings, transfers tab: see the phone number and favorite account, and make this bank the favorite one. */
@RunWith(RobolectricTestRunner.class)
public class P2pSettingsTest {

    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new PaylibTypeAdapterFactory()).create();
    /**
     * Two accounts, of which only acc2 is marked p2pFavourite; the tests expect acc2 to be the
     * account shown.
     */
    private static final String ACCOUNTS = "{\"accounts\":[{\"ref\":\"acc1\",\"typeLabel\":\"Compte cheques\",\"iban\":\"FR7611\","
            + "\"p2pFavourite\":false},{\"ref\":\"acc2\",\"typeLabel\":\"Compte joint\",\"iban\":\"FR7622\",\"p2pFavourite\":true}]}";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Requests reaching the fake P2PApi, such as "getFavoriteBanks Bearer tok".
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();
    /**
     * Strings like "showTelephone [+33612345678]", or the bare name for calls without arguments.
     */
    private final List<Object> shown = new CopyOnWriteArrayList<>();
    /**
     * The last account passed to showAccount; it stays null if showAccount is never called.
     */
    private AccountViewModel accountShown;

    /** The tab's presenter over the SDK's services; `accounts` null makes the account list fail. */
    private SettingsP2pPresenter open(String accounts, boolean favoriteStatus) {
        // Clearing the singleton keeps an earlier test's settings from carrying over. getEnabled
        // answers TRUE, every boolean getter false, and anything else null.
        PaylibManager.instance = null;
        PaylibManager.getInstance().setSettings((PaylibSettings) Proxy.newProxyInstance(
                PaylibSettings.class.getClassLoader(), new Class<?>[]{PaylibSettings.class},
                (proxy, method, args) -> method.getName().equals("getEnabled") ? Boolean.TRUE
                        : method.getReturnType() == boolean.class ? false : null));
        // The wallet proxy answers every call with this eligibility, and its telephoneNumber is
        // the number the tab must show.
        EligibilityResponse eligibility = GSON.fromJson("{\"user\":{\"userId\":\"u1\",\"telephoneNumber\":\"+33612345678\"},"
                + "\"cards\":[],\"hasP2p\":true,\"walletExist\":\"false\"}", EligibilityResponse.class);
        PaylibWalletApi wallet = (PaylibWalletApi) Proxy.newProxyInstance(PaylibWalletApi.class.getClassLoader(),
                new Class<?>[]{PaylibWalletApi.class}, (proxy, method, args) -> Observable.just(eligibility));
        P2PApi api = (P2PApi) Proxy.newProxyInstance(P2PApi.class.getClassLoader(), new Class<?>[]{P2PApi.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "login":
                            return Observable.just(GSON.fromJson("{\"accessToken\":\"tok\"}", AuthLoginResponse.class));
                        case "getAccounts":
                            asked.add("getAccounts");
                            // A null accounts value emits a service error with code 500, which the
                            // failure test expects to end in a popup.
                            return accounts == null
                                    ? Observable.error(new BnppServiceException(ServiceError.create("500", "down", "accounts")))
                                    : Observable.just(GSON.fromJson(accounts, AccountsResponse.class));
                        case "updateFavoriteBank":
                            // args[0] is the authorization header, "Bearer tok" after login.
                            asked.add("updateFavoriteBank " + args[0]);
                            return Observable.just(GSON.fromJson("{\"updated\":true}", UpdateFavoriteBankResponse.class));
                        default:
                            // Any other method is logged with its first argument and answers the
                            // favorite status; the tests expect this to be getFavoriteBanks.
                            asked.add(method.getName() + " " + args[0]);
                            return Observable.just(GSON.fromJson("{\"UserPhoneNumber1FavoriteStatus\":" + favoriteStatus + "}",
                                    FavoriteBankResponse.class));
                    }
                });
        MPaiementApi config = (MPaiementApi) Proxy.newProxyInstance(MPaiementApi.class.getClassLoader(),
                new Class<?>[]{MPaiementApi.class}, (proxy, method, args) -> Observable.just(null));
        // The same eligibility service instance is handed to both the presenter and the transfer
        // service.
        EligibilityService eligibilityService = new EligibilityService(wallet, null,
                new PreferencesStore(app.getSharedPreferences("paylib", Context.MODE_PRIVATE)));
        SettingsP2pPresenter presenter = new SettingsP2pPresenter(eligibilityService,
                new P2PTransferService(api, new AuthService(api, config), eligibilityService, config, null),
                new ErrorMessageMapper(app), app);
        presenter.attachView((SettingsP2pView) Proxy.newProxyInstance(SettingsP2pView.class.getClassLoader(),
                new Class<?>[]{SettingsP2pView.class}, (proxy, method, args) -> {
                    if (method.getReturnType() == Observable.class) return Observable.never();
                    if (method.getReturnType() == Action1.class) return (Action1<Void>) v -> { };
                    // The account is captured before logging, so accountShown always holds the
                    // latest one.
                    if (method.getName().equals("showAccount")) accountShown = (AccountViewModel) args[0];
                    shown.add(args == null ? method.getName() : method.getName() + " " + Arrays.toString(args));
                    return null;
                }));
        return presenter;
    }

    /**
     * Matches entries by prefix and returns the names up to that moment; it fails after 5 s with
     * the full log.
     */
    private List<String> waitFor(String last) {
        long deadline = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            for (Object o : shown) {
                if (o.toString().startsWith(last)) return names();
            }
            Thread.yield();
        }
        throw new AssertionError(last + " never shown, only " + shown);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Keeps only the text before the first space, so "setAccountArrowVisible [true]" becomes
        // setAccountArrowVisible.
        for (Object o : shown) names.add(o.toString().split(" ")[0]);
        return names;
    }

    @Test
    public void theTabShowsThePhoneNumberAndTheFavoriteAccount() {
        open(ACCOUNTS, true);
        waitFor("setAccountArrowVisible");
        waitFor("showTelephone");

        assertTrue(shown.toString(), shown.contains("showTelephone [+33612345678]"));
        assertTrue(shown.toString(), shown.contains("setAccountArrowVisible [true]"));
        // acc2 is the only account marked as favourite in ACCOUNTS.
        assertEquals("acc2", accountShown.getId());
        assertEquals("[getAccounts]", asked.toString());
    }

    @Test
    public void accountsWithoutFavoriteShowNoAccountAndNoError() {
        // Neither account is favourite, so no account may be shown and no popup may appear, while
        // the arrow is still shown.
        open("{\"accounts\":[{\"ref\":\"acc1\",\"typeLabel\":\"Compte cheques\",\"iban\":\"FR7611\","
                + "\"p2pFavourite\":false},{\"ref\":\"acc2\",\"typeLabel\":\"Compte joint\",\"iban\":\"FR7622\","
                + "\"p2pFavourite\":false}]}", true);
        List<String> names = waitFor("setAccountArrowVisible");

        assertTrue(shown.toString(), shown.contains("setAccountArrowVisible [true]"));
        assertEquals(null, accountShown);
        // indexOf gives -1 when the name never appears.
        assertEquals(-1, names.indexOf("showPopup"));
    }

    @Test
    public void aFailedAccountLoadStillEndsTheSpinnerAndShowsAPopup() {
        open(null, true);
        List<String> names = waitFor("showPopup");

        // The failure must still announce showAccountLoaded before the popup. indexOf matches
        // whole names, so showAccountLoaded does not count as showAccount.
        assertTrue(names.toString(), names.indexOf("showAccountLoaded") < names.indexOf("showPopup"));
        assertEquals(-1, names.indexOf("showAccount"));
    }

    @Test
    public void theFavoriteBankStatusIsShown() {
        // A false favorite status must be shown as not set, and the request must carry the login
        // token.
        open(ACCOUNTS, false).loadFavoriteBankStatus();
        waitFor("showFavoriteBankNotSet");
        assertTrue(asked.contains("getFavoriteBanks Bearer tok"));
    }

    @Test
    public void makingThisBankTheFavoriteUpdatesThenRereadsTheStatus() {
        open(ACCOUNTS, true).updateFavoriteBank();
        waitFor("showFavoriteBankUpdated");
        assertFalse(names().toString(), names().contains("showPopup"));

        // The update must be requested before the status is read again.
        assertTrue(asked.toString(), asked.indexOf("updateFavoriteBank Bearer tok") < asked.indexOf("getFavoriteBanks Bearer tok"));
    }

    @Test
    public void aFavoriteUpdateThatDidNotTakeShowsTheUnavailableDialog() {
        // The status still reads false after the update, so the dialog must appear together with
        // the not-set state.
        open(ACCOUNTS, false).updateFavoriteBank();
        waitFor("showUnavailableDialog");
        assertTrue(names().contains("showFavoriteBankNotSet"));
    }
}
