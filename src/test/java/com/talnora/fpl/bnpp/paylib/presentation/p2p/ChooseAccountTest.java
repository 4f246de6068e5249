package com.talnora.fpl.bnpp.paylib.presentation.p2p;

import static org.junit.Assert.assertEquals;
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
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.AccountP2P;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.AccountsResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.AuthLoginResponse;
import com.talnora.fpl.bnpp.paylib.data.service.MPaiementApi;
import com.talnora.fpl.bnpp.paylib.data.service.P2PApi;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;
import com.talnora.fpl.bnpp.paylib.domain.OperationBus;
import com.talnora.fpl.bnpp.paylib.domain.exception.BnppServiceException;
import com.talnora.fpl.bnpp.paylib.domain.exception.ServiceError;
import com.talnora.fpl.bnpp.paylib.domain.model.AccountItem;
import com.talnora.fpl.bnpp.paylib.domain.services.AuthService;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.domain.services.P2PTransferService;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.model.AccountViewModel;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2pChooseAccountPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2pChooseAccountView;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;

/** P2P: choose the account a transfer is paid from, or the favorite account in the settings. */
@RunWith(RobolectricTestRunner.class)
public class ChooseAccountTest {

    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new PaylibTypeAdapterFactory()).create();
    static final String ACCOUNTS = "{\"accounts\":[{\"ref\":\"acc1\",\"typeLabel\":\"Compte cheques\",\"iban\":\"FR7611\","
            + "\"p2pFavourite\":false},{\"ref\":\"acc2\",\"typeLabel\":\"Compte joint\",\"iban\":\"FR7622\",\"p2pFavourite\":true}]}";

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> asked = new CopyOnWriteArrayList<>();
    private final List<Object> shown = new CopyOnWriteArrayList<>();
    private final List<Object> posted = new CopyOnWriteArrayList<>();

    /** The SDK's transfer service; its eligibility and account list come from the wallet and P2P APIs (null fails). */
    static P2PTransferService transferService(List<String> asked, String accounts) {
        PaylibManager.instance = null;
        PaylibManager.getInstance().setSettings((PaylibSettings) Proxy.newProxyInstance(
                PaylibSettings.class.getClassLoader(), new Class<?>[]{PaylibSettings.class},
                (proxy, method, args) -> method.getName().equals("getEnabled") ? Boolean.TRUE
                        : method.getReturnType() == boolean.class ? false : null));
        EligibilityResponse eligibility = GSON.fromJson("{\"user\":{\"userId\":\"u1\",\"telephoneNumber\":\"+33612345678\"},"
                + "\"cards\":[],\"hasP2p\":true,\"walletExist\":\"false\"}", EligibilityResponse.class);
        PaylibWalletApi wallet = (PaylibWalletApi) Proxy.newProxyInstance(PaylibWalletApi.class.getClassLoader(),
                new Class<?>[]{PaylibWalletApi.class}, (proxy, method, args) -> Observable.just(eligibility));
        P2PApi api = (P2PApi) Proxy.newProxyInstance(P2PApi.class.getClassLoader(), new Class<?>[]{P2PApi.class},
                (proxy, method, args) -> {
                    // Login is answered without being recorded, so `asked` counts only the account
                    // calls.
                    if (method.getName().equals("login")) {
                        return Observable.just(GSON.fromJson("{\"accessToken\":\"tok\"}", AuthLoginResponse.class));
                    }
                    // Records the method name with its arguments printed by Arrays.toString. This
                    // is how the assertions see "Bearer tok", built from the login's accessToken.
                    asked.add(method.getName() + " " + java.util.Arrays.toString(args));
                    if (accounts == null) {
                        return Observable.error(new BnppServiceException(ServiceError.create("500", "down", "accounts")));
                    }
                    AccountsResponse response = GSON.fromJson(accounts, AccountsResponse.class);
                    // getAccounts gets the whole response. Any other method, such as the favourite
                    // update, gets the second account (acc2).
                    return method.getName().equals("getAccounts") ? Observable.just(response)
                            : Observable.just(response.accounts().get(1));
                });
        MPaiementApi config = (MPaiementApi) Proxy.newProxyInstance(MPaiementApi.class.getClassLoader(),
                new Class<?>[]{MPaiementApi.class}, (proxy, method, args) -> Observable.just(null));
        // No session checker is given here; the store uses the same "paylib" preferences as the
        // other tests.
        EligibilityService eligibilityService = new EligibilityService(wallet, null, new PreferencesStore(
                RuntimeEnvironment.getApplication().getSharedPreferences("paylib", Context.MODE_PRIVATE)));
        return new P2PTransferService(api, new AuthService(api, config), eligibilityService, config, null);
    }

    private P2pChooseAccountPresenter open(String accounts, boolean favoriteMode) {
        // A fresh bus per `open`; every update it emits is collected in `posted`.
        OperationBus bus = new OperationBus();
        bus.getUpdates().subscribe(posted::add);
        P2pChooseAccountPresenter presenter = new P2pChooseAccountPresenter(bus, transferService(asked, accounts),
                new ErrorMessageMapper(app));
        presenter.attachView(new P2pChooseAccountView() {
            @Override public void showAccounts(List<AccountViewModel> accountList) { shown.add(accountList); }
            @Override public void finish() { shown.add("finish"); }
            @Override public void showPopup(PopupModel model) { shown.add(model); }
            @Override public void showLoading() { shown.add("loading"); }
            @Override public void hideLoading() { shown.add("hide"); }
        });
        presenter.loadAccounts(favoriteMode);
        // Three calls are expected: loading, hide, then the list or the popup.
        waitFor(3);
        return presenter;
    }

    private void waitFor(int count) {
        long deadline = System.currentTimeMillis() + 5000;
        while (shown.size() < count && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theAccountsAreListedAndTheChosenOneGoesBackToTheForm() {
        P2pChooseAccountPresenter presenter = open(ACCOUNTS, false);

        List<AccountViewModel> accounts = (List<AccountViewModel>) shown.get(2);
        assertEquals("acc1 Compte cheques FR7611", accounts.get(0).getId() + " " + accounts.get(0).getLabel() + " "
                + accounts.get(0).getNumber());
        assertEquals(2, accounts.size());

        // In the normal mode the choice is posted on the bus and the screen finishes at once, with
        // no further API call.
        presenter.onAccountSelected(accounts.get(1));
        assertEquals("finish", shown.get(3));
        assertEquals("acc2", ((AccountItem) posted.get(0)).account().getId());
        assertEquals(1, asked.size());
        // Only the prefix is checked, since the printed arguments may continue after the token.
        assertTrue(asked.get(0), asked.get(0).startsWith("getAccounts [Bearer tok"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void inTheSettingsTheChosenAccountIsSavedAsFavorite() {
        P2pChooseAccountPresenter presenter = open(ACCOUNTS, true);

        // In favourite mode the selection triggers an API call, so the test waits for the "finish"
        // that follows it.
        presenter.onAccountSelected(((List<AccountViewModel>) shown.get(2)).get(1));
        waitFor(4);
        assertEquals("finish", shown.get(3));
        // The update carries the account ref and the bearer token. In this mode nothing is posted
        // on the bus.
        assertEquals("updateAccountP2p [acc2, Bearer tok]", asked.get(1));
        assertEquals("[]", posted.toString());
    }

    @Test
    public void aFailedListShowsAPopupThatClosesTheScreen() {
        // A null accounts JSON makes the list call fail.
        open(null, false);

        // The failure hides the loading first; the popup at index 2 has a positive action that
        // finishes the screen.
        assertEquals("hide", shown.get(1));
        ((PopupModel) shown.get(2)).getPositiveAction().run();
        assertEquals("finish", shown.get(3));
    }
}
