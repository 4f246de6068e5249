/*
 * Holds the fixed state a legal notice screen is built from: one service endpoint, four optional
 * link URIs and six display flags. Every property is a val, and the only hand-written member is
 * toString.
 */
package fr.lorveto.android.common.legalnotice

import android.net.Uri
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

data class LegalNoticeViewModel(
    val securityServicesCatalog: ServiceEndpoint,
    val personalDataChartUrl: Uri?,
    val personalDataNoticeUrl: Uri?,
    val cashbackCguUrl: Uri?,
    val cashbackGdprUrl: Uri?,
    val shouldShowGDPR: Boolean,
    val shouldDisplayBlueMarketItem: Boolean,
    val shouldDisplayLegalMention: Boolean,
    val isAccessibilitySpaceEnabled: Boolean,
    val shouldDisplayCashbackCguItem: Boolean,
    val shouldDisplayCashbackGdprItem: Boolean
) {
    /**
     * Replaces the generated toString. It lists all eleven properties in declaration order, and a
     * null Uri prints as the word null, so a missing link still shows up in logs.
     */
    override fun toString(): String {
        return "InformationLegalNoticeViewModel(" +
                "securityServicesCatalog=$securityServicesCatalog, " +
                "personalDataChartUrl=$personalDataChartUrl, " +
                "personalDataNoticeUrl=$personalDataNoticeUrl, " +
                "cashbackCguUrl=$cashbackCguUrl, " +
                "cashbackGdprUrl=$cashbackGdprUrl, " +
                "shouldShowGDPR=$shouldShowGDPR, " +
                "shouldDisplayBlueMarketItem=$shouldDisplayBlueMarketItem, " +
                "shouldDisplayLegalMention=$shouldDisplayLegalMention, " +
                "isAccessibilitySpaceEnabled=$isAccessibilitySpaceEnabled, " +
                "shouldDisplayCashbackCguItem=$shouldDisplayCashbackCguItem, " +
                "shouldDisplayCashbackGdprItem=$shouldDisplayCashbackGdprItem)"
    }
}
