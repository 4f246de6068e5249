package fr.lorveto.bourse.transactionnel.order.mask.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.view.OrderTypeView;

/**
 * Supplies the OrderTypeView taken from the module's order type field view, through
 * Preconditions.e.
 */
public final class ProvideViewFactory implements Factory<OrderTypeView> {
  public static OrderTypeView provideView(OrderMaskFieldsModule orderMaskFieldsModule) {
    return Preconditions.e(orderMaskFieldsModule.getOrderTypeFieldView());
  }
}
