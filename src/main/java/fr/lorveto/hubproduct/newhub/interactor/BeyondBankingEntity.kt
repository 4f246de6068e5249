/*
 * Groups a nullable list of BeyondBankingElementEntity with a nullable title and ending.
 */
package fr.lorveto.hubproduct.newhub.interactor

data class BeyondBankingEntity (
        val elements: List<BeyondBankingElementEntity>?,
        val title: String?,
        val ending: String?
)
