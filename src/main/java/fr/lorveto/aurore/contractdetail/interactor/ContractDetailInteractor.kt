/*
 * Loads one contract's detail and passes it to the presenter with a label taken from the contract
 * list. The list is read first to map the internal contract number to its rpsCode, then the detail
 * is fetched. A failed detail fetch calls showNothing, while a missing label only leaves it null.
 */
package fr.lorveto.aurore.contractdetail.interactor

import fr.lorveto.aurore.contractdetail.infrastructure.ContractDetailPresenter
import fr.lorveto.aurore.contractdetail.repository.newdetail.ContractDetailRepository
import fr.lorveto.aurore.contractdetail.repository.newdetail.ContractDetailResult
import fr.lorveto.aurore.contractlist.repository.newcontractlist.ContractListResult
import fr.lorveto.aurore.contractlist.repository.newcontractlist.NewContractListRepository

/**
 * Use case d'affichage du détail d'un contrat.
 */
class ContractDetailInteractor(
    val detailRepository: ContractDetailRepository,
    val listRepository: NewContractListRepository,
    val presenter: ContractDetailPresenter
) {
    /**
     * Recherche le rpsCode correspondant à l'internalContractNumber fourni
     */
    private fun findContractLabel(idContract: String): String? {
        // Any non-Success list result yields a null label rather than stopping the detail load.
        val list = when (val liste = listRepository.loadContractList()) {
            is ContractListResult.Success -> liste.contracts
            else -> return null
        }

        // The first contract whose internalContractNumber equals the id is used; no match gives
        // null.
        val contract = list.find { internalContract ->
            internalContract.internalContractNumber == idContract
        }
        return contract?.rpsCode
    }


    fun loadContractDetail(id: String) {
        val contractLabel = findContractLabel(id)
        when (val detailResult = detailRepository.fetchContractDetail(id)) {
            is ContractDetailResult.Success -> presenter.present(detailResult.detail, contractLabel)
            ContractDetailResult.Failure -> presenter.showNothing()
        }
    }
}
