/*
 * Returns the mobile payment view from MobilePaymentRepositories.getView, and throws
 * NullPointerException if getView returns null.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.infrastructure.MobilePaymentPresenter.View2;

public final class MobilePaymentInfrastructureFactory {
  public static View2 proxyProvideInfrastructure(MobilePaymentRepositories instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
