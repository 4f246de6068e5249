/*
 * Checks the failure screens that the payments SDK shows when the host reopens it with a key pass
 * result that is not an acceptance. setUp resets the SDK singletons and initializes the SDK with
 * stub settings and with a listener that records navigation tags. open builds the SDK fragment for
 * a tag with the result in its payload and attaches it to a fresh activity. shown reads whichever
 * child screen sits in the SDK's content container once pending work has run. Tests click a
 * screen's button, then check either the recorded tags or the next screen shown.
 */
package com.talnora.fpl.bnpp.paylib.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.CardListFragment;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.CardUpdateFailedFragment;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.failure.EnrolmentFailedFragment;
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.HomeEnrolledFragment;
import com.talnora.fpl.bnpp.paylib.presentation.identity.ui.IdentityEmailKeypassFailedFragment;
import com.talnora.fpl.bnpp.paylib.presentation.identity.ui.IdentityPasswordKeypassFailedFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.TransferFailedFragment;
import com.talnora.fpl.bnpp.paylib.presentation.settings.ui.SettingsTabsFragment;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Back from a key pass validation that was not accepted: the host opens the SDK on the operation's tag with the
 * refused result, the SDK shows that operation's failure screen, and its button leads where the screen says.
 */
@RunWith(RobolectricTestRunner.class)
public class KeypassRefusalScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Tags passed to the listener's onNavigate, in call order, compared as a string such as
     * "[100]".
     */
    private final List<Integer> navigations = new CopyOnWriteArrayList<>();
    /**
     * Replaced by each open call; tearDown destroys only the last activity, so a test that opens
     * twice must destroy the first one itself.
     */
    private ActivityController<FragmentActivity> activity;

    @Before
    public void setUp() {
        PaylibManager.instance = null;
        AppComponentHolder.instance = null;
        PaylibManager manager = PaylibManager.getInstance();
        // A dynamic proxy stands in for the settings interface: getMerchantId answers a URL
        // string, getEnabled answers true, any other boolean method answers false and every other
        // method answers null.
        manager.setSettings((PaylibSettings) Proxy.newProxyInstance(PaylibSettings.class.getClassLoader(),
                new Class<?>[]{PaylibSettings.class},
                (proxy, method, args) -> method.getName().equals("getMerchantId") ? "http://127.0.0.1:1/"
                        : method.getName().equals("getEnabled") ? Boolean.TRUE
                        : method.getReturnType() == boolean.class ? false : null));
        manager.setFragmentListener(new FragmentListener() {
            @Override public void onMessage(String message) { }
            @Override public void onNavigate(int tag, Bundle args) { navigations.add(tag); }
            @Override public void onAction(String action) { }
        });
        // The configuration sets HceMaxAmountWithoutPin to the text "5000", and the P2P minimum,
        // maximum and daily maximum to 1, 500 and 500.
        manager.initialize(context, AbstractPaylibConfiguration.builder()
                .setHceMaxAmountWithoutPin("5000")
                .setP2pMinAmount(BigDecimal.ONE)
                .setP2pMaxAmount(BigDecimal.valueOf(500))
                .setP2pMaxDailyAmount(BigDecimal.valueOf(500))
                .setPushToken("token")
                .build());
    }

    @After
    public void tearDown() {
        // Null when a test ended before calling open.
        if (activity != null) {
            activity.destroy();
        }
    }

    /** Opens the SDK as the host does after the key pass answered [result] for the operation of [tag]. */
    private PaylibFragment open(int tag, String result) {
        Bundle payload = new Bundle();
        // The result travels under the key KEY_PAYLIB_VALIDATION; a null result is stored as a
        // null string, which the password test relies on.
        payload.putString("KEY_PAYLIB_VALIDATION", result);
        PaylibFragment host = PaylibManager.getInstance().createFragment(tag, payload);
        // A new activity for each call, so the SDK fragment is never added twice to the same
        // container.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        // Idling the main looper runs the work the SDK posted while starting, such as the commit
        // of its first child screen.
        ShadowLooper.idleMainLooper();
        return host;
    }

    private static Fragment shown(PaylibFragment host) {
        // Child transactions may still be pending after a click; executing them and idling again
        // leaves the container holding the screen just reached.
        host.getChildFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return host.getChildFragmentManager().findFragmentById(R.id.paylib__host_content);
    }

    @Test
    public void refusedEnrolmentSaysTheTransactionWasRefusedAndItsButtonClosesThePayments() {
        PaylibFragment host = open(1, "KEY_PAYLIB_VALIDATION_STAT_DECLINE");
        EnrolmentFailedFragment failed = (EnrolmentFailedFragment) shown(host);
        assertEquals(context.getString(R.string.paylib__keypass_transaction_refused), failed.errorMessage.getText().toString());

        failed.finnishButton.performClick();
        // The finish button's only recorded effect is one onNavigate call, with tag 100.
        assertEquals("[100]", navigations.toString());
    }

    @Test
    public void enrolmentFailingOtherwiseShowsTheFullFailureMessage() {
        // The same tag with an error result instead of a decline gives the general failure text,
        // so the message depends on the result string.
        PaylibFragment host = open(1, "KEY_PAYLIB_VALIDATION_ERROR");
        EnrolmentFailedFragment failed = (EnrolmentFailedFragment) shown(host);
        assertEquals(context.getString(R.string.paylib__failed_full_message), failed.errorMessage.getText().toString());
    }

    @Test
    public void refusedTransferShowsItsFailureAndCloseGoesToThePaymentsHome() {
        PaylibFragment host = open(11, "KEY_PAYLIB_VALIDATION_ERROR");
        TransferFailedFragment failed = (TransferFailedFragment) shown(host);

        failed.closeButton.performClick();
        // The message argument prints the screen actually shown when the check fails.
        assertTrue(String.valueOf(shown(host)), shown(host) instanceof HomeEnrolledFragment);
    }

    @Test
    public void refusedPasswordAndEmailChangesGoBackToTheIdentitySettings() {
        // A null result still leads tag 2 to its failure screen.
        PaylibFragment host = open(2, null);
        ((IdentityPasswordKeypassFailedFragment) shown(host)).endBtn.performClick();
        assertTrue(String.valueOf(shown(host)), shown(host) instanceof SettingsTabsFragment);

        // Destroyed here because open replaces the activity field, and tearDown would only destroy
        // the second activity.
        activity.destroy();
        host = open(14, "KEY_PAYLIB_VALIDATION_ERROR");
        ((IdentityEmailKeypassFailedFragment) shown(host)).endBtn.performClick();
        assertTrue(String.valueOf(shown(host)), shown(host) instanceof SettingsTabsFragment);
    }

    @Test
    public void theScreenReachedStaysShownWhenTheActivityIsRecreated() {
        PaylibFragment host = open(2, null);
        ((IdentityPasswordKeypassFailedFragment) shown(host)).endBtn.performClick();
        assertTrue(String.valueOf(shown(host)), shown(host) instanceof SettingsTabsFragment);

        // recreate destroys the activity and builds a new one from its saved state, so the old
        // PaylibFragment reference no longer points at the fragment that is shown.
        activity.recreate();
        ShadowLooper.idleMainLooper();
        // The restored SDK fragment is looked up again in the content container; its child screen
        // must still be the one reached before recreation.
        host = (PaylibFragment) activity.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(String.valueOf(shown(host)), shown(host) instanceof SettingsTabsFragment);
    }

    @Test
    public void refusedCardUpdateGoesBackToTheCardList() {
        PaylibFragment host = open(15, "KEY_PAYLIB_VALIDATION_ERROR");
        ((CardUpdateFailedFragment) shown(host)).endBtn.performClick();
        assertTrue(String.valueOf(shown(host)), shown(host) instanceof CardListFragment);
    }
}
