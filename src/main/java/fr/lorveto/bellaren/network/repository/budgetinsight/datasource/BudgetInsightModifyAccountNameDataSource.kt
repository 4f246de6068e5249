/*
 * Renames one account by sending a JSON PUT to the service URI, with its {accountId} placeholder
 * replaced by the account id. execute delegates to modifyAccountName, which builds the URL.
 * buildModifyRequest serialises the new name into the body, and executeModifyRequest runs the call
 * and turns a failed reply into NetworkException.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight.datasource

import fr.lorveto.bellaren.network.model.bnp.aggregation.BudgetInsightModifyAccountNameBody
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

class BudgetInsightModifyAccountNameDataSource : AbstractDataSource<ModifyAccountNameParam, Unit>() {

    fun executeModifyRequest(request: Request) {
        try {
            // use closes the response as soon as the success flag is read; the body is never
            // consumed.
            val isSuccessful = client.newCall(request).execute().use { it.isSuccessful }

            if (!isSuccessful) {
                throw NetworkException("Modify Account Name Failed")
            }
        } catch (ex: IOException) {
            // The IOException is kept as the cause, so the transport error stays visible to
            // callers.
            throw NetworkException(ex)
        }
    }

    fun buildModifyRequest(param: ModifyAccountNameParam, url: String): Request {
        val myRequest = Request.Builder()
            .url(url)

        val json = objectMapper.writeValueAsString(BudgetInsightModifyAccountNameBody(param.accountName))

        return myRequest.put(json.toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE))
            .build()
    }

    fun modifyAccountName(param: ModifyAccountNameParam) {
        // If the URI holds no {accountId} placeholder, replace returns it unchanged and the PUT
        // goes to the bare service URI.
        val url = serviceUri.toString().replace("{accountId}", param.accountId)

        return this.executeModifyRequest(
            this.buildModifyRequest(param, url)
        )
    }

    override fun execute(param: ModifyAccountNameParam) {
        this.modifyAccountName(param)
    }
}
