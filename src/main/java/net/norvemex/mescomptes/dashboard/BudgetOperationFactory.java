/*
 * Static helper that builds the OperationCategoryRepository through
 * DashboardModule.createCategoryRepository from the session, the feature flipper, resources and a
 * ProfileType. Dagger's checkNotNullFromProvides throws a NullPointerException if the module
 * returns null, so callers never receive null.
 */
package net.norvemex.mescomptes.dashboard;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository;
import fr.lorveto.shared.entity.user.ProfileType;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;

public final class BudgetOperationFactory {
    public static OperationCategoryRepository proxyProvideBudgetOperation(DashboardModule instance, SessionStore sessionStore, FeatureFlipper featureFlipper, Resources resources, ProfileType profileType) {
        return Preconditions.checkNotNullFromProvides(instance.createCategoryRepository(sessionStore, featureFlipper, resources, profileType));
    }
}
