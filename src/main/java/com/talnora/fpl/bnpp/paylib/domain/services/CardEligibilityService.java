/*
 * Answers questions about the cards in an EligibilityResponse and sends wallet updates for one
 * chosen card. A card counts as active when its holder name is exactly "active", and isDefault
 * acts as its selected flag. Every update method runs the same chain. A deferred builder makes one
 * StepOption per card, sendCardUpdate posts that list through service.modifyWallet, and
 * fetchEligibility drops the reply body and emits a fresh response from repository. Because the
 * builders are deferred, the response's cards are read only when the returned Observable is
 * subscribed.
 */
package com.talnora.fpl.bnpp.paylib.domain.services;

import android.util.Pair;

import com.talnora.fpl.bnpp.paylib.data.entities.AuthStep;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;
import com.talnora.fpl.bnpp.paylib.domain.model.ActiveCardsCount;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Single;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * A service who can update the enabled/disabled states of a card
 */
public class CardEligibilityService {

    public final PaylibWalletApi service;
    public final EligibilityService repository;

    public CardEligibilityService(PaylibWalletApi service,
                                  EligibilityService repository) {
        this.service = service;
        this.repository = repository;
    }

    /**
     * The enrolment check runs first, and its Boolean goes into the target card's expired slot
     * with selected forced to true. The card type is the target's subscribe value, and stepType
     * names the request. Results are delivered on a new thread.
     */
    public Observable<EligibilityResponse> updateCardStatus(final EligibilityResponse response, final EligibilityResponse.Card card, final String stepType){
        final Observable<Boolean> isEnrolmentAllowedFunction = Observable.defer(isEnrolmentAllowed(response));
        return isEnrolmentAllowedFunction.flatMap(new Func1<Boolean, Observable<EligibilityResponse>>() {
            @Override
            public Observable<EligibilityResponse> call(Boolean isEnrolmentAllowed) {
                return Observable.defer(createCardUpdates(response, card.getId(), true, isEnrolmentAllowed, card.getCardType()))
                        .flatMap(sendCardUpdate(stepType))
                        .flatMap(fetchEligibility())
                        .observeOn(Schedulers.newThread());
            }
        });
    }

    /**
     * Only cards whose holder name is "active" are counted, and they are split by isDefault. A
     * null response or card list gives (0, 0). For example, the cards [active default, active
     * non-default, inactive default] give 1 selected and 1 unselected.
     */
    public ActiveCardsCount countCards(EligibilityResponse response) {
        if (response == null || response.getCards() == null) {
            return ActiveCardsCount.create(0, 0);
        }
        int activeCardsSelectedCount = 0;
        int activeCardsUnselectedCount = 0;
        for (EligibilityResponse.Card card : response.getCards()) {
            if ("active".equals(card.getHolderName())) {
                if (card.isDefault()) {
                    activeCardsSelectedCount++;
                } else if (!card.isDefault()) {
                    activeCardsUnselectedCount++;
                }
            }
        }
        return ActiveCardsCount.create(activeCardsSelectedCount, activeCardsUnselectedCount);
    }

    /**
     * Keeps cards that are active and not default, in response order. A null response or card list
     * gives an empty list rather than an error.
     */
    public Single<List<EligibilityResponse.Card>> getActiveCards(EligibilityResponse response) {
        if (response == null || response.getCards() == null) {
            return Single.just(new ArrayList<EligibilityResponse.Card>());
        }
        return Observable.from(response.getCards())
                .filter(new Func1<EligibilityResponse.Card, Boolean>() {
                    @Override
                    public Boolean call(EligibilityResponse.Card card) {
                        return "active".equals(card.getHolderName());
                    }
                })
                .filter(new Func1<EligibilityResponse.Card, Boolean>() {
                    @Override
                    public Boolean call(EligibilityResponse.Card card) {
                        return !card.isDefault();
                    }
                }).toList().toSingle();
    }

    /**
     * Emits each default card paired with the total number of default cards. For example, three
     * cards of which two are default emit (2, A) and then (2, B). A null response or card list
     * emits nothing.
     */
    public Observable<Pair<Integer, EligibilityResponse.Card>> getCardsWithCount(EligibilityResponse response) {
        if (response == null || response.getCards() == null) {
            return Observable.empty();
        }
        return Observable.from(response.getCards())
                .filter(new Func1<EligibilityResponse.Card, Boolean>() {
                    @Override
                    public Boolean call(EligibilityResponse.Card card) {
                        return card.isDefault();
                    }
                })
                .toList()
                .flatMap(new Func1<List<EligibilityResponse.Card>, Observable<Pair<Integer, EligibilityResponse.Card>>>() {
                    @Override
                    public Observable<Pair<Integer, EligibilityResponse.Card>> call(final List<EligibilityResponse.Card> cards) {
                        return Observable.from(cards)
                                .map(new Func1<EligibilityResponse.Card, Pair<Integer, EligibilityResponse.Card>>() {
                                    @Override
                                    public Pair<Integer, EligibilityResponse.Card> call(EligibilityResponse.Card card) {
                                        return new Pair<>(cards.size(), card);
                                    }
                                });
                    }
                });
    }

    /**
     * True only when at least one card is active and not default. Active default cards do not
     * count here.
     */
    public Single<Boolean> hasActiveCards(EligibilityResponse response) {
        return getActiveCards(response).map(new Func1<List<EligibilityResponse.Card>, Boolean>() {
            @Override
            public Boolean call(List<EligibilityResponse.Card> cards) {
                return cards.size() > 0;
            }
        });
    }

    /**
     * True for a default card whose holder name is anything other than "active", including null.
     */
    public boolean isNonActiveBlocked(EligibilityResponse.Card card) {
        return card.isDefault() && !"active".equals(card.getHolderName());
    }

    /**
     * A null response or card list gives false, not true. Otherwise the result is true when no
     * card has the holder name "active", whatever the default flags are.
     */
    public Single<Boolean> hasNoCards(EligibilityResponse response) {
        if (response == null || response.getCards() == null) {
            return Single.just(false);
        }
        return Single.just(countCards(response)).map(new Func1<ActiveCardsCount, Boolean>() {
            @Override
            public Boolean call(ActiveCardsCount activeCardsCount) {
                return activeCardsCount.activeCardsSelectedCount() == 0 && activeCardsCount.activeCardsUnselectedCount() == 0;
            }
        });
    }

    /**
     * Sends the target card with selected and expired both false and its own card type. benefits
     * names the request.
     */
    public Observable<EligibilityResponse> activateCard(final EligibilityResponse response, final EligibilityResponse.Card card,
                                               final String benefits) {
        return Observable.defer(createCardUpdates(response, card.getId(), false, false, card.getCardType()))
                .flatMap(sendCardUpdate(benefits))
                .flatMap(fetchEligibility())
                .observeOn(Schedulers.newThread());
    }

    public Observable<EligibilityResponse> changeCardState(final EligibilityResponse response, final EligibilityResponse.Card card, final String favoriteCards, final String benefits) {
        // The target keeps its current default and expired flags, but favoriteCards replaces its
        // card type as the subscribe value. benefits names the request.
        return Observable.defer(createCardUpdates(response, card.getId(), card.isDefault(), card.isExpired(), favoriteCards))
                .flatMap(sendCardUpdate(benefits))
                .flatMap(fetchEligibility());
    }

    public Observable<EligibilityResponse> changeCardBlocking(final EligibilityResponse response, final EligibilityResponse.Card card, final boolean isBlocked, final String benefits) {
        // isBlocked goes into the target's expired slot. The blocked argument is passed as false,
        // so every other card keeps its own isDefault.
        return Observable.defer(buildCardUpdates(response, card.getId(), card.isDefault(), isBlocked, card.getCardType(), false))
                .flatMap(sendCardUpdate(benefits))
                .flatMap(fetchEligibility());
    }

    /**
     * Returns the card's expired flag unchanged.
     */
    public boolean isEnabled(EligibilityResponse.Card card) {
        return card.isExpired();
    }

    /**
     * Each emitted option list becomes one modifyWallet call, built from subscribe and the
     * options.
     */
    public final Func1<List<AuthStep.StepOption>, Observable<ResponseBody>> sendCardUpdate(final String subscribe) {
        return new Func1<List<AuthStep.StepOption>, Observable<ResponseBody>>() {
            @Override
            public Observable<ResponseBody> call(List<AuthStep.StepOption> options) {
                return service.modifyWallet(AuthStep.cardsAndServices(subscribe, options));
            }
        };
    }

    /**
     * Same as buildCardUpdates with blocked set to false, so non-target cards always keep their
     * isDefault value.
     */
    public final Func0<Observable<List<AuthStep.StepOption>>> createCardUpdates(EligibilityResponse response,
                                                              String cardId,
                                                              Boolean selected,
                                                              Boolean expired,
                                                              String subscribe) {
        return buildCardUpdates(response, cardId, selected, expired, subscribe, false);
    }

    public final Func0<Observable<List<AuthStep.StepOption>>> buildCardUpdates(final EligibilityResponse response,
                                                             final String cardId,
                                                             final Boolean selected,
                                                             final Boolean expired,
                                                             final String subscribe,
                                                             final boolean blocked) {
        return new Func0<Observable<List<AuthStep.StepOption>>>() {
            @Override
            public Observable<List<AuthStep.StepOption>> call() {
                // Each card in the response adds exactly one option, in response order. A null
                // card list here fails with a NullPointerException when the returned Func0 is
                // called.
                List<AuthStep.StepOption> options = new ArrayList<>();
                for (EligibilityResponse.Card card : response.getCards()) {
                    if (card.getId().equals(cardId)) {
                        // Only the target card takes the caller's subscribe value. Every other
                        // card sends its own card type in that slot.
                        options.add(AuthStep.StepOption.create(card.getId(), selected, expired, subscribe, card.getDateText()));
                    } else {
                        // Parsed as (blocked && not active) ? false : isDefault, so only a
                        // blocking update can clear the default flag of inactive cards.
                        boolean selectedOption = blocked && !"active".equals(card.getHolderName()) ? false : card.isDefault();
                        // expired is unboxed here, so it must not be null. When the target's
                        // expired flag is true, every other card is sent with expired false. For
                        // example, another card with isExpired true is sent as false.
                        boolean expiredOption = !expired && card.isExpired();
                        options.add(AuthStep.StepOption.create(card.getId(), selectedOption , expiredOption,
                                card.getCardType(), card.getDateText()));
                    }
                }
                return Observable.just(options);
            }
        };
    }

    /**
     * Only the first card with isExpired true decides the result. It gives false when that card is
     * active and default, and true otherwise. A list with no expired card gives true, and a null
     * card list throws on subscription.
     */
    public final Func0<Observable<Boolean>> isEnrolmentAllowed(final EligibilityResponse response) {
        return new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                for (EligibilityResponse.Card card : response.getCards()) {
                    if (card.isExpired()) {
                        return "active".equals(card.getHolderName()) && card.isDefault()
                                ? Observable.just(false)
                                : Observable.just(true);
                    }
                }
                return Observable.just(true);
            }
        };
    }

    /**
     * The reply body is ignored, so the chain ends with whatever response the repository fetches
     * next.
     */
    public final Func1<ResponseBody, Observable<EligibilityResponse>> fetchEligibility() {
        return new Func1<ResponseBody, Observable<EligibilityResponse>>() {
            @Override
            public Observable<EligibilityResponse> call(ResponseBody body) {
                return repository.fetchEligibility();
            }
        };
    }

}
