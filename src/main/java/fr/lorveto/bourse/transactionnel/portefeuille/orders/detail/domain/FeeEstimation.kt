/*
 * Estimated service, retrocession and security fees as labelled amounts with percentages, plus a
 * non-null list of security fee details.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.domain

data class FeeEstimation constructor(
        val serviceFees: OrderFeeAmount.DetailedOrderFeeAmount?,
        val retrocessionFees: OrderFeeAmount.DetailedOrderFeeAmount?,
        val securityFees: OrderFeeAmount.DetailedOrderFeeAmount?,
        val securityFeesDetails: List<SecurityFeesDetail>
)
