package fr.lorveto.personalloan.subscription.disclaimer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.personalloan.subscription.disclaimer.infrastructure.DisclaimerView;

/**
 * Binding for DisclaimerView. The view is taken from the holder passed in, so it comes from that
 * holder rather than being built here.
 */
public final class DisclaimerInfrastructureFactory {
  /**
   * The result is whatever the holder's getView returns, wrapped by Preconditions.checkNotNullFromProvides.
   */
  public static DisclaimerView provideDisclaimerInfrastructure(DisclaimerViewHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
