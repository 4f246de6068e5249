/*
 * Turns one marketing-consent toggle into a write request and reports whether the backend accepted
 * it. A purpose name is first resolved to a ConsentType by one of two fixed string tables,
 * consumer or professional, chosen by the segment flag. getPurposeNames then expands that type
 * back into every name the matching companion map lists for it, so one toggle writes a whole
 * group. saveConsent sends those names, with status, scope, brand and collection point, through
 * the inherited fetchAndTransform and maps the response's receipt to Success or Failure.
 */
package fr.lorveto.onetrust.preferencemarketing.detail.repository

import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.ConsentType
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * brandCode and collectionPointName are fixed for each instance and copied into every request it
 * builds.
 */
class PreferencesMarketingWriteRepository(
    dataSource: DataSource<PreferencesMarketingWriteRequest, JsonPreferencesMarketingWriteResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val brandCode: String,
    private val collectionPointName: String
) : CachedRepository<PreferencesMarketingWriteRequest, JsonPreferencesMarketingWriteResponse>(
    dataSource,
    cacheManager,
    exceptionLogger,
) {

    companion object {
        /**
         * Consumer table from each ConsentType to the purpose names written together when that
         * type is toggled; ConsentType.OTHER has no entry, so a name that resolves to OTHER
         * expands to nothing.
         */
        private val consumerPurposeNames = mutableMapOf(
            ConsentType.COURRIER to listOf("sc_tousprod_cour_part", "sc_analogue_cour_part"),
            ConsentType.TELEPHONE to listOf("sc_tousprod_tel_part", "sc_analogue_tel_part"),
            ConsentType.EMAIL to listOf("sc_tousprod_email_part", "sc_analogue_email_part"),
            ConsentType.SMS to listOf("sc_tousprod_sms_part", "sc_analogue_sms_part"),
            ConsentType.PARTNER_COURRIER to listOf("sc_partenaire_cour_part"),
            ConsentType.PARTNER_TELEPHONE to listOf("sc_partenaire_tel_part"),
            ConsentType.PARTNER_EMAIL to listOf("sc_partenaire_email_part"),
            ConsentType.PARTNER_SMS to listOf("sc_partenaire_sms_part"),
            ConsentType.CUSTOM to listOf("profilage_sur_mesure_part", "profilage_sur_mesure_partenaire_part"),
            ConsentType.CARBON_FOOTPRINT to listOf("empreintecarbone"),
            ConsentType.PAPERNEST to listOf("papernest_transfert"),
            ConsentType.PAPERNEST_TRAITEMENT to listOf("papernest_traitement"),
            ConsentType.CATEGORISATION_OFFERS to listOf("profilage_standard_part"),
            ConsentType.INSURELY_INSURANCE_COMPARATOR to listOf("insurely_cgu", "insurely_lsb")
        )

        /**
         * Professional table with one name per type except CUSTOM; it covers fewer types than the
         * consumer table, and any type absent here expands to an empty list for pro writes.
         */
        private val proPurposeNames = mutableMapOf(
            ConsentType.COURRIER to listOf("sc_tousprod_cour_pro"),
            ConsentType.TELEPHONE to listOf("sc_tousprod_tel_pro"),
            ConsentType.EMAIL to listOf("sc_tousprod_email_pro"),
            ConsentType.SMS to listOf("sc_tousprod_sms_pro"),
            ConsentType.PARTNER_COURRIER to listOf("sc_partenaire_cour_pro"),
            ConsentType.PARTNER_TELEPHONE to listOf("sc_partenaire_tel_pro"),
            ConsentType.PARTNER_EMAIL to listOf("sc_partenaire_email_pro"),
            ConsentType.PARTNER_SMS to listOf("sc_partenaire_sms_pro"),
            ConsentType.CUSTOM to listOf("profilage_sur_mesure_pro", "profilage_sur_mesure_partenaire_pro")
        )
    }

    fun resolvePurpose(
        purposeName: String,
        isPro: Boolean
    ): ConsentType {
        // Only picks the table by segment; both resolvers return ConsentType.OTHER for unknown
        // names instead of throwing.
        return if (isPro) {
            resolveProPurpose(purposeName = purposeName)
        } else {
            resolveConsumerPurpose(purposeName = purposeName)
        }
    }

    fun resolveConsumerPurpose(
        purposeName: String,
    ): ConsentType {
        // Exact, case-sensitive match against consumer purpose names; any unlisted input gives
        // ConsentType.OTHER.
        return when (purposeName) {
            "profilage_standard_part" -> ConsentType.CATEGORISATION_OFFERS
            "sc_partenaire_cour_part" -> ConsentType.PARTNER_COURRIER
            "sc_partenaire_sms_part" -> ConsentType.PARTNER_SMS
            "empreintecarbone" -> ConsentType.CARBON_FOOTPRINT
            "papernest_traitement" -> ConsentType.PAPERNEST_TRAITEMENT
            "papernest_transfert" -> ConsentType.PAPERNEST
            "sc_analogue_email_part" -> ConsentType.EMAIL
            "insurely_part" -> ConsentType.INSURELY_INSURANCE_COMPARATOR
            "sc_partenaire_email_part" -> ConsentType.PARTNER_EMAIL
            "sc_analogue_tel_part" -> ConsentType.TELEPHONE
            "profilage_sur_mesure_part" -> ConsentType.CUSTOM
            "sc_analogue_cour_part" -> ConsentType.COURRIER
            "sc_partenaire_tel_part" -> ConsentType.PARTNER_TELEPHONE
            "sc_analogue_sms_part" -> ConsentType.SMS
            else -> ConsentType.OTHER
        }
    }

    fun resolveProPurpose(
        purposeName: String,
    ): ConsentType {
        // Same exact matching for professional names; unlisted names give ConsentType.OTHER.
        return when (purposeName) {
            "sc_partenaire_cour_pro" -> ConsentType.PARTNER_COURRIER
            "profilage_standard_part" -> ConsentType.CATEGORISATION_OFFERS
            "sc_tousprod_tel_pro" -> ConsentType.TELEPHONE
            "sc_partenaire_email_pro" -> ConsentType.PARTNER_EMAIL
            "sc_tousprod_email_pro" -> ConsentType.EMAIL
            "profilage_sur_mesure_pro" -> ConsentType.CUSTOM
            "sc_tousprod_cour_pro" -> ConsentType.COURRIER
            "sc_partenaire_sms_pro" -> ConsentType.PARTNER_SMS
            "sc_partenaire_tel_pro" -> ConsentType.PARTNER_TELEPHONE
            "sc_tousprod_sms_pro" -> ConsentType.SMS
            else -> ConsentType.OTHER
        }
    }

    // Returns every purpose name bound to the consent type that the given purpose resolves to
    fun getPurposeNames(
        purposeName: String,
        isPro: Boolean
    ): List<String> {
        // Keeps an entry's list only where its key equals the resolved type, then flattens. For
        // example, consumer "sc_analogue_sms_part" resolves to SMS and yields
        // ["sc_tousprod_sms_part", "sc_analogue_sms_part"], while an unknown name resolves to
        // OTHER, matches no key and yields an empty list. resolvePurpose runs again for each
        // entry.
        return (if (isPro) proPurposeNames else consumerPurposeNames)
            .entries
            .map {
                if (it.key == resolvePurpose(purposeName = purposeName, isPro = isPro)) it.value
                else emptyList()
            }
            .flatten()
    }

    fun saveConsent(purposeName: String, isEnabled: Boolean, isSegmentPro: Boolean): WriteResult {
        // Only BnpNetworkException becomes WriteResult.Failure; any other exception from the fetch
        // propagates to the caller.
        return try {
            // The single isSegmentPro flag drives both the purpose table and the scope code, and
            // isEnabled maps to "ACTIVE" or "NO_CONSENT".
            fetchAndTransform(
                PreferencesMarketingWriteRequest(
                    purposesName = getPurposeNames(purposeName, isSegmentPro),
                    purposeStatus = if (isEnabled) "ACTIVE" else "NO_CONSENT",
                    // "02" is the professional segment scope, "01" the personal one
                    scopeCode = if (isSegmentPro) "02" else "01",
                    brandCode = brandCode,
                    collectionPointName = collectionPointName

                ),
                null,
                ReceiptResultMapper
            )
        } catch (error: BnpNetworkException) {
            WriteResult.Failure
        }
    }

    private object ReceiptResultMapper :
        (JsonPreferencesMarketingWriteResponse) -> WriteResult {
        override fun invoke(response: JsonPreferencesMarketingWriteResponse): WriteResult {
            // Success needs a non-blank receipt; an empty or whitespace-only receipt is reported
            // as Failure even though the call returned.
            return if (response.receipt.isBlank()) WriteResult.Failure else WriteResult.Success
        }
    }
}
