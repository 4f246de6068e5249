/*
 * Supplies CardSubscriptionState by calling createState() on the stored
 * CardSubscriptionStateFactory module each time get() runs, and fails with NullPointerException if
 * that call returns null.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription;

public final class SubscriptionFactory implements dagger.internal.Factory<CardSubscriptionState> {
    public final CardSubscriptionStateFactory module;

    @Override
    public CardSubscriptionState get() {
        return provideSubscription(this.module);
    }

    public static SubscriptionFactory create(CardSubscriptionStateFactory cardSubscriptionStateFactory) {
        return new SubscriptionFactory(cardSubscriptionStateFactory);
    }

    public static CardSubscriptionState provideSubscription(CardSubscriptionStateFactory cardSubscriptionStateFactory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(cardSubscriptionStateFactory.createState());
    }

    /**
     * Public, unlike the private constructors of the other factories in this document, so the
     * object can be made without going through create().
     */
    public SubscriptionFactory(CardSubscriptionStateFactory module) {
        this.module = module;
    }
}
