/*
 * Returns the EditSubscriptionView held by an AccountsDataSourceProvider module, throwing
 * NullPointerException rather than handing out null.
 */
package fr.lorveto.agpaylib.editsubscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.agpaylib.editsubscription.infrastructure.EditSubscriptionView;

public final class EditSubscriptionFactory {
  public static EditSubscriptionView provideEditSubscription(AccountsDataSourceProvider module) {
    return Preconditions.checkNotNullFromProvides(module.getView());
  }
}
