/*
 * Returns the strong authentication waiting view from StrongAuthenticationFlowViewHolder, and
 * throws NullPointerException if the holder's view is null at the time of the call.
 */
package fr.lorveto.beneficiaries.add;

import fr.lorveto.beneficiaries.add.strongauthentication.infrastructure.StrongAuthenticationWaitingView;

public final class StrongAuthenticationStoreFactory {
  public static StrongAuthenticationWaitingView provideStore(
      StrongAuthenticationFlowViewHolder viewHolder) {
    StrongAuthenticationWaitingView result = viewHolder.getView();
    return dagger.internal.Preconditions.checkNotNullFromProvides(result);}
}
