/*
 * Checks single SDK screens added directly into android.R.id.content of a Robolectric activity.
 * Host records every call KeypassManager makes to the host's listeners. setUp clears the manager
 * singleton and registers one Host as both transaction and validation listener, so each test
 * starts with a fresh manager and an empty event list. Tests assert on the order and wording of
 * the recorded events. Screens that read the customer's product or hand over an enrolment first
 * need init with the application.
 */
package com.talnora.fpl.bnpp.keypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talnora.fpl.bnpp.keypass.KeypassManager.Screen;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow;
import com.talnora.fpl.bnpp.keypass.interfaces.ScreenCallback;
import com.talnora.fpl.bnpp.keypass.interfaces.ProductTypeProvider;
import com.talnora.fpl.bnpp.keypass.ui.faq.view.FAQFragment;
import com.talnora.fpl.bnpp.keypass.ui.profile.view.NotEnrolledProfileFragment;
import com.talnora.fpl.bnpp.keypass.ui.history.HistoryContainerFragment;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.TimeoutFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** Screens of the key pass SDK as the host opens them through KeypassManager and its listeners. */
@RunWith(RobolectricTestRunner.class)
public class KeypassScreensTest {

    /** The host's side: records where the SDK sends the user and what it reports. */
    static class Host implements ScreenCallback, EnrolmentFlow {
        /**
         * Each callback adds one entry. Screens, loading and validation steps are stored as
         * strings, and enrolment screens, results and app screens as enum values, so assertions
         * compare with strings or constants to match; e.g. showValidation(VALIDATION_TIMEOUT,
         * ADD_BENEFICIARY) is stored as "VALIDATION_TIMEOUT ADD_BENEFICIARY".
         */
        final List<Object> events = new ArrayList<>();

        @Override public void onScreenCreated(Screen screen, Bundle arguments) { events.add("open " + screen); }
        @Override public void showScreen(Screen screen) { events.add("show " + screen); }
        /**
         * Stored as "loading true" or "loading false"; other tests wait for "loading false" to
         * know a screen finished its calls.
         */
        @Override public void setKeyboardVisible(boolean isVisible) { events.add("loading " + isVisible); }
        @Override public void showError(int errorViewId) { events.add("title " + errorViewId); }
        @Override public void startEnrolment(EnrolmentStatus status, EnrolmentType type, EnrolmentScreen screen) { events.add(screen); }
        @Override public void showValidation(ValidationStep step, OperationType operationType) { events.add(step + " " + operationType); }
        @Override public void handleResult(OperationType operationType, ValidationResult result) { events.add(result); }
        @Override public void onActivationInfo(AppScreen screen) { events.add(screen); }
    }

    private final Host host = new Host();
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // Nulling the instance makes getInstance build a new manager, so listeners set by an
        // earlier test cannot receive this test's events.
        KeypassManager.instance = null;
        KeypassManager.getInstance().setTransactionListener(host);
        KeypassManager.getInstance().setValidationListener(host);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * commitNow creates the fragment's view at once, so getView() is not null when the test reads
     * it.
     */
    private void show(Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @Test
    public void timeoutScreenReportsTheOperationExplainsItAndSendsTheUserHome() {
        TimeoutFragment timeout = TimeoutFragment.newInstanceWithTemplate("SEA_KEYPASS_ADD_BENEFICIARY_VALIDATION");
        show(timeout);

        // The timeout is reported as the first event, as soon as the screen is created; the
        // template maps to the ADD_BENEFICIARY operation.
        assertEquals("VALIDATION_TIMEOUT ADD_BENEFICIARY", host.events.get(0));
        TextView message = timeout.getView().findViewById(R.id.timeoutMessage);
        // For this template the message formats timeoutWithDetail with reasonTwo; without a
        // template the default text is kept, as the next test shows.
        assertEquals(activity.getString(R.string.timeoutWithDetail, activity.getString(R.string.reasonTwo)),
                message.getText().toString());

        timeout.getView().findViewById(R.id.timeoutActionButton).performClick();
        // The action button asks the host to show APPLICATION_HOST, which is the last recorded
        // event.
        assertEquals("show APPLICATION_HOST", host.events.get(host.events.size() - 1));
    }

    @Test
    public void timeoutOfAnUnknownOperationKeepsTheDefaultText() {
        TimeoutFragment timeout = TimeoutFragment.newInstance();
        show(timeout);

        TextView message = timeout.getView().findViewById(R.id.timeoutMessage);
        assertEquals(activity.getString(R.string.timeoutDefault), message.getText().toString());
    }

    @Test
    public void managerBuildsTheScreenTheHostAsksFor() {
        Bundle args = new Bundle();
        args.putBoolean("INIT_PROFILE", false);

        // FAQ and history screens are built from the same bundle; a screen the manager does not
        // build throws IllegalArgumentException, and its message names the screen.
        assertTrue(KeypassManager.getInstance().createFragment(Screen.FRAGMENT_FAQ, args) instanceof FAQFragment);
        assertTrue(KeypassManager.getInstance().createFragment(Screen.FRAGMENT_HISTORY, args) instanceof HistoryContainerFragment);
        try {
            KeypassManager.getInstance().createFragment(Screen.FRAGMENT_HELP_MOBILE_CHANGE, args);
            fail("a screen the manager does not build is refused");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("FRAGMENT_HELP_MOBILE_CHANGE"));
        }
    }

    @Test
    public void notEnrolledProfileShowsTheCustomersProductAndReportsTheScreen() {
        KeypassManager.getInstance().init(RuntimeEnvironment.getApplication(), "ta", "keypass.properties");
        // The session listener answers PRO, and the screen picks icon_pro for that product.
        KeypassManager.getInstance().setSessionListener(() -> ProductTypeProvider.ProductType.PRO);

        NotEnrolledProfileFragment screen = NotEnrolledProfileFragment.newInstance(new Bundle());
        show(screen);

        assertTrue(host.events.contains(EnrolmentFlow.AppScreen.NOT_ENROLLED));
        // getCreatedFromResId gives the drawable resource the background was inflated from, which
        // is how the product icon is told apart.
        assertEquals(R.drawable.icon_pro,
                Shadows.shadowOf(screen.icon.getBackground()).getCreatedFromResId());
        assertTrue(screen.startActivationButton.isEnabled());
    }

    @Test
    public void notEnrolledProfileHandsTheEnrolmentToTheHost() {
        KeypassManager.getInstance().init(RuntimeEnvironment.getApplication(), "ta", "keypass.properties");
        Bundle args = new Bundle();
        args.putBoolean("INIT_PROFILE", true);

        // gotoNextStep is called on a fragment that was never attached. It reports
        // FRAGMENT_ENROLMENT to the host and sets INIT_PROFILE to false in the very bundle it was
        // given.
        NotEnrolledProfileFragment.newInstance(args).gotoNextStep(args);

        assertEquals("open FRAGMENT_ENROLMENT", host.events.get(host.events.size() - 1));
        assertTrue(!args.getBoolean("INIT_PROFILE"));
    }
}
