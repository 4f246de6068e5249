/*
 * Screen contract driven by the permanent-transfer presenter; amounts and dates arrive as
 * preformatted strings, minimum dates as a model with a zero-based month and epoch milliseconds,
 * and errors as resource ids.
 */
package fr.lorveto.transfer.configuration.permanent.infrastructure

import fr.lorveto.transfer.common.domain.PermanentTransferPeriodicity

interface PermanentTransferConfigurationView {

	fun hideLoader()
	fun showAmount(amount: String)
	fun showLoader()
	fun showStartDate(date: String)
	fun showEndDate(date: String)
	fun showGenericError()
	fun showReason(reason: String)
	fun showMinimumStartDate(date: PermanentTransferDateViewModel)
	fun showMinimumEndDate(date: PermanentTransferDateViewModel)
	fun showPeriodicities(periodicityList: List<PermanentTransferPeriodicity>)
	fun showError(title: Int, message: Int)

}
