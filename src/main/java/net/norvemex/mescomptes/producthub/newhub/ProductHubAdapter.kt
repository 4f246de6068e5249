/*
 * Feeds a RecyclerView with one kind of row: each `BeyondBankingElementDisplayModel` becomes a
 * `ProductHubViewHolder` that shows its icon, title and description. A row click hands the item to
 * the `onClick` passed in here.
 */
package net.norvemex.mescomptes.producthub.newhub

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.hubproduct.newhub.presenter.BeyondBankingElementDisplayModel
import net.norvemex.mescomptes.databinding.BeyondBankingItemBinding

class ProductHubAdapter(private val onClick: (BeyondBankingElementDisplayModel) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list redraws all rows; an empty list leaves the view empty.
     */
    var items: List<BeyondBankingElementDisplayModel> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Every row gets a new `ProductHubViewHolder` whatever `viewType` is, because there is only
     * one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            ProductHubViewHolder(
                    binding = BeyondBankingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    onClick = onClick
            )

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Every position returns the same type, so all holders can be reused for any row.
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Only `ProductHubViewHolder` is bound, and it is the only class `onCreateViewHolder`
        // builds.
        when(holder) {
            is ProductHubViewHolder -> holder.bind(items[i])
        }
    }

    companion object
}
