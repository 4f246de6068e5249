/*
 * Fills one portfolio cell from a PortfolioTitreViewModel. Name, category, quantity, value and
 * currency are always written. Each optional field (price, average cost, security variation, price
 * variation) both fills its views and sets their visibility. This way a recycled row never shows
 * data from its previous item. The menu icon reports the row's security to the callback the
 * adapter passes in.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.synthesis

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure.PortfolioTitreViewModel
import fr.lorveto.shared.android.ui.view.setHtmlText
import net.norvemex.mescomptes.databinding.CellviewPortfolioSynthesisBinding

class SynthesisViewHolder(val binding: CellviewPortfolioSynthesisBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(titre: PortfolioTitreViewModel, onActionValueClickListener: (ActionValueClickHolder) -> Unit) {

        binding.nameValue.text = titre.securityName
        binding.categoryValue.text = titre.categoryLabel

        // The quantity and value go through setHtmlText, while name and category are set as plain
        // text.
        binding.titreNumber.setHtmlText(titre.titreNumber)
        binding.titreValue.setHtmlText(titre.titreValue)
        binding.titreCurrency.setAmount(titre.titreCurrency)

        // A null coursValue hides the value so a recycled row does not keep the old text.
        titre.coursValue?.let {
            binding.coursValue.setAmount(it)
            binding.coursValue.visibility = View.VISIBLE
        } ?: run {
            binding.coursValue.visibility = View.GONE
        }

        // The average-cost label is hidden along with its value, so a missing value leaves no
        // orphan caption.
        titre.pampValue?.let {
            binding.pampValue.setAmount(it)
            binding.pampLabel.visibility = View.VISIBLE
            binding.pampValue.visibility = View.VISIBLE
        } ?: run {
            binding.pampLabel.visibility = View.GONE
            binding.pampValue.visibility = View.GONE
        }

        // A variation sets both its text and its arrow drawable resource; on null both views are
        // hidden, the text view first.
        titre.variationTitre?.let {
            binding.variationTitreAmount.text = it.value
            binding.variationTitreImage.setImageResource(it.arrow)
            binding.variationTitreImage.visibility = View.VISIBLE
            binding.variationTitreAmount.visibility = View.VISIBLE
        } ?: run {
            binding.variationTitreAmount.visibility = View.GONE
            binding.variationTitreImage.visibility = View.GONE
        }

        titre.variationCours?.let {
            binding.variationCoursAmount.text = it.value
            binding.variationCoursImage.setImageResource(it.arrow)
            binding.variationCoursImage.visibility = View.VISIBLE
            binding.variationCoursAmount.visibility = View.VISIBLE
        } ?: run {
            binding.variationCoursAmount.visibility = View.GONE
            binding.variationCoursImage.visibility = View.GONE
        }

        // The listener is reinstalled on every bind, so it captures this row's current titre
        // rather than one from before recycling.
        binding.dotsImage.setOnClickListener {
            onActionValueClickListener.invoke(
                ActionValueClickHolder(
                    titre.securityName,
                    titre.categoryLabel,
                    titre.securityCode
                )
            )
        }
    }
}
