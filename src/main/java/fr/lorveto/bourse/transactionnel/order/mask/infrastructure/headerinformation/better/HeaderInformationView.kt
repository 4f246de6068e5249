/*
 * Receives from HeaderInformationPresenter the formatted header view model and the calls to show
 * or hide loading.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.headerinformation.better

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.headerinformation.HeaderInformationViewModel

interface HeaderInformationView {

    fun showHeaderInformation(headerInformationViewModel: HeaderInformationViewModel)
    fun showLoading()
    fun hideLoading()
}
