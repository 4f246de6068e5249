/*
 * Stateless static helper; the null check in provideMyOrder throws NullPointerException when the
 * module yields no view, so callers never get null.
 */
package fr.lorveto.bourse.transactionnel.order.mask.module;

import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.myorder.MyOrderView;

/**
 * Supplies the MyOrderView exposed by MyOrderModule, through Preconditions.checkNotNullFromProvides.
 */
public final class ProvideMyOrderFactory {
  public static MyOrderView provideMyOrder(MyOrderModule myOrderModule) {
    return Preconditions.checkNotNullFromProvides(myOrderModule.provideMyOrderView());
  }
}
