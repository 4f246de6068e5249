/*
 * Checks whether the installed package named by lyfPayPackageName has a version at or above
 * lyfPayMinimalVersion. Both versions first go through VersionExtractor, which drops any
 * non-numeric suffix. compareVersions then orders them by number.
 */
package fr.lorveto.bellaren.lyfpay.paiements.infrastructure

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import java.math.BigInteger

class LyfPayVersionChecker(
    val context: Context,
    val lyfPayPackageName: String,
    val lyfPayMinimalVersion: String,
    val versionExtractor: VersionExtractor,
) {
    /**
     * Example: installed 2.10.1-beta becomes 2.10.1 and the minimum 2.9 stays 2.9, so 10 beats 9
     * at the second part and the result is true. Equal versions also return true.
     */
    fun isMinimalVersionReached(): Boolean {
        return compareVersions(
            versionExtractor.extractNumericVersion(
                getPackageInfo().versionName
            ),
            versionExtractor.extractNumericVersion(lyfPayMinimalVersion)
        ) >= 0
    }

    /**
     * PackageManager throws NameNotFoundException when the package is not installed, and
     * isMinimalVersionReached does not catch it.
     */
    fun getPackageInfo(): PackageInfo {
        return context.packageManager.getPackageInfo(lyfPayPackageName, PackageManager.GET_ACTIVITIES)
    }

    // Compares dotted versions part by part as numbers, missing or empty parts counting as zero
    private fun compareVersions(first: String, second: String): Int {
        val firstParts = first.split('.')
        val secondParts = second.split('.')
        for (index in 0 until maxOf(firstParts.size, secondParts.size)) {
            val difference = (firstParts.getOrNull(index)?.toBigIntegerOrNull() ?: BigInteger.ZERO)
                .compareTo(secondParts.getOrNull(index)?.toBigIntegerOrNull() ?: BigInteger.ZERO)
            if (difference != 0) return difference
        }
        return 0
    }

}
