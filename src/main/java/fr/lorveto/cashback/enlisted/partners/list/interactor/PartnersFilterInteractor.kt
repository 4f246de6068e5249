/*
 * Filters the brands held in PartnerListStore by a text query matched against brand names.
 */
package fr.lorveto.cashback.enlisted.partners.list.interactor

import fr.lorveto.cashback.core.brands.domain.CashbackBrand
import fr.lorveto.cashback.enlisted.partners.list.repository.PartnerListStore
import fr.lorveto.shared.sanitize

class PartnersFilterInteractor(
    private val partnersInMemory: PartnerListStore,
) {
    /**
     * A blank query returns the whole stored list. Otherwise the query and each name are sanitized
     * and trimmed, then matched case-insensitively as substrings, keeping the stored order.
     */
    fun filterPartners(filterQuery: String): List<CashbackBrand> {
        val query = filterQuery.normalize()
        return if (filterQuery.isBlank()) {
            partnersInMemory.partners
        } else {
            partnersInMemory.partners.filter { partner ->
                val name = partner.name.normalize()
                name.contains(query, ignoreCase = true)
            }
        }
    }

    private fun String.normalize() = this.sanitize().trim()
}
