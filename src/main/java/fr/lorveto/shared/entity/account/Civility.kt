/*
 * Holder civilities; fromLabel turns title labels into them, with both "Mme" and "Mlle" giving
 * FEMALE and any other label, null included, giving COMPANY.
 */
package fr.lorveto.shared.entity.account

enum class Civility {
    MALE,
    FEMALE,
    COUPLE,
    COMPANY,
    AGGREGATION;

    companion object {
        fun fromLabel(value: String?): Civility = when (value) {
            "M." -> MALE
            "Mme" -> FEMALE
            "Mlle" -> FEMALE
            "M/Mme" -> COUPLE
            else -> COMPANY
        }
    }
}
