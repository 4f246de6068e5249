/*
 * Loads the client's profile through the shared data repository and maps it into a Claimant for
 * the claim flow. getClaimant calls load with Unit. The overrides give the base repository a cache
 * key and a mapping from the raw response.
 */
package fr.lorveto.costumerjourneymecontent.step5saveclaim.infrastructure

import fr.lorveto.costumerjourneymecontent.step5saveclaim.domain.Claimant
import fr.lorveto.costumerjourneymecontent.step5saveclaim.interactor.ClaimantRepository as ClaimantGateway
import fr.lorveto.bellaren.network.model.bnp.aggregation.InfosClientResponse
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonClientDataClient
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository

internal class ClaimantRepository(
    dataSource: DataSource<Unit, InfosClientResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<Unit, InfosClientResponse, Claimant>(
    dataSource, cacheManager, exceptionLogger
), ClaimantGateway {

    override fun getClaimant(): Claimant {
        return load(Unit)
    }

    override fun buildCacheKey(param: Unit): String {
        // The key ignores the parameter, which is always Unit, so every call shares one cache
        // entry.
        return "WS_INFO_CLIENT_CLAIMANT"
    }

    override fun transformResponse(response: InfosClientResponse): Claimant {
        return mapClient(response.data.client)
    }

    // The full name starts with the respect title, followed by the last name
    private fun mapClient(client: JsonClientDataClient): Claimant {
        // For a full name "Mr Smith Jones", splitting on spaces gives [Mr, Smith, Jones], so the
        // title is "Mr" and the last name is "Smith Jones". A one-word name gives an empty last
        // name. An empty string gives an empty title and an empty last name.
        val nameList = client.nomComplet.split(" ")
        // A null first name becomes an empty string.
        return Claimant(
            ikpi = client.ikpiPersonnePhysique,
            firstName = client.prenom ?: "",
            lastName = nameList.slice(1..nameList.lastIndex).joinToString(" "),
            respectTitle = nameList.first()
        )
    }
}
