/*
 * RecyclerView adapter that lists document names. Every row shares one onDocumentClicked callback
 * and reports its position through it, which the controller passes to interactor.openDocument.
 */
package fr.valtalia.gedeo.detailed.infrastructure

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal open class DocumentListAdapter(private val viewModels: List<InquiryViewModel.InquiryDocumentViewModel>, private val onDocumentClicked: (Int) -> Unit)
    : RecyclerView.Adapter<DetailViewHolder.DocumentViewHolder2>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DetailViewHolder.DocumentViewHolder2.create(parent, onDocumentClicked)

    override fun getItemCount() = viewModels.size

    /**
     * The position is the index into viewModels, which follows the order of the inquiry's
     * documents list.
     */
    override fun onBindViewHolder(holder: DetailViewHolder.DocumentViewHolder2, position: Int) = holder.bind(viewModels[position], position)
}
