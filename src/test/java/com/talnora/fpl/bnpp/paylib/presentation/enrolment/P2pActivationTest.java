/*
 * Tests ActivatePresenter wired to a real AccountService and EligibilityService whose wallet API
 * is a reflection proxy. The proxy's activateP2p records the posted form and answers either an
 * empty JSON body or the exception held in serverError. Every other API call answers a fixed
 * eligibility with no cards. The view stub appends a label to shown for each callback. The tests
 * push clicks and resumes through two subjects, pump the main looper until enough labels arrive,
 * then compare the whole sequence.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.PaylibTypeAdapterFactory;
import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;
import com.talnora.fpl.bnpp.paylib.domain.exception.BnppServiceException;
import com.talnora.fpl.bnpp.paylib.domain.exception.ServiceError;
import com.talnora.fpl.bnpp.paylib.domain.services.AccountService;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.activate.ActivatePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.activate.ActivateView;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;
import rx.Single;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/** Enrolment done: activate the transfers between people (P2P); success opens the P2P confirmation, a refusal a popup. */
@RunWith(RobolectricTestRunner.class)
public class P2pActivationTest {

    /**
     * Gson is built with the library's own type adapter factory, so the eligibility JSON is parsed
     * through those adapters.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new PaylibTypeAdapterFactory()).create();

    /**
     * Copy-on-write lists let the presenter append from another thread while waitFor polls their
     * size.
     */
    private final List<Object> shown = new CopyOnWriteArrayList<>();
    private final List<FormBody> posted = new CopyOnWriteArrayList<>();
    /**
     * A PublishSubject only emits to current subscribers, so onNext calls made before attachView
     * subscribes would be lost.
     */
    private final PublishSubject<Void> activate = PublishSubject.create();
    private final PublishSubject<Void> resumes = PublishSubject.create();
    /**
     * Read at each activateP2p call, so a test can change it between two clicks to make the first
     * call fail and the next one succeed.
     */
    private RuntimeException serverError;

    @Before
    public void open() {
        // Clearing the singleton makes getInstance build a fresh PaylibManager for each test
        // before the settings are set.
        PaylibManager.instance = null;
        // The settings proxy answers true for getEnabled, false for every other boolean getter and
        // null for anything else; a getter with another primitive return type, such as int, would
        // throw when that null is unboxed.
        PaylibManager.getInstance().setSettings((PaylibSettings) Proxy.newProxyInstance(
                PaylibSettings.class.getClassLoader(), new Class<?>[]{PaylibSettings.class},
                (proxy, method, args) -> method.getName().equals("getEnabled") ? Boolean.TRUE
                        : method.getReturnType() == boolean.class ? false : null));
        // The eligibility has an empty card list and walletExist false; it is only the answer to
        // API calls other than the activation.
        EligibilityResponse eligibility = GSON.fromJson("{\"cards\":[],\"walletExist\":\"false\"}", EligibilityResponse.class);
        PaylibWalletApi api = (PaylibWalletApi) Proxy.newProxyInstance(PaylibWalletApi.class.getClassLoader(),
                new Class<?>[]{PaylibWalletApi.class}, (proxy, method, args) -> {
                    if (method.getName().equals("activateP2p")) {
                        posted.add((FormBody) args[0]);
                        // activateP2p answers a Single, unlike the Observable returned for every
                        // other call; the empty JSON body is the success case.
                        return serverError != null ? Single.error(serverError) : Single.just(ResponseBody.create(null, "{}"));
                    }
                    return Observable.just(eligibility);
                });
        AccountService account = new AccountService(api, new EligibilityService(api, null, new PreferencesStore(
                RuntimeEnvironment.getApplication().getSharedPreferences("paylib", Context.MODE_PRIVATE))), null);
        // The view must be attached before any test pushes on the subjects, since attaching is
        // what subscribes the presenter to them.
        new ActivatePresenter(account, () -> null, new ErrorMessageMapper(RuntimeEnvironment.getApplication()))
                .attachView(new ActivateView() {
                    @Override public Observable<Void> resumeSignals() { return resumes; }
                    @Override public void showActivationSuccess() { shown.add("p2p confirmation"); }
                    // The handler records toolbar each time a resume signal reaches it; only the
                    // first test sends one.
                    @Override public Action1<Void> resumeHandler() { return ignored -> shown.add("toolbar"); }
                    @Override public Observable<Void> activateClicks() { return activate; }
                    // The popup is recorded by its content text, which is what the refusal test
                    // compares.
                    @Override public void showPopup(PopupModel model) { shown.add(model.getContent().toString()); }
                    @Override public void showLoading() { shown.add("loading"); }
                    @Override public void hideLoading() { shown.add("hide"); }
                });
    }

    /**
     * Pumps the main looper and yields to other threads until shown holds count entries or five
     * seconds pass; on timeout it returns quietly, and the following assertions report what did
     * arrive.
     */
    private void waitFor(int count) {
        long deadline = System.currentTimeMillis() + 5000;
        while (shown.size() < count && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }

    @Test
    public void activationPostsTheP2pOfferAndOpensTheConfirmation() {
        resumes.onNext(null);
        activate.onNext(null);
        waitFor(5);

        // the end of the answer hides the loading once more
        assertEquals("[toolbar, loading, hide, p2p confirmation, hide]", shown.toString());
        assertEquals(1, posted.size());
        // Only the first two form fields are checked, by name and value and in order.
        assertEquals("orchCode=1 foncCode=210", posted.get(0).name(0) + "=" + posted.get(0).value(0) + " "
                + posted.get(0).name(1) + "=" + posted.get(0).value(1));
    }

    @Test
    public void aRefusalShowsThePopupAndTheButtonStillActivatesAfterwards() {
        // The popup text expected below joins this error's service name and code as WS-P2P-E30.
        serverError = new BnppServiceException(ServiceError.create("E30", "refused", "WS-P2P"));
        activate.onNext(null);
        // Waits for loading, hide and the popup before clearing the error, so the first
        // activateP2p call is sure to have read it.
        waitFor(3);
        serverError = null;
        activate.onNext(null);
        // The second click adds loading, hide, the confirmation and the final hide, bringing the
        // total to seven and showing the button still works after a refusal.
        waitFor(7);

        assertEquals("[loading, hide, Err gen unavailable: WS-P2P-E30, loading, hide, p2p confirmation, hide]", shown.toString());
        // Both clicks reached the server, so the refusal did not stop later activations.
        assertEquals(2, posted.size());
    }
}
