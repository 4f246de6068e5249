/*
 * Chooses the account view mode for the list tabs, falling back to internal accounts grouped by
 * family.
 */
package net.norvemex.mescomptes.accountlist.detail

import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.shared.entity.user.AccountType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class AccountTabTypeResolver(private val featureFlipper: FeatureFlipper, private val interactor: AccountsInteractor) {

    /**
     * The interactor is asked about aggregation only when the flag is on. Both checks must pass
     * for the interactor's view mode to be used.
     */
    fun resolveAccountTabType() = if (featureFlipper.isEnabled(FeatureFlag.AGGREGATION) && interactor.hasAggregation()) {
        interactor.getAccountViewMode()
    } else {
        AccountType.INTERNAL_ACCOUNT_BY_FAMILY
    }

}
