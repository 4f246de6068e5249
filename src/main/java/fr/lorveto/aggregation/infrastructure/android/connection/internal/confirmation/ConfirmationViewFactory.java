/*
 * Gets the ConfirmationView from the module out of the view holder, and throws
 * NullPointerException on a null result.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.internal.confirmation;

import dagger.internal.Preconditions;

public final class ConfirmationViewFactory {
  public static ConfirmationView create(ConfirmationModule module, com.elnovex.executordecorator.ValueHolder<ConfirmationView> viewHolder) {
    return Preconditions.checkNotNullFromProvides(module.unwrapView(viewHolder));
  }
}
