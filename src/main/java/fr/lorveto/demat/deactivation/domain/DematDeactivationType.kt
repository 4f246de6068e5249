/*
 * Outcomes keyed by the exact updateTyp code the server returns.
 */
package fr.lorveto.demat.deactivation.domain

enum class DematDeactivationType(val code: String) {
    DEACTIVATE_ALREADY_DONE("")  ,
    DEACTIVATE_ONLINE_STATEMENT_BY_DEFAULT("D"),
    DEACTIVATE_ONLINE_STATEMENT_BY_CONTRACT("O")
}
