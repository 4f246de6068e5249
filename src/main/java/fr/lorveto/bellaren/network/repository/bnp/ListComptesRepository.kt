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
import fr.lorveto.shared.entity.account.Service2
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

    /**
     * Service codes that mark an account as listed through hasListedService.
     */
    @JvmField
    val serviceCodes = listOf("00046", "00048", "00098")

    fun Compte.toAccount(): AccountOwner {
        // An account without a holder id aborts the whole list conversion, not just this entry.
        val personId = this.titulaire?.ikpi ?: throw RuntimeException("titulaire can not be null")

        return AccountOwner(
            id =  personId,
            civility = Civility.fromCode(this.titulaire.civilite),
            civilClient = this.titulaire.civilite ?:"",
            firstName = this.titulaire.prenom ?: "",
            lastName = this.titulaire.nom ?: "",
            indicator = this.titulaire.toHolderFlags(),
            ownerAgence = this.nomAgence ?: "",
            internalId = if (AccountOwner.isAgencyEligible(this.nomAgence)) "internal id"
            else "internal secondary id"
        )
    }

    fun Compte.toFamily(): Family {

        return Family(
            id = this.familleCompte.idFamilleCompte,
            name = this.familleCompte.libelleFamilleCompte ?:"",
        )
    }

    fun Compte.toAccountFlags(): Indicator {

        return Indicator(
            isInsuranceLif = this.isIndicAssuranceVie,
            codeEcoCompte = this.isCodeEcoCompte,
            isOtherAccount = this.isIsAutreCompte && this.familleCompte.idFamilleCompte  !in listOf(5,6,7),
            isActif = this.isActif,
            isCompteDeFacturation = this.isIsCompteDeFacturation,
            indicCompteTiers = this.isIndicCompteTiers
        )
    }

    fun List<Service2>.hasListedService(): Boolean {
        return this.any { it.code in serviceCodes}
    }

    fun Titulaire.toHolderFlags(): OwnerIndicator {

        return OwnerIndicator(
            isMinor = this.indicMineur?.toBoolean() ?: false,
            isCollectiveAccount = this.indicTitulaireCollectif?.toBoolean() ?: false,
        )
    }

    fun Compte.toServices(): List<Service2> {

        // A null service list becomes empty, so hasListedService is then false.
        return services?.map {
            Service2(
                code = it.code ?: "",
                isEligible = it.isElligibilite
            )
        } ?: emptyList()
    }

    fun Date.toLocalDate() = DateHelper.toLocalDate(this)

    /**
     * Flattens the accounts of every family into a single list
     */
    fun List<FamilleCompte>.toAccounts() : List<RawAccount> {

        // Families with a null account list add nothing to the result.
        return this.flatMap { familleCompte ->

            familleCompte.compte?.map { compte ->

                val services = compte.toServices()

                RawAccount(
                    key = compte.key,
                    typeAccountId =  compte.typeCompte?.code ?: -1,
                    balance =  BigDecimal.valueOf(compte.soldeDispo),
                    futureBalance = BigDecimal.valueOf(compte.soldeAVenir),
                    valuationDate = compte.dateSoldeDispo?.toLocalDate(),

                    name = compte.libelleProduit,
                    nickName = compte.libellePersoProduit,
                    accountNumber = compte.value ?: "",

                    owner = compte.toAccount(),
                    indicators = compte.toAccountFlags(),

                    family = compte.toFamily(),
                    isThaler = compte.isThaler?.equals(1) ?: false,

                    typeIdentifiantProduit = compte.typeIdentifiantProduit,
                    services = services,
                    isEligibleSolde = compte.isEligibleSolde,
                    isListedAccount = services.hasListedService(),

                    seuilMin = compte.seuil?.seuilMin,
                    seuilMax = compte.seuil?.seuilMax,

                    ribAnonymise = compte.ribAnonymise,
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
            // Doubles as the cache key for the account list, so changing it orphans any entry
            // stored under the old name.
            return "UDC"
        }
    }

    @Throws(SimpleNetworkException::class)
    public override fun transformResponse(response: ListComptesResponse): List<RawAccount> {

        val famille = response.data?.infoUdc?.familleCompte

        // Only a missing family list is rejected; an empty list passes and yields no accounts.
        if (famille == null) {
            throw SimpleNetworkException("famille compte list is empty")
        }

        return famille.toAccounts()
    }

    /**
     * Account lists are cached under the source name, the same key clear() removes.
     */
    override fun buildCacheKey(param: Unit): String? {
        return getSourceName()
    }

    public override fun clear() {
        cacheManager.remove(getSourceName())
    }

    @Throws(NetworkException::class)
    override fun getAccounts(): List<RawAccount> {
        return load(Unit)
    }
}
