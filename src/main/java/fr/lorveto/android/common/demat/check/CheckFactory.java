/*
 * Supplies a CheckHubView to the injection graph. It asks the held CheckHubViewHolder for its view
 * on every get call and rejects a null result.
 */
package fr.lorveto.android.common.demat.check;

import dagger.internal.Factory;

public final class CheckFactory implements Factory<CheckHubView> {
  private final CheckHubViewHolder module;

  public CheckFactory(CheckHubViewHolder module) {
    this.module = module;
  }

  @Override
  public CheckHubView get() {
    return proxyProvideView(module);
  }

  /**
   * Static, so a view can be taken from a holder without building a factory. If getView returns
   * null, checkNotNullFromProvides throws NullPointerException.
   */
  public static CheckHubView proxyProvideView(CheckHubViewHolder instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
