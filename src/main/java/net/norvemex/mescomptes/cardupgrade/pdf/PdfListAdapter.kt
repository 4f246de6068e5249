/*
 * Shows a list of CardUpgradePdf entries in a RecyclerView. It creates one PdfViewHolder per row
 * and gives every holder the same listener for taps.
 */
package net.norvemex.mescomptes.cardupgrade.pdf

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeStepsDataListener
import fr.lorveto.cardupgrade.stepsdata.infrastructure.CardUpgradePdf

class PdfListAdapter(
    val pdfSelected: CardUpgradeStepsDataListener
) : RecyclerView.Adapter<PdfViewHolder>() {

    val items: MutableList<CardUpgradePdf> = ArrayList()

    /**
     * Replaces the whole list with a copy of newItems and redraws every row; an empty list clears
     * the display.
     */
    fun setItems(newItems: List<CardUpgradePdf>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PdfViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfViewHolder {
        return PdfViewHolder.create(parent, pdfSelected)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
