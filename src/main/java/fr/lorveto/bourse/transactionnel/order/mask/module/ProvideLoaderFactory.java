package fr.lorveto.bourse.transactionnel.order.mask.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.loaders.LoaderView;

/**
 * Supplies the LoaderView that the given OrderMaskFieldsModule exposes, passed through
 * Preconditions.e.
 */
public final class ProvideLoaderFactory implements Factory<LoaderView> {
  public static LoaderView provideLoader(OrderMaskFieldsModule orderMaskFieldsModule) {
    return Preconditions.e(orderMaskFieldsModule.getLoadersView());
  }
}
