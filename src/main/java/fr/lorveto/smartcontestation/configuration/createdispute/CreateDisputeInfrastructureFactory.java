/*
 * Takes the CreateDisputeView from a CreateDisputeConfiguration via getView(). The same
 * configuration type also builds the dispute data source, and a null view raises a
 * NullPointerException.
 */
package fr.lorveto.smartcontestation.configuration.createdispute;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.smartcontestation.configuration.createdispute.infrastructure.CreateDisputeView;

public final class CreateDisputeInfrastructureFactory implements Factory<CreateDisputeView> {
  public static CreateDisputeView provideInfrastructure(CreateDisputeConfiguration container) {
    return Preconditions.checkNotNullFromProvides(container.getView());
  }

  @Override
  public CreateDisputeView get() {
    return null;
  }
}
