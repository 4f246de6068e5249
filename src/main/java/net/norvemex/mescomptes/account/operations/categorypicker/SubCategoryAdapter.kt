/*
 * Feeds a fixed list of account operations into a RecyclerView, one SubCategoryViewHolder per
 * item, and attaches the donut listener, if one is set, to each holder as it is bound.
 */
package net.norvemex.mescomptes.account.operations.categorypicker

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.account.operation.donut.DonutListener
import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation

class SubCategoryAdapter(private val categories: List<AccountOperation>) :
    RecyclerView.Adapter<SubCategoryViewHolder>() {

    var donutListener: DonutListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryViewHolder =
        SubCategoryViewHolder.create(parent)

    override fun onBindViewHolder(categoryViewHolder: SubCategoryViewHolder, position: Int) {
        categoryViewHolder.bind(categories[position])
        // A listener set after rows are bound reaches them only when they are next bound.
        donutListener?.let {
            categoryViewHolder.bindDonutListener(it)
        }
    }

    override fun getItemCount(): Int = categories.size
}
