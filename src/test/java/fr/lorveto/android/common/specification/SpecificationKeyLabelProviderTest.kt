/*
 * Checks SpecificationKeyLabelProvider on the app's real resources under Robolectric. Both rate
 * keys must give the same label. OWNER_LASTNAME must read "Titulaire". Keys with no label must
 * throw IllegalArgumentException instead of returning a fallback.
 */
package fr.lorveto.android.common.specification

import fr.lorveto.comptes.specification.entity.SpecificationKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SpecificationKeyLabelProviderTest {

    private val provider = SpecificationKeyLabelProvider(RuntimeEnvironment.getApplication().resources)

    @Test
    fun `rate keys share one label and keys without a label are refused`() {
        assertEquals(provider.getLabel(SpecificationKey.INTEREST_RATE), provider.getLabel(SpecificationKey.CUMULATIVE_INTEREST_RATE))
        assertEquals("Titulaire", provider.getLabel(SpecificationKey.OWNER_LASTNAME))
        // BALANCE_PROGRESS and OWNER_FIRSTNAME are both expected to be refused, even though
        // OWNER_LASTNAME has a label.
        assertThrows(IllegalArgumentException::class.java) { provider.getLabel(SpecificationKey.BALANCE_PROGRESS) }
        assertThrows(IllegalArgumentException::class.java) { provider.getLabel(SpecificationKey.OWNER_FIRSTNAME) }
    }
}
