/*
 * Performs a GET on the given URL and returns the redirect target from the Location header instead
 * of a body. A DataSourceException is turned into an empty string, which AuthorizeUrlRepository
 * then maps to AuthorizeResult.Empty.
 */
package fr.lorveto.masterbot.authentication

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceException
import fr.lorveto.shared.android.network.datasource.locationHeader
import okhttp3.Request

class AuthorizeRedirectDataSource : AbstractDataSource<String, String>() {

  // Redirects are not followed so that the Location header of the response can be read
  override fun execute(param: String): String =
    try {
      // newBuilder makes a per-call client copy, so the shared client keeps its own redirect
      // setting for other requests.
      FirebasePerfOkHttpClient.execute(
        client
          .newBuilder()
          .followRedirects(false)
          .build()
          .newCall(
            Request.Builder()
              .url(param)
              .get()
              .build()
          )
      ).locationHeader
    } catch (e: DataSourceException) {
      ""
    }
}
