/*
 * Supplies AgencyDisplayModelMapper instances built from Android Resources: get resolves
 * resourcesProvider and passes it to newInstance, which calls the constructor directly, so each
 * call returns a new mapper and no null check applies.
 */
package fr.lorveto.atmfinder.agency;

import android.content.res.Resources;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AgencyHeaderFactory implements Factory<AgencyDisplayModelMapper> {
  public final Provider<Resources> resourcesProvider;

  public AgencyHeaderFactory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static AgencyHeaderFactory create(Provider<Resources> resourcesProvider) {
    return new AgencyHeaderFactory(resourcesProvider);
  }

  public static AgencyDisplayModelMapper newInstance(Resources resources) {
    return new AgencyDisplayModelMapper(resources);
  }

  @Override
  public AgencyDisplayModelMapper get() {
    return newInstance(resourcesProvider.get());
  }
}
