package fr.lorveto.bourse.transactionnel.order.mask.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.myorder.MyOrderView;

/**
 * Supplies the MyOrderView exposed by MyOrderModule, through Preconditions.e.
 */
public final class ProvideMyOrderFactory implements Factory<MyOrderView> {
  public static MyOrderView provideMyOrder(MyOrderModule myOrderModule) {
    return Preconditions.e(myOrderModule.getMyOrderView());
  }
}
