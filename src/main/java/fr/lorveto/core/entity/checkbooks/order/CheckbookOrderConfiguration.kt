/*
 * Collects the choices for a checkbook order as nullable fields, with the kind and the delivery
 * mode each stored next to a code; isComplete is true only once all six fields are non-null.
 */
package fr.lorveto.core.entity.checkbooks.order

data class CheckbookOrderConfiguration(
    val cryptedIban: String?,
    val type: CheckbooksOrderKind?,
    val typeCode: String?,
    val count: String?,
    val deliveryMode: CheckbookDeliveryMode?,
    val deliveryModeCode: String?,
) {
    /**
     * Sets only cryptedIban, so isComplete returns false until the other five fields are filled.
     */
    constructor(cryptedIban: String) : this(
        cryptedIban,
        null,
        null,
        null,
        null,
        null,
    )

    fun isComplete(): Boolean =
        !(cryptedIban == null ||
                type == null ||
                typeCode == null ||
                count == null ||
                deliveryMode == null ||
                deliveryModeCode == null)
}
