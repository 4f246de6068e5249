/*
 * Holds the eligibility data and enrolment state for the card-choice step. setData must be called
 * before attachView, because attachView reads the cards straight from the eligibility response.
 * The Next button follows two flags, one for a chosen card and one for non-empty options. Once the
 * options are confirmed, a new enrolment state carrying the selected keys and the card id is
 * passed to the view for navigation.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cardchoice;

import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.domain.services.EnrolmentState;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class CardChoicePresenter extends BasePresenter<CardChoiceView>{

    public EligibilityResponse eligibility;
    public EnrolmentState enrolmentState;

    public Set<String> selectedKeys;
    public EligibilityResponse.Card selectedCard;

    public boolean hasSelectedKeys = false;
    public boolean hasSelectedCard = false;


    @Override
    public void attachView(CardChoiceView view) {
        super.attachView(view);

        List<EligibilityResponse.Card> cards = eligibility.getCards();
        view.showCards(cards);

        // When there is exactly one card, the view selects it itself and Next is enabled straight
        // away.
        if (cards != null && cards.size() == 1) {
            view.autoSelectCard();
            view.setNextEnabled(true);
        }

    }

    public final void updateNextButton() {
        // Enabled only when both flags are true; for example, a chosen card with no options keeps
        // Next disabled.
        if (hasSelectedKeys && hasSelectedCard) {
            view.setNextEnabled(true);
        } else {
            view.setNextEnabled(false);
        }
    }

    public void selectCard(EligibilityResponse.Card card) {
        selectedCard = card;
        hasSelectedCard = card != null;
        updateNextButton();
    }

    public void selectOptions(Set<String> selectedKeys) {
        this.selectedKeys = selectedKeys;
        // With no card selected the keys are stored but nothing else happens; otherwise they are
        // copied into a list for the new state.
        if (selectedCard != null) {
            view.navigateNext(enrolmentState.withCardsAndFavorite(new ArrayList<>(this.selectedKeys), selectedCard.getId()));
        }
    }

    public void trackStep() {
        helper.createPageTracker("Paiement/paylib/inscription/etape 2 choix des cartes")
            .track();
    }


    public void onKeysChanged(Set<String> selectedKeys) {
        // An empty set disables Next on the next update.
        hasSelectedKeys = !selectedKeys.isEmpty();
        updateNextButton();

    }

    public void setData(EligibilityResponse data, EnrolmentState enrolmentState) {
        this.eligibility = data;
        this.enrolmentState = enrolmentState;

        // Sorts the response's own list in place by the cards' natural order, so showCards later
        // receives them already ordered.
        Collections.sort(eligibility.getCards());
    }
}
