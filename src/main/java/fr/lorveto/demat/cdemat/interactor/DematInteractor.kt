/*
 * Coordinates the statement-delivery choice for the cached contract list. loadContracts fills
 * inMemoryCdematInit.allContracts from the selector, and changeStatementChannel, switchAllToPaper
 * and deactivateDematStatements read that list and write copies with format "NUMERIC" or "PAPIER".
 * Channel changes go through applyReceptionActivation, which stores the new list only on a
 * CdematContractUnavailable status. The feature-flag and documents-URL lookups do not touch the
 * cached list.
 */
package fr.lorveto.demat.cdemat.interactor

import fr.lorveto.demat.cdemat.domain.CdematContract
import fr.lorveto.demat.cdemat.domain.CdematContractActivationResult
import fr.lorveto.demat.cdemat.domain.CdematContractStatus
import fr.lorveto.demat.cdemat.domain.CdematRefusalResult
import fr.lorveto.demat.cdemat.domain.RelationshipType
import fr.lorveto.demat.cdemat.repository.ContractListRepository
import fr.lorveto.demat.cdemat.repository.ContractSelector as InMemoryCdematInit
import fr.lorveto.demat.deactivation.domain.DematDeactivationType
import fr.lorveto.demat.deactivation.interactor.DeactivateRepository
import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException

class DematInteractor internal constructor(
        private val featureFlipper: FeatureFlipper,
        private val urlHelper: EndPointResolver,
        private val dematDeactivationRepository: DeactivateRepository,
        private val statementsAndDocumentsReceptionActivationRepository: ContractListRepository,
        private val inMemoryCdematInit: InMemoryCdematInit,
        private val cdematInitDelegate: ContractSelector
) {
    /**
     * Returns the given list, clears the selector's repository cache and replaces the cached list
     * only when fetchResult reports CdematContractUnavailable. Any other status returns null and
     * leaves the cache untouched.
     */
    private fun applyReceptionActivation(contracts: List<CdematContract>): List<CdematContract>? {
        if (statementsAndDocumentsReceptionActivationRepository.fetchResult(contracts) is CdematContractStatus.CdematContractUnavailable) {
            cdematInitDelegate.clearCache()
            inMemoryCdematInit.allContracts = contracts
            return contracts
        }
        return null
    }

    /**
     * Acts on the first cached contract whose holderName matches, and throws
     * NoSuchElementException if none matches. For example, checking a CHILD while
     * isMainContractNumeric() is false yields ContractActivationPending with no change. Unchecking
     * MAIN while numeric child contracts exist yields ContractActivationFailed.
     */
    fun changeStatementChannel(isChecked: Boolean, holderName: String): CdematContractActivationResult {
        inMemoryCdematInit.allContracts.forEach { contractToUpdate ->
            if (contractToUpdate.holderName == holderName) {
                return when {
                    isChecked && contractToUpdate.relationshipType == RelationshipType.CHILD && !inMemoryCdematInit.isMainContractNumeric() -> CdematContractActivationResult.ContractActivationPending
                    !isChecked && contractToUpdate.relationshipType == RelationshipType.MAIN && inMemoryCdematInit.filterNumericChildContracts().isNotEmpty() -> CdematContractActivationResult.ContractActivationFailed
                    else -> {
                        // Edits a copy, so the cache changes only through
                        // applyReceptionActivation. indexOf replaces the first equal contract, and
                        // a null activation result is wrapped as it is.
                        val updatedContracts = inMemoryCdematInit.allContracts.toMutableList()
                        updatedContracts[updatedContracts.indexOf(contractToUpdate)] = contractToUpdate.copy(
                                format = if (isChecked) "NUMERIC" else "PAPIER"
                        )
                        val newReceptionStatus = applyReceptionActivation(updatedContracts)
                        CdematContractActivationResult.CdematContractActivation(newReceptionStatus)
                    }
                }
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    /**
     * Spouse contracts keep their format; only MAIN and CHILD contracts become PAPIER, and the
     * result follows applyReceptionActivation's rules.
     */
    fun switchAllToPaper(): List<CdematContract>? {
        val updatedContracts = inMemoryCdematInit.allContracts.toMutableList()
        updatedContracts.forEachIndexed { i, contract ->
            if (contract.relationshipType == RelationshipType.MAIN || contract.relationshipType == RelationshipType.CHILD) {
                updatedContracts[i] = contract.copy(format = "PAPIER")
            }
        }
        return applyReceptionActivation(updatedContracts)
    }

    fun loadContracts(): List<CdematContract>? {
        return cdematInitDelegate.getContracts()?.also {
            inMemoryCdematInit.allContracts = it.toMutableList()
        }
    }

    /**
     * ALREADY_DONE is accepted without touching the cache. Both online-statement cases set every
     * cached contract, spouse included, to PAPIER and return that list. Only BnpNetworkException
     * is mapped to CdematUnknownRefusal; other exceptions propagate.
     */
    fun deactivateDematStatements(): CdematRefusalResult {
        return try {
            when (dematDeactivationRepository.deactivate()) {
                DematDeactivationType.DEACTIVATE_ALREADY_DONE -> CdematRefusalResult.CdematAccepted
                DematDeactivationType.DEACTIVATE_ONLINE_STATEMENT_BY_DEFAULT,
                DematDeactivationType.DEACTIVATE_ONLINE_STATEMENT_BY_CONTRACT -> {
                    inMemoryCdematInit.allContracts = inMemoryCdematInit.allContracts.map { it.copy(format = "PAPIER") }
                    CdematRefusalResult.Refused(inMemoryCdematInit.allContracts)
                }
            }
        } catch (exception: BnpNetworkException) {
            CdematRefusalResult.CdematUnknownRefusal
        }
    }

    fun isRefuseCdematEnabled(): Boolean {
        return featureFlipper.isEnabled(FeatureFlag.REFUSE_CDEMAT)
    }

    /**
     * A BnpNetworkException while resolving the endpoint yields null instead of a URL.
     */
    fun getDocumentsListUrl(): String? {
        return try {
            urlHelper.resolveUri(ServiceEndpoint.URL_LISTE_DOCUMENTS_DEMAT).toString()
        } catch (exception: BnpNetworkException) {
            null
        }
    }

    companion object
}
