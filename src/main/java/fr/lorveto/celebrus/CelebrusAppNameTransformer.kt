/*
 * Maps the configured app name to the name reported to tracking from the session segment: a BPF
 * segment gets the BPF suffix, a Part segment keeps the name unchanged, and every other segment
 * gets the Pro form.
 */
package fr.lorveto.celebrus

import fr.lorveto.android.common.celebrus.AppNameMapper
import fr.lorveto.shared.session.SessionStore

class CelebrusAppNameTransformer(private val sessionRepository: SessionStore) : AppNameMapper {

    override fun mapAppName(appName: String): String {
        return sessionRepository.segment.let {
            when {
                it.isBpf() -> "" + appName + BPF_APP_NAME_SUFFIX
                it.isPart() -> appName
                else -> appendProSuffix(appName)
            }
        }
    }

    private fun appendProSuffix(appName: String): String {
        // Example: "SmartWayBank" gives "SmartWayBankPro", and any other name, say "X", gives
        // "XPro".
        return if (appName == APP_SMART_WAY_BANK) {
            APP_SMART_WAY_BANK_PRO
        } else {
            "" + appName + APP_NAME_SUFFIX
        }
    }

    companion object {
        private const val BPF_APP_NAME_SUFFIX = "BPF"
        private const val APP_SMART_WAY_BANK = "SmartWayBank"
        private const val APP_SMART_WAY_BANK_PRO = "SmartWayBankPro"
        private const val APP_NAME_SUFFIX = "Pro"
    }
}
