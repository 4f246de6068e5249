/*
 * Checks two rules of WriteFormState. toEntities turns into Attachment entities only the rows that
 * carry both an id and a weight. When multiple attachments are allowed, a row still being added
 * blocks another until it is replaced by a finished row.
 */
package fr.lorveto.android.common.contact

import fr.lorveto.android.common.contact.inbox.write.WriteFormState
import fr.lorveto.android.common.contact.viewmodel.ValidAttachmentViewModel
import fr.lorveto.core.entity.contact.Attachment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class WriteFormStateTest {

    /**
     * Every row gets the same name, size and type; only the id, weight and adding flag vary.
     */
    private fun item(id: String?, weight: Int?, adding: Boolean) =
        ValidAttachmentViewModel(id, "releve.pdf", "12 ko", weight, "pdf", adding)

    @Test
    fun `only complete rows become attachments`() {
        val state = WriteFormState()
        state.addItem(item("a1", 12, false))
        state.addItem(item(null, 3, false))
        state.addItem(item("a3", null, false))

        // Of the three rows only the first has both an id and a weight, so it alone maps to an
        // entity, with weight 12 and id "a1".
        assertEquals(listOf(Attachment("releve.pdf", 12, "a1", "pdf")), state.toEntities())
    }

    @Test
    fun `no second attachment while one is still being added`() {
        val state = WriteFormState()
        state.setMultiple(true)
        state.addItem(item("0", null, true))

        assertFalse(state.canAddItem())

        state.replaceItem(state.getItems()[0], item("a1", 12, false))
        assertTrue(state.canAddItem())
    }
}
