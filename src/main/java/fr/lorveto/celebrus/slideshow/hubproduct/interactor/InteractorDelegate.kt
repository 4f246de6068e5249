/*
 * Receives banners from the repository callback and passes each non-null one to the presenter; a
 * null, as sent when waiting is interrupted, is dropped.
 */
package fr.lorveto.celebrus.slideshow.hubproduct.interactor

import fr.lorveto.celebrus.repository.AsynchronousRepository
import fr.lorveto.celebrus.slideshow.domain.Banner
import fr.lorveto.celebrus.slideshow.hubproduct.infrastructure.BannerPresenter

class InteractorDelegate(private val presenter: BannerPresenter): AsynchronousRepository.ResponseListener<Banner> {

    override fun onBannerReceived(banner: Banner?) {
        banner?.also {
            presenter.onBanner(it)
        }
    }
}
