/*
 * Holds the values gathered while enrolling (credentials, chosen card ids, favorite card and
 * transaction id) as a Parcelable value. Changes are made by copying: each with-method builds a
 * new state from the current getters, with only the named values swapped. The state can then be
 * turned into a CardListPage for a given eligibility response.
 */
package com.talnora.fpl.bnpp.paylib.domain.services;

import android.os.Parcelable;

import com.talnora.fpl.bnpp.paylib.data.entities.CardListPage;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A class to hold the intermediate state during the enrolment.
 */
public abstract class EnrolmentState implements Parcelable {

    public abstract String getEmail();

    public abstract String getPassword();

    public abstract List<String> getCardsIdList();

    public abstract String getFavoriteCardId();

    public abstract int getIdTransaction();

    /**
     * Returns a new state and leaves this one unchanged. The list is passed along as given.
     */
    public EnrolmentState withCardsAndFavorite(List<String> cardsId, String favoriteCardId) {
        return new AutoValue_EnrolmentState(getEmail(), getPassword(), cardsId, favoriteCardId, getIdTransaction());
    }

    public EnrolmentState withCredentials(String email, String password) {
        return new AutoValue_EnrolmentState(email, password, getCardsIdList(), getFavoriteCardId(), getIdTransaction());
    }

    public EnrolmentState withIdTransaction(int id) {
        return new AutoValue_EnrolmentState(getEmail(), getPassword(), getCardsIdList(), getFavoriteCardId(), id);
    }

    /**
     * Builds one CardItem per response card, in order, and a card is marked as favorite when its
     * id equals getFavoriteCardId. A null card list gives a page with no cards. A card with a null
     * id throws.
     */
    public CardListPage toCardListPage(EligibilityResponse eligibilityResponse) {
        List<CardListPage.CardItem> cards = new ArrayList<>();

        if (eligibilityResponse.getCards() != null) {
            for (EligibilityResponse.Card card : eligibilityResponse.getCards()) {
                cards.add(CardListPage.CardItem.create(
                        card.getId(), card.getCode(), card.getCardType(), card.getId().equals(getFavoriteCardId()),
                        card.isDefault(), card.getDateText()));
            }
        }

        // The transaction id is sent as a decimal string, and email and password are each passed
        // twice.
        return CardListPage.create(cards, String.valueOf(getIdTransaction()), getEmail(), getEmail(), getPassword(),
                getPassword());
    }

    /**
     * Create an empty {@link EnrolmentState}.
     *
     * @return the new instance.
     */
    public static EnrolmentState empty() {
        // All references start as null and the transaction id as 0, so callers must set values
        // through the with-methods before using them.
        return new AutoValue_EnrolmentState(null, null, null, null, 0);
    }
}
