/*
 * Loads consent check boxes and client authentication details for an id through the inherited load
 * call, then maps the raw response into an AcceptanceInfoEntity. initializeConsent only hands the
 * id to load. The base repository uses buildCacheKey and passes the fetched
 * ContractCheckBoxResponse to transformResponse.
 */
package fr.lorveto.bellaren.network.repository

import fr.lorveto.core.interactors.demat.waitingcontracts.AcceptanceCheckBox
import fr.lorveto.core.interactors.demat.waitingcontracts.AcceptanceInfoEntity
import fr.lorveto.core.interactors.demat.waitingcontracts.ConsentInitializationRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.InfoClient
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.ContractCheckBoxResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository

class ContractCheckBoxRepository(dataSource: DataSource<String, ContractCheckBoxResponse>,
                                 cacheManager: CacheManager,
                                 exceptionLogger: ErrorReporter)
    : ResponseRepository<String, ContractCheckBoxResponse, AcceptanceInfoEntity>(dataSource, cacheManager, exceptionLogger), ConsentInitializationRepository {

    override fun initializeConsent(id: String): AcceptanceInfoEntity {
        return load(id)
    }

    override fun transformResponse(response: ContractCheckBoxResponse): AcceptanceInfoEntity {
        // Each label has every listed suffix removed in turn. Because replace drops all
        // occurrences, not just a trailing one, a label ending in one of them loses it together
        // with its leading space. The check box ids are kept unchanged.
        val checkBoxes = response.data.consentements.map { entry ->
            AcceptanceCheckBox(entry.id, libelleSuffixes.fold(entry.libelle) { acc: String, string: String ->
                acc.replace(string, "")
            })
        }
        // The three client authentication fields are copied across as they are.
        val infoClient = InfoClient(
            response.data.infoClient.typeAuthentFinal,
            response.data.infoClient.typeAuthentPossible,
            response.data.infoClient.phoneNumber
        )

        return AcceptanceInfoEntity(checkBoxes, infoClient)
    }

    override fun buildCacheKey(param: String): String = "contractCheckBox : $param"

    companion object {
        private val libelleSuffixes = listOf<String>(
            " $#01D",
            " $#01F",
            " $#02D",
            " $#02F"
        )
    }
}
