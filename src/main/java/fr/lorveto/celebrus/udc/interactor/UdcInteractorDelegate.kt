/*
 * Receives each banner from the repository callback, adds it to the shared in-memory list, and
 * presents the whole list again after an addition.
 */
package fr.lorveto.celebrus.udc.interactor

import fr.lorveto.celebrus.repository.AsynchronousRepository
import fr.lorveto.celebrus.slideshow.domain.Banner
import fr.lorveto.celebrus.udc.infrastructure.BannerPresenter
import fr.lorveto.celebrus.udc.repository.ContentsProvider
import fr.lorveto.shared.addIfAbsent

/**
 * Delegate for the callbacks of UdcBannerInteractor.
 */
class UdcInteractorDelegate(private val presenter: BannerPresenter, private val inMemory: ContentsProvider) : AsynchronousRepository.ResponseListener<Banner> {

    override fun onBannerReceived(banner: Banner?) {
        // A null banner, such as the one sent when waiting is interrupted, is ignored, and the
        // presenter is called only when addIfAbsent returns true.
        if (banner != null && inMemory.contents.addIfAbsent(banner)) {
            presenter.presentBanners(inMemory.contents)
        }
    }

}
