/*
 * Holds one support line of a movement. Only label may be null, and the remaining values arrive as
 * preformatted strings.
 */
package fr.lorveto.android.common.lifeinsurance.displaymodel

data class LifeInsuranceMovementSupportDisplayModel(
    val label: String?,
    val value: String,
    val nb: String,
    val percentage: String,
    val amount: String
) {
    /**
     * Prints all five properties in declaration order.
     */
    override fun toString(): String {
        return "LifeInsuranceMovementSupportDisplayModel(" +
                "label=$label, " +
                "value=$value, " +
                "nb=$nb, " +
                "percentage=$percentage, " +
                "amount=$amount)"
    }
}
