/*
 * Holds the view binding for one catalog card. The from function inflates the card, and bind
 * writes the item's label and description. The bind function also sets the card's background from
 * a theme attribute, which needs the context passed in.
 */
package net.norvemex.mescomptes.personalloan.catalog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.helpers.ThemeAttributes.getAttributeResourceId
import fr.lorveto.personalloan.catalog.infrastructure.CatalogItem
import net.norvemex.mescomptes.databinding.PersonalLoanCatalogCardBinding

class CatalogViewHolder(
    val binding: PersonalLoanCatalogCardBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * The attach flag is false because RecyclerView adds the row view to its parent itself.
         * Inflating with the parent still applies the parent's layout params.
         */
        fun from(parent: ViewGroup): CatalogViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val itemBinding =
                PersonalLoanCatalogCardBinding.inflate(inflater, parent, false)
            return CatalogViewHolder(itemBinding)
        }
    }

    /**
     * The image field must be a theme attribute that the context's theme can resolve to a drawable
     * resource. Otherwise the background lookup cannot yield a usable id.
     */
    fun bind(
        personalLoanViewModel: CatalogItem,
        context: Context
    ) {
        binding.loanNameTextView.text = personalLoanViewModel.label
        binding.loanDescriptionTextView.text = personalLoanViewModel.description

        // Resolve the illustration theme attribute to its resource id
        binding.loanImageView.setBackgroundResource(
            getAttributeResourceId(
                context,
                personalLoanViewModel.image
            )
        )
    }
}
