/*
 * Reads a VersionResponseData into app-level values: update status, numeric feature flags, a KYC
 * value, a scan delay, the become-client open mode, and the endpoint URL map. Each method reads
 * the data on its own and shares no state. Indicator values are parsed with trim().toInt(), so a
 * non-numeric value throws NumberFormatException.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.versioning.ApplicationUpdate
import fr.lorveto.bellaren.network.model.bnp.version.VersionResponseData
import fr.lorveto.shared.copyNonNullKeys
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.featureflipper.FeatureFlag

class VersioningMapper {

    fun buildApplicationUpdate(versionResponseData: VersionResponseData): ApplicationUpdate =
            versionResponseData.let {
                // The two flags are exclusive: OPTIONAL_UPDATE sets only isAvailable,
                // MANDATORY_UPDATE sets only isCritical, and any other value leaves both false.
                val isAvailable = it.crMajValue == VersionResponseData.CrMaj.OPTIONAL_UPDATE
                val isCritical = it.crMajValue == VersionResponseData.CrMaj.MANDATORY_UPDATE
                // A null, empty or whitespace-only label becomes null.
                val label = it.libelleMaj.takeIf { label -> !label.isNullOrBlank() }

                ApplicationUpdate(applicationHasUpdate = isAvailable, applicationForceUpdate = isCritical, applicationLabelUpdate = label)
            }

    fun getScanCheckAutoDelay(versionResponseData: VersionResponseData): Int {
        // The first indicator with a matching name is used, so " 5 " gives 5. A missing list or
        // missing indicator falls back to 0.
        val flag: Int? = versionResponseData.indicateurs?.find {
            FeatureFlag.SCAN_CHECK_AUTO_DELAY.toString() == it.nomIndicateur
        }?.valeurIndicateur?.trim()?.toInt()
        return flag ?: 0
    }

    fun getFlags(versionResponseData: VersionResponseData): Map<String, Int> {
        // KYC and the scan delay are left out of the generic map because they have their own
        // getters. If two indicators share a name, associateBy keeps the last one.
        return versionResponseData.indicateurs?.filter {
            it.nomIndicateur != FeatureFlag.KYC.toString() && it.nomIndicateur != FeatureFlag.SCAN_CHECK_AUTO_DELAY.toString()
        }?.associateBy({ it.nomIndicateur }, { it.valeurIndicateur.trim().toInt() }) ?: emptyMap()
    }

    fun getKycFlag(versionResponseData: VersionResponseData): Int {
        val flag: Int? = versionResponseData.indicateurs?.find {
            FeatureFlag.KYC.toString() == it.nomIndicateur
        }?.valeurIndicateur?.trim()?.toInt()
        return flag ?: 0
    }

    fun isBecomeClientOpenMode(versionResponseData: VersionResponseData): Boolean {
        // The mode is on only when the value is exactly "0". "1", " 0" or a missing indicator all
        // give false.
        val becomeClientOpenMode: Boolean? = versionResponseData.indicateurs?.find {
            FeatureFlag.BECOME_CLIENT_OPEN_MODE.toString() == it.nomIndicateur
        }?.valeurIndicateur?.equals("0")
        return becomeClientOpenMode ?: false
    }

    fun buildUrlMap(versionResponseData: VersionResponseData): Map<ServiceEndpoint, VersioningUrl> {
        // A typeUrl of "INT" gives INTERNAL, and every other value gives EXTERNAL. A null urls
        // list gives an empty map.
        return versionResponseData.urls?.fold(mutableMapOf<ServiceEndpoint?, VersioningUrl>()) { map, url ->

            val urlType = if (url.typeUrl == "INT") VersioningUrl.UrlScope.INTERNAL else VersioningUrl.UrlScope.EXTERNAL
            val endpoint = try {
                ServiceEndpoint.findByKey(url.libelle.trim())
            } catch (e: NoSuchElementException) {
                // Unrecognized endpoints are dropped from the result
                null
            }
            // URLs whose names resolve to the same endpoint overwrite each other, so the last one
            // in the list wins. Unknown names all share the null key until copyNonNullKeys drops
            // it.
            map[endpoint] = VersioningUrl(url.value, urlType)
            map
        }?.copyNonNullKeys() ?: emptyMap()
    }
}
