/*
 * Pairs each function identifier with the three-digit code string it carries.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.details.domain

enum class FunctionId(val code: String) {
    FIRST("001"),
    SECOND("002")
}
