/*
 * Provides the payment section view taken from the screen, throwing a NullPointerException if the
 * screen returns null instead of a view.
 */
package net.norvemex.mescomptes.card.paymentsection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.norvemex.mescomptes.card.paymentsection.infrastructure.PaymentSectionView;

public final class PaymentSectionFactory {
    public static PaymentSectionView providePaymentSection(PaymentSectionScreen screen) {
        return Preconditions.checkNotNullFromProvides(screen.getView());
    }
}
