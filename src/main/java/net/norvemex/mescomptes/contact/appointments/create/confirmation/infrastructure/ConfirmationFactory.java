/*
 * Supplies the confirmation view taken from a view holder; Dagger's provides-check throws if the
 * holder returns null.
 */
package net.norvemex.mescomptes.contact.appointments.create.confirmation.infrastructure;

public final class ConfirmationFactory
{
   public ConfirmationFactory()
   {
   }


   public static ConfirmationView provideView(ConfirmationViewHolder holder)
   {
      return dagger.internal.Preconditions.checkNotNullFromProvides(holder.getView());
   }
}
