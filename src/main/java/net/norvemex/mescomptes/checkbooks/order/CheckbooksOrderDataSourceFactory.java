/*
 * Unwraps the form-view ValueHolder into a CheckbooksOrderInitView through the module's
 * providePresenter, throwing NullPointerException if the module returns null.
 */
package net.norvemex.mescomptes.checkbooks.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckbooksOrderDataSourceFactory {
  public static CheckbooksOrderInitView provideDataSource(CheckbooksOrderModule instance,
      com.elnovex.executordecorator.ValueHolder<CheckbooksOrderInitView> viewModelProvider) {
    return Preconditions.checkNotNullFromProvides(
        instance.providePresenter(viewModelProvider));
  }
}
