/*
 * Display contract that receives the finished fees details view model to show.
 */
package fr.lorveto.bourse.transactionnel.order.validate.feesdetails.infrastructure

interface FeesDetailsView {

    fun showFeesDetails(feesDetails: OrderFeesDetailsViewModel)
}
