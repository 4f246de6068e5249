/*
 * Supplies the confirmation screen's ConfirmationView by reading it from a ConfirmationViewHolder.
 * get() and the static provideInfrastructure take the same path, so a holder whose view is null
 * makes either one throw a NullPointerException.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent.confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.costumerjourneymecontent.confirmation.infrastructure.ConfirmationView;

public final class ConfirmationInfrastructureFactory implements Factory<ConfirmationView> {
  public final ConfirmationViewHolder viewHolder;

  public ConfirmationInfrastructureFactory(ConfirmationViewHolder viewHolder) {
    this.viewHolder = viewHolder;
  }

  @Override
  public ConfirmationView get() {
    return provideInfrastructure(viewHolder);
  }

  public static ConfirmationInfrastructureFactory create(ConfirmationViewHolder viewHolder) {
    return new ConfirmationInfrastructureFactory(viewHolder);
  }

  public static ConfirmationView provideInfrastructure(ConfirmationViewHolder viewHolder) {
    // The view is read from the holder on every call and never cached.
    return Preconditions.checkNotNullFromProvides(viewHolder.getView());
  }
}
