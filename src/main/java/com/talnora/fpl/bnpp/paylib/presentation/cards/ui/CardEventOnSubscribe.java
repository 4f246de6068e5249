/*
 * Turns one kind of card action in a CardListAdapter into an Observable of the affected card. The
 * event type fixed at construction decides which adapter listener a subscription installs. Each
 * listener forwards the card to the subscriber, and unsubscribing sets that same listener back to
 * null on the main thread. Subscribing must happen on the main thread, and an unknown event type
 * fails at subscribe time.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.ui;

import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public final class CardEventOnSubscribe implements Observable.OnSubscribe<EligibilityResponse.Card> {

    public final CardListAdapter cardListAdapter;
    /**
     * Read only in call, so the constructor accepts any int and an unsupported value is rejected
     * only when the Observable is subscribed.
     */
    public final int eventType;

    public CardEventOnSubscribe(CardListAdapter cardListAdapter, int eventType) {
        this.cardListAdapter = cardListAdapter;
        this.eventType = eventType;
    }

    @Override
    public void call(final Subscriber<? super EligibilityResponse.Card> subscriber) {
        // Throws when subscribed off the main thread, before any listener is touched.
        MainThreadSubscription.verifyMainThread();
        // 1: rename, 2: remove, 3: favorite
        if (eventType == 1) {
            // Passes on the card the adapter reports, but emits nothing once the subscriber has
            // unsubscribed.
            final CardListAdapter.OnCardRenameListener renameListener = new CardListAdapter.OnCardRenameListener() {
                @Override
                public void onCardRename(EligibilityResponse.Card card) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(card);
                    }
                }
            };

            // Set listener
            cardListAdapter.setRenameListener(renameListener);
            // de-register the listener when the subscription is unsubscribed
            subscriber.add(new MainThreadSubscription() {
                @Override
                public void onUnsubscribe() {
                    // Only the rename listener is cleared here, so subscriptions for the other
                    // event types keep their own listeners.
                    cardListAdapter.setRenameListener(null);
                }
            });
        } else if (eventType == 2) {
            // Same pattern as the rename branch, but bound to the adapter's remove listener.
            final CardListAdapter.OnCardRemoveListener removeListener = new CardListAdapter.OnCardRemoveListener() {
                @Override
                public void onCardRemove(EligibilityResponse.Card card) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(card);
                    }
                }
            };

            // Set listener
            cardListAdapter.setRemoveListener(removeListener);
            // de-register the listener when the subscription is unsubscribed
            subscriber.add(new MainThreadSubscription() {
                @Override
                public void onUnsubscribe() {
                    cardListAdapter.setRemoveListener(null);
                }
            });
        }
        else if (eventType == 3) {
            // Same pattern again, bound to the favorite listener.
            final CardListAdapter.OnFavoriteClickListener favoriteListener = new CardListAdapter.OnFavoriteClickListener() {
                @Override
                public void onFavoriteClick(EligibilityResponse.Card card) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(card);
                    }
                }
            };
            // Set listener
            cardListAdapter.setFavoriteListener(favoriteListener);
            // de-register the listener when the subscription is unsubscribed
            subscriber.add(new MainThreadSubscription() {
                @Override
                public void onUnsubscribe() {
                    cardListAdapter.setFavoriteListener(null);
                }
            });
        } else {
            // For example, an eventType of 0 or 4 reaches here; the exception comes from call at
            // subscribe time, not from building the object.
            throw new IllegalArgumentException("unsupportedEvent");
        }
    }
}
