/*
 * Supplies the step-two validation view by calling getStep2ValidationView on the holder, failing
 * with NullPointerException on null; get always throws UnsupportedOperationException.
 */
package fr.lorveto.fiabilisationemail.editemail.step2validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.fiabilisationemail.editemail.step2validation.infrastructure.Step2ValidationView;

public final class Step2ValidationInfrastructureFactory implements Factory<Step2ValidationView> {
  @Override
  public Step2ValidationView get() {
    throw new UnsupportedOperationException();
  }

  public static Step2ValidationView provideInfrastructure(Step2ValidationViewHolder viewHolder) {
    return Preconditions.checkNotNullFromProvides(viewHolder.getStep2ValidationView());
  }
}
