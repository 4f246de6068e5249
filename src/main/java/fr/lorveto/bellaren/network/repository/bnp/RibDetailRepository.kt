/*
 * Fetches the RIB details of an account and maps the first entry of the returned list into a
 * FullRib. getRib calls the inherited load with the account id. transformResponse rejects empty
 * responses and then builds the result from four mappers. Each mapper returns null on its own when
 * its part of the data is missing, so a FullRib can be partly filled.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.rib.BicInfo
import fr.lorveto.core.entity.rib.FullRib
import fr.lorveto.core.entity.rib.RibClient
import fr.lorveto.core.entity.rib.RibInfo
import fr.lorveto.core.repository.rib.RibRepository
import fr.lorveto.core.util.NullCheck
import fr.lorveto.bellaren.network.model.bnp.rib.RibDetailResponse
import fr.lorveto.bellaren.network.model.bnp.rib.data.ListeRib
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.SimpleNetworkException

class RibDetailRepository(
    dataSource: DataSource<String, RibDetailResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<String, RibDetailResponse, FullRib>(
    dataSource,
    cacheManager,
    exceptionLogger
), RibRepository {


    /**
     * Needs both the agency and account blocks, and then both the agency name and the BIC. If any
     * of these four is missing, the result is null.
     */
    fun mapBank(rib: ListeRib): BicInfo? {
        val infoAgence = rib.infoAgence
        val infoCompte = rib.infoCompte
        return if (NullCheck.anyNull(
                infoAgence,
                infoCompte
            )
        ) {
            null
        } else {
            val name = infoAgence.nom
            val bic = infoCompte.bic
            return if (NullCheck.anyNull(
                    name, bic
                )
            ) null else BicInfo(bic, name)
        }
    }

    /**
     * Returns null only when the account block is absent; otherwise the IBAN is returned as given.
     */
    fun mapIban(rib: ListeRib) =
        if (NullCheck.anyNull(rib.infoCompte)) null else rib.infoCompte.iban

    /**
     * Name, address and city must all be present, and each one is trimmed of leading and trailing
     * spaces.
     */
    fun mapClient(rib: ListeRib): RibClient? {
        val client = rib.infoClient ?: return null
        val clientName = client.nom
        val clientAddress = client.adresse
        val clientCity = client.ville
        return if (NullCheck.anyNull(
                clientName,
                clientAddress,
                clientCity
            )
        ) null else RibClient(clientName.trim(), clientAddress.trim(), clientCity.trim())
    }

    fun mapAccount(rib: ListeRib): RibInfo? {
        val infoCompte = rib.infoCompte ?: return null
        val fullRibNumber = infoCompte.rib
        // Only a 23-character RIB is split, into codeBanque (5 characters), codeGuichet (5),
        // numeroCompte (11) and cleRIB (2). For example, characters 10 to 20 form numeroCompte.
        // Any other length gives null.
        return if (fullRibNumber == null || fullRibNumber.length != 23) null
        else {
            val codeBanque = fullRibNumber.substring(0, 5)
            val codeGuichet = fullRibNumber.substring(5, 10)
            val numeroCompte = fullRibNumber.substring(10, 21)
            val cleRIB = fullRibNumber.substring(21, 23)
            RibInfo(codeBanque, codeGuichet, numeroCompte, cleRIB)
        }
    }

    override fun transformResponse(response: RibDetailResponse): FullRib {
        when {
            response.data == null -> throw SimpleNetworkException("no response")
            // A null list, an empty list and a null first element all end in the same "no rib
            // found" error. Entries after the first are ignored.
            response.data.listeRib == null || response.data.listeRib.isEmpty() -> throw SimpleNetworkException(
                "no rib found"
            )
            else -> {
                val rib = response.data.listeRib[0] ?: throw SimpleNetworkException("no rib found")
                return FullRib(
                    ribInfo = mapAccount(rib),
                    iban = mapIban(rib),
                    bicInfo = mapBank(rib),
                    ribClient = mapClient(rib)
                )
            }
        }
    }

    override fun getRib(accountId: String): FullRib =
        load(accountId)

    /**
     * Keeps one cache entry per account id, under the RIBDetail_ prefix.
     */
    override fun buildCacheKey(param: String): String? =
        "RIBDetail_${param}"
}
