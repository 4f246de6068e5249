/*
 * Binds one beneficiary row: the name and number fill two text fields, and an optional status
 * badge is shown with a tinted background. A click on the row hands the model to a selection
 * listener. The listener lives in a mutable field that is set through onBeneficiarySelected; until
 * it is set, clicks do nothing.
 */
package net.norvemex.mescomptes.transfer.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import fr.lorveto.android.common.ui.displaymodel.CardViewHolder2
import net.norvemex.mescomptes.databinding.CellviewBeneficiaryBinding
import net.norvemex.mescomptes.transfer.beneficiary.list.BeneficiaryAdapter

class BeneficiaryViewHolder private constructor(private val binding: CellviewBeneficiaryBinding) :
    CardViewHolder2<BeneficiaryListViewHolderModel>(binding.root), BeneficiaryListListener {

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): BeneficiaryViewHolder {
            val binding =
                CellviewBeneficiaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return BeneficiaryViewHolder(binding)
        }
    }

    private var listener: BeneficiaryAdapter.OnBeneficiarySelectedListener? = null

    override fun bind(data: BeneficiaryListViewHolderModel) {
        val value = data.model
        binding.holderNameText.text = value.name
        binding.holderIbanText.text = value.number

        // The badge needs both a background and a status text. If either is null, the badge is
        // hidden, so a recycled row never keeps the previous item's badge.
        if (value.indicatorBackgroundResId != null && value.statusResId != null) {
            binding.holderStatusText.visibility = View.VISIBLE
            binding.holderStatusText.setText(value.statusResId!!)
            ViewCompat.setBackgroundTintList(
                binding.holderStatusText,
                ContextCompat.getColorStateList(
                    itemView.context,
                    value.indicatorBackgroundResId!!
                )
            )
        } else {
            binding.holderStatusText.visibility = View.GONE
        }

        // The listener is read when the click happens, so one set after bind still receives it.
        binding.root.setOnClickListener {
            listener?.onBeneficiarySelected(data.model)
        }
    }

    override fun onBeneficiarySelected(listener: BeneficiaryAdapter.OnBeneficiarySelectedListener) {
        this.listener = listener
    }
}
