/*
 * Reports whether an app is installed by passing the URI string resolved for
 * ServiceEndpoint.C2_URL_SCHEME to getPackageInfo; any successful lookup means true.
 */
package fr.lorveto.android.common.bourse

import android.content.Context
import android.content.pm.PackageManager
import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.SimpleNetworkException

class TradingAppInstalledChecker(private val context: Context, private val urlHelper: EndPointResolver) {
    fun isTradingAppInstalled(): Boolean = try {
        context.packageManager.getPackageInfo(urlHelper.resolveUri(ServiceEndpoint.C2_URL_SCHEME).toString(), PackageManager.GET_ACTIVITIES)
        true
    } catch (e: SimpleNetworkException) {
        false
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
