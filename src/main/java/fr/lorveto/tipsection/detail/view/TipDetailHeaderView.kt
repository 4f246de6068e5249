/*
 * Renders the tip header block, made of an image loaded from the view model's URL with
 * TIP_BACKGROUND as placeholder and the subtitle text, and appends it to the container. Because
 * render only appends, the header appears first only if it is rendered before the other sections.
 */
package fr.lorveto.tipsection.detail.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import fr.lorveto.shared.android.ui.view.loadImage
import fr.lorveto.tipsection.TipDrawableIds
import fr.lorveto.tipsection.databinding.TipItemBinding
import fr.lorveto.tipsection.detail.infrastructure.TipDetailView.TipDetailHeaderViewModel

internal class TipDetailHeaderView(
  private val context: Context,
  private val mainContainerLayout: LinearLayout,
  private val viewModel: TipDetailHeaderViewModel
) {

  fun render() {
    val binding = TipItemBinding.inflate(LayoutInflater.from(context), mainContainerLayout, false)
    binding.imageView.loadImage(
      imageUrl = viewModel.image,
      placeholderDrawableId = TipDrawableIds.TIP_BACKGROUND
    )
    binding.textView.text = viewModel.headerSubTitle
    mainContainerLayout.addView(binding.root)
  }
}
