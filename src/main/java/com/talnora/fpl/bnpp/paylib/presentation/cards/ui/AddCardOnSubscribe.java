/*
 * Turns add-card taps from a CardListAdapter into an Observable of Void. Each subscription
 * installs an adapter listener that emits null once per tap. Unsubscribing clears that listener on
 * the main thread, and subscribing must also happen on the main thread.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.ui;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public final class AddCardOnSubscribe implements Observable.OnSubscribe<Void> {

    public final CardListAdapter cardListAdapter;

    public AddCardOnSubscribe(CardListAdapter cardListAdapter) {
        this.cardListAdapter = cardListAdapter;
    }

    @Override
    public void call(final Subscriber<? super Void> subscriber) {
        // Throws when the Observable is subscribed from any thread other than the main thread.
        MainThreadSubscription.verifyMainThread();
        final CardListAdapter.OnAddCardListener listener = new CardListAdapter.OnAddCardListener() {
            @Override
            public void onAddCard() {
                // Checked so that no value reaches a subscriber that has already unsubscribed.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(null);
                }
            }
        };
        cardListAdapter.setAddListener(listener);
        // de-register the listener when the subscription is unsubscribed
        subscriber.add(new MainThreadSubscription() {
            @Override
            public void onUnsubscribe() {
                cardListAdapter.setAddListener(null);
            }
        });
    }
}
