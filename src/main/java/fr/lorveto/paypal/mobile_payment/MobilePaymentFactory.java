/*
 * Provides EligibilityState as a Dagger Factory. The instance keeps the module passed to create or
 * to the constructor, and get delegates to the static provide.
 */
package fr.lorveto.paypal.mobile_payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilePaymentFactory implements Factory<EligibilityState> {
    public final CardSelectionStateFactory module;

    public MobilePaymentFactory(CardSelectionStateFactory cardSelectionStateFactory) {
        this.module = cardSelectionStateFactory;
    }

    public static MobilePaymentFactory create(CardSelectionStateFactory cardSelectionStateFactory) {
        return new MobilePaymentFactory(cardSelectionStateFactory);
    }

    /**
     * Rejects a null state with NullPointerException via checkNotNullFromProvides.
     */
    public static EligibilityState provide(CardSelectionStateFactory cardSelectionStateFactory) {
        return Preconditions.checkNotNullFromProvides(cardSelectionStateFactory.createState());
    }

    /**
     * Nothing is cached: each get calls createState on the stored module again.
     */
    @Override
    public EligibilityState get() {
        return provide(this.module);
    }
}
