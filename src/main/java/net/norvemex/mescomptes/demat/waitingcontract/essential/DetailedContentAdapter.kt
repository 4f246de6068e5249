/*
 * Feeds the nested list inside a detailed row: each ContentWithDetails entry becomes one cell
 * showing its content and its details text. EssentialInformationsAdapter builds a new instance on
 * each bind with that row's detailList, and the list stays fixed for the adapter's life.
 */
package net.norvemex.mescomptes.demat.waitingcontract.essential

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.base.recyclerview.BindingViewHolder
import fr.lorveto.android.common.demat.waitingcontracts.essential.ContractInfoItem
import net.norvemex.mescomptes.databinding.CellEssentialInformationDetailedContentBinding

class DetailedContentAdapter(private val contentWithDetails: List<ContractInfoItem.DetailedList.ContentWithDetails>) :
    RecyclerView.Adapter<DetailedContentAdapter.DetailedContentViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DetailedContentViewHolder {
        val binding = CellEssentialInformationDetailedContentBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return DetailedContentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DetailedContentViewHolder, position: Int) {
        // The holder keeps its binding under the base BindingViewHolder type, so it is cast back
        // to the cell binding created in onCreateViewHolder.
        val binding = holder.binding as CellEssentialInformationDetailedContentBinding
        binding.detailedValueTextView.text = contentWithDetails[position].content
        binding.detailedDetailsTextView.text = contentWithDetails[position].details
    }

    override fun getItemCount(): Int = contentWithDetails.size

    class DetailedContentViewHolder(binding: CellEssentialInformationDetailedContentBinding) :
        BindingViewHolder(binding)
}
