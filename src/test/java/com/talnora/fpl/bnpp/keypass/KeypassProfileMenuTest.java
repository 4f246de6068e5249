/*
 * Robolectric tests for the enrolled key's menu inside the full-frame profile. openMenu() stubs
 * getProfiles with an active key and a pending count, builds the profile through
 * KeypassManager.createFragment, and waits for ProfileMenuFragment in the profile's container. It
 * also checks that the pending entry's label carries that count. Each test then clicks a menu
 * entry and reads which fragment the profile's child manager now holds; the pending count decides
 * between the list and the single operation's validation screen.
 */
package com.talnora.fpl.bnpp.keypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkTransaction;
import com.talnora.fpl.bnpp.keypass.interfaces.ActivationInfo;
import com.talnora.fpl.bnpp.keypass.ui.history.HistoryContainerFragment;
import com.talnora.fpl.bnpp.keypass.ui.listtransaction.view.TransactionListFragment;
import com.talnora.fpl.bnpp.keypass.ui.profile.view.ProfileFragment;
import com.talnora.fpl.bnpp.keypass.ui.profile.view.ProfileMenuFragment;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.view.ValidationContextFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The enrolled key's menu in the full-frame profile (FRAGMENT_PROFILE_FULL_FRAME): its entries open
 * their screens inside the profile, the pending operations as a list, or the only one straight
 * away, and the history; back returns to the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class KeypassProfileMenuTest {

    private KeySdkEdge sdk;
    private ProfileFragment profile;

    @Before
    public void setUp() {
        // A new harness per test; setUp fills the answers every opening needs, and each test adds
        // getProfiles plus whatever its click requires.
        sdk = new KeySdkEdge();
        KeySdkEdge.customer("SEA1");
        KeypassManager.getInstance().setProfileListener(new ActivationInfo() {
            // A local URL in the phone-number slot; none of these tests queue a bank response.
            @Override public String getPhoneNumber() { return "http://localhost/"; }
            @Override public String getDeviceId() { return null; }
        });
        sdk.answers.put("checkSdk", KeySdkEdge.ok());
        sdk.answers.put("updateSseInfo", KeySdkEdge.ok());
    }

    /** Opens the profile as the host does, the key having this many operations pending. */
    private ProfileMenuFragment openMenu(String pending) throws Exception {
        // The count is a string such as "2", and it is formatted into the menu label through
        // label_item_menu_enrolled.
        sdk.answers.put("getProfiles", KeySdkEdge.activeKey("Pixel de Durand", pending));
        Bundle args = new Bundle();
        args.putBoolean("INIT_PROFILE", false);
        profile = (ProfileFragment) KeypassManager.getInstance()
                .createFragment(KeypassManager.Screen.FRAGMENT_PROFILE_FULL_FRAME, args);
        // Built, not laid out: the pending list's row layout (item_transaction) lacks the row's views.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(profile, "profile").commitNow();
        // The menu appears only once the getProfiles answer has been handled, hence the wait.
        KeySdkEdge.waitFor(() -> shown() instanceof ProfileMenuFragment);
        ProfileMenuFragment menu = (ProfileMenuFragment) shown();
        assertEquals(activity.getString(R.string.label_item_menu_enrolled, pending),
                menu.pendingTransactionItem.labelView.getText().toString());
        return menu;
    }

    private Fragment shown() {
        // Runs queued child transactions so that an asynchronous replace is seen by the lookup.
        profile.getChildFragmentManager().executePendingTransactions();
        return profile.getChildFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void severalPendingOperationsOpenTheirListInsideTheProfileAndBackReturnsToTheMenu() throws Exception {
        ProfileMenuFragment menu = openMenu("2");

        // With two pending, the click shows the list at once, with no wait.
        menu.pendingTransactionItem.performClick();
        assertTrue(shown() instanceof TransactionListFragment);
        // Returns true here and leaves the menu shown again, as the next line checks.
        assertTrue(profile.allowsBackNavigation());
        assertTrue(shown() instanceof ProfileMenuFragment);
    }

    @Test
    public void theOnlyPendingOperationIsAskedOfTheKeyAndOpenedStraightAway() throws Exception {
        // With one pending, the click asks the key for the operation instead of showing a list, so
        // the getTransactions answer must be set before clicking.
        ProfileMenuFragment menu = openMenu("1");
        SdkTransaction operation = new SdkTransaction();
        operation.setTransactionId("tx-1");
        ArrayList<SdkTransaction> operations = new ArrayList<>();
        operations.add(operation);
        SdkCommonResponse answer = KeySdkEdge.ok();
        answer.setSdkTransactionInfosList(operations);
        sdk.answers.put("getTransactions", answer);

        menu.pendingTransactionItem.performClick();
        // The getTransactions reply arrives asynchronously, hence the wait before reading the
        // arguments.
        KeySdkEdge.waitFor(() -> shown() instanceof ValidationContextFragment);
        assertTrue(sdk.asked.contains("getTransactions type=PENDING"));
        assertEquals("tx-1", shown().getArguments().getString("KEY_ID_TX"));
    }

    @Test
    public void theHistoryEntryOpensTheHistoryInsideTheProfile() throws Exception {
        // Pending count 0; the history entry does not depend on it.
        ProfileMenuFragment menu = openMenu("0");

        menu.history.performClick();
        // No wait: the history container is already in place after the click.
        assertTrue(shown() instanceof HistoryContainerFragment);
    }
}
