/*
 * Yields the errors view held by ErrorsViewHolder, and fails with NullPointerException if that
 * view is null.
 */
package fr.lorveto.beneficiaries.errors;

import fr.lorveto.beneficiaries.errors.infrastructure.ErrorsView;

public final class ErrorsInfrastructureFactory {
  public static ErrorsView provideInfrastructure(ErrorsViewHolder viewHolder) {
    ErrorsView result = viewHolder.getView();
    return dagger.internal.Preconditions.checkNotNullFromProvides(result);}
}
