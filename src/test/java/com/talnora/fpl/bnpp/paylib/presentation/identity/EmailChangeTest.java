package com.talnora.fpl.bnpp.paylib.presentation.identity;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.PaylibTypeAdapterFactory;
import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;
import com.talnora.fpl.bnpp.paylib.data.entities.AskAFRequest2;
import com.talnora.fpl.bnpp.paylib.data.entities.AskAFResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;
import com.talnora.fpl.bnpp.paylib.domain.services.AskAFService;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.base.TextHolder;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.EmailPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.EmailView;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/** Settings, my credentials: change the wallet e-mail; the current one is shown, the new one is checked and sent. */
@RunWith(RobolectricTestRunner.class)
public class EmailChangeTest {

    /**
     * Parses the canned answers with PaylibTypeAdapterFactory registered.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new PaylibTypeAdapterFactory()).create();

    /**
     * Holds Objects because showPopup logs the PopupModel itself, not a tag.
     */
    private final List<Object> shown = new CopyOnWriteArrayList<>();
    private final List<AskAFRequest2> asked = new CopyOnWriteArrayList<>();
    /**
     * PublishSubject does not replay, so values pushed before attachView subscribes would be lost;
     * tests push only after setUp.
     */
    private final PublishSubject<String> changes = PublishSubject.create();
    private final PublishSubject<String> inputs = PublishSubject.create();

    @Before
    public void open() {
        PaylibManager.instance = null;
        PaylibManager.getInstance().setSettings((PaylibSettings) Proxy.newProxyInstance(
                PaylibSettings.class.getClassLoader(), new Class<?>[]{PaylibSettings.class},
                (proxy, method, args) -> method.getName().equals("getEnabled") ? Boolean.TRUE
                        : method.getReturnType() == boolean.class ? false : null));
        // Parsed once; every call other than requestTransactionNumber returns this same instance.
        EligibilityResponse eligibility = GSON.fromJson("{\"user\":{\"userId\":\"u1\",\"email\":\"old@example.org\"},"
                + "\"cards\":[],\"walletExist\":\"false\",\"checkKeypass\":true,\"allowDigitalKey\":true}", EligibilityResponse.class);
        PaylibWalletApi api = (PaylibWalletApi) Proxy.newProxyInstance(PaylibWalletApi.class.getClassLoader(),
                new Class<?>[]{PaylibWalletApi.class}, (proxy, method, args) -> {
                    if (method.getName().equals("requestTransactionNumber")) {
                        asked.add((AskAFRequest2) args[0]);
                        // transactionId 0 is the id the first test expects in "sent 0".
                        return Observable.just(GSON.fromJson("{\"transactionId\":0,\"clePrivee\":\"ok\"}", AskAFResponse.class));
                    }
                    return Observable.just(eligibility);
                });
        EligibilityService eligibilityService = new EligibilityService(api, null, new PreferencesStore(
                RuntimeEnvironment.getApplication().getSharedPreferences("paylib", Context.MODE_PRIVATE)));
        EmailPresenter presenter = new EmailPresenter(eligibilityService,
                new ErrorMessageMapper(RuntimeEnvironment.getApplication()), new AskAFService(api, eligibilityService));
        presenter.attachView(new EmailView() {
            @Override public void showCurrentEmail(String email) { shown.add("current " + email); }
            @Override public void showValidationError(TextHolder reason) { shown.add("invalid " + reason.getText()); }
            @Override public void showSuccess(int id, String email) { shown.add("sent " + id + " " + email); }
            @Override public void showErrorMessage(String message) { shown.add("error " + message); }
            @Override public Observable<String> emailChanges() { return changes; }
            @Override public Observable<String> emailInputs() { return inputs; }
            // Each enable state emitted for the submit button is logged as "submit true" or
            // "submit false".
            @Override public Action1<Boolean> emailEnabledAction() { return enabled -> shown.add("submit " + enabled); }
            @Override public void showPopup(PopupModel model) { shown.add(model); }
            @Override public void showLoading() { shown.add("loading"); }
            @Override public void hideLoading() { shown.add("hide"); }
        });
        // The initial load is expected to give exactly three calls, which the first test asserts.
        waitFor(3);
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
    public void theCurrentEmailIsShownAndANewOneIsSent() {
        assertEquals("[loading, hide, current old@example.org]", shown.toString());
        // Cleared so later assertions cover only what follows setUp.
        shown.clear();

        // Two inputs are expected to give two enable states: false for the empty text and true for
        // "new@". The enable check is therefore looser than the one applied on submit, which the
        // next test shows refusing "new@".
        inputs.onNext("");
        inputs.onNext("new@");
        // A valid submission is expected to show loading twice, then one hide, then success with
        // transaction 0.
        changes.onNext("new@example.org");
        waitFor(6);

        assertEquals("[submit false, submit true, loading, loading, hide, sent 0 new@example.org]", shown.toString());
        assertEquals("new@example.org", asked.get(0).email());
        // The request is expected to carry the new address and strong authentication type "06".
        assertEquals("06", asked.get(0).strongAuthenticationType());
    }

    @Test
    public void aMalformedEmailIsRefusedWithoutRequest() {
        shown.clear();
        // No waitFor is used: the refusal is expected at once on the push, with no transaction
        // requested.
        changes.onNext("new@");

        assertEquals("[invalid ERR_EMAIL_INVALID]", shown.toString());
        assertEquals(0, asked.size());
    }
}
