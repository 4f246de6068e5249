/*
 * Binds one input row to a short field and then rebinds the same row to a longer field, as a list
 * does when it reuses a row. Typing afterwards must reach the save callback once, tagged with the
 * second field's code. The callback collects pairs of field code and typed value, so a save sent
 * to the first field would show up as an extra pair.
 */
package net.norvemex.mescomptes.beneficiary.international.information.adapter.viewholder

import android.view.ContextThemeWrapper
import android.widget.EditText
import android.widget.FrameLayout
import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField
import net.norvemex.mescomptes.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The IBAN / account number field of the international beneficiary form, in a row the list reuses. */
@RunWith(RobolectricTestRunner::class)
class InformationInputViewHolderTest {

    /**
     * Builds a field with the IBAN side selected, so the row edits the IBAN value. Only the code
     * and the IBAN length change between calls, and the account number side keeps its length of
     * 11.
     */
    private fun field(code: String, ibanLength: Int) = FormField.ToggleField(
        fieldCode = code, characterCount = ibanLength, minimalCharacterCount = 0, label = "IBAN", tooltip = null,
        hasMinimumCharacterWarning = false, accountNumberValue = "", accountNumberCharacterCount = 11,
        accountNumberMinimalCharacterCount = 0, accountNumberLabel = "Numéro de compte", accountNumberTooltip = null,
        hasAccountNumberMinimumCharacterWarning = false, isIbanSelected = true,
    )

    @Test
    fun `a reused row saves what is typed into the field it now shows only, at that field's length`() {
        val saved = mutableListOf<Pair<String, String>>()
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.MesComptes_Theme)
        // The callback appends the field's code together with the value, so each entry shows both
        // which field saved and what it received.
        val row = InformationInputViewHolder.create(FrameLayout(context)) { field, value -> saved += field.fieldCode to value }
        // The first bind sets the row up for an 11-character field at position 0. The second bind
        // reuses that same row at position 1.
        row.bind(field("bankCode", 11), 0)
        row.bind(field("iban", 34), 1)

        row.itemView.findViewById<EditText>(R.id.inputTextEditText).setText("GB29NWBK60161331926819")

        // A single pair shows that the first field got nothing. The whole 22-character text was
        // kept: it fits the 34-character limit of the field now shown, but the first field's limit
        // of 11 would have cut it.
        assertEquals(listOf("iban" to "GB29NWBK60161331926819"), saved)
    }
}
