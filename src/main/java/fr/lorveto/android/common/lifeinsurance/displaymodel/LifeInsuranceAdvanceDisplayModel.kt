/*
 * Holds a life insurance advance already formatted for display. Every amount, rate and date
 * arrives as a ready-made String, and only refundedPercent stays numeric.
 */
package fr.lorveto.android.common.lifeinsurance.displaymodel

data class LifeInsuranceAdvanceDisplayModel(
    val refundedAmount: String,
    val loanedAmount: String,
    val refundedPercent: Int,
    val toBeRefundedAmount: String,
    val lastRate: String,
    val startDate: String,
    val endDate: String
) {
    /**
     * Prints all seven properties in declaration order. No field is nullable, so no entry ever
     * reads null.
     */
    override fun toString(): String {
        return "LifeInsuranceAdvanceDisplayModel(" +
            "refundedAmount=$refundedAmount, " +
            "loanedAmount=$loanedAmount, " +
            "refundedPercent=$refundedPercent, " +
            "toBeRefundedAmount=$toBeRefundedAmount, " +
            "lastRate=$lastRate, " +
            "startDate=$startDate, " +
            "endDate=$endDate)"
    }
}
