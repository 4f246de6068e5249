/*
 * RecyclerView adapter that shows a fixed list of label/value view models, one
 * AdditionalFieldViewHolder per row. The list is set at construction and nothing here replaces it,
 * so new data needs a new adapter.
 */
package fr.valtalia.gedeo.detailed.infrastructure

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal open class AdditionalFieldListAdapter(private val viewModels: List<InquiryViewModel.InquiryFieldViewModel>)
    : RecyclerView.Adapter<DetailViewHolder.AdditionalFieldViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DetailViewHolder.AdditionalFieldViewHolder.create(parent)

    override fun getItemCount() = viewModels.size

    override fun onBindViewHolder(holder: DetailViewHolder.AdditionalFieldViewHolder, position: Int) = holder.bind(viewModels[position])
}
