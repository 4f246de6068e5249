/*
 * Takes banners from the repository and adds each non-null one to the store. It shows the whole
 * list again only when addIfAbsent reports the banner as new. Null responses, such as the one sent
 * after an interrupted wait, are ignored.
 */
package fr.lorveto.celebrus.slideshow.interactor

import fr.lorveto.celebrus.repository.AsynchronousRepository
import fr.lorveto.celebrus.slideshow.domain.Banner
import fr.lorveto.celebrus.slideshow.infrastructure.DisplayModelsMapper
import fr.lorveto.celebrus.slideshow.repository.SlideshowStore
import fr.lorveto.shared.addIfAbsent

class SlideshowInteractorDelegate(
    val presenter: DisplayModelsMapper,
    val inMemory: SlideshowStore,
) : AsynchronousRepository.ResponseListener<Banner?> {
    override fun onBannerReceived(response: Banner?) {
        if (response == null) return

        val isNewBanner = inMemory.items.addIfAbsent(response)

        if (isNewBanner) {
            presenter.presentBanners(inMemory.items)
        }
    }
}
