package fr.lorveto.cashback.core.eligibility.repository

/**
 * Enum class which describes eligibility result.
 */
enum class EligibilityResult(private val result: String) {
    /**
     * Each constant carries a string equal to its own name.
     */
    ELIGIBLE("ELIGIBLE"),
    NOT_ELIGIBLE("NOT_ELIGIBLE");
}
