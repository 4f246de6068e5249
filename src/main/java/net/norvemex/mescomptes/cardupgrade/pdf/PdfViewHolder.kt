/*
 * Binds one CardUpgradePdf to an inflated cell. The cell shows the PDF's name and, when tapped,
 * passes that PDF to the shared listener through onStepDataChanged. The adapter builds each holder
 * through the create factory.
 */
package net.norvemex.mescomptes.cardupgrade.pdf

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeStepsDataListener
import fr.lorveto.cardupgrade.stepsdata.infrastructure.CardUpgradePdf

import net.norvemex.mescomptes.databinding.CellCardUpgradePdfBinding

class PdfViewHolder(
    val binding: CellCardUpgradePdfBinding,
    val pdfSelected: CardUpgradeStepsDataListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: CardUpgradePdf) {
        // The click listener is set again on each bind, so a recycled holder reports the item it
        // currently shows rather than an earlier one.
        binding.root.setOnClickListener { view: View ->
            onItemClicked(this, viewModel, view)
        }
        binding.pdfTitleTextView.text = viewModel.pdfName
    }

    private fun onItemClicked(holder: PdfViewHolder, viewModel: CardUpgradePdf, view: View) {
        holder.pdfSelected.onStepDataChanged(viewModel)
    }

    companion object Factory {
        fun create(parent: ViewGroup, pdfSelected: CardUpgradeStepsDataListener): PdfViewHolder {
            // Passing false leaves the view unattached, because RecyclerView adds row views to the
            // parent itself.
            val binding: CellCardUpgradePdfBinding = CellCardUpgradePdfBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PdfViewHolder(binding, pdfSelected)
        }
    }
}
