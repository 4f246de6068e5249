/*
 * Robolectric test of the enrolment card-choice screen with two unticked cards. The fragment is
 * subclassed to record the state passed to navigateNext instead of navigating. A presenter, whose
 * tracking helper collects page names, is injected before the fragment is added to a bare
 * activity. The test ticks and unticks the card checkboxes and checks the next button, the single
 * tracked page, and the state passed to the next step.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talnora.fpl.bnpp.paylib.data.PaylibTypeAdapterFactory;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.domain.services.EnrolmentState;
import com.talnora.fpl.bnpp.paylib.helper.TrackingHelper;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cardchoice.CardChoicePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.cardchoice.CardChoiceFragmentPresenterBinder;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.cardchoice.EnrolmentCardChoiceFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Enrolment step 2: the cards to enrol are ticked, the last one ticked is the favorite. */
@RunWith(RobolectricTestRunner.class)
public class EnrolmentCardChoiceFragmentTest {

    /** The screen with its next step recorded instead of opened. */
    public static class RecordingFragment extends EnrolmentCardChoiceFragment {
        /**
         * Each state passed to navigateNext is added here, in call order.
         */
        final List<EnrolmentState> next = new ArrayList<>();

        @Override
        public void navigateNext(EnrolmentState enrolmentState) {
            next.add(enrolmentState);
        }
    }

    /**
     * Builds one unticked, non-favourite card with the given id and masked number.
     */
    private static String card(String id, String number) {
        return "{\"cardId\":\"" + id + "\",\"personalLabel\":\"P\",\"cardLabel\":\"L\",\"genericLabel\":\"G\","
                + "\"cypheredAccountNumber\":\"A\",\"cardType\":\"T\",\"debitType\":\"D\",\"cardVisual\":\"V\",\"css\":\"C\","
                + "\"expirationDate\":\"12/2030\",\"supportTypeAccount\":\"S\",\"supportAccount\":\"S\","
                + "\"cypheredSupportType\":\"" + number + "\",\"selected\":false,\"preferential\":false,"
                + "\"status\":\"OK\",\"hceVisualCode\":\"H\"}";
    }

    @Test
    public void nextStepCarriesTheTickedCardsAndTheFavorite() {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new PaylibTypeAdapterFactory()).create();
        EligibilityResponse eligibility = gson.fromJson("{\"cards\":[" + card("c1", "****1111") + ","
                + card("c2", "****2222") + "],\"walletExist\":\"NO\",\"checkKeypass\":true,\"allowDigitalKey\":true}",
                EligibilityResponse.class);

        List<String> pages = new ArrayList<>();
        AppComponentHolder.instance = null;
        RecordingFragment fragment = new RecordingFragment();
        List<EnrolmentState> next = fragment.next;
        // Copies the arguments the factory builds onto the recording subclass, so the fragment
        // starts exactly as newInstance would set it up.
        fragment.setArguments(EnrolmentCardChoiceFragment.newInstance(eligibility, EnrolmentState.empty()).getArguments());
        CardChoicePresenter presenter = new CardChoicePresenter();
        // The second argument supplies the page consumer, so each tracked page name is added to
        // pages.
        presenter.helper = new TrackingHelper(null, () -> pages::add, () -> null);
        // The presenter is injected before the fragment is attached, so the fragment uses this
        // presenter with the recording helper.
        CardChoiceFragmentPresenterBinder.injectPresenter(fragment, presenter);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals(2, fragment.cardBoxes.size());
        // Showing the screen tracks exactly one page.
        assertEquals(1, pages.size());
        // With no card ticked, next is disabled.
        assertFalse(fragment.nextButton.isEnabled());

        CheckBox first = fragment.cardBoxes.get(0);
        CheckBox second = fragment.cardBoxes.get(1);
        first.setChecked(true);
        // The second box is ticked last, so c2 is expected to be the favourite.
        second.setChecked(true);
        assertTrue(fragment.nextButton.isEnabled());
        fragment.nextButton.performClick();

        assertEquals(1, next.size());
        assertEquals(2, next.get(0).getCardsIdList().size());
        // The favourite is the card carried in the tag of the last ticked box.
        assertEquals(((EligibilityResponse.Card) second.getTag()).getId(), next.get(0).getFavoriteCardId());

        // Unticking every box disables next again.
        second.setChecked(false);
        first.setChecked(false);
        assertFalse(fragment.nextButton.isEnabled());
    }
}
