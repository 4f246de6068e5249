/*
 * Derives authentication-related values from one client-information response: account identifiers,
 * client type, unread message counts, feature flags, user type and name data. Every member calls
 * fetchAndTransform with the same CACHE_KEY and applies its own lambda to the response. logout
 * removes that key from cacheManager. Most properties catch BnpNetworkException and return a
 * fallback value. clientInfo, authenticatedUser, connectionInfos and authenticationSession let the
 * exception reach the caller.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.aggregation.repository.ClientTypeResult
import fr.lorveto.aggregation.repository.MessageCountResult
import fr.lorveto.authentication.entity.ActivationResult
import fr.lorveto.authentication.entity.InfoAccount
import fr.lorveto.authentication.entity.InfoClient
import fr.lorveto.authentication.entity.InfoClientLight
import fr.lorveto.authentication.entity.MoralIdKpi
import fr.lorveto.authentication.entity.RawInfoClient
import fr.lorveto.bellaren.network.model.bnp.aggregation.InfosClientResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

//TODO Split repositories
class ClientInfosRepository(
    dataSource: DataSource<Unit, InfosClientResponse>,
    exceptionLogger: ErrorReporter,
    cacheManager: CacheManager
) : CachedRepository<Unit, InfosClientResponse>(dataSource, cacheManager, exceptionLogger),
    AuthenticationRepository {

    companion object {

       private const val CACHE_KEY = "WS_PREF_INFOSCLIENT"
    }

    override val connectionItems: List<MoralIdKpi> get() {
        return try {
            fetchAndTransform(Unit, CACHE_KEY) {
                // Builds one MoralIdKpi per contract account, in account order. A contract with no
                // accounts yields an empty list, which is also what the catch returns on
                // BnpNetworkException.
                it.data.contract.comptes.map { MoralIdKpi(it.identifiantProduitCompte, it.codeEcoCompte, it.titulaire.ikpiPersonne) }
            }
        } catch (e: BnpNetworkException) {
            listOf()
        }
    }

    override val clientTypeResult: ClientTypeResult get() = try {
        fetchAndTransform(Unit, CACHE_KEY) {
            // If comptePrincipal or its titulaire is null, the safe-call chain yields null, and
            // toString() turns that into the text "null", which ClientType.fromValue then
            // receives.
            fr.lorveto.aggregation.repository.ClientTypeResult.Success(
                fr.lorveto.aggregation.repository.ClientType.fromValue(
                    it.data.contract.comptePrincipal?.titulaire?.cTypeClient.toString()
                )
            )
        }
    } catch (e: BnpNetworkException) {
        ClientTypeResult.Unknown
    }

    override val messageCountResult: MessageCountResult get() = try {
        fetchAndTransform(Unit, CACHE_KEY) {
            // Counts unread BMM messages. unreadMessageCount below reads nombreMessageBilatNonLus
            // instead, and both fall back to MessageCountResult.Empty on BnpNetworkException.
            fr.lorveto.aggregation.repository.MessageCountResult.Success(
                it.data.abonnement.nombreMessageBMMNonLus
            )
        }
    } catch (e: BnpNetworkException) {
        MessageCountResult.Empty
    }

    override val unreadMessageCount: fr.lorveto.aggregation.repository.MessageCountResult get() = try {
        fetchAndTransform(Unit, CACHE_KEY) {
            fr.lorveto.aggregation.repository.MessageCountResult.Success(
                it.data.abonnement.nombreMessageBilatNonLus
            )
        }
    } catch (e: BnpNetworkException) {
        MessageCountResult.Empty
    }

    override val authenticationCredentials: ActivationResult get() = try {
        fetchAndTransform(Unit, CACHE_KEY) {
            // A missing indicCategAuto becomes Success(false). This differs from Inactive, which
            // is returned only when the fetch throws BnpNetworkException.
            fr.lorveto.authentication.entity.ActivationResult.Success(
                it.data.indicators.indicCategAuto ?: false
            )
        }
    } catch (e: BnpNetworkException) {
        ActivationResult.Inactive
    }

    override fun logout() {
        cacheManager.remove(CACHE_KEY)
    }

    override val isAuthenticated: Boolean get() = try {
        fetchAndTransform(Unit, CACHE_KEY) {
            it.data.client.isUnderAge
        }
    } catch (e: BnpNetworkException) {
        false
    }

    //TODO rewrite
    fun clientInfo() =
        fetchAndTransform(Unit, CACHE_KEY) {
            // There is no try here, so a BnpNetworkException from the fetch reaches the caller,
            // including through authenticatedUser. A null prenom is replaced by an empty string.
            toClient(
                isAggregation = it.data.indicators.aggregation,
                isVirementInternational = it.data.indicators.virInternational,
                isVirementInstantane = it.data.indicators.virInstantane,
                prenom = it.data.client.prenom ?: "",
                nomPrenom = it.data.client.nomComplet,
                civilite = it.data.client.civilite,
                indicIncitation = it.data.indicators.indicIncitation
            )
        }

    override val bankId: Int? get() {
        return try {
            fetchAndTransform(Unit, CACHE_KEY) {
               it.data.abonnement.typeUtilisateur
            }
        } catch (e: BnpNetworkException) {
            null
        }
    }

    override val authenticatedUser: InfoClient get() = clientInfo().toClientSummary()

    override val connectionInfos: List<InfoAccount> get() {
        return fetchAndTransform(Unit, CACHE_KEY) {
            // Each account contributes its ibanChiffre and faciliteCaisse. No exception is caught
            // here, unlike connectionItems, which reads the same account list.
            it.data.contract.comptes.map { InfoAccount(it.ibanChiffre, it.faciliteCaisse) }
        }
    }

    override val authenticationSession: InfoClientLight get() {
       return fetchAndTransform(Unit, CACHE_KEY) {
           InfoClientLight(it.data.client.prenom ?: "", it.data.client.nomComplet)
        }
    }

    /**
     * Keeps only the four feature indicators of a RawInfoClient and leaves out civility and name
     * fields. As a member extension, it can be called only where this repository is in scope.
     */
    fun RawInfoClient.toClientSummary() = InfoClient(haveAggregation, isVirementInternationalActivated, isVirementInstantActivated, indicIncitation)

    // the first word of the full name is kept apart, the remaining words form the last name
    private fun toClient(
        isAggregation: Boolean,
        isVirementInternational: Boolean,
        isVirementInstantane: Boolean,
        prenom: String,
        nomPrenom: String,
        civilite: Int,
        indicIncitation: Boolean?
    ) : RawInfoClient {
        val splitNom = nomPrenom.split(" ")
        // For "a b c" the split gives [a, b, c], so the seventh argument is "b c" and the last is
        // "a". A one-word name gives an empty string and the word itself, because 1..0 is an empty
        // range. The check indicIncitation == true maps null to false.
        return RawInfoClient(isAggregation, isVirementInternational, isVirementInstantane, civilite, prenom, splitNom.slice(1..splitNom.lastIndex).joinToString(" "), indicIncitation == true, splitNom[0])
    }
}
