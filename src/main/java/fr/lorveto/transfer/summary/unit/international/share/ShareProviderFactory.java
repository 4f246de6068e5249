/*
 * Dagger factory that supplies the share view by asking the module for its view on every get(). It
 * holds only the module, and it either returns a non-null view or throws.
 */
package fr.lorveto.transfer.summary.unit.international.share;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.share.ShareView;

/**
 * Used by the Dagger 2 framework.
 */
public final class ShareProviderFactory implements Factory<ShareView> {
  /**
   * The module is kept for the factory's lifetime, and every get() asks it again rather than
   * caching the first view.
   */
  public final ShareWidgetFactory module;

  public ShareProviderFactory(ShareWidgetFactory module) {
    this.module = module;
  }

  public static ShareProviderFactory create(ShareWidgetFactory module) {
    return new ShareProviderFactory(module);
  }

  public static ShareView provideShare(ShareWidgetFactory module) {
    return Preconditions.checkNotNullFromProvides(module.getView());
  }

  /**
   * Delegates to the static provideShare, so the provider path and direct static calls share one
   * null check.
   */
  @Override
  public ShareView get() {
    return provideShare(module);
  }
}
