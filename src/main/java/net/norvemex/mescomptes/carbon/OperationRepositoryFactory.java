/*
 * Static helper that asks an AccountOperationModule for its AbstractCategoryPresenter, passing
 * session store, feature flipper and resources straight through. checkNotNullFromProvides throws
 * NullPointerException if the module returns null, so DaggerCarbonComponent never receives a null
 * presenter.
 */
package net.norvemex.mescomptes.carbon;

import android.content.res.Resources;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.account.operation.AbstractCategoryPresenter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;

public final class OperationRepositoryFactory {
    public static AbstractCategoryPresenter provideOperationRepository(AccountOperationModule accountOperationModule, SessionStore sessionStore, FeatureFlipper featureFlipper, Resources resources) {
        return Preconditions.checkNotNullFromProvides(accountOperationModule.createAccountOperation(sessionStore, featureFlipper, resources));
    }
}
