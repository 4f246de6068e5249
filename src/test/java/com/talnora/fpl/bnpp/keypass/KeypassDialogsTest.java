/*
 * Shows the key SDK's dialog fragments in a Robolectric FragmentActivity and drives their buttons.
 * show adds a dialog under the tag "dialog", flushes the transaction and idles the main looper, so
 * each test can check right away whether that tag is still present, which is how closing is
 * detected. The cross-validation tests also attach a ResultTarget as target fragment with request
 * code 7, so the results handed back can be counted. Further tests cover the alert's text and
 * listener order, its message after recreation, the info dialog's close button and the didacticiel
 * page's button.
 */
package com.talnora.fpl.bnpp.keypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talnora.fpl.bnpp.keypass.obfuscated.AlertDialogFragment;
import com.talnora.fpl.bnpp.keypass.obfuscated.InfoDialogFragment;
import com.talnora.fpl.bnpp.keypass.ui.popup.DidacticielFragment;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.CrossValidationWarningFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The key pass SDK's dialogs and pop-up, shown in a host activity as the SDK shows them. */
@RunWith(RobolectricTestRunner.class)
public class KeypassDialogsTest {

    /**
     * Rebuilt for each test in setUp, so no dialog carries over between tests.
     */
    private FragmentActivity activity;

    /** Records the results that a dialog hands back to the fragment that opened it. */
    public static class ResultTarget extends Fragment {
        /**
         * Each entry holds request code then result code.
         */
        final List<int[]> results = new ArrayList<>();

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            results.add(new int[]{requestCode, resultCode});
        }
    }

    @Before
    public void setUp() {
        // setup() takes the activity to resumed, so dialogs can be shown at once.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private void show(DialogFragment dialog) {
        dialog.show(activity.getSupportFragmentManager(), "dialog");
        // Without this flush the dialog would still be pending and getDialog or getView would
        // return null in the assertions.
        activity.getSupportFragmentManager().executePendingTransactions();
        // Runs tasks posted during showing; the clicks in the tests are followed by the same idle
        // so dismissals take effect.
        ShadowLooper.idleMainLooper();
    }

    private ResultTarget crossValidationFor(CrossValidationWarningFragment dialog) {
        ResultTarget target = new ResultTarget();
        // commitNow attaches the target before setTargetFragment, which needs a fragment in the
        // same manager.
        activity.getSupportFragmentManager().beginTransaction().add(target, "target").commitNow();
        // Request code 7 is what crossValidationValidateReportsOkToTheOpenerAndCloses expects back
        // as results.get(0)[0].
        dialog.setTargetFragment(target, 7);
        show(dialog);
        return target;
    }

    @Test
    public void crossValidationValidateReportsOkToTheOpenerAndCloses() {
        CrossValidationWarningFragment dialog = CrossValidationWarningFragment.newInstance();
        ResultTarget target = crossValidationFor(dialog);

        dialog.getView().findViewById(R.id.validateButton).performClick();
        ShadowLooper.idleMainLooper();

        // Exactly one result, so validate reports once and does not also report on dismissal.
        assertEquals(1, target.results.size());
        assertEquals(7, target.results.get(0)[0]);
        assertEquals(Activity.RESULT_OK, target.results.get(0)[1]);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void crossValidationCancelClosesWithoutResult() {
        CrossValidationWarningFragment dialog = CrossValidationWarningFragment.newInstance();
        ResultTarget target = crossValidationFor(dialog);

        dialog.getView().findViewById(R.id.cancelButton).performClick();
        ShadowLooper.idleMainLooper();

        // Cancel only dismisses: the target gets no result at all, not even RESULT_CANCELED.
        assertTrue(target.results.isEmpty());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void alertDialogShowsItsTextAndClosesBeforeCallingTheListener() {
        final List<Integer> clicks = new ArrayList<>();
        // Starts true so the assertion can only pass if the listener ran and saw the dialog
        // already hidden.
        final boolean[] shownWhenCalled = {true};
        // The message is passed with bold markup; the assertion on the view expects the bare text,
        // so the markup is rendered rather than shown as characters.
        AlertDialogFragment dialog = new AlertDialogFragment(R.string.ok, "<b>Plus de réseau</b>",
                R.string.ok, (DialogInterface d, int which) -> {
                    clicks.add(which);
                    shownWhenCalled[0] = ((android.app.Dialog) d).isShowing();
                });
        show(dialog);

        TextView message = dialog.getDialog().findViewById(R.id.dialogMessage);
        assertEquals("Plus de réseau", message.getText().toString());
        dialog.getDialog().findViewById(R.id.dialogPositive).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, clicks.size());
        assertEquals(DialogInterface.BUTTON_POSITIVE, (int) clicks.get(0));
        // False means the dialog was dismissed before the listener was called.
        assertFalse(shownWhenCalled[0]);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void alertDialogKeepsItsMessageWhenTheScreenIsRecreated() {
        // A controller is kept instead of the shared activity because only it can recreate the
        // activity.
        org.robolectric.android.controller.ActivityController<FragmentActivity> controller =
                Robolectric.buildActivity(FragmentActivity.class).setup();
        new AlertDialogFragment(R.string.ok, "Plus de réseau", R.string.ok, null)
                .show(controller.get().getSupportFragmentManager(), "dialog");
        controller.get().getSupportFragmentManager().executePendingTransactions();

        // recreate destroys the activity and restores its fragments from saved state, so the
        // restored dialog is a new instance found again under the "dialog" tag.
        controller.recreate();
        ShadowLooper.idleMainLooper();

        DialogFragment restored = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("dialog");
        TextView message = restored.getDialog().findViewById(R.id.dialogMessage);
        // The message given to the constructor must survive recreation; a listener is not needed
        // for this, hence null.
        assertEquals("Plus de réseau", message.getText().toString());
    }

    @Test
    public void infoDialogClosesOnItsCloseButton() {
        InfoDialogFragment dialog = new InfoDialogFragment();
        show(dialog);
        // Checked before the click so the later absence of the tag shows the close button closed
        // it, not a failed show.
        assertTrue(dialog.getDialog().isShowing());

        dialog.getDialog().findViewById(R.id.closeButton).performClick();
        ShadowLooper.idleMainLooper();

        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void didacticielButtonCarriesItsPageOrIsHidden() {
        final List<Object> clickedTags = new ArrayList<>();
        // The sixth argument, 2, is the page number the button carries as its tag; true asks for
        // the button to be shown.
        DidacticielFragment page = DidacticielFragment.newInstance(v -> clickedTags.add(v.getTag()),
                R.string.ok, android.R.array.phoneTypes, R.string.ok, R.drawable.a, 2, true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        Button button = page.getView().findViewById(R.id.keypass__popup_button_cancel);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // The click listener receives the button, whose tag equals the page number passed to
        // newInstance.
        assertEquals(2, clickedTags.get(0));

        DidacticielFragment noButton = DidacticielFragment.newInstance(v -> { }, R.string.ok,
                android.R.array.phoneTypes, R.string.ok, R.drawable.a, 3, false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, noButton).commitNow();
        assertEquals(View.INVISIBLE,
                noButton.getView().findViewById(R.id.keypass__popup_button_cancel).getVisibility());
    }
}
