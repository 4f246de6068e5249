/*
 * Data for one optional account extra line; the one-argument constructor leaves label and value
 * empty and marks the value not negative.
 */
package fr.lorveto.android.common.specification

data class AccountExtraDisplayModel(
    val shouldDisplay: Boolean,
    val label: String,
    val value: String,
    val isValueNegative: Boolean
) {
    constructor(shouldDisplay: Boolean) : this(
        shouldDisplay,
        "",
        "",
        false
    )
}
