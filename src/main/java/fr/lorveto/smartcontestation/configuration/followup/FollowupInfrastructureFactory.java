/*
 * Reads the FollowupView from a FollowupModule via getView(). The module also creates the contacts
 * data source, and a null view raises a NullPointerException.
 */
package fr.lorveto.smartcontestation.configuration.followup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.smartcontestation.configuration.followup.infrastructure.FollowupView;

public final class FollowupInfrastructureFactory implements Factory<FollowupView> {
  public static FollowupView provideInfrastructure(FollowupModule module) {
    return Preconditions.checkNotNullFromProvides(module.getView());
  }

  @Override
  public FollowupView get() {
    return null;
  }
}
