/*
 * Holds an optional title, an optional element list and optional ending text.
 */
package fr.lorveto.hubproduct.newhub.presenter

data class BeyondBankingDisplayModel(
        val title: String?,
        val elements: List<BeyondBankingElementDisplayModel>?,
        val ending: String?)
