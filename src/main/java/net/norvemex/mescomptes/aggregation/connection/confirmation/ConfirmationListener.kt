/*
 * Single hook that binds a confirmation activity instance to whatever implements it.
 */
package net.norvemex.mescomptes.aggregation.connection.confirmation

interface ConfirmationListener {
    fun attach(activity: AggregationErrorsConfirmationActivity)
}
