/*
 * Binds one category row of the picker list and reports taps through the onClick lambda given when
 * the holder is created.
 */
package net.norvemex.mescomptes.account.operations.categories

import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation
import net.norvemex.mescomptes.databinding.CategoryPickerItemBinding

class CategoryViewHolder(private val binding: CategoryPickerItemBinding, val onClick: (AccountOperation) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    fun bind(category: AccountOperation, showSubCategories: Boolean) {
        // The listener is replaced on every bind, so a recycled row reports the category it
        // currently shows.
        binding.root.setOnClickListener { onCategoryClicked(category, it) }
        // GONE also removes the button's space from the row layout.
        binding.showSubCategoriesButton.visibility = if (showSubCategories) View.VISIBLE else View.GONE
        // The category's year, month and day fields are used as string, drawable and color
        // resource ids, each resolved against the row's context.
        binding.categoryName.text = binding.root.context.resources.getString(category.year)
        binding.categoryIcon.setImageDrawable(AppCompatResources.getDrawable(binding.root.context, category.month ))
        ViewCompat.setBackgroundTintList(binding.categoryIcon, ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, category.day )))
    }

    private fun onCategoryClicked(category: AccountOperation, view: View) {
        onClick(category)
    }
}
