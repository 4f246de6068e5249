/*
 * Display data for one fee row; dividers default to visible, while percent visibility has no
 * default.
 */
package fr.lorveto.bourse.transactionnel.order.validate.common

data class BourseFeesItemViewModel(
        val labelText: String,
        val feeValueText: String,
        val feePercentText: String,
        val dividerIsVisible: Boolean = true,
        val feePercentVisibility: Boolean
)
