package fr.lorveto.celebrus

import android.app.Application

/**
 * Starts the Celebrus SDK's automatic tracking with webview session sharing; called once with the Application.
 */
class CelebrusInitializer {

    fun start(application: Application) {
        com.ixmefen.android.automatic.AutomaticTracker.start(application, com.ixmefen.android.automatic.ViewFlag.WEBVIEW_SESSION_SHARING)
    }

}
