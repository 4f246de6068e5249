/*
 * Returns the SubscriptionControlView kept by a SubscriptionControlViewHolder module, failing with
 * NullPointerException when it is null.
 */
package fr.lorveto.agpaylib.subscriptioncontrol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.agpaylib.subscriptioncontrol.infrastructure.SubscriptionControlView;

public final class SubscriptionControlRepositoryFactory {
  public static SubscriptionControlView provideSubscriptionControlRepository(SubscriptionControlViewHolder module) {
    return Preconditions.checkNotNullFromProvides(module.getView());
  }
}
