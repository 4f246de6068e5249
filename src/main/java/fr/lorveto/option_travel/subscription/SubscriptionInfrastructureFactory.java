/*
 * Supplies the subscription view by asking the presenter for it. A null view makes
 * checkNotNullFromProvides throw NullPointerException rather than hand null on.
 */
package fr.lorveto.option_travel.subscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.option_travel.subscription.infrastructure.OptionTravelSubscriptionView;

public final class SubscriptionInfrastructureFactory {
    public static OptionTravelSubscriptionView create(OptionTravelSubscriptionPresenter optionTravelSubscriptionPresenter) {
        return Preconditions.checkNotNullFromProvides(optionTravelSubscriptionPresenter.getView());
    }
}
