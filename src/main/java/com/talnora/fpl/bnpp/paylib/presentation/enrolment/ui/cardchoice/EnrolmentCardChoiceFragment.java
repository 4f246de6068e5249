/*
 * Builds the card-choice screen at runtime and relays the user's ticks to the CardChoicePresenter.
 * The eligibility response and enrolment state travel in the fragment arguments and reach the
 * presenter in createPresenter. The presenter in turn calls showCards, autoSelectCard,
 * setNextEnabled and navigateNext on this view. Every tick change reports a favorite card and the
 * current set of ticked ids to the presenter. The next button hands the presenter a copy of that
 * set.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.cardchoice;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.domain.services.EnrolmentState;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cardchoice.CardChoicePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cardchoice.CardChoiceView;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.cgu.EnrCGUStep1Fragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Enrolment step 2: the user ticks the cards to enrol; the last card ticked is the favorite one.
 * The layout is an empty column: one check box per card and the next button are added here.
 */
public class EnrolmentCardChoiceFragment extends BasePresenterFragment<CardChoiceView> implements CardChoiceView {

    public static final String TAG = EnrolmentCardChoiceFragment.class.getSimpleName();

    public CardChoicePresenter presenter;

    /**
     * Boxes in the same order as the cards last passed to showCards; each box's tag holds its
     * card, which onCardChecked reads back.
     */
    public final List<CheckBox> cardBoxes = new ArrayList<>();

    /**
     * Ids of ticked cards. Insertion order lets the last element stand for the latest tick still
     * in place: tick A, B, C gives {A, B, C}, and unticking C leaves B last.
     */
    public final Set<String> selectedKeys = new LinkedHashSet<>();

    public LinearLayout cardList;

    public Button nextButton;

    /**
     * The argument keys must match the ones createPresenter reads; both objects are parcelled into
     * the bundle.
     */
    public static EnrolmentCardChoiceFragment newInstance(EligibilityResponse eligibility, EnrolmentState state) {
        EnrolmentCardChoiceFragment fragment = new EnrolmentCardChoiceFragment();
        Bundle args = new Bundle();
        args.putParcelable("ELIGIBILITY_RESPONSE", eligibility);
        args.putParcelable("ENROLMENT_STATE", state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppComponentHolder.getInstance().getComponent() != null) {
            AppComponentHolder.getInstance().getComponent().inject(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_enrolment_card_choice;
    }

    @Override
    public void setupView(View v, Bundle savedInstanceState) {
        super.setupView(v, savedInstanceState);
        LinearLayout root = (LinearLayout) v;
        TextView title = new TextView(getContext());
        title.setText(R.string.paylib__card_choice_title);
        root.addView(title);
        cardList = new LinearLayout(getContext());
        cardList.setOrientation(LinearLayout.VERTICAL);
        root.addView(cardList);
        nextButton = new Button(getContext());
        nextButton.setText(R.string.paylib__enrol_btn_next);
        // Starts disabled; only the presenter's setNextEnabled turns it on.
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A copy is passed so later ticks do not change the set the presenter already
                // received.
                presenter.selectOptions(new LinkedHashSet<>(selectedKeys));
            }
        });
        root.addView(nextButton);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, including returns to this screen from a later step.
        presenter.trackStep();
    }

    @Override
    public BasePresenter<CardChoiceView> createPresenter() {
        // setData must come before the view is attached: attachView reads the cards.
        presenter.setData((EligibilityResponse) getArguments().getParcelable("ELIGIBILITY_RESPONSE"),
                (EnrolmentState) getArguments().getParcelable("ENROLMENT_STATE"));
        return presenter;
    }

    @Override
    public void showCards(List<EligibilityResponse.Card> cards) {
        // Boxes, layout and selection are all reset together so a second call starts clean; a null
        // card list leaves the screen empty with nothing ticked.
        cardList.removeAllViews();
        cardBoxes.clear();
        selectedKeys.clear();
        if (cards == null) {
            return;
        }
        for (final EligibilityResponse.Card card : cards) {
            CheckBox box = new CheckBox(getContext());
            box.setText(getString(R.string.paylib__card_choice_number, card.getNumberSuffix()));
            box.setTag(card);
            // The listener also fires on a programmatic setChecked that changes the state, so
            // autoSelectCard goes through onCardChecked too.
            box.setOnCheckedChangeListener((button, checked) -> onCardChecked(card, checked));
            cardBoxes.add(box);
            cardList.addView(box);
        }
    }

    public void onCardChecked(EligibilityResponse.Card card, boolean checked) {
        if (checked) {
            selectedKeys.add(card.getId());
            // A newly ticked card becomes the favorite at once.
            presenter.selectCard(card);
        } else {
            selectedKeys.remove(card.getId());
            // The favorite falls back to the most recently ticked card still ticked, or none.
            String lastKey = null;
            // LinkedHashSet has no direct access to its last element, so the loop walks to it; an
            // empty set leaves lastKey null.
            for (String key : selectedKeys) {
                lastKey = key;
            }
            EligibilityResponse.Card favorite = null;
            for (CheckBox box : cardBoxes) {
                EligibilityResponse.Card boxCard = (EligibilityResponse.Card) box.getTag();
                // The favorite is matched by card id and only among boxes still ticked; with
                // lastKey null, favorite stays null and the presenter is told there is none.
                if (box.isChecked() && lastKey != null && lastKey.equals(boxCard.getId())) {
                    favorite = boxCard;
                }
            }
            presenter.selectCard(favorite);
        }
        // Called on both ticking and unticking with the updated set itself.
        presenter.onKeysChanged(selectedKeys);
    }

    @Override
    public void autoSelectCard() {
        if (!cardBoxes.isEmpty()) {
            // Ticking the first box adds its id and makes it the favorite through the listener; an
            // empty list ticks nothing.
            cardBoxes.get(0).setChecked(true);
        }
    }

    @Override
    public void setNextEnabled(boolean enabled) {
        nextButton.setEnabled(enabled);
    }

    @Override
    public void navigateNext(EnrolmentState enrolmentState) {
        addChildFragment(EnrCGUStep1Fragment.newInstance(enrolmentState), EnrCGUStep1Fragment.TAG, true);
    }
}
