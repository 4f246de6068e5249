/*
 * Passes every request through unchanged and reports the URL and body to the analytics tracker
 * when the response holds codeRetour "999".
 */
package fr.lorveto.android.common.helpers

import fr.lorveto.shared.android.AnalyticsTracker
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ErrorReportingInterceptor(private val firebaseHelper: AnalyticsTracker): Interceptor{

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val requestString = request.url.toString()

        val response: Response = chain.proceed(request)
        // peekBody copies the body without consuming it, so the returned response stays readable;
        // Long.MAX_VALUE sets no size cap.
        val responseString = response.peekBody(Long.MAX_VALUE).string()

        if(responseString.contains("\"codeRetour\": \"999\"") || responseString.contains("\"codeRetour\":\"999\"")){
            firebaseHelper.recordException(HelperException("requête : ${requestString}\nréponse : ${responseString}"))
        }

        return response
    }
}
