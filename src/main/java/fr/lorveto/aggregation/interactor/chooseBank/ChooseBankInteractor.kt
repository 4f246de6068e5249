package fr.lorveto.aggregation.interactor.chooseBank

import fr.lorveto.aggregation.entity.AggregationBank
import fr.lorveto.aggregation.repository.ConnectionsRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.removeAccents

/**
 * Matching ignores accents but not case, so "societe" finds "Société" while "SOCIETE" does not.
 */
class ChooseBankInteractor(private val banksRepository: ConnectionsRepository) {

    /**
     * Search for banks thanks to their name
     * @param query: search criterion
     * @return the banks whose label contains the query
     */
    @Throws(BnpNetworkException::class)
    fun searchBanks(query: String = ""): List<AggregationBank> =
            banksRepository.getConnections().filter {
                // An empty query matches every label, so searchBanks() with the default returns
                // the whole list.
                removeAccents(it.label).contains(removeAccents(query))
            }

    /**
     * Search for child banks thanks to their name and the id of their parent
     * @param id: parent bank id
     * @param query: child label
     * @return child banks
     */
    @Throws(BnpNetworkException::class)
    fun searchChildBanks(id: String, query: String = ""): List<AggregationBank> {
        // The parent is looked up among top-level banks only, through a fresh repository fetch;
        // nested children are not searched for the id.
        val parentBank = searchBanks().firstOrNull { it.id == id }

        // An unknown parent id or a parent with null children yields an empty list rather than
        // null.
        return parentBank?.children?.filter {
            removeAccents(it.label).contains(removeAccents(query))
        } ?: emptyList()
    }

    /**
     * Search for default banks thanks to their name
     * @param query: search criterion
     * @return the default banks whose label contains the query
     */
    fun searchDefaultBanks(query: String = ""): List<AggregationBank> =
        listOf(
            AggregationBank(
            id = "BNP",
            label = "Example Bank",
            mails = emptyList(),
            shortMails = emptyList(),
            children = null
        ),
        AggregationBank(
            id = "HB",
            label = "Sample Direct",
            mails = emptyList(),
            shortMails = emptyList(),
            children = null
        )).filter {
            // Same accent-insensitive, case-sensitive containment as the remote search, applied to
            // a fixed local list that needs no network.
            removeAccents(it.label).contains(removeAccents(query))
        }


    @Throws(BnpNetworkException::class)
    fun findBankById(id: String): AggregationBank? =
            searchBanks().find { it.id == id }

}
