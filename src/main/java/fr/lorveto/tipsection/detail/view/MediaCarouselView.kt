/*
 * Builds one media section of the tip detail screen from a section view model and appends it to
 * the given container. render inflates a scroll layout, sets its title and an accessibility
 * description, then inflates one card per media entry into the scroll's content layout, picking
 * the card layout by media type. Image cards forward taps to OnMediaClickListener with the tip id
 * this view was built for and the tapped media id.
 */
package fr.lorveto.tipsection.detail.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import fr.lorveto.tipsection.TipDrawableIds
import fr.lorveto.shared.android.ui.view.loadImage
import fr.lorveto.shared.exhaustive
import fr.lorveto.tipsection.TipStringIds
import fr.lorveto.tipsection.databinding.TipCardBinding
import fr.lorveto.tipsection.databinding.TipCardImageBinding
import fr.lorveto.tipsection.databinding.TipScrollBinding
import fr.lorveto.tipsection.detail.domain.TipDetailMediaType
import fr.lorveto.tipsection.detail.infrastructure.TipDetailView.TipDetailMediaSectionViewModel
import fr.lorveto.tipsection.detail.infrastructure.TipDetailView.TipDetailMediaViewModel

internal class MediaCarouselView(
  private val context: Context,
  private val mainContainerLayout: LinearLayout,
  private val viewModel: TipDetailMediaSectionViewModel,
  private val listener: OnMediaClickListener,
  private val tipId: Int
  ) {
  fun render() {
    val inflater = LayoutInflater.from(context)
    // Inflated without attaching so the cards can be added first; the root joins
    // mainContainerLayout only at the end of render.
    val binding = TipScrollBinding.inflate(inflater, mainContainerLayout, false)
    binding.labelView.text = viewModel.title
    // The description combines the title and the media count, e.g. a section with three media
    // passes 3 as the second format argument.
    binding.labelView.contentDescription = context.getString(TipStringIds.TIP_TITLE, viewModel.title, viewModel.media.size)
    for (mediaViewModel in viewModel.media) {
      when (mediaViewModel.tipDetailMediaType) {
        TipDetailMediaType.IMAGE -> addImageItem(
          inflater = inflater,
          scrollBinding = binding,
          mediaViewModel = mediaViewModel
        )
        TipDetailMediaType.VIDEO -> addVideoItem(
          inflater = inflater,
          scrollBinding = binding,
          mediaViewModel = mediaViewModel
        )
      }.exhaustive
    }
   // Each render call appends a new section, so calling it twice shows the carousel twice.
   mainContainerLayout.addView(binding.root)
  }

  private fun addImageItem(
    inflater: LayoutInflater,
    scrollBinding: TipScrollBinding,
    mediaViewModel: TipDetailMediaViewModel
  ) {
    val binding = TipCardBinding.inflate(inflater, scrollBinding.contentLayout, false)
    binding.imageView.loadImage(
      imageUrl = mediaViewModel.thumb,
      placeholderDrawableId = TipDrawableIds.TIP_BACKGROUND
    )
    // Copied into a local so the click lambda keeps this entry's id.
    val mediaId = mediaViewModel.id
    binding.imageView.setOnClickListener { onItemClick(mediaId) }
    scrollBinding.contentLayout.addView(binding.root)
  }

  private fun addVideoItem(
    inflater: LayoutInflater,
    scrollBinding: TipScrollBinding,
    mediaViewModel: TipDetailMediaViewModel
  ) {
    val binding = TipCardImageBinding.inflate(inflater, scrollBinding.contentLayout, false)
    binding.imageView.loadImage(
      imageUrl = mediaViewModel.thumb,
      placeholderDrawableId = TipDrawableIds.TIP_BACKGROUND
    )
    scrollBinding.contentLayout.addView(binding.root)
  }

  private fun onItemClick(mediaId: Int) {
    listener.onMediaClick(tipId, mediaId)
  }
}
