/*
 * Takes the step-one validation view from its view holder in the static provider, turning a null
 * view into a NullPointerException; get always throws UnsupportedOperationException.
 */
package fr.lorveto.fiabilisationemail.editemail.step1validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.fiabilisationemail.editemail.step1validation.infrastructure.Step1ValidationView;

public final class Step1ValidationInfrastructureFactory implements Factory<Step1ValidationView> {
  @Override
  public Step1ValidationView get() {
    throw new UnsupportedOperationException();
  }

  public static Step1ValidationView provideInfrastructure(Step1ValidationViewHolder viewHolder) {
    return Preconditions.checkNotNullFromProvides(viewHolder.getView());
  }
}
