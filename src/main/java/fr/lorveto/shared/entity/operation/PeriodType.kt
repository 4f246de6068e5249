package fr.lorveto.shared.entity.operation

/**
 * Type de période.
 */
enum class PeriodType {
    /**
     * Month and trimester periods; code that branches on this enum must handle both.
     */
    MONTH,
    TRIMESTER
}
