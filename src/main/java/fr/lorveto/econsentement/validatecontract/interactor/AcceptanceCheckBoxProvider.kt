/*
 * Supplies the acceptance checkboxes for the selected contract and caches them in the shared
 * ConsentSelection, so later calls reuse the same mutable entities. When the cache is empty, it
 * initializes consent through the repository, stores the returned client authentication values in
 * the in-memory repository, and maps each returned item to an unchecked checkbox. areAllChecked
 * reads through the same cache, so its first call can trigger that fetch.
 */
package fr.lorveto.econsentement.validatecontract.interactor

import fr.lorveto.core.interactors.demat.waitingcontracts.ConsentInitializationRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.InMemoryRepository
import fr.lorveto.econsentement.common.ConsentSelection

class AcceptanceCheckBoxProvider(
    private val initializeConsentementRepository: ConsentInitializationRepository,
    private val inMemoryRepository : ConsentSelection,
    private val contractInfoClientInMemoryRepository: InMemoryRepository
) {
    private fun fetchCheckBoxes(): List<AcceptanceCheckBoxEntity> {
        val acceptanceData = initializeConsentementRepository.initializeConsent(inMemoryRepository.contractId)
        // Each fetch overwrites both the token and the reference.
        contractInfoClientInMemoryRepository.token = acceptanceData.infoClient.finaleAuthent
        contractInfoClientInMemoryRepository.reference = acceptanceData.infoClient.possibleAuthent

        return acceptanceData.list.map { domainEntity ->
            AcceptanceCheckBoxEntity(
                id = domainEntity.id,
                text = domainEntity.message,
                checked = false)
        }
    }

    fun areAllChecked(): Boolean {
        return getCheckBoxes().all { it.checked }
    }

    fun getCheckBoxes(): List<AcceptanceCheckBoxEntity> {
        return try {
            if (inMemoryRepository.checkBoxes.isEmpty()) {
                inMemoryRepository.checkBoxes = fetchCheckBoxes()
            }
            inMemoryRepository.checkBoxes
        } catch(e: UninitializedPropertyAccessException) {
            inMemoryRepository.checkBoxes = fetchCheckBoxes()
            inMemoryRepository.checkBoxes
        }
    }
}
