/*
 * Gets the AdditionalParamsView from the module out of the given view holder, and throws
 * NullPointerException if the module returns null.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams;

import dagger.internal.Preconditions;

public final class AdditionalParamsDelegateFactory {
  public static AdditionalParamsView create(AdditionalParamsModule module, com.elnovex.executordecorator.ValueHolder<AdditionalParamsView> viewHolder) {
    return Preconditions.checkNotNullFromProvides(module.provideView(viewHolder));
  }
}
