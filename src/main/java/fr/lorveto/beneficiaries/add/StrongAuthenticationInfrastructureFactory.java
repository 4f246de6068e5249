/*
 * Supplies the strong authentication confirmation view taken from ConfirmationViewHolder. The
 * holder must return a non-null view when this runs, or NullPointerException is thrown.
 */
package fr.lorveto.beneficiaries.add;

import fr.lorveto.beneficiaries.add.strongauthentication.infrastructure.StrongAuthenticationConfirmationView;

public final class StrongAuthenticationInfrastructureFactory {
  public static StrongAuthenticationConfirmationView provideInfrastructure(
      ConfirmationViewHolder viewHolder) {
    StrongAuthenticationConfirmationView result = viewHolder.getConfirmationView();
    return dagger.internal.Preconditions.checkNotNullFromProvides(result);}
}
