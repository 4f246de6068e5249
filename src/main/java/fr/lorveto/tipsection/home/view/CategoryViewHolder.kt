/*
 * Fills one category row: Picasso loads the image into the thumbnail, and the text views take the
 * view model's fields. A nested listener type carries taps with id and title.
 */
package fr.lorveto.tipsection.home.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import fr.lorveto.tipsection.CategoryViewModel
import fr.lorveto.tipsection.TipStringIds
import fr.lorveto.tipsection.databinding.TipDetailBinding

class CategoryViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    val binding: TipDetailBinding = TipDetailBinding.bind(view)

    fun bind(categoryViewModel: CategoryViewModel) {
        Picasso.get().load(categoryViewModel.imageUrl).into(binding.thumbnailView)
        // The title goes into priceView and the subtitle into titleView.
        binding.priceView.text = categoryViewModel.title
        binding.titleView.text = categoryViewModel.subtitle
        // The tip count is put into the TIP_ACTION string; with 3 tips it is formatted with 3.
        binding.subtitleView.text = view.context.getString(TipStringIds.TIP_ACTION, categoryViewModel.tips.size)
    }

    fun interface CategoryClickListener {
        fun onCategoryClick(categoryId: Int, categoryTitle: String)
    }
}
