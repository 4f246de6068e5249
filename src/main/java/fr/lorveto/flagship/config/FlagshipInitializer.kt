/*
 * Contract for starting the Flagship setup from the running Application.
 */
package fr.lorveto.flagship.config

import android.app.Application

interface FlagshipInitializer {
    fun initialize(application: Application)
}
