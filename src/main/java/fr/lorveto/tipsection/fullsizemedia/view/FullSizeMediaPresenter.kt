/*
 * Builds the full-size media screen inside the given container. It inflates the indicator layout,
 * routes taps on its icon to the listener's onClose, and fills the pager from the view model's
 * medias with a carousel transformer. The pager then opens on the media whose id matches
 * mediaToStartWithId. Each call to setupViewPager adds another layout to the container.
 */
package fr.lorveto.tipsection.fullsizemedia.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import fr.lorveto.tipsection.TipIconIds
import fr.lorveto.tipsection.databinding.TipIndicatorBinding
import fr.lorveto.tipsection.fullsizemedia.infrastructure.FullSizeMediaView.FullSizeMediaViewModel

class FullSizeMediaPresenter(private val context:Context, private val mainContainerLayout: LinearLayout, private val viewModel: FullSizeMediaViewModel, private val listener:FullSizeMediaListener) {

    fun setupViewPager(){

        val binding = TipIndicatorBinding.inflate(LayoutInflater.from(this.context))
        mainContainerLayout.addView(binding.root)

        binding.iconView.setOnClickListener (::onCloseClick)

        binding.pager.adapter = FullSizeMediaAdapter(context, viewModel.medias)
        binding.pager.pageMargin = 20
        // The TIP_ICON dimension becomes the transformer's horizontal padding.
        val transformer = CarouselPageTransformer(context.resources.getDimensionPixelOffset(TipIconIds.TIP_ICON).toFloat())
        binding.pager.setPageTransformer(false, transformer)

        // indexOfFirst returns -1 when no id matches, and also when medias is empty.
        val startIndex = viewModel.medias.indexOfFirst { item ->
            item.id == viewModel.mediaToStartWithId
        }
        binding.pager.currentItem = startIndex
    }

    private fun onCloseClick(view: View) {
        listener.onClose()
    }
}
