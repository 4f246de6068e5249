/*
 * Gives a RecyclerView one row per entry of categories. Each row is inflated from
 * CategoryPickerItemBinding and wrapped in a CategoryViewHolder that holds the click callback.
 * Binding passes the entry plus the showSubCategories flag, which is the same for every row.
 */
package net.norvemex.mescomptes.account.operations.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation
import net.norvemex.mescomptes.databinding.CategoryPickerItemBinding

class CategoryAdapter(
    val categories: List<AccountOperation>,
    val showSubCategories: Boolean,
    val categoryClicked: (AccountOperation) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates CategoryViewHolder, so this check passes for every
        // row here; any other holder type would be left unbound.
        if (holder is CategoryViewHolder) {
            holder.bind(categories[position], showSubCategories)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CategoryPickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding, categoryClicked)
    }

    override fun getItemCount(): Int = categories.size
}
