/*
 * Screen-side contract the presenter drives: one owner card or a list, errors, title.
 */
package fr.lorveto.edoc.infrastructure.android

import fr.lorveto.shared.error.ErrorDisplayModel

interface EdocView {
    fun showOwnerCards(owners: List<DocumentGroupDisplayModel>)
    fun showOwnerCard(owner: DocumentGroupDisplayModel)
    fun showError(error: ErrorDisplayModel)
    fun showTitle(title: String)
}
