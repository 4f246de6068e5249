/*
 * Static provider that unwraps the ValueHolder through ForeignPaymentExecutorFactory.undecorate to
 * get the plain ForeignPaymentView. It throws NullPointerException if that yields null.
 */
package fr.lorveto.android.common.card.foreignpayment;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Preconditions;

public final class ForeignPaymentProviderFactory {

  public static ForeignPaymentView provideUndecorated(
      ValueHolder<ForeignPaymentView> foreignPaymentViewValueHolder) {
    return Preconditions.checkNotNullFromProvides(ForeignPaymentExecutorFactory.undecorate(foreignPaymentViewValueHolder));
  }
}
