/*
 * Provides the module's category code as a String, used as the secondary config for the offers
 * store and detail repositories.
 */
package net.norvemex.mescomptes.profile.categorisationdata;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondaryConfigFactory implements Factory<String> {
  private final CategorisationDataModule2 module;

  public SecondaryConfigFactory(CategorisationDataModule2 module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideSecondaryConfig(module);
  }

  public static String provideSecondaryConfig(CategorisationDataModule2 instance) {
    // A null category code throws NullPointerException, so neither repository is built.
    return Preconditions.checkNotNullFromProvides(
        instance.getCategoryCode());
  }
}
