/*
 * Turns a JSON preferences read response into a PreferencesResult that holds consent items.
 * mapResponse is the entry point: it rejects a response with no purposes, then mapPurposes builds
 * one item per purpose. For each item it picks a consent type from the pro or consumer table, a
 * group, a status and the additional texts. Items whose consent type is OTHER are then dropped.
 * The class holds no fields, so each call depends only on its arguments.
 */
package fr.lorveto.onetrust.preferencemarketing.dashboard.repository

import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.AdditionalTexts
import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.ConsentStatus
import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.ConsentType
import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.PreferencesMarketingReadItem
import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.PurposeGroup

class PreferenceMarketingMapper {

    /**
     * Items keep the order of response.purposes. Only consentType is filtered, so a purpose such
     * as "insurely_cgu" (consumer) is kept as INSURELY_CGU even though mapPurposeGroup gives it
     * PurposeGroup.OTHER. With isSegmentPro true, the same "insurely_cgu" maps to
     * ConsentType.OTHER and is removed.
     */
    private fun mapPurposes(response: JsonPreferencesMarketingReadResponse, isSegmentPro: Boolean): PreferencesResult {
        val preferencesMarketingReadItems = response.purposes.map {
            PreferencesMarketingReadItem(
                purposeName = it.purposeName,
                consentType = resolveCategory(isSegmentPro, it.purposeName),
                purposeGroup = mapPurposeGroup(it.purposeName),
                status = mapDataPurposeStatus(it.dataPurpose),
                hasDataPurpose = it.hasDataPurpose,
                purposeAttribute = mapAttributes(it.purposeAttribute)
            )
        }.filter { it.consentType != ConsentType.OTHER } // filter to remove unknown purposes
        // Failure also covers a non-empty response in which every name is unknown to the chosen
        // table, for example a consumer call whose purposes all end in "_pro".
        return if (preferencesMarketingReadItems.isNotEmpty()) PreferencesResult.Success(preferencesMarketingReadItems) else PreferencesResult.Failure
    }

    /**
     * Each additional text keeps only the first entry of its list; a null or empty list gives a
     * null text.
     */
    private fun mapAttributes(jsonPurposeAttribute: JsonPreferencesMarketingReadResponse.PurposeAttribute) = with(jsonPurposeAttribute) {
        AdditionalTexts(
            additionalText1 = additionalText1?.firstOrNull(),
            additionalText2 = additionalText2?.firstOrNull(),
            additionalText3 = additionalText3?.firstOrNull(),
            additionalText4 = additionalText4?.firstOrNull(),
            additionalText5 = additionalText5?.firstOrNull(),
            additionalText6 = additionalText6?.firstOrNull(),
            additionalText7 = additionalText7?.firstOrNull(),
            additionalText8 = additionalText8?.firstOrNull(),
            additionalText9 = additionalText9?.firstOrNull(),
            additionalText10 = additionalText10?.firstOrNull(),
            additionalText11 = additionalText11?.firstOrNull(),
            additionalText12 = additionalText12?.firstOrNull(),
            additionalText13 = additionalText13?.firstOrNull(),
            additionalText14 = additionalText14?.firstOrNull(),
            additionalText15 = additionalText15?.firstOrNull(),
            additionalText16 = additionalText16?.firstOrNull(),
            additionalText17 = additionalText17?.firstOrNull(),
            additionalText18 = additionalText18?.firstOrNull(),
            additionalText19 = additionalText19?.firstOrNull(),
            additionalText20 = additionalText20?.firstOrNull()
        )
    }

    /**
     * Empty purposes give Failure here before any mapping; mapPurposes would reach the same
     * Failure, since filtering an empty list leaves it empty.
     */
    fun mapResponse(isSegmentPro: Boolean, response: JsonPreferencesMarketingReadResponse): PreferencesResult {
        return if (response.purposes.isNotEmpty()) {
            mapPurposes(response = response, isSegmentPro = isSegmentPro)
        } else PreferencesResult.Failure
    }

    /**
     * The segment flag only selects which name table applies. Names in the other table fall
     * through to ConsentType.OTHER, so mixing segments loses those purposes.
     */
    private fun resolveCategory(isSegmentPro: Boolean, purposeName: String): ConsentType {
        return if (isSegmentPro) mapProPurpose(purposeName = purposeName) else mapConsumerPurpose(purposeName = purposeName)
    }

    /**
     * Inside with, equals is called on purposeName, so each branch is an exact, case-sensitive
     * match. A name like "SC_TOUSPROD_SMS_PRO" gives OTHER. All nine names end in "_pro".
     */
    private fun mapProPurpose(purposeName: String): ConsentType = with(purposeName){
        when {
            equals(other = "sc_partenaire_cour_pro") -> ConsentType.PARTNER_COURRIER
            equals(other = "sc_tousprod_tel_pro") -> ConsentType.TELEPHONE
            equals(other = "sc_partenaire_email_pro") -> ConsentType.PARTNER_EMAIL
            equals(other = "sc_tousprod_email_pro") -> ConsentType.EMAIL
            equals(other = "profilage_sur_mesure_pro") -> ConsentType.CUSTOM
            equals(other = "sc_tousprod_cour_pro") -> ConsentType.COURRIER
            equals(other = "sc_partenaire_sms_pro") -> ConsentType.PARTNER_SMS
            equals(other = "sc_partenaire_tel_pro") -> ConsentType.PARTNER_TELEPHONE
            equals(other = "sc_tousprod_sms_pro") -> ConsentType.SMS
            else -> ConsentType.OTHER
        }
    }

    /**
     * The consumer table has fourteen names. Several consent types are shared with the pro table
     * (EMAIL, SMS, CUSTOM, the PARTNER_* values). INSURELY_CGU, INSURELY_LSB,
     * CATEGORISATION_OFFERS, CARBON_FOOTPRINT and PAPERNEST appear only here.
     */
    private fun mapConsumerPurpose(purposeName: String): ConsentType {
        return when {
            purposeName.equals(other = "insurely_cgu") -> ConsentType.INSURELY_CGU
            purposeName.equals(other = "insurely_lsb") -> ConsentType.INSURELY_LSB
            purposeName.equals(other = "profilage_standard_part") -> ConsentType.CATEGORISATION_OFFERS
            purposeName.equals(other = "sc_partenaire_cour_part") -> ConsentType.PARTNER_COURRIER
            purposeName.equals(other = "sc_partenaire_sms_part") -> ConsentType.PARTNER_SMS
            purposeName.equals(other = "empreintecarbone") -> ConsentType.CARBON_FOOTPRINT
            purposeName.equals(other = "papernest_traitement") -> ConsentType.PAPERNEST
            purposeName.equals(other = "sc_analogue_email_part") -> ConsentType.EMAIL
            purposeName.equals(other = "sc_partenaire_email_part") -> ConsentType.PARTNER_EMAIL
            purposeName.equals(other = "sc_analogue_tel_part") -> ConsentType.TELEPHONE
            purposeName.equals(other = "profilage_sur_mesure_part") -> ConsentType.CUSTOM
            purposeName.equals(other = "sc_analogue_cour_part") -> ConsentType.COURRIER
            purposeName.equals(other = "sc_partenaire_tel_part") -> ConsentType.PARTNER_TELEPHONE
            purposeName.equals(other = "sc_analogue_sms_part") -> ConsentType.SMS
            else -> ConsentType.OTHER
        }
    }

    /**
     * The group ignores the segment and covers names from both tables: eight COMMERCIAL, eight
     * PARTNER and two CUSTOM. Matching is exact, as in the type tables. Any other name, including
     * kept consumer-only purposes, gets PurposeGroup.OTHER.
     */
    private fun mapPurposeGroup(purposeName: String): PurposeGroup {
        return when {
            //COMMERCIAL group
            purposeName.equals(other = "sc_tousprod_tel_pro") -> PurposeGroup.COMMERCIAL
            purposeName.equals(other = "sc_tousprod_email_pro") -> PurposeGroup.COMMERCIAL
            purposeName.equals(other = "sc_analogue_email_part") -> PurposeGroup.COMMERCIAL
            purposeName.equals(other = "sc_analogue_tel_part") -> PurposeGroup.COMMERCIAL
            purposeName.equals(other = "sc_tousprod_cour_pro") -> PurposeGroup.COMMERCIAL
            purposeName.equals(other = "sc_analogue_cour_part") -> PurposeGroup.COMMERCIAL
            purposeName.equals(other = "sc_analogue_sms_part") -> PurposeGroup.COMMERCIAL
            purposeName.equals(other = "sc_tousprod_sms_pro") -> PurposeGroup.COMMERCIAL
            //PARTNER group
            purposeName.equals(other = "sc_partenaire_cour_pro") -> PurposeGroup.PARTNER
            purposeName.equals(other = "sc_partenaire_cour_part") -> PurposeGroup.PARTNER
            purposeName.equals(other = "sc_partenaire_sms_part") -> PurposeGroup.PARTNER
            purposeName.equals(other = "sc_partenaire_email_pro") -> PurposeGroup.PARTNER
            purposeName.equals(other = "sc_partenaire_email_part") -> PurposeGroup.PARTNER
            purposeName.equals(other = "sc_partenaire_sms_pro") -> PurposeGroup.PARTNER
            purposeName.equals(other = "sc_partenaire_tel_part") -> PurposeGroup.PARTNER
            purposeName.equals(other = "sc_partenaire_tel_pro") -> PurposeGroup.PARTNER
            //CUSTOM group
            purposeName.equals(other = "profilage_sur_mesure_part") -> PurposeGroup.CUSTOM
            purposeName.equals(other = "profilage_sur_mesure_pro") -> PurposeGroup.CUSTOM
            else -> PurposeGroup.OTHER
        }
    }

    /**
     * A null dataPurpose or a null purposeStatus skips the let block and leaves
     * currentConsentStatus null, so the item falls back to NOT_GIVEN.
     */
    private fun mapDataPurposeStatus(dataPurpose: JsonPreferencesMarketingReadResponse.DataPurpose?): ConsentStatus {
        val currentConsentStatus = dataPurpose?.purposeStatus?.let(block = ::mapPurposeStatus)
        return currentConsentStatus ?: ConsentStatus.NOT_GIVEN
    }

    /**
     * The status text must match exactly: "ACTIVE" gives ACTIVE, while "active" or any unlisted
     * value gives NOT_GIVEN, the same result as a missing status.
     */
    private fun mapPurposeStatus(purposeStatus: String?): ConsentStatus {
        return when {
            purposeStatus == "ACTIVE" -> ConsentStatus.ACTIVE
            purposeStatus == "NO_CONSENT" -> ConsentStatus.NO_CONSENT
            else -> ConsentStatus.NOT_GIVEN
        }
    }
}
