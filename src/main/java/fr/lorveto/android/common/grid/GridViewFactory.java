/*
 * Dagger factory that turns the ValueHolder<GridView> from the decorator binding into a GridView
 * by calling GridFactory.unwrapGridView. The static create performs that unwrap directly and
 * throws if it yields null.
 */
package fr.lorveto.android.common.grid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.authentication.infrastructure.android.grid.GridView;

import javax.inject.Provider;

public final class GridViewFactory implements Factory<GridView> {
  public final GridFactory module;

  public final Provider<com.elnovex.executordecorator.ValueHolder<GridView>> decorator;

  public GridViewFactory(GridFactory module,
      Provider<com.elnovex.executordecorator.ValueHolder<GridView>> decorator) {
    this.module = module;
    this.decorator = decorator;
  }

  @Override
  public GridView get() {
    return create(module, decorator.get());
  }

  public static GridView create(GridFactory instance, com.elnovex.executordecorator.ValueHolder<GridView> activity) {
    return Preconditions.checkNotNullFromProvides(instance.unwrapGridView(activity));
  }
}
