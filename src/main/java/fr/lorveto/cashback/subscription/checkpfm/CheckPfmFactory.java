/*
 * Hands the CheckPfmView kept by a CheckPfmViewHolder to the injection graph, reading it from the
 * holder on every get() call.
 */
package fr.lorveto.cashback.subscription.checkpfm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.cashback.subscription.checkpfm.infrastructure.CheckPfmView;

public final class CheckPfmFactory implements Factory<CheckPfmView> {
  @Override
  public CheckPfmView get() {
    return proxyProvideView(module);
  }

  /**
   * A null from getView() is turned into a NullPointerException.
   */
  public static CheckPfmView proxyProvideView(CheckPfmViewHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }

  private final CheckPfmViewHolder module;

  public CheckPfmFactory(CheckPfmViewHolder module) {
    this.module = module;
  }
}
