/*
 * Static helper returning the OrderMaskView given by the module's getValidityDateFieldView,
 * throwing NullPointerException if that is null.
 */
package fr.lorveto.bourse.transactionnel.order.mask.module;

import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.view.OrderMaskView;

public final class ProvideSecondViewFactory {
  public static OrderMaskView provideSecondView(OrderMaskFieldsModule orderMaskFieldsModule) {
    return Preconditions.checkNotNullFromProvides(orderMaskFieldsModule.getValidityDateFieldView());
  }
}
