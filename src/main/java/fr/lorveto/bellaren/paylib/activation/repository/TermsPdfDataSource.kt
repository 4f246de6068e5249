/*
 * Fetches the terms PDF with a plain GET built from serviceUri and returns the response stream
 * unread, together with that URI. The Unit parameter carries nothing.
 */
package fr.lorveto.bellaren.paylib.activation.repository

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.setUri
import okhttp3.Request

class TermsPdfDataSource : AbstractDataSource<Unit, RawTermsPdfResponse>() {
    override fun execute(param: Unit): RawTermsPdfResponse {
        val request = Request.Builder()
            .setUri(serviceUri)
            .build()
        val response = executeForStream(request)
        return RawTermsPdfResponse(response, serviceUri)
    }
}
