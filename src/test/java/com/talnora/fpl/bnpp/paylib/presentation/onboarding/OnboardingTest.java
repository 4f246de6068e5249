package com.talnora.fpl.bnpp.paylib.presentation.onboarding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.PaylibTypeAdapterFactory;
import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibSessionChecker;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;
import com.talnora.fpl.bnpp.paylib.domain.exception.BnppServiceException;
import com.talnora.fpl.bnpp.paylib.domain.exception.ServiceError;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.onboarding.presenter.OnboardingPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.onboarding.presenter.OnboardingView;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;

/** Paylib onboarding: read the pages, then register (checking eligibility and session) or go on to the terms. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new PaylibTypeAdapterFactory()).create();

    private final List<Object> shown = new CopyOnWriteArrayList<>();
    /**
     * Kept in a field so a test can compare it with the response the view receives in
     * showEmailEnrolment.
     */
    private EligibilityResponse eligibility;

    /** The onboarding's presenter over the SDK's eligibility (failing when `eligible` is false) and session check. */
    private OnboardingPresenter open(int mode, boolean closeButton, boolean eligible, boolean sessionReady) {
        // getEnabled always answers true and isReady follows `sessionReady`. Any other boolean
        // method reads false and anything else null.
        PaylibSettings settings = (PaylibSettings) Proxy.newProxyInstance(
                PaylibSettings.class.getClassLoader(), new Class<?>[]{PaylibSettings.class},
                (proxy, method, args) -> method.getName().equals("getEnabled") ? Boolean.TRUE
                        : method.getName().equals("isReady") ? sessionReady
                        : method.getReturnType() == boolean.class ? false : null);
        PaylibManager.instance = null;
        PaylibManager.getInstance().setSettings(settings);
        eligibility = GSON.fromJson("{\"user\":{\"userId\":\"u1\"},\"cards\":[],\"hasP2p\":true,\"walletExist\":\"false\"}",
                EligibilityResponse.class);
        // In the failing case every call errors with code "500" from the service "eligibility".
        PaylibWalletApi wallet = (PaylibWalletApi) Proxy.newProxyInstance(PaylibWalletApi.class.getClassLoader(),
                new Class<?>[]{PaylibWalletApi.class}, (proxy, method, args) -> eligible ? Observable.just(eligibility)
                        : Observable.error(new BnppServiceException(ServiceError.create("500", "down", "eligibility"))));
        PreferencesStore store = new PreferencesStore(
                RuntimeEnvironment.getApplication().getSharedPreferences("paylib", Context.MODE_PRIVATE));
        FragmentListener host = new FragmentListener() {
            @Override public void onMessage(String message) { }
            // Reads the FROM_PACKAGE flag from the bundle, so the presenter is expected to pass a
            // non-null bundle.
            @Override public void onNavigate(int navigationTag, Bundle args) {
                shown.add("navigate " + navigationTag + " " + args.getBoolean("FROM_PACKAGE"));
            }
            @Override public void onAction(String action) { }
        };
        // Two separate session checkers are built over the same settings and store: one inside the
        // eligibility service, one given to the presenter directly.
        OnboardingPresenter presenter = new OnboardingPresenter(new ErrorMessageMapper(RuntimeEnvironment.getApplication()),
                new EligibilityService(wallet, new PaylibSessionChecker(() -> settings, store), store),
                new PaylibSessionChecker(() -> settings, store), () -> host);
        presenter.attachView(new OnboardingView() {
            @Override public void setupPages(boolean p2pAvailable, boolean promoPagesEnabled, int buttonLabel) {
                shown.add("pages " + p2pAvailable + " " + promoPagesEnabled + " " + buttonLabel);
            }
            @Override public void goBack() { shown.add("back"); }
            @Override public void showEmailEnrolment(EligibilityResponse response) { shown.add(response); }
            @Override public void popBackStack() { shown.add("pop"); }
            @Override public void showCgu() { shown.add("terms"); }
            @Override public void showPopup(PopupModel model) { shown.add(model); }
            @Override public void showLoading() { shown.add("loading"); }
            @Override public void hideLoading() { shown.add("hide"); }
        });
        // setupPages is expected during this call, since the tests read shown.get(0) right after
        // `open` without waiting.
        presenter.applyMode(mode, closeButton);
        return presenter;
    }

    private void next(OnboardingPresenter presenter) {
        presenter.onNextClicked();
        long deadline = System.currentTimeMillis() + 5000;
        while (shown.size() < 4 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }

    @Test
    public void registeringWithASessionGoesOnToTheEmailStep() {
        OnboardingPresenter presenter = open(OnboardingPresenter.MODE_P2P, false, true, true);
        // MODE_P2P without a close button shows P2P and promo pages with the register label.
        assertEquals("pages true true " + R.string.paylib__onboarding_register_to_paylib, shown.get(0));

        next(presenter);
        assertEquals("loading", shown.get(1));
        // With a ready session, a successful eligibility is handed to the email step between
        // loading and hide.
        assertEquals(eligibility, shown.get(2));
        assertEquals("hide", shown.get(3));
    }

    @Test
    public void registeringWithoutASessionHandsOverToTheHost() {
        next(open(OnboardingPresenter.MODE_P2P, false, true, false));
        // Without a session, entries 2 and 3 are a navigation with tag 106 and FROM_PACKAGE true,
        // then hide.
        assertEquals("[navigate 106 true, hide]", shown.subList(2, 4).toString());
    }

    @Test
    public void aFailedEligibilityShowsAPopupThatLeaves() {
        next(open(OnboardingPresenter.MODE_P2P, false, false, true));

        // The failed eligibility hides the loading first; the popup that follows is at index 3,
        // and its positive action pops the back stack.
        assertEquals("hide", shown.get(2));
        ((PopupModel) shown.get(3)).getPositiveAction().run();
        assertEquals("pop", shown.get(4));
    }

    @Test
    public void activatingTransfersGoesToTheTermsAndACloseButtonOnlyCloses() {
        // Mode 4 turns the promo pages off and uses the activate-transfers label. Next goes
        // straight to the terms, with no loading recorded.
        OnboardingPresenter presenter = open(4, false, true, true);
        presenter.onNextClicked();
        assertEquals("[pages true false " + R.string.paylib__onboarding_activate_p2p + ", terms]", shown.toString());

        // Cleared so the second presenter's calls are compared alone.
        shown.clear();
        presenter = open(OnboardingPresenter.MODE_P2P, true, true, true);
        presenter.onNextClicked();
        // With the close button the label becomes "close", and Next only goes back.
        assertEquals("[pages true true " + R.string.paylib__common_close + ", back]", shown.toString());
    }
}
