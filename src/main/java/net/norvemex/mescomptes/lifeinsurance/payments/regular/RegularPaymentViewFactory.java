/*
 * Asks the module for the RegularPaymentView to hand to the presenter, built from the view-proxy
 * holder. A null from the module becomes a NullPointerException.
 */
package net.norvemex.mescomptes.lifeinsurance.payments.regular;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.lifeinsurance.regularpayment.RegularPaymentView;

public final class RegularPaymentViewFactory {

  public static RegularPaymentView proxyProvideRegularPaymentView(
          RegularPaymentsModule instance,
          com.elnovex.executordecorator.ValueHolder<RegularPaymentView> holder) {
    return Preconditions.checkNotNullFromProvides(instance.createRegularPaymentView(holder));
  }
}
