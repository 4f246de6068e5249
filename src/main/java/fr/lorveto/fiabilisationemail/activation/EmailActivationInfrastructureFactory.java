/*
 * Takes the activation view from the controller in the static provider, turning a null view into a
 * NullPointerException; get always throws UnsupportedOperationException.
 */
package fr.lorveto.fiabilisationemail.activation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.fiabilisationemail.activation.infrastructure.ActivationView;

public final class EmailActivationInfrastructureFactory implements Factory<ActivationView> {
  @Override
  public ActivationView get() {
    throw new UnsupportedOperationException();
  }

  public static ActivationView provideInfrastructure(ActivationController controller) {
    return Preconditions.checkNotNullFromProvides(controller.getView());
  }
}
