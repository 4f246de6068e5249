/*
 * Creates the app-wide helper on startup and installs the main component holder that other classes
 * read from AppUtils.
 */
package net.norvemex.mescomptes.wear

import android.app.Application
import b.AppUtils
import w2.MainComponentHolder

class MesComptesWearApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        val appUtils = AppUtils()

        AppUtils.mainComponent = MainComponentHolder(appUtils)
    }
}
