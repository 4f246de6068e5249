package fr.lorveto.demat.docsstmts.recent.requiredactions.presentation

/**
 * One required action row of the recent documents tab (declared nowhere: written from RequiredActionsViewModel, which
 * builds it from the action's type, formatted date and id in that order, and DocsStmtsRecentRequiredActionsContent,
 * which reads title, signBeforeDate and id).
 */
data class RequiredActionItemState(
    val title: String,
    val signBeforeDate: String,
    val id: String,
)
