package fr.lorveto.android.common.webview

import android.content.Context
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller

class GmsSecurityProviderInstaller(
    private val context: Context
) : SecurityProviderInstaller {

    override fun installProvider() {
        try {
            ProviderInstaller.installIfNeeded(context)
        } catch (e: GooglePlayServicesRepairableException) {
            // Deliberately ignored: updating the security provider is optional and
            // the application continues normally without it.
        } catch (e: GooglePlayServicesNotAvailableException) {
            // Deliberately ignored, as above.
        }
    }
}
