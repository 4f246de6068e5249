package fr.lorveto.bourse.transactionnel.order.mask.module;

import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.loaders.LoaderView;

/**
 * Supplies the LoaderView that the given OrderMaskFieldsModule exposes, passed through
 * Preconditions.checkNotNullFromProvides.
 */
public final class ProvideLoaderFactory {
  public static LoaderView provideLoader(OrderMaskFieldsModule orderMaskFieldsModule) {
    return Preconditions.checkNotNullFromProvides(orderMaskFieldsModule.getLoadersView());
  }
}
