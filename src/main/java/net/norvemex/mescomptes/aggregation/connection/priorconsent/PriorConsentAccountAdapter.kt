/*
 * RecyclerView adapter listing accounts with label, balance, number and a checkbox. In
 * consultation mode the checkbox is hidden. Each toggle writes straight into the row's
 * AccountDisplayModel, so the list passed in holds the selection. After every toggle the caller
 * learns whether at least one account is checked.
 */
package net.norvemex.mescomptes.aggregation.connection.priorconsent

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.aggregation.interactor.connection.displaymodel.AccountDisplayModel
import net.norvemex.mescomptes.databinding.AccountSelectionCellBinding

class PriorConsentAccountAdapter(
    private val accountList: List<AccountDisplayModel>,
    private val isConsultationMode: Boolean,
    private val minimalCheckBoxChecked: (Boolean) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AccountViewHolder).bind(
            accountList[position],
            isLastPosition(position),
            isConsultationMode
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AccountSelectionCellBinding.inflate(inflater, parent, false)
        return AccountViewHolder(binding)
    }

    /**
     * True for the final row, and for every row when the list has zero or one item; with size 3
     * only position 2 is true. It hides the divider under the last row.
     */
    fun isLastPosition(position: Int): Boolean = accountList.size <= 1 || position == accountList.size - 1
    override fun getItemCount() = accountList.size

    inner class AccountViewHolder(private val binding: AccountSelectionCellBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(displayModel: AccountDisplayModel, isLastPosition: Boolean, isConsultationMode: Boolean) {
            binding.accountNameTextView.text = displayModel.label
            binding.accountAmountTextView.text = displayModel.balance
            binding.accountNumberTextView.text = displayModel.number
            binding.accountSelectionCheckBox.isVisible = isConsultationMode.not()
            binding.accountDividerView.isVisible = isLastPosition.not()
            // A recycled holder still carries the previous row's listener; clearing it first stops
            // the isChecked assignment from firing it and writing into the wrong model.
            binding.accountSelectionCheckBox.setOnCheckedChangeListener(null)
            binding.accountSelectionCheckBox.isChecked = displayModel.isChecked
            binding.accountSelectionCheckBox.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
                displayModel.isChecked = isChecked
                // Scans the whole list, so the flag reports any checked account, not only this
                // row.
                minimalCheckBoxChecked(accountList.firstOrNull { it.isChecked } != null)
            }
        }
    }
}
