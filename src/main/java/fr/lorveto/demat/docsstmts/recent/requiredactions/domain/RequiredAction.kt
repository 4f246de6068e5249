/*
 * One required action with its id, type text and calendar date; toString labels it
 * DocsStmtsRequiredAction.
 */
package fr.lorveto.demat.docsstmts.recent.requiredactions.domain

import org.threeten.bp.LocalDate

data class RequiredAction(
    val id: String,
    val type: String,
    val date: LocalDate
) {

    override fun toString(): String {
        return "DocsStmtsRequiredAction(id=$id, type=$type, date=$date)"
    }
}
