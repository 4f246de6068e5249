/*
 * Dagger factory that supplies the WAF error view by asking its holder for the view on each get().
 * A null view throws NullPointerException rather than being injected.
 */
package fr.lorveto.waferror;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.waferror.infrastructure.WafErrorView;

public final class WarnErrorFactory implements Factory<WafErrorView> {
  /**
   * Holds the holder passed to the constructor. get() reads its view anew on every call, with no
   * caching.
   */
  public final WafErrorHolder module;

  public WarnErrorFactory(WafErrorHolder lockedErrorHolder) {
    this.module = lockedErrorHolder;
  }

  public static WarnErrorFactory create(WafErrorHolder lockedErrorHolder) {
    return new WarnErrorFactory(lockedErrorHolder);
  }

  public static WafErrorView provideWarnError(WafErrorHolder lockedErrorHolder) {
    return Preconditions.checkNotNullFromProvides(lockedErrorHolder.getView());
  }

  @Override
  public WafErrorView get() {
    return provideWarnError(module);
  }
}
