/*
 * Receives content results, turns each into an insurance banner through the transformer, hands it
 * to the save callback and counts down the shared latch wrapper. expectCallbacks must create the
 * latch before await blocks on it.
 */
package fr.lorveto.celebrus.insurance.repository

import fr.lorveto.celebrus.WrappedContentAction
import fr.lorveto.celebrus.insurance.interactor.InsuranceSaveCallback
import fr.lorveto.celebrus.repository.CelebrusResponseCallback
import fr.lorveto.celebrus.repository.CountDownLatchWrapper
import timber.log.Timber

class InsuranceRepository(
        private val interactorDelegate: InsuranceSaveCallback,
        private val transformer: InsuranceResponseTransformer,
        private val countDownLatchWrapper: CountDownLatchWrapper
) : CelebrusResponseCallback {

    override fun onContentResult(wrappedContentAction: WrappedContentAction) {
        val insuranceBanner = transformer.readEntity(JsonCelebrusInsuranceResponse::class.java, wrappedContentAction)

        Timber.d("action ${wrappedContentAction.content}")
        interactorDelegate.onBannerReceived(insuranceBanner)

        // Counting down only after the delegate call means a thread waiting in await resumes after
        // this banner has been handed over.
        countDownLatchWrapper.countDown()
    }

    override fun await() {
        try {
            countDownLatchWrapper.awaitLatch()
        } catch (e: InterruptedException) {
            Timber.d("InterruptedException")
            // An interrupted wait still reports to the delegate, passing null instead of a banner.
            interactorDelegate.onBannerReceived(null)
        }
    }

    override fun expectCallbacks(count: Int) {
        countDownLatchWrapper.createLatch(count)
    }

}
