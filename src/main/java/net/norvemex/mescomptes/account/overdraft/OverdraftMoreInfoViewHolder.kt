/*
 * Holds one inflated row of the overdraft information list and copies an item's title and
 * description into its two text views.
 */
package net.norvemex.mescomptes.account.overdraft

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.account.operation.overdraft.moreinformation.MoreInfoContentViewModel
import net.norvemex.mescomptes.databinding.OverdraftMoreInfoBinding

class OverdraftMoreInfoViewHolder(private val binding: OverdraftMoreInfoBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup
        ): OverdraftMoreInfoViewHolder {
            // Inflated against the parent for its layout parameters but not attached (false),
            // because RecyclerView adds the row itself.
            val binding = OverdraftMoreInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return OverdraftMoreInfoViewHolder(binding)
        }
    }

    fun bindViewModel(viewModel: MoreInfoContentViewModel) {
        binding.titleTextView.text = viewModel.title
        binding.descriptionTextView.text = viewModel.description
    }
}
