package fr.lorveto.android.common.card.foreignpayment;

import com.elnovex.executordecorator.a;

import dagger.internal.b;
import dagger.internal.c;

/**
 * Dagger factory exposing the view held by the given holder.
 */
public final class ForeignPaymentProviderFactory implements b<ForeignPaymentView> {

  public static ForeignPaymentView provideUndecorated(
      a<ForeignPaymentView> foreignPaymentViewValueHolder) {
    // Dagger's check fails if the undecorated view is null.
    return c.e(ForeignPaymentExecutorFactory.undecorate(foreignPaymentViewValueHolder));
  }
}
