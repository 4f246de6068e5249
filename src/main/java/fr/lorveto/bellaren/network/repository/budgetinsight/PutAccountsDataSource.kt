/*
 * Sends a PUT for a list of account ids. AccountUrlBuilder places the ids into the service URL,
 * and the body is a PutBody serialized to JSON with its default disabled value.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class PutAccountsDataSource : AbstractDataSource<List<String>, Unit>() {

    override fun execute(param: List<String>) = putAccounts(param)

    fun putAccounts(param: List<String>) {
        val serviceUriWithParam = AccountUrlBuilder()
                .buildUrl(serviceUri.toString(), param)

        // The result of executeChecked is not used, so putAccounts returns Unit.
        executeChecked(Request.Builder()
                .url(serviceUriWithParam)
                .put(
                        objectMapper
                                .writeValueAsString(PutBody())
                                .toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE)
                )
                .build())
    }

    companion object {}

}
