/*
 * Stores the categorisation actions in the activity's controller field; the component calls it as
 * its final injection step.
 */
package net.norvemex.mescomptes.profile.pfmAutoCateg;

import fr.lorveto.profile.pfmcategorisation.infrastructure.PfmCategorisationActions;

public final class ProfilePfmAutoCategInjector {
  public static void setInfrastructure(ProfilePfmAutoCategActivity instance,
      PfmCategorisationActions infrastructure) {
    instance.controller = infrastructure;
  }
}
