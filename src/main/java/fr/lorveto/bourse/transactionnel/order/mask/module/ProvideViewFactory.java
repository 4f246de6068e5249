package fr.lorveto.bourse.transactionnel.order.mask.module;

import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.view.OrderTypeView;

/**
 * Supplies the OrderTypeView taken from the module's order type field view, through
 * Preconditions.checkNotNullFromProvides.
 */
public final class ProvideViewFactory {
  public static OrderTypeView provideView(OrderMaskFieldsModule orderMaskFieldsModule) {
    return Preconditions.checkNotNullFromProvides(orderMaskFieldsModule.getOrderTypeFieldView());
  }
}
