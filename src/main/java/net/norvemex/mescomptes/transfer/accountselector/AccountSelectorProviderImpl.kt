/*
 * Builds the item list for the account selector. A beneficiary header always comes first. The
 * Paylib quick-access entry follows only when the device, the key pass status, the profile segment
 * and two feature flags all allow it.
 */
package net.norvemex.mescomptes.transfer.accountselector

import fr.lorveto.core.interactors.status.StatusInteractor
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.transfer.configuration.accountselector.infrastructure.AccountItemsProvider
import fr.lorveto.transfer.configuration.accountselector.infrastructure.AccountListItem
import net.norvemex.mescomptes.R

class AccountSelectorProviderImpl(
    private val keyPassStatusInteractor: StatusInteractor,
    private val deviceManager: DeviceInfoManager,
    private val featureFlipper: FeatureFlipper,
    private val sessionRepository: SessionStore
) : AccountItemsProvider {

    override fun getAccountItems(): List<AccountListItem> {
        val items = mutableListOf<AccountListItem>()

        items += AccountListItem.HeaderViewModel(R.string.transfer_beneficiary_header)

        if (isAccountSelectorVisible()) {
            items += AccountListItem.EmptyViewModel
        }

        return items
    }

    /**
     * False for PRO profiles, or when either Paylib flag is disabled.
     */
    fun isBeneficiaryAllowed(): Boolean =
        sessionRepository.segment != ProfileType.PRO &&
                !featureFlipper.isDisabled(FeatureFlag.PAYLIB_QUICK_ACCESS_BENEFICIARY) &&
                !featureFlipper.isDisabled(FeatureFlag.PAYLIB_P2P)

    fun isAccountSelectorVisible(): Boolean {
        // The && chain stops at the first false, so the status interactor is queried only on
        // phones. A network failure from these checks hides the entry instead of propagating.
        try {
            return deviceManager.isPhone &&
                    keyPassStatusInteractor.isEnabled() &&
                    isBeneficiaryAllowed()
        } catch (exception: BnpNetworkException) {
            return false
        }
    }
}
