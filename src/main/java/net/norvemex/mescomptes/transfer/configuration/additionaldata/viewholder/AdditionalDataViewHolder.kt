/*
 * Declares the shared base for additional-data list rows, where each subclass fills its inflated
 * row view from one AdditionalDataInput and its adapter position.
 */
package net.norvemex.mescomptes.transfer.configuration.additionaldata.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.AdditionalDataInput

abstract class AdditionalDataViewHolder(
        itemView: View
) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(displayModel: AdditionalDataInput, position: Int)
}
