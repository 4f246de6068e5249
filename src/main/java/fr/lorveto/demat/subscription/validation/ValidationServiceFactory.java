/*
 * Returns the validation view from ValidationModule.getView, and throws NullPointerException when
 * it is null.
 */
package fr.lorveto.demat.subscription.validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.demat.subscription.validation.infrastructure.ValidationView;

public final class ValidationServiceFactory {
  public static ValidationView proxyProvideService(ValidationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
