/*
 * Loads one check's image from the cache and its amount from the interactor, then shows both on
 * the view. Every exception from the cache, interactor, formatter or view is caught and turned
 * into an error model by the ErrorProvider.
 */
package fr.lorveto.android.common.checkscan.deposit.detail.images

import android.content.res.Resources
import fr.lorveto.android.common.StringResources
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.checkscan.CheckScanInteractor
import fr.lorveto.bellaren.repository.tessi.getDeposit.CheckImageCache
import fr.lorveto.shared.android.formatter.CurrencyFormatter

class DepositImagePresenterImpl(
    private val view: DepositImageView,
    private val errorPresenter: ErrorProvider,
    private val imagesCache: CheckImageCache,
    private val interactor: CheckScanInteractor,
    private val currencyFormatter: CurrencyFormatter,
    private val resources: Resources
) : ImagePresenter {

    override fun loadImage(
        depositId: Int,
        cmc7: String
    ) {
        try {
            // The image is fetched first, so if it throws, findCheque is never called; inside
            // with, this is the image passed to showImage.
            with(imagesCache.getImage(
                depositId,
                cmc7
            )) {
                val amount = resources.getString(
                    StringResources.checkAmountLabel,
                    currencyFormatter.formatCurrency(interactor.findCheque(depositId, cmc7).amount)
                )
                view.showImage(this, amount)
            }
        } catch (e: Exception) {
            view.showError(errorPresenter.toError(e))
        }
    }
}
