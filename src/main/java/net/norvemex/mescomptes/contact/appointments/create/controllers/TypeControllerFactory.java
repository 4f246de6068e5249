/*
 * Supplies TypeController objects through Dagger's Factory interface, passing Resources taken from
 * the provider given at construction.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import android.content.res.Resources;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TypeControllerFactory implements Factory<TypeController> {
  private final Provider<Resources> resourcesProvider;

  public TypeControllerFactory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Direct construction for callers that already hold Resources, skipping the provider.
   */
  public static TypeController newTypeController(Resources resources) {
    return new TypeController(resources);
  }

  public TypeController get() {
    return new TypeController(resourcesProvider.get());
  }
}
