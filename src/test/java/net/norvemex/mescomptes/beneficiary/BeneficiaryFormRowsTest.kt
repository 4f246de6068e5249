/*
 * Robolectric tests of two beneficiary form rows, TextViewHolder and TextFieldViewHolder, each
 * bound to one field after another as a reused list row would be. Each row is created with a save
 * callback that the test records as "code=value". That list shows which field each save reached
 * and what was saved.
 */
package net.norvemex.mescomptes.beneficiary

import android.view.ContextThemeWrapper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField.TextInputField
import fr.lorveto.beneficiaries.modification.infrastructure.prepare.FormField
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.beneficiary.international.information.adapter.viewholder.TextViewHolder
import net.norvemex.mescomptes.beneficiary.modification.prepare.viewholder.TextFieldViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The text rows of the beneficiary forms, reused by their lists for one field after another. */
@RunWith(RobolectricTestRunner::class)
class BeneficiaryFormRowsTest {

    /**
     * The themed context gives the rows the app theme when they inflate, and the list with its
     * layout manager is used as their parent.
     */
    private val list = RecyclerView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.MesComptes_Theme))
        .apply { layoutManager = LinearLayoutManager(context) }

    @Test
    fun `a reused foreign beneficiary row shows again after a hidden field and saves only into the field it now shows`() {
        val saved = mutableListOf<String>()
        val row = TextViewHolder.create(list) { field, value -> saved += "${field.fieldCode}=$value" }
        // The last argument marks the field as hidden; the other values are the same for each
        // field.
        fun field(code: String, hidden: Boolean) = TextInputField(code, 35, 1, code, null, null, false, hidden)

        row.bind(field("ville", true), 0)
        row.bind(field("nom", false), 0)
        // The row goes from a hidden field to a visible one and then to another, so visibility and
        // the save target must both follow the latest bind.
        row.bind(field("adresse", false), 0)
        row.binding.includeFieldInputEditTextLayout.inputTextEditText.setText("12 rue Haute")

        assertEquals(View.VISIBLE, row.binding.root.visibility)
        // Exactly one save, into "adresse": binding these fields recorded nothing, and the typed
        // text did not go to "nom" or "ville".
        assertEquals(listOf("adresse=12 rue Haute"), saved)
    }

    @Test
    fun `a reused beneficiary modification row saves only into the field it now shows`() {
        val saved = mutableListOf<String>()
        val row = TextFieldViewHolder.create(list, { field, value -> saved += "${field.fieldCode}=$value" }, { _, _ -> })
        // Each field carries its code as label and a starting value; the numbers are the same for
        // both fields.
        fun field(code: String, value: String) = FormField.TextInput(code, code, value, null, null, 1, 35)

        row.bind(field("nom", "Dupont"), 0)
        row.bind(field("ville", "Paris"), 1)

        // Each bind records its field's starting value under that field's own code, once per bind,
        // so "Paris" is never saved into "nom".
        assertEquals(listOf("nom=Dupont", "ville=Paris"), saved)
    }
}
