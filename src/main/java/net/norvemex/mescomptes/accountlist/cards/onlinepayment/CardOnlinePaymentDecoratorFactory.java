/*
 * Dagger factory that turns an executor provider into an online payment view holder through
 * CardOnlinePaymentFactory.decorate.
 */
package net.norvemex.mescomptes.accountlist.cards.onlinepayment;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.card.onlinePayment.OnlinePaymentView;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class CardOnlinePaymentDecoratorFactory implements dagger.internal.Factory<ValueHolder<OnlinePaymentView>> {
  public final Provider<MainThreadExecutor> sharedProvider;

  public CardOnlinePaymentDecoratorFactory(Provider<MainThreadExecutor> sharedProvider) {
    this.sharedProvider = sharedProvider;
  }

  @Override
  public ValueHolder<OnlinePaymentView> get() {
    return provideDecoratedListener(sharedProvider.get());
  }

  public static CardOnlinePaymentDecoratorFactory create(
      Provider<MainThreadExecutor> sharedProvider) {
    return new CardOnlinePaymentDecoratorFactory(sharedProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if decorate returns null, so callers
   * never receive a null holder.
   */
  public static ValueHolder<OnlinePaymentView> provideDecoratedListener(MainThreadExecutor shared) {
    return Preconditions.checkNotNullFromProvides(CardOnlinePaymentFactory.decorate(shared));
  }
}
