/*
 * Dagger Factory that returns RibViewHolder.getView() on each get() and throws if that call yields
 * null.
 */
package fr.lorveto.android.common.rib;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RibDetailsFactory implements Factory<RibDetailView> {
  private final RibViewHolder module;

  public RibDetailsFactory(RibViewHolder module) {
    this.module = module;
  }

  @Override
  public RibDetailView get() {
    return getView(module);
  }

  public static RibDetailView getView(RibViewHolder module) {
    return Preconditions.checkNotNullFromProvides(module.getView());
  }
}
