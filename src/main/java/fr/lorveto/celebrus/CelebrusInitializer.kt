package fr.lorveto.celebrus

import android.app.Application

/**
 * Starts u0's sibling library with webview session sharing; called once with the Application.
 */
class CelebrusInitializer {

    fun start(application: Application) {
        com.ixmefen.android.automatic.c.h(application, com.ixmefen.android.automatic.i.WEBVIEW_SESSION_SHARING)
    }

}
