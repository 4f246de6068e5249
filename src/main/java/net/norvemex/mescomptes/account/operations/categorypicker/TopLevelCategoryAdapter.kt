/*
 * Shows account operations in a RecyclerView through TopLevelCategoryViewHolder. The list is
 * supplied after construction and must be assigned before the RecyclerView asks for the item count
 * or binds a row.
 */
package net.norvemex.mescomptes.account.operations.categorypicker

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.account.operation.donut.DonutListener
import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation

class TopLevelCategoryAdapter : RecyclerView.Adapter<TopLevelCategoryViewHolder>() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so
     * getItemCount fails until it is set.
     */
    lateinit var categories: List<AccountOperation>

    var donutListener: DonutListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopLevelCategoryViewHolder =
        TopLevelCategoryViewHolder.create(parent)

    override fun onBindViewHolder(categoryViewHolder: TopLevelCategoryViewHolder, position: Int) {
        categoryViewHolder.bind(categories[position])
        donutListener?.let {
            categoryViewHolder.bindDonutListener(it)
        }
    }

    override fun getItemCount(): Int = categories.size
}
