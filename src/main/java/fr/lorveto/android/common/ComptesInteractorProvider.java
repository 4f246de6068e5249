/*
 * Returns the AccountEligibility built by CommonModule.provideAccountInteractor; Dagger's
 * Preconditions throws a NullPointerException if the module returns null.
 */
package fr.lorveto.android.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.comptes.interactors.AccountEligibility;

public final class ComptesInteractorProvider {
    public static AccountEligibility provideComptesInteractor(CommonModule commonModule) {
        return Preconditions.checkNotNullFromProvides(commonModule.provideAccountInteractor());
    }
}
