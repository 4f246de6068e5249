/*
 * Checks that the transformer adds the session segment's suffix to whatever app name it is given.
 */
package fr.lorveto.celebrus

import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.sessionOf
import org.junit.Assert.assertEquals
import org.junit.Test

class CelebrusAppNameTransformerTest {

    @Test
    fun `the app name takes the segment's suffix`() {
        // BPF_E_PRIVATE adds BPF, PRO adds Pro and PART adds nothing, for either base name.
        assertEquals("MesComptesBPF", CelebrusAppNameTransformer(sessionOf(ProfileType.BPF_E_PRIVATE)).mapAppName("MesComptes"))
        assertEquals("MesComptes", CelebrusAppNameTransformer(sessionOf(ProfileType.PART)).mapAppName("MesComptes"))
        assertEquals("MesComptesPro", CelebrusAppNameTransformer(sessionOf(ProfileType.PRO)).mapAppName("MesComptes"))
        assertEquals("SmartWayBankPro", CelebrusAppNameTransformer(sessionOf(ProfileType.PRO)).mapAppName("SmartWayBank"))
    }
}
