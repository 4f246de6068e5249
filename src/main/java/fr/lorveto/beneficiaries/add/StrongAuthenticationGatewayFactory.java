/*
 * Hands out the strong authentication validation view that StrongAuthenticationViewHolder returns.
 * A null view fails with NullPointerException instead of being injected.
 */
package fr.lorveto.beneficiaries.add;

import fr.lorveto.beneficiaries.add.strongauthentication.infrastructure.StrongAuthenticationValidationView;

public final class StrongAuthenticationGatewayFactory {
  public static StrongAuthenticationValidationView provideGateway(
      StrongAuthenticationViewHolder viewHolder) {
    StrongAuthenticationValidationView result = viewHolder.getView();
    return dagger.internal.Preconditions.checkNotNullFromProvides(result);
  }
}
