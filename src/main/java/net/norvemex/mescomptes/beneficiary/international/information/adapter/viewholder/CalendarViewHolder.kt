/*
 * Row holder for date fields. It shows the field's label as the hint along with any error, clears
 * that error when the field gains focus, and reports a tap by passing the field and its adapter
 * position to saveDate.
 */
package net.norvemex.mescomptes.beneficiary.international.information.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField
import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField.CalendarField
import net.norvemex.mescomptes.databinding.SimpleFieldCalendarBinding

class CalendarViewHolder(
    val binding: SimpleFieldCalendarBinding,
    val saveDate: (field: CalendarField, position: Int) -> Unit
) : InformationViewHolder(binding.root) {

    /**
     * The cast throws if the adapter binds another subtype here. The listeners are set again on
     * every bind, replacing those left by the field this recycled view showed before.
     */
    override fun bind(information: FormField, position: Int) = (information as CalendarField).run {
        binding.layout.hint = label
        binding.layout.error = information.errorMessage

        binding.datePickerEditText.setOnFocusChangeListener { v, hasFocus -> onFocusChanged(binding, v, hasFocus) }

        binding.datePickerEditText.setOnClickListener {
            // The position passed on is the one given to bind, not looked up again at click time.
            onItemClick(
                this@CalendarViewHolder,
                this,
                position,
                it
            )
        }

    }

    companion object {

        /**
         * The view is inflated with attachToParent set to false because RecyclerView attaches rows
         * itself.
         */
        fun create(
            parent: ViewGroup,
            saveDate: (field: CalendarField, position: Int) -> Unit
        ): CalendarViewHolder {

            val inflater = LayoutInflater.from(parent.context)

            return SimpleFieldCalendarBinding.inflate(inflater, parent, false)
                .let { binding ->
                    CalendarViewHolder(
                        binding,
                        saveDate
                    )
                }
        }

        /**
         * Only gaining focus has an effect; losing focus leaves the error as it is.
         */
        private fun onFocusChanged(binding: SimpleFieldCalendarBinding, v: View, hasFocus: Boolean) {
            if (hasFocus) binding.layout.error = null
        }

        private fun onItemClick(
            calendarViewHolder: CalendarViewHolder,
            calendarField: CalendarField,
            position: Int,
            v: View
        ) = calendarViewHolder.saveDate(calendarField, position)
    }
}
