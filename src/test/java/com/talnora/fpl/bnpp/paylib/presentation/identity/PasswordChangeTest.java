package com.talnora.fpl.bnpp.paylib.presentation.identity;

import static org.junit.Assert.assertEquals;

import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talnora.fpl.bnpp.paylib.data.PaylibTypeAdapterFactory;
import com.talnora.fpl.bnpp.paylib.data.entities.AskAFRequest2;
import com.talnora.fpl.bnpp.paylib.data.entities.AskAFResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;
import com.talnora.fpl.bnpp.paylib.domain.exception.BnppServiceException;
import com.talnora.fpl.bnpp.paylib.domain.exception.ServiceError;
import com.talnora.fpl.bnpp.paylib.domain.services.AskAFService;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.base.TextHolder;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.IdentityPasswordPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.IdentityPasswordView;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;
import rx.subjects.PublishSubject;

/** Settings, my credentials: change the wallet password; the rules are checked, then a transaction number is asked. */
@RunWith(RobolectricTestRunner.class)
public class PasswordChangeTest {

    /**
     * Shared by all tests; the library's adapter factory is registered so the JSON literals below
     * decode into AskAFResponse and EligibilityResponse.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new PaylibTypeAdapterFactory()).create();

    /**
     * Copy-on-write lists, so view callbacks can append whatever thread they run on while waitFor
     * reads the size from the test thread.
     */
    private final List<Object> shown = new CopyOnWriteArrayList<>();
    private final List<AskAFRequest2> asked = new CopyOnWriteArrayList<>();
    /**
     * The test pushes (password, confirmation) here to submit, and pushes the raw field texts
     * through `inputs` as they are typed.
     */
    private final PublishSubject<Pair<String, String>> credentials = PublishSubject.create();
    private final PublishSubject<Pair<CharSequence, CharSequence>> inputs = PublishSubject.create();

    /**
     * Passing a null error makes every API call succeed. Any other value makes every call fail
     * with it. The eligibility is set before attachView, and its email is what the request is
     * expected to carry.
     */
    private void open(RuntimeException error) {
        PaylibWalletApi api = (PaylibWalletApi) Proxy.newProxyInstance(PaylibWalletApi.class.getClassLoader(),
                new Class<?>[]{PaylibWalletApi.class}, (proxy, method, args) -> {
                    asked.add((AskAFRequest2) args[0]);
                    return error != null ? Observable.error(error)
                            : Observable.just(GSON.fromJson("{\"transactionId\":0,\"clePrivee\":\"ok\"}", AskAFResponse.class));
                });
        IdentityPasswordPresenter presenter = new IdentityPasswordPresenter(new AskAFService(api, null));
        presenter.setEligibility(GSON.fromJson("{\"user\":{\"userId\":\"u1\",\"email\":\"jean@example.org\"},\"cards\":[],"
                + "\"walletExist\":\"false\",\"checkKeypass\":true,\"allowDigitalKey\":true}", EligibilityResponse.class));
        // Each callback appends one tag. showFieldErrors prints a null holder as "null".
        presenter.attachView(new IdentityPasswordView() {
            @Override public Observable<Pair<String, String>> observeCredentials() { return credentials; }
            @Override public void showFieldErrors(TextHolder error, TextHolder confirmationError) {
                shown.add("errors " + (error == null ? null : error.getText()) + " "
                        + (confirmationError == null ? null : confirmationError.getText()));
            }
            @Override public void showError(String errorMessage) { shown.add("error " + errorMessage); }
            @Override public void showPasswordUpdated(int statusCode, String newPassword) { shown.add("updated " + statusCode + " " + newPassword); }
            @Override public Observable<Pair<CharSequence, CharSequence>> observeInputs() { return inputs; }
            @Override public void setSubmitEnabled(boolean enabled) { shown.add("submit " + enabled); }
            @Override public void showPopup(PopupModel model) { shown.add(model); }
            @Override public void showLoading() { shown.add("loading"); }
            @Override public void hideLoading() { shown.add("hide"); }
        });
    }

    /**
     * Idles the main looper so posted callbacks run, for up to 5 s. On timeout it returns quietly
     * and leaves the following assertEquals to report the shortfall.
     */
    private void waitFor(int count) {
        long deadline = System.currentTimeMillis() + 5000;
        while (shown.size() < count && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }

    @Test
    public void aValidPasswordAsksForATransactionNumber() {
        open(null);
        // A filled password with an empty confirmation gives "submit false". The matching pair on
        // the next line gives "submit true".
        inputs.onNext(new Pair<>("Sunny7", ""));
        inputs.onNext(new Pair<>("Sunny7", "Sunny7"));
        credentials.onNext(new Pair<>("Sunny7", "Sunny7"));
        // Five calls are expected: the two submit toggles, then loading, hide and the update.
        waitFor(5);

        assertEquals("[submit false, submit true, loading, hide, updated 0 Sunny7]", shown.toString());
        assertEquals("jean@example.org", asked.get(0).email());
        // The request carries the email from the eligibility set in `open` and the authentication
        // type "02".
        assertEquals("02", asked.get(0).strongAuthenticationType());
    }

    @Test
    public void brokenRulesShowBothFieldErrorsAndSendNothing() {
        open(null);
        // There is no waitFor, so the field errors are expected synchronously. "ab123x" breaks the
        // password rules and "other" does not match it, so both errors appear and the API is never
        // reached.
        credentials.onNext(new Pair<>("ab123x", "other"));

        assertEquals("[errors ERR_PWD_LOGIC ERR_PWD_CONF]", shown.toString());
        assertEquals(0, asked.size());
    }

    @Test
    public void refusedRequestShowsTheServiceAndCode() {
        // The error's code "23" and service "askAF" come back joined as "askAF-23".
        open(new BnppServiceException(ServiceError.create("23", "refused", "askAF")));
        credentials.onNext(new Pair<>("Sunny7", "Sunny7"));
        waitFor(3);

        assertEquals("[loading, hide, error askAF-23]", shown.toString());
    }
}
