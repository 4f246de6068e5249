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
                it.label.removeAccents().contains(query.removeAccents())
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
            it.label.removeAccents().contains(query.removeAccents())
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
            sources = emptyList(),
            children = emptyList(),
            webSiteKey = null
        ),
        AggregationBank(
            id = "HB",
            label = "Sample Direct",
            sources = emptyList(),
            children = emptyList(),
            webSiteKey = null
        )).filter {
            // Same accent-insensitive, case-sensitive containment as the remote search, applied to
            // a fixed local list that needs no network.
            it.label.removeAccents().contains(query.removeAccents())
        }


    @Throws(BnpNetworkException::class)
    fun findBankById(id: String): AggregationBank? =
            searchBanks().find { it.id == id }

}
