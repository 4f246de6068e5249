/*
 * Logs the user out of the RPIM portal by sending a GET request to this source's service URI, with
 * no input and no result.
 */
package fr.lorveto.authentication.rpim.logout.repository

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.setUri
import okhttp3.Request

/**
 * Services that allows disconnexion from RPIM portal
 */

class LogoutDataSource : AbstractDataSource<Unit, Unit>(){
   fun requestLogout(param: Unit) {
      executeUnchecked(Request.Builder().setUri(serviceUri).get().build())
   }

   override fun execute(param: Unit) = requestLogout(param)
}
