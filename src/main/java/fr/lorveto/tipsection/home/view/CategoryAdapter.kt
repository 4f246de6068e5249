/*
 * Shows a list of categories in a RecyclerView and binds each row through CategoryViewHolder. A
 * tap reports that row's category id and title to the listener passed in. setCategories replaces
 * the whole list.
 */
package fr.lorveto.tipsection.home.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.tipsection.CategoryViewModel
import fr.lorveto.tipsection.TipLayoutIds

class CategoryAdapter constructor(private val onClickListener: CategoryViewHolder.CategoryClickListener) :
    RecyclerView.Adapter<CategoryViewHolder>() {

    private var categories: List<CategoryViewModel> = listOf()

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val categoryViewModel = categories[position]
        holder.bind(categoryViewModel)
        // The listener is set again on every bind, so a recycled row reports the category it shows
        // now, not an earlier one.
        holder.binding.root.setOnClickListener { onClickListener.onCategoryClick(categoryViewModel.id, categoryViewModel.title) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(TipLayoutIds.tip_detail, parent, false)
        return CategoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return this.categories.size
    }

    fun setCategories(viewModels: List<CategoryViewModel>) {
        this.categories = viewModels
        // Every row is rebound, because no finer change is reported.
        notifyDataSetChanged()
    }
}
