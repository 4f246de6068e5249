/*
 * RecyclerView adapter that shows DematRibViewModel entries, each bound to a view holder built
 * with the shared RibListener.
 */
package fr.lorveto.android.common.demat.rib

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.demat.viewholder.DematRibViewHolder
import fr.lorveto.android.common.demat.viewmodel.DematRibViewModel
import java.util.ArrayList

class DematRibAdapter(private val listener: RibListener) : RecyclerView.Adapter<DematRibViewHolder>() {

    /**
     * Owned copy of the entries; setItems replaces it wholesale, so later changes to the caller's
     * list are not seen.
     */
    private val items: MutableList<DematRibViewModel> = ArrayList()

    fun setItems(listDematRibViewModels: List<DematRibViewModel>) {
        this.items.clear()
        this.items.addAll(listDematRibViewModels)
        // Redraws every row, since no per-item difference is computed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(dematViewHolder: DematRibViewHolder, position: Int) {
        dematViewHolder.bind(items[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DematRibViewHolder {
        return DematRibViewHolder.create(viewGroup, listener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Callbacks handed to each view holder.
     */
    interface RibListener {
        fun onRibSelected(id: String, name: String, number: String)
        fun onRetry()
    }
}
