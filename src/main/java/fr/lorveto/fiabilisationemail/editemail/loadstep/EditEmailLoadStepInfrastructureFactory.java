/*
 * Supplies the load-step view by calling getEmailLoadStepView on the view holder and failing with
 * NullPointerException on null; get always throws UnsupportedOperationException.
 */
package fr.lorveto.fiabilisationemail.editemail.loadstep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.fiabilisationemail.editemail.loadstep.infrastructure.EmailLoadStepView;

public final class EditEmailLoadStepInfrastructureFactory implements Factory<EmailLoadStepView> {
  @Override
  public EmailLoadStepView get() {
    throw new UnsupportedOperationException();
  }

  public static EmailLoadStepView provideInfrastructure(EmailLoadStepViewHolder viewHolder) {
    return Preconditions.checkNotNullFromProvides(viewHolder.getEmailLoadStepView());
  }
}
