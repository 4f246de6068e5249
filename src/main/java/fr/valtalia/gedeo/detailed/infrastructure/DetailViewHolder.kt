/*
 * Row holders for the inquiry detail lists share one inflate helper. Each nested holder's create
 * passes its layout and a constructor lambda to that helper. Field rows show a label and a value.
 * Document rows show a name and report taps by position.
 */
package fr.valtalia.gedeo.detailed.infrastructure

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.valtalia.bellaren.gedeo.R

internal abstract class DetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    internal companion object {
        fun <T : DetailViewHolder> create(viewGroup: ViewGroup, layout: Int, instantiate: (View) -> T): T {
            // attachToRoot is false because RecyclerView attaches item views itself.
            val view = LayoutInflater.from(viewGroup.context).inflate(layout, viewGroup, false)
            return instantiate(view)
        }
    }

    internal class AdditionalFieldViewHolder(view: View) : DetailViewHolder(view) {

        companion object {
            fun create(viewGroup: ViewGroup) = create(viewGroup, R.layout.item_gedeo_inquiry_field_detailed) { AdditionalFieldViewHolder(it) }
        }

        fun bind(viewModel: InquiryViewModel.InquiryFieldViewModel) {
            // findViewById runs on every bind, since the holder keeps no references to its
            // TextViews.
            itemView.findViewById<TextView>(R.id.gedeo_detailed_field_name_tv).text = viewModel.label
            itemView.findViewById<TextView>(R.id.gedeo_detailed_field_value_tv).text = viewModel.value
        }
    }

    internal class DocumentViewHolder2(view: View, private val onDocumentClicked: (Int) -> Unit) : DetailViewHolder(view) {

        companion object {
            fun create(viewGroup: ViewGroup, onDocumentClicked: (Int) -> Unit) = create(viewGroup, R.layout.item_gedeo_document) { DocumentViewHolder2(it, onDocumentClicked) }
        }

        fun bind(viewModel: InquiryViewModel.InquiryDocumentViewModel, position: Int) {
            itemView.findViewById<TextView>(R.id.gedeo_detailed_document_name).text = viewModel.name
            // The tap reports the position captured at bind time. The controller passes it to
            // interactor.openDocument as an index.
            itemView.setOnClickListener { onDocumentClicked(position) }
        }
    }
}
