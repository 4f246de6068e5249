/*
 * Checks which rows AccountSelectorProviderImpl puts at the top of the transfer account selector.
 * It builds the provider from hand-made collaborators and compares getAccountItems() with expected
 * lists. The rows helper exposes one input per parameter: the profile segment, the key pass status
 * and the two Paylib flag states. Every default is chosen so that the extra row appears, and each
 * assertion changes a single input and expects the header alone.
 */
package net.norvemex.mescomptes.transfer.accountselector

import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.core.interactors.status.StatusInteractor
import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BadResponseException
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import fr.lorveto.transfer.configuration.accountselector.infrastructure.AccountListItem
import net.norvemex.mescomptes.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The transfer account selector's top rows: the beneficiaries header, then the Paylib quick-access row
 * only for a phone with the key pass on, outside the PRO segment and with both Paylib flags on.
 * (The selector screen reaches TransferComponent3, which is out of the build, so its provider is tested.)
 */
@RunWith(RobolectricTestRunner::class)
class AccountSelectorProviderTest {

    /**
     * keypass is a function rather than a Boolean so that one case can throw from getIsEnabled
     * instead of answering.
     */
    private fun rows(segment: ProfileType = ProfileType.PART, keypass: () -> Boolean = { true }, quickAccess: Int = 1, p2p: Int = 1): List<AccountListItem> {
        // Only getIsEnabled is overridden; every other StatusRepository call is delegated to the
        // untouched object.
        val status = object : StatusRepository by untouched(StatusRepository::class.java) {
            override fun getIsEnabled() = keypass()
        }
        // The flag source contributes nothing of its own: getInt echoes the default and getBoolean
        // answers false, leaving the two setFeatureState calls to decide the Paylib flags.
        val flags = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), sessionOf(segment)).apply {
            setFeatureState(FeatureFlag.PAYLIB_QUICK_ACCESS_BENEFICIARY, quickAccess)
            setFeatureState(FeatureFlag.PAYLIB_P2P, p2p)
        }
        // The same segment reaches both the FeatureFlipper's session and the provider's session,
        // so a PRO case is PRO for both.
        return AccountSelectorProviderImpl(StatusInteractor(status),
            DeviceInfoManager(RuntimeEnvironment.getApplication(), untouched(GoogleApiAvailability::class.java)),
            flags, sessionOf(segment)).getAccountItems()
    }

    private val header = AccountListItem.HeaderViewModel(R.string.transfer_beneficiary_header)

    @Test
    fun `the Paylib row follows the key pass, the segment and both Paylib flags, and a status error hides it`() {
        // EmptyViewModel is the item that stands for the Paylib row in these expectations.
        assertEquals(listOf(header, AccountListItem.EmptyViewModel), rows())
        assertEquals(listOf(header), rows(keypass = { false }))
        assertEquals(listOf(header), rows(segment = ProfileType.PRO))
        assertEquals(listOf(header), rows(quickAccess = 0))
        assertEquals(listOf(header), rows(p2p = 0))
        // A BadResponseException from the status lookup yields the header alone rather than
        // failing getAccountItems().
        assertEquals(listOf(header), rows(keypass = { throw BadResponseException("status") }))
        // Pins the header's string resource to the French text the app resolves under Robolectric.
        assertEquals("Bénéficiaires", RuntimeEnvironment.getApplication().getString(header.titleStringRes))
    }
}
