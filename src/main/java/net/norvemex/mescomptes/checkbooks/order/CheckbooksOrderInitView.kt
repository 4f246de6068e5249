/*
 * Declares the three callbacks that show the loaded order summary and the confirmed or failed
 * order.
 */
package net.norvemex.mescomptes.checkbooks.order

import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksInitInfoMcViewModel

interface CheckbooksOrderInitView {
    fun showOrderSummary(checkbooksViewModelMc: CheckbooksInitInfoMcViewModel)
    fun showOrderConfirmed()
    fun showOrderFailed()
}
