/*
 * Contract for loading the specification fields of one IBAN, plus a provider exposing one
 * repository per area, such as fixed rates, status or summary.
 */
package fr.lorveto.comptes.specification.repository

import fr.lorveto.comptes.specification.entity.SpecificationKey
import fr.lorveto.shared.network.exception.ServiceException

interface SpecificationRepository {

    interface RepositoryProvider {

        fun accountRepository(): SpecificationRepository

        fun fixedRateRepository(): SpecificationRepository

        fun detailRepository(): SpecificationRepository

        fun statusRepository(): SpecificationRepository

        fun ratesRepository(): SpecificationRepository

        fun pageRepository(): SpecificationRepository

        fun summaryRepository(): SpecificationRepository
    }

    /**
     * Returns fields keyed by SpecificationKey; failures are declared as ServiceException.
     */
    @Throws(ServiceException::class)
    fun loadSpecifications(iban: String): Map<SpecificationKey, SpecificationField<*>>
}
