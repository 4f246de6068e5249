/*
 * Renders a list of form fields in a RecyclerView, picking one view holder per field subtype and
 * giving each holder the save callback that matches its subtype. The items list is the only data
 * the adapter reads; getItemViewType turns each subtype into a number from 0 to 4, and
 * onCreateViewHolder turns that number back into a holder factory, so the two mappings must change
 * together. Callers change the list through addItems, addItem, the update methods and clear, each
 * of which notifies the view afterwards. setFieldError finds a field by its code through
 * indexOfField and redraws that row with the error text.
 */
package net.norvemex.mescomptes.beneficiary.international.information.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField
import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField.CalendarField
import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField.ChoiceField
import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField.CountryField
import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField.TextInputField
import fr.lorveto.beneficiaries.international.information.loadselectedlistvalue.IdentityDocumentLabels
import net.norvemex.mescomptes.beneficiary.international.information.adapter.viewholder.CalendarViewHolder
import net.norvemex.mescomptes.beneficiary.international.information.adapter.viewholder.ChoiceViewHolder
import net.norvemex.mescomptes.beneficiary.international.information.adapter.viewholder.CountryViewHolder
import net.norvemex.mescomptes.beneficiary.international.information.adapter.viewholder.InformationInputViewHolder
import net.norvemex.mescomptes.beneficiary.international.information.adapter.viewholder.InformationViewHolder
import net.norvemex.mescomptes.beneficiary.international.information.adapter.viewholder.TextViewHolder

/**
 * The adapter never calls these callbacks itself; it hands them to the holders, which call them on
 * user input with the field and either the current text or the row's adapter position.
 */
class InformationAdapter(
    val saveText: (field: TextInputField, value: String) -> Unit,
    val saveToggleText: (field: FormField.ToggleField, value: String) -> Unit,
    val saveCountry: (field: CountryField, position: Int) -> Unit,
    val saveDate: (field: CalendarField, position: Int) -> Unit,
    val saveChoice: (field: ChoiceField, position: Int) -> Unit
) : RecyclerView.Adapter<InformationViewHolder>() {

    /**
     * Editing this list directly sends no change notification, so the rows on screen are not
     * redrawn until a notifying method runs.
     */
    val items: MutableList<FormField> = ArrayList()

    override fun onBindViewHolder(holder: InformationViewHolder, position: Int) {
        // Each holder casts the field to its own subtype inside bind, so the holder created for
        // this position's view type must match the field stored here.
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InformationViewHolder =
        when (viewType) {
            0 -> TextViewHolder.create(parent, saveText)
            1 -> InformationInputViewHolder.create(
                parent,
                saveToggleText
            )
            2 -> CountryViewHolder.create(
                parent,
                saveCountry
            )
            3 -> CalendarViewHolder.create(parent, saveDate)
            // Any number outside 0 to 4 falls back to a text row, although getItemViewType only
            // ever returns 0 to 4.
            4 -> ChoiceViewHolder.create(parent, saveChoice)
            else -> TextViewHolder.create(parent, saveText)
        }

    override fun getItemCount(): Int = items.size

    // View types: 0 text, 1 toggle, 2 country, 3 date, 4 choice.
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is TextInputField -> 0
        is FormField.ToggleField -> 1
        is CountryField -> 2
        is CalendarField -> 3
        is ChoiceField -> 4
    }

    /**
     * Whatever list applyIdentityLabel builds from the current items and the label is appended
     * after the existing entries by addItems, not swapped in for them.
     */
    fun loadSelectedValues(label: String) = IdentityDocumentLabels.applyIdentityLabel(items, label).run(::addItems)

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Updates view/data model based on supplied field name/error.
     *
     * @param fieldName The field name
     * @param errorMessage The error message to display for the supplied field name.
     *
     * @return True when succeeded, False if failed to find the field name.
     */
    fun setFieldError(fieldName: String, errorMessage: String): Boolean {
        // An unknown code gives -1, getOrNull(-1) returns null and the elvis returns false. The
        // run block ends in notifyItemChanged, which returns Unit and never null, so a field that
        // is found always reaches return true.
        val position = indexOfField(fieldName)
        items.getOrNull(position)?.run {
            this.errorMessage = errorMessage
            notifyItemChanged(position)
        } ?: return false
        return true
    }

    /**
     * The whole list is redrawn, not just the appended range.
     */
    fun addItems(list: List<FormField>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Despite the parameter name, any field subtype is accepted.
     */
    fun addItem(toggle: FormField) {
        items.add(toggle)
        notifyDataSetChanged()
    }

    /**
     * The position must lie in 0 until items.size, otherwise the assignment throws; only that one
     * row is redrawn.
     */
    fun updateCountry(country: CountryField, position: Int) {
        items[position] = country
        notifyItemChanged(position)
    }

    /**
     * The same bounds rule as updateCountry applies.
     */
    fun updateDate(calendar: CalendarField, position: Int) {
        items[position] = calendar
        notifyItemChanged(position)
    }

    /**
     * The same bounds rule as updateCountry applies.
     */
    fun updateChoice(choice: ChoiceField, position: Int) {
        items[position] = choice
        notifyItemChanged(position)
    }

    /**
     * Finds the position of the supplied field name.
     *
     * @param fieldName The field name to find.
     * @return the position of the supplied field name.
     *         If not found, will return -1.
     */
    fun indexOfField(fieldName: String): Int {
        // The first match wins: with codes A, B, A a search for A returns 0, so a later duplicate
        // code is never found.
        items.forEachIndexed { index, beneficiariesInformationField ->
            if (fieldName == beneficiariesInformationField.fieldCode)
                return index
        }
        return -1
    }

    companion object
}
