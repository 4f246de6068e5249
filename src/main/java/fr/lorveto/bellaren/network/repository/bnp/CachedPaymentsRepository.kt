/*
 * Turns a regular-payments response for an encrypted IBAN into a RegularPaymentBase, either a
 * regular or a suspended payment. getRegularPayments must store the IBAN in the cryptedIban field
 * before calling load, because transformResponse builds its cache key from that field and not from
 * the request parameter. Each rejected response stores the exception under the key "AVVersements_"
 * plus the IBAN before throwing it. The validation errors raised in mapCharacteristics are thrown
 * without writing to the cache.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.lifeinsurance.payments.regular.RegularPaymentBase
import fr.lorveto.core.entity.lifeinsurance.payments.regular.RegularPaymentsCaract
import fr.lorveto.core.entity.lifeinsurance.payments.regular.Support
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceBaseException
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceEmptyException
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceFailureException
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceMessageException
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceRegularPaymentRepository
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceServerException
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.payments.regular.RegularPaymentsResponse
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.payments.regular.data.CaracteristiqueVR
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.payments.regular.data.VersementRegulier
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.helpers.DateHelper
import java.math.BigDecimal

class CachedPaymentsRepository(
    dataSource: DataSource<String, RegularPaymentsResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : ResponseRepository<String, RegularPaymentsResponse, RegularPaymentBase>(dataSource, cacheManager, exceptionLogger), LifeInsuranceRegularPaymentRepository {
    /**
     * Delegates to the companion so that load and the exception caching in transformResponse use
     * the same key.
     */
    override fun buildCacheKey(param: String): String? = Companion.buildCacheKey(param)

    /**
     * Stores the original param in order to retrieve it during the cache-populating process. Please note
     * that this repository MUST NOT be used in any multi-threaded way (ie. many concurrent "get" calls) in
     * order to avoid concurrency hassles.
     */
    lateinit var cryptedIban: String

    /**
     * Each early exit puts its exception in the cache, then throws it. The order of the checks
     * decides which exception is reported: a null data, then a missing versementRegulier, then a
     * pending integration, then the status code.
     */
    override fun transformResponse(response: RegularPaymentsResponse): RegularPaymentBase {
        val data = response.data
        if (data == null) {
            val e = LifeInsuranceMessageException("regular payments: data is null")
            cacheManager.put(Companion.buildCacheKey(cryptedIban), e)
            throw e
        }
        // A response that has data but no versementRegulier is reported with the generic base
        // exception.
        val vr: VersementRegulier = data.versementRegulier ?: run {
            val e = LifeInsuranceBaseException()
            cacheManager.put(Companion.buildCacheKey(cryptedIban), e)
            throw e
        }

        // A regular payment that is still awaiting integration fails even when its status would
        // otherwise map to a payment.
        if (vr.hasVersementRegulierEnAttenteIntegration()) {
            val e = LifeInsuranceFailureException()
            cacheManager.put(Companion.buildCacheKey(cryptedIban), e)
            throw e
        }

        // For example, statutVR 0 gives the empty exception, 1 gives the server exception, and any
        // other value, such as 2 or 3, goes on to read the characteristics.
        return when (vr.statutVR) {

            0 -> {
                val e = LifeInsuranceEmptyException()
                cacheManager.put(Companion.buildCacheKey(cryptedIban), e)
                throw e
            }
            1 -> {
                val e = LifeInsuranceServerException()
                cacheManager.put(Companion.buildCacheKey(cryptedIban), e)
                throw e
            }
            // any other status carries the regular payment characteristics
            else -> {
                // After this null check, the compiler smart-casts vr.caracteristiqueVR to non-null
                // for the lines that follow.
                vr.caracteristiqueVR ?: run {
                    val e = LifeInsuranceMessageException("missing carac")
                    cacheManager.put(Companion.buildCacheKey(cryptedIban), e)
                    throw e
                }

                // Only status 2 with codeEtat "S" counts as suspended. Status 3 with codeEtat "S"
                // still maps to a RegularPayment.
                val isSuspended =
                    vr.statutVR == 2 && vr.caracteristiqueVR.codeEtat == "S"

                val carac = vr.caracteristiqueVR

                // Characteristics whose isBnppa flag is false are treated like an empty status,
                // and the same exception is cached.
                if (!carac.isBnppa) {
                    val e = LifeInsuranceEmptyException()
                    cacheManager.put(Companion.buildCacheKey(cryptedIban), e)
                    throw e
                }

                if (isSuspended) {
                    RegularPaymentBase.SuspendedRegularPayment(
                        mapCharacteristics(carac)
                    )
                } else {
                    RegularPaymentBase.RegularPayment(
                        mapCharacteristics(carac)
                    )
                }
            }
        }
    }

    /**
     * Overwrites the shared field on every call, so two overlapping calls would cache their
     * exceptions under the wrong IBAN.
     */
    override fun getRegularPayments(cryptedIban: String): RegularPaymentBase {
        this.cryptedIban = cryptedIban
        return load(cryptedIban)
    }

    /**
     * Rejects the first missing required field with a message exception, in the order rib,
     * libelleEtat, periodicite, dateProchainPrelevement, listeSupports. A rib with an empty
     * numCompte fails just like a null rib.
     */
    fun mapCharacteristics(caracteristiqueVR: CaracteristiqueVR): RegularPaymentsCaract {
        if (caracteristiqueVR.rib?.numCompte.isNullOrEmpty()) {
            throw LifeInsuranceMessageException("rib must not be null")
        }
        if (caracteristiqueVR.libelleEtat == null) {
            throw LifeInsuranceMessageException("libelle etat must not be null")
        }
        if (caracteristiqueVR.periodicite == null) {
            throw LifeInsuranceMessageException("periodicite must not be null")
        }
        if (caracteristiqueVR.dateProchainPrelevement == null) {
            throw LifeInsuranceMessageException("date prochain prelevement must not be null")
        }
        if (caracteristiqueVR.listeSupports == null) {
            throw LifeInsuranceMessageException("liste supports must not be null")
        }

        // The rib!! below cannot fail, because the first check already rejected a null rib.
        return RegularPaymentsCaract(
                nextPayment = DateHelper.toLocalDate(caracteristiqueVR.dateProchainPrelevement),
                accountNumber = caracteristiqueVR.rib!!.numCompte,
                statusLabel = caracteristiqueVR.libelleEtat,
                // valueOf keeps the decimal representation of the double
                rawAmount = BigDecimal.valueOf(caracteristiqueVR.montantBrut),
                chargesRate = caracteristiqueVR.tauxDeFrais,
                netAmount = BigDecimal.valueOf(caracteristiqueVR.montantNet),
                periodicity = caracteristiqueVR.periodicite,
                supports = mapSupports(caracteristiqueVR)
        )
    }

    /**
     * Assumes listeSupports is non-null, which mapCharacteristics checks before it calls this.
     * Each amount goes through BigDecimal.valueOf, like the totals.
     */
    fun mapSupports(caracteristiqueVR: CaracteristiqueVR): List<Support> {
        return caracteristiqueVR.listeSupports.map {
            Support(
                    label = it.libelle,
                    percentage = it.pourcentage,
                    amount = BigDecimal.valueOf(it.montant)
            )
        }
    }

    companion object {
        /**
         * For example, "abc" gives the key "AVVersements_abc".
         */
        fun buildCacheKey(originalIban: String) = "AVVersements_$originalIban"
    }
}
