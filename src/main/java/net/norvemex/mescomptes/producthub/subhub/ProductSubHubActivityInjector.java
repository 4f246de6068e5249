/*
 * Writes the given DynamicUrlLoader directly into the activity's controller field; the sub-hub
 * component calls it last during injection.
 */
package net.norvemex.mescomptes.producthub.subhub;

import fr.lorveto.hubproduct.productsubhub.infrastructure.DynamicUrlLoader;

/**
 * Activity injector for {@link ProductSubHubActivity}
 */
public final class ProductSubHubActivityInjector {
  public static void injectInfrastructure(ProductSubHubActivity supplyTeamEntryActivity,
      DynamicUrlLoader infrastructure) {
    supplyTeamEntryActivity.controller = infrastructure;
  }
}
