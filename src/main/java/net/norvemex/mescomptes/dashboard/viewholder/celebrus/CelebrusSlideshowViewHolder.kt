/*
 * Hosts a ViewPager2 slideshow of banners as a dashboard widget. The private constructor is
 * reached only through Factory.createViewHolder, which inflates the layout and takes the
 * SlideshowAdapter and callbacks from the caller. bind sets the pager's transform and spacing and
 * registers a page-change callback that reports each selected banner's tracking content. It then
 * submits the banners to the adapter and attaches the adapter to the pager. The error, loading and
 * clear hooks do nothing.
 */
package net.norvemex.mescomptes.dashboard.viewholder.celebrus

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import fr.lorveto.celebrus.slideshow.infrastructure.BannerDisplayModel
import fr.lorveto.shared.android.ui.view.HorizontalMarginItemDecoration
import fr.lorveto.shared.android.ui.view.dpToPxInt
import fr.lorveto.shared.android.ui.view.setPageTransform
import net.norvemex.mescomptes.celebrus.slideshow.SlideshowAdapter
import net.norvemex.mescomptes.celebrus.slideshow.SlideshowCallbacks
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel
import net.norvemex.mescomptes.dashboard.viewholder.WidgetViewHolder
import net.norvemex.mescomptes.databinding.CelebrusSlideshowWidgetBinding

class CelebrusSlideshowViewHolder private constructor(
    private val binding: CelebrusSlideshowWidgetBinding,
    private val slideshowAdapter: SlideshowAdapter,
    private val celebrusSlideshowListener: SlideshowCallbacks,
) :
    WidgetViewHolder<DashboardWidgetDisplayModel.CelebrusDashboardSlideshowDisplayModel>(
        binding.root
    ) {

    /**
     * Created lazily once per holder, so each bind removes and re-adds the same instance and the
     * pager keeps a single 20dp horizontal margin decoration.
     */
    private val spacingDecoration: HorizontalMarginItemDecoration by lazy {
        HorizontalMarginItemDecoration(20.dpToPxInt())
    }

    companion object Factory {

        fun createViewHolder(
            parent: ViewGroup,
            slideshowAdapter: SlideshowAdapter,
            celebrusSlideshowListener: SlideshowCallbacks,
        ): CelebrusSlideshowViewHolder {
            return CelebrusSlideshowViewHolder(
                CelebrusSlideshowWidgetBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                slideshowAdapter,
                celebrusSlideshowListener
            )
        }
    }

    override fun showError() {}

    override fun showLoading() {}

    override fun clear() {}

    override fun bind(data: DashboardWidgetDisplayModel.CelebrusDashboardSlideshowDisplayModel) {
        binding.pager.apply {
            setPageTransform()
            // Removing the decoration first keeps repeated binds from stacking extra margins.
            removeItemDecoration(spacingDecoration)
            addItemDecoration(spacingDecoration)
            registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The adapter's current list is indexed by the selected page position and cast
                    // to BannerDisplayModel. Banners without tracking content are not reported.
                    val item = slideshowAdapter.currentList[position] as BannerDisplayModel
                    item.trackingContent?.let {
                        celebrusSlideshowListener.onItemClicked(it)
                    }
                }
            })

            slideshowAdapter.submitList(data.banners) {
                // post runs requestTransform after the list update is committed, on the next pass
                // of the message loop, so the transform applies to the newly submitted pages.
                post {
                    binding.pager.requestTransform()
                }
            }
            adapter = slideshowAdapter
        }

    }
}
