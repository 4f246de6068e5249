/*
 * Builds the category presenter for account operations as a NewPfmOperationMapper from the session
 * store, resources and feature flipper.
 */
package net.norvemex.mescomptes.carbon

import android.content.res.Resources
import fr.lorveto.android.common.account.operation.AbstractCategoryPresenter
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import net.norvemex.mescomptes.account.operations.NewPfmOperationMapper

class AccountOperationModule {
    fun createAccountOperation(
        sessionRepository: SessionStore,
        featureFlipper: FeatureFlipper,
        resources: Resources
    ): AbstractCategoryPresenter {
        return NewPfmOperationMapper(sessionRepository, resources, featureFlipper)
    }
}
