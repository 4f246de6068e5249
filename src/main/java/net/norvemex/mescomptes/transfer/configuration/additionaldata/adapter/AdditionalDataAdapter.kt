/*
 * Lists extra data inputs, choosing a text field row or a choice row for each AdditionalDataInput
 * by its subtype. The three callbacks given at construction go to every holder it creates, so the
 * holders, not the adapter, report entered text, chosen indexes and length checks. Items pile up
 * through addItems, while updateDropdownItem swaps one dropdown input in place and redraws only
 * that row.
 */
package net.norvemex.mescomptes.transfer.configuration.additionaldata.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.AdditionalDataInput
import fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.AdditionalDataInput.DropdownListInput
import fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.AdditionalDataInput.TextInput
import net.norvemex.mescomptes.transfer.configuration.additionaldata.viewholder.AdditionalDataViewHolder
import net.norvemex.mescomptes.transfer.configuration.additionaldata.viewholder.ChoiceViewHolder
import net.norvemex.mescomptes.transfer.configuration.additionaldata.viewholder.TextInputViewHolder

class AdditionalDataAdapter(
        private val saveValueFromTextInput: (input: TextInput, value: String) -> Unit,
        private val saveValueFromDropdownList: (input: DropdownListInput, index: Int) -> Unit,
        private val checkMinimumNumberOfCharacters: (input: TextInput, value: String) -> Unit
) : RecyclerView.Adapter<AdditionalDataViewHolder>() {

    /**
     * Only appended to or replaced at an index, never cleared, so calling addItems twice with the
     * same list shows each input twice.
     */
    private val items: MutableList<AdditionalDataInput> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdditionalDataViewHolder {
        return when(viewType) {
            TYPE_TEXT_INPUT -> TextInputViewHolder.create(parent, saveValueFromTextInput, checkMinimumNumberOfCharacters)
            TYPE_DROPDOWN_INPUT -> ChoiceViewHolder.create(parent, saveValueFromDropdownList)
            else -> TextInputViewHolder.create(parent, saveValueFromTextInput, checkMinimumNumberOfCharacters)
        }
    }

    override fun onBindViewHolder(holder: AdditionalDataViewHolder, position: Int) {
        // The position goes to bind along with the input, so the holder knows which row it shows.
        holder.bind(items[position], position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * There is no else branch, so this compiles only because TextInput and DropdownListInput cover
     * every AdditionalDataInput. For example, [TextInput, DropdownListInput] gives view types 0
     * and 1.
     */
    override fun getItemViewType(position: Int) = when(items[position]) {
        is TextInput -> TYPE_TEXT_INPUT
        is DropdownListInput -> TYPE_DROPDOWN_INPUT
    }

    fun addItems(items: List<AdditionalDataInput>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The position must already exist in items, or the assignment throws
     * IndexOutOfBoundsException.
     */
    fun updateDropdownItem(dropdownList: DropdownListInput, position: Int) {
        this.items[position] = dropdownList
        notifyItemChanged(position)
    }

    companion object {
        private const val TYPE_TEXT_INPUT = 0
        private const val TYPE_DROPDOWN_INPUT = 1
        const val DEFAULT_PADDING = 8
    }
}
