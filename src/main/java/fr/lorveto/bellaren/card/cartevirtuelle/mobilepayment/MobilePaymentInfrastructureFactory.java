package fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.infrastructure.MobilePaymentPresenter.MobilePaymentView;

public final class MobilePaymentInfrastructureFactory {
  /**
   * Exposes the view held by the repositories holder.
   */
  public static MobilePaymentView proxyProvideInfrastructure(MobilePaymentRepositories instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
