/*
 * Drives IdentityVerifyPresenter against a wallet API proxy that records every AuthStep sent to
 * modifyWallet. Each call fails with walletError when that is set, and otherwise returns an empty
 * JSON body. Every other API method returns a minimal eligibility with no user. The view logs each
 * call as a tag in shown and keeps error actions in actions. Tests check the sent step and the
 * order of loading, hide, error and dismiss.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.PaylibTypeAdapterFactory;
import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;
import com.talnora.fpl.bnpp.paylib.data.entities.AuthStep;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;
import com.talnora.fpl.bnpp.paylib.domain.exception.BnppServiceException;
import com.talnora.fpl.bnpp.paylib.domain.exception.ServiceError;
import com.talnora.fpl.bnpp.paylib.domain.services.AskAFService;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.IdentityVerifyPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.IdentityView;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;

/** Settings, my credentials: once the key pass validated the new password, it is saved under the transaction. */
@RunWith(RobolectricTestRunner.class)
public class PasswordChangeConfirmationTest {

    /**
     * Parses the minimal eligibility with PaylibTypeAdapterFactory registered.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new PaylibTypeAdapterFactory()).create();

    /**
     * Copy-on-write so callbacks may append while the test thread polls the size.
     */
    private final List<String> shown = new CopyOnWriteArrayList<>();
    private final List<AuthStep> sent = new CopyOnWriteArrayList<>();
    private final List<Runnable> actions = new CopyOnWriteArrayList<>();
    /**
     * When set, modifyWallet records the step and then fails with this exception.
     */
    private RuntimeException walletError;
    private IdentityVerifyPresenter presenter;

    @Before
    public void open() {
        // Clears the singleton so getInstance builds a fresh manager with only these settings.
        PaylibManager.instance = null;
        // getEnabled answers TRUE, any other primitive boolean method false, and everything else
        // null.
        PaylibManager.getInstance().setSettings((PaylibSettings) Proxy.newProxyInstance(
                PaylibSettings.class.getClassLoader(), new Class<?>[]{PaylibSettings.class},
                (proxy, method, args) -> method.getName().equals("getEnabled") ? Boolean.TRUE
                        : method.getReturnType() == boolean.class ? false : null));
        PaylibWalletApi api = (PaylibWalletApi) Proxy.newProxyInstance(PaylibWalletApi.class.getClassLoader(),
                new Class<?>[]{PaylibWalletApi.class}, (proxy, method, args) -> {
                    if (method.getName().equals("modifyWallet")) {
                        sent.add((AuthStep) args[0]);
                        // Checked after recording, so refused steps also appear in sent.
                        if (walletError != null) {
                            return Observable.error(walletError);
                        }
                        return Observable.just(ResponseBody.create(null, "{}"));
                    }
                    // No user object; only the cards list and walletExist are given.
                    return Observable.just(GSON.fromJson("{\"cards\":[],\"walletExist\":\"false\"}", EligibilityResponse.class));
                });
        EligibilityService eligibility = new EligibilityService(api, null, new PreferencesStore(
                RuntimeEnvironment.getApplication().getSharedPreferences("paylib", Context.MODE_PRIVATE)));
        presenter = new IdentityVerifyPresenter(new AskAFService(api, eligibility));
        presenter.attachView(new IdentityView() {
            @Override public void dismiss() { shown.add("dismiss"); }
            @Override public void showRetryableError(String message, Runnable action) { shown.add("retryable " + message); actions.add(action); }
            @Override public void showBlockingError(String message, Runnable action) { shown.add("blocking " + message); actions.add(action); }
            @Override public Observable<Void> end() { return Observable.never(); }
            @Override public void showPopup(PopupModel model) { shown.add("popup"); }
            @Override public void showLoading() { shown.add("loading"); }
            @Override public void hideLoading() { shown.add("hide"); }
        });
    }

    /**
     * Polls for up to 5 seconds, running pending main-looper tasks, until shown has count entries;
     * returns quietly on timeout.
     */
    private void waitFor(int count) {
        long deadline = System.currentTimeMillis() + 5000;
        while (shown.size() < count && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }

    @Test
    public void theNewPasswordIsSentTwiceUnderTheTransaction() {
        // 4711 is the transaction id; the step is expected with type PASSWORD and the same value
        // as both password and confirmation.
        presenter.verifyIdentity("4711", "n3w-Secret");
        waitFor(2);

        // Success shows only loading then hide.
        assertEquals("[loading, hide]", shown.toString());
        AuthStep step = sent.get(0);
        assertEquals("PASSWORD 4711", step.type() + " " + step.id());
        assertEquals("n3w-Secret n3w-Secret", step.password() + " " + step.confirmation());
    }

    @Test
    public void aNetworkFailureHidesTheLoadingAndShowsARetryableError() {
        // A plain exception is expected to hide the loading and then show a retryable error with
        // its message.
        walletError = new RuntimeException("down");
        presenter.verifyIdentity("4711", "n3w-Secret");
        waitFor(3);

        assertEquals("[loading, hide, retryable down]", shown.toString());
    }

    @Test
    public void aRefusedPasswordMayBeRetriedAndItsActionLeaves() {
        // A service error with code 33 from WS-MODIF is expected as retryable "WS-MODIF-33" with
        // no hide before it, as with the service errors in the e-mail tests.
        walletError = new BnppServiceException(ServiceError.create("33", "refused", "WS-MODIF"));
        presenter.verifyIdentity("4711", "n3w-Secret");
        waitFor(2);
        // Index 0 is the retryable error's action; running it is expected to log dismiss.
        actions.get(0).run();

        assertEquals("[loading, retryable WS-MODIF-33, dismiss]", shown.toString());
    }
}
