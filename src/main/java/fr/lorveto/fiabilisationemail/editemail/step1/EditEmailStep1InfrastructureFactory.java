/*
 * Returns the view kept by the step-one view holder, raising NullPointerException if it is null;
 * get always throws UnsupportedOperationException.
 */
package fr.lorveto.fiabilisationemail.editemail.step1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.fiabilisationemail.editemail.step1.infrastructure.Step1View;

public final class EditEmailStep1InfrastructureFactory implements Factory<Step1View> {
  @Override
  public Step1View get() {
    throw new UnsupportedOperationException();
  }

  public static Step1View provideInfrastructure(Step1ViewHolder viewHolder) {
    return Preconditions.checkNotNullFromProvides(viewHolder.getView());
  }
}
