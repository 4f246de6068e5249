/*
 * Callbacks the card-choice presenter drives: it lists the cards, selects the only card when there
 * is just one, toggles the Next button and passes the updated enrolment state onward.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cardchoice;

import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.domain.services.EnrolmentState;
import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

import java.util.List;

public interface CardChoiceView extends BaseView{
    void showCards(List<EligibilityResponse.Card> cards);

    void autoSelectCard();

    void setNextEnabled(boolean enabled);

    void navigateNext(EnrolmentState enrolmentState);
}
