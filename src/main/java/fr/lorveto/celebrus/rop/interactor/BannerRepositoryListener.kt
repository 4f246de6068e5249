/*
 * Receives banners from the repository, stores new ones in the shared in-memory list, and
 * re-presents the full list only when something was actually added.
 */
package fr.lorveto.celebrus.rop.interactor

import fr.lorveto.celebrus.repository.AsynchronousRepository
import fr.lorveto.celebrus.rop.infrastructure.BannerPresenter
import fr.lorveto.celebrus.rop.repository.LazyItemsHolder
import fr.lorveto.celebrus.slideshow.domain.Banner
import fr.lorveto.shared.addIfAbsent

class BannerRepositoryListener(private val presenter: BannerPresenter, private val inMemory: LazyItemsHolder) : AsynchronousRepository.ResponseListener<Banner> {

    override fun onBannerReceived(banner: Banner?) {
        // A null banner is ignored. If addIfAbsent returns false, no new render happens.
        if (banner != null && inMemory.items.addIfAbsent(banner)) presenter.presentBanners(inMemory.items)
    }
}
