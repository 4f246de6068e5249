/*
 * Starting only asks FetchFaqInteractor to fetch FAQs; nothing is returned here, and FaqPresenter
 * implementations such as ScanBoxResultPresenter handle the results.
 */
package fr.lorveto.android.common.checkscan.scan.scanbox

import fr.lorveto.core.interactors.checkscan.scan.FetchFaqInteractor

class ScanBoxPresenterImpl(private val interactor: FetchFaqInteractor) : ScanBoxPresenter {

    override fun start() {
        interactor.fetchFaqs()
    }

}
