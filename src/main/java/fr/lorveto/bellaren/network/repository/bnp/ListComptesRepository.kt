/*
 * Converts an account-list response into one flat list of RawAccount, read through
 * AccountRepository.accounts. Each read calls the inherited load with Unit. transformResponse
 * takes data.infoUdc.familleCompte and flattens it with toAccounts, which builds each RawAccount
 * from the Compte mapping extensions for owner, family, flags and services. buildCacheKey always
 * returns the name from getSourceName, and clear removes the cache manager entry under that same
 * key.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.bellaren.network.model.bnp.home.listcomptes.ListComptesResponse
import fr.lorveto.bellaren.network.model.bnp.home.listcomptes.data.Compte
import fr.lorveto.bellaren.network.model.bnp.home.listcomptes.data.FamilleCompte
import fr.lorveto.bellaren.network.model.bnp.home.listcomptes.data.Titulaire
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.entity.account.AccountOwner
import fr.lorveto.shared.entity.account.Civility
import fr.lorveto.shared.entity.account.Family
import fr.lorveto.shared.entity.account.Indicator
import fr.lorveto.shared.entity.account.OwnerIndicator
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.account.Service
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.DateHelper
import fr.lorveto.shared.repository.AccountRepository
import java.math.BigDecimal
import java.util.Date

/**
 * Handles data contained in a [ListComptesResponse]
 */
class ListComptesRepository(
    dataSource: DataSource<Unit, ListComptesResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : ResponseRepository<Unit, ListComptesResponse, List<RawAccount>>(dataSource, cacheManager, exceptionLogger),
    AccountRepository {

    @JvmField
    val serviceCodes = listOf("00046", "00048", "00098")

    fun Compte.toAccount(): AccountOwner {
        // A compte with no titulaire, or with a null ikpi, throws a RuntimeException. Because
        // toAccounts maps every compte, this aborts the whole list conversion.
        val personId = this.titulaire?.ikpi ?: throw RuntimeException("titulaire can not be null")

        // Null civility, names and agency become empty strings. bankName takes one of two fixed
        // labels, depending on whether AccountOwner.isEligibleAgency accepts the agency name.
        return AccountOwner(
            id =  personId,
            type = Civility.fromLabel(this.titulaire.civilite),
            typeLabel = this.titulaire.civilite ?:"",
            firstName = this.titulaire.prenom ?: "",
            lastName = this.titulaire.nom ?: "",
            indicator = this.titulaire.toHolderFlags(),
            agency = this.nomAgence ?: "",
            bankName = if (AccountOwner.isEligibleAgency(this.nomAgence)) "internal id"
            else "internal secondary id"
        )
    }

    fun Compte.toFamily(): Family {

        return Family(
            id = this.familleCompte.idFamilleCompte,
            label = this.familleCompte.libelleFamilleCompte ?:"",
        )
    }

    /**
     * other is true only when the account is flagged as other and its family id is not 5, 6 or 7.
     * For example, family 6 with the flag set gives false.
     */
    fun Compte.toAccountFlags(): Indicator {

        return Indicator(
            lifeAssurance = this.isIndicAssuranceVie,
            eco = this.isCodeEcoCompte,
            other = this.isIsAutreCompte && this.familleCompte.idFamilleCompte  !in listOf(5,6,7),
            active = this.isActif,
            billing = this.isIsCompteDeFacturation,
            thirdParty = this.isIndicCompteTiers
        )
    }

    fun List<Service>.hasListedService(): Boolean {
        // True as soon as any service code equals one of serviceCodes; an empty list gives false.
        return this.any { it.code in serviceCodes}
    }

    fun Titulaire.toHolderFlags(): OwnerIndicator {

        // Both strings go through String.toBoolean, so only a case-insensitive "true" gives true.
        // Null or any other text gives false.
        return OwnerIndicator(
            minor = this.indicMineur?.toBoolean() ?: false,
            collective = this.indicTitulaireCollectif?.toBoolean() ?: false,
        )
    }

    fun Compte.toServices(): List<Service> {

        // A null services list becomes an empty list, and a null code becomes an empty string.
        return services?.map {
            Service(
                code = it.code ?: "",
                eligibility = it.isElligibilite
            )
        } ?: emptyList()
    }

    fun Date.toLocalDate() = DateHelper.toLocalDate(this)

    /**
     * Flattens the accounts of every family into a single list
     */
    fun List<FamilleCompte>.toAccounts() : List<RawAccount> {

        // A family whose compte list is null adds nothing instead of failing, so the result can be
        // empty even when families exist.
        return this.flatMap { familleCompte ->

            familleCompte.compte?.map { compte ->

                val services = compte.toServices()

                // services is built once and reused for isSmsServiceEligible. A missing type gives
                // typeCode -1, and isThaler is true only when the value equals 1. estimatedBalance
                // adds the available balance and the upcoming amount: 100.50 and -20.00 give
                // 80.50.
                RawAccount(
                    id = compte.key,
                    typeCode =  compte.typeCompte?.code ?: -1,
                    balance =  BigDecimal.valueOf(compte.soldeDispo),
                    futureMovement = BigDecimal.valueOf(compte.soldeAVenir),
                    valuationDate = compte.dateSoldeDispo?.toLocalDate(),

                    productLabel = compte.libelleProduit,
                    userLabel = compte.libellePersoProduit,
                    accountNumber = compte.value ?: "",

                    owner = compte.toAccount(),
                    indicators = compte.toAccountFlags(),

                    family = compte.toFamily(),
                    isThaler = compte.isThaler?.equals(1) ?: false,

                    connectionId = compte.typeIdentifiantProduit,
                    services = services,
                    isBalanceEligible = compte.isEligibleSolde,
                    isSmsServiceEligible = services.hasListedService(),

                    weatherMinValue = compte.seuil?.seuilMin,
                    weatherMaxValue = compte.seuil?.seuilMax,

                    anonymousRib = compte.ribAnonymise,
                    estimatedBalance = BigDecimal.valueOf(compte.soldeDispo) + BigDecimal.valueOf(compte.soldeAVenir),

                    isOtherAccount =  compte.isIsAutreCompte,
                    identifiantAccordFormatInterne = compte.identifiantAccordFormatInterne,

                    offreOpra = compte.offreOpra,
                    produitOpra = compte.produitOpra,
                    isJointAccount = compte.isIndicCompteJoint,

                  )
            } ?: emptyList()
        }
    }

    public companion object {
        @JvmStatic
        public fun getSourceName(): String {
            return "UDC"
        }
    }

    @Throws(SimpleNetworkException::class)
    public override fun transformResponse(response: ListComptesResponse): List<RawAccount> {

        val famille = response.data?.infoUdc?.familleCompte

        // A null data, infoUdc or familleCompte throws SimpleNetworkException. A non-null but
        // empty family list returns an empty list instead.
        if (famille == null) {
            throw SimpleNetworkException("famille compte list is empty")
        }

        return famille.toAccounts()
    }

    override fun buildCacheKey(param: Unit): String? {
        return getSourceName()
    }

    public override fun clear() {
        cacheManager.remove(getSourceName())
    }

    /**
     * The getter keeps nothing itself; every read goes through load again.
     */
    @get:Throws(NetworkException::class)
    override val accounts: List<RawAccount>
        get() {
            return load(Unit)
        }
}
