package net.norvemex.mescomptes.demat.edoc.documentlist

import fr.lorveto.edoc.infrastructure.android.OwnerDisplayModel
import fr.lorveto.kyc.ipe.domain.SolicitationStatus
import fr.lorveto.kyc.ipe.domain.SolicitationStep
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The documents to send for a collect: what the document screens answer goes back up to the KYC flow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class EdocumentListActivityTest {

    @Test
    fun `from KYC, the answer of a document chosen through the type chooser is handed on to the KYC flow`() {
        val app = RuntimeEnvironment.getApplication()
        (app as ScreenHostApplication).start()
        val list = Robolectric.buildActivity(EdocumentListActivity::class.java, EdocumentListActivity.createIntent(app, "COL-1",
            arrayListOf(OwnerDisplayModel("H1", "Jean", "Dupont")), true, true,
            SolicitationStep.UNKNOWN, SolicitationStep.UNKNOWN, SolicitationStatus.UNKNOWN)).setup().get()

        // The document screen opened from the type chooser (592) closes with its KYC answer (1).
        shadowOf(list).callOnActivityResult(592, 1, null)

        assertTrue(list.isFinishing)
        assertEquals(1, shadowOf(list).resultCode)
    }
}
