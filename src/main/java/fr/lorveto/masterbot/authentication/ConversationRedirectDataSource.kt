/*
 * Resolves a conversation id into a redirect URL. It appends a fixed referer and the id as query
 * parameters to the data source's base URL, sends a GET without following redirects and returns
 * the Location header. A DataSourceException yields an empty string, which
 * ConversationIdRepository maps to ConversationResult.Empty.
 */
package fr.lorveto.masterbot.authentication

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceException
import fr.lorveto.shared.android.network.datasource.locationHeader
import okhttp3.Request

class ConversationRedirectDataSource : AbstractDataSource<String, String>() {

  companion object {
    /**
     * The same fixed value is sent as the referer query parameter on every call.
     */
    private const val REFERER = "https://portal.example"
    private const val REFERER_KEY = "referer"
    private const val CONVERSATION_ID = "conversationId"
  }

  // Redirects are not followed so that the Location header of the response can be read
  override fun execute(param: String): String =
    try {
      // The param becomes the conversationId query parameter; OkHttp's url builder encodes it.
      buildBaseUrl()
        .addQueryParameter(REFERER_KEY, REFERER)
        .addQueryParameter(CONVERSATION_ID, param)
        .build()
        .let { url ->
          FirebasePerfOkHttpClient.execute(
            client
              .newBuilder()
              .followRedirects(false)
              .build()
              .newCall(
                Request.Builder()
                  .url(url)
                  .get()
                  .build()
              )
          ).locationHeader
        }
    } catch (e: DataSourceException) {
      ""
    }
}
