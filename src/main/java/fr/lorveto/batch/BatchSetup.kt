/*
 * Startup contract for the push client, taking the Application to configure.
 */
package fr.lorveto.batch

import android.app.Application

interface BatchSetup {
  fun start(application: Application)
}
