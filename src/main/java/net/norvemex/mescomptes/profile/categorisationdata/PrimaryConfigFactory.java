/*
 * Provides the module's dashboard part id as a String, used as the primary config for the offers
 * store and detail repositories.
 */
package net.norvemex.mescomptes.profile.categorisationdata;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrimaryConfigFactory implements Factory<String> {
  private final CategorisationDataModule2 module;

  public PrimaryConfigFactory(CategorisationDataModule2 module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePrimaryConfig(module);
  }

  public static String providePrimaryConfig(CategorisationDataModule2 instance) {
    // A null id throws NullPointerException, stopping the repository from being built.
    return Preconditions.checkNotNullFromProvides(
        instance.getDashboardPartId());
  }
}
