/*
 * Dagger factory that builds a new CeilingsCardStrings on every get(), fetching Resources from its
 * provider each time, so nothing is cached at this level.
 */
package net.norvemex.mescomptes.accountlist.cards.ceiling;

import android.content.res.Resources;

import javax.inject.Provider;

public final class CeilingsCardStringsFactory implements dagger.internal.Factory<CeilingsCardStrings> {
  public final Provider<Resources> resourcesProvider;

  public CeilingsCardStringsFactory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CeilingsCardStrings get() {
    return newCeilingsCardStrings(resourcesProvider.get());
  }

  public static CeilingsCardStringsFactory create(Provider<Resources> resourcesProvider) {
    return new CeilingsCardStringsFactory(resourcesProvider);
  }

  /**
   * get() also goes through this method, so the construction of a strings object happens in this
   * one place.
   */
  public static CeilingsCardStrings newCeilingsCardStrings(Resources resources) {
    return new CeilingsCardStrings(resources);
  }
}
