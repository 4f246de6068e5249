/*
 * Loads the user's transfer beneficiaries through the ResponseRepository base, which works with
 * the data source and the cache manager. Each BeneficiaryListResponse is turned into
 * UserTransferBeneficiaries. The cache entry always uses the fixed key "beneficiaryList", and both
 * buildCacheKey and clearCache read it. transformResponse requires data and infoBeneficiaire and
 * raises BeneficiaryDataException when either is null. It then derives the name, phone, address
 * and international-transfer fields from the beneficiary info.
 */
package fr.lorveto.transfer.shared.beneficiary.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.ServiceException
import fr.lorveto.transfer.shared.common.BeneficiaryMapper
import fr.lorveto.transfer.shared.common.BnppTransferBeneficiary
import fr.lorveto.transfer.shared.common.FlagChecker
import fr.lorveto.transfer.shared.common.domain.UserTransferBeneficiaries

class BeneficiaryListRepository(
    dataSource: DataSource<Unit, BeneficiaryListResponse>,
    cacheManager: CacheManager,
    private val stringToBooleanConverter: FlagChecker,
    private val beneficiaryTransformer: BeneficiaryMapper,
    exceptionLogger: ErrorReporter
) : ResponseRepository<Unit, BeneficiaryListResponse, UserTransferBeneficiaries>(
    dataSource = dataSource,
    cacheManager = cacheManager,
    exceptionLogger = exceptionLogger
), BeneficiaryRepository {

    companion object {
        /**
         * Shared by buildCacheKey and clearCache; changing one use without the other would leave
         * stale entries behind.
         */
        val CACHE_KEY = "beneficiaryList"
    }

    @Throws(ServiceException::class)
    override fun transformResponse(response: BeneficiaryListResponse): UserTransferBeneficiaries {
        val data = response.data ?: throw BeneficiaryDataException("empty data")

        val beneficiaryInfo = data.infoBeneficiaire ?: throw BeneficiaryDataException("no info")

        val listeBeneficiaire: List<BnppTransferBeneficiary>? = beneficiaryInfo.listeBeneficiaire
        val telephone = beneficiaryInfo.telephone

        // Beneficiaries that cannot be converted are skipped
        val beneficiaries = listeBeneficiaire?.mapNotNull {
            try {
                beneficiaryTransformer.toBeneficiary(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        } ?: listOf()

        // prenom is preferred, then nom, then the empty string when both are null.
        val displayName = beneficiaryInfo.prenom ?: beneficiaryInfo.nom ?: ""

        val access = stringToBooleanConverter.isEnabled(beneficiaryInfo.accesInter)

        // The address is built from the non-blank parts joined by spaces, so it is empty when
        // every part is blank or missing; the address flag below is then false.
        val demandeurAdresse = formatAddress(beneficiaryInfo)

        return UserTransferBeneficiaries(
            isKeyPassEnrolled = beneficiaryInfo.isAuthentForte,
            hasPhoneNumber = hasPhone(telephone),
            hasAddress = hasAddress(demandeurAdresse),
            address = demandeurAdresse,
            deviceName = beneficiaryInfo.nomDeviceAF,
            firstname = displayName,
            canTransferInter = access,
            beneficiaries = beneficiaries.toMutableList()
        )
    }

    override fun buildCacheKey(param: Unit): String? {
        return BeneficiaryListRepository.CACHE_KEY
    }

    @Throws(ServiceException::class)
    override fun loadBeneficiaries(): UserTransferBeneficiaries {
        // The parameter is Unit, so every call maps to the same single cache key.
        return load(Unit)
    }

    override fun clearCache() {
        cacheManager.remove(BeneficiaryListRepository.CACHE_KEY)
    }

    /**
     * For example, adresseComplete " 1 rue X ", codePostal "75001" and nomCommune null give "1 rue
     * X 75001". The trim also strips control characters below space.
     */
    fun formatAddress(beneficiary: BnppBeneficiaryInfo): String {
        return listOf(
            beneficiary.adresseComplete?.trim { it <= ' ' },
            beneficiary.codePostal,
            beneficiary.nomCommune
        ).filterNot { it.isNullOrBlank() }
            .joinToString(" ")
    }

    /**
     * Returns false only for null or ""; blank text would count, but formatAddress never yields
     * it.
     */
    fun hasAddress(address: String?): Boolean {
        return !address.isNullOrEmpty()
    }

    /**
     * Returns false only for null or ""; a telephone made only of spaces still counts as present.
     */
    fun hasPhone(telephone: String?): Boolean {
        return !telephone.isNullOrEmpty()
    }
}
