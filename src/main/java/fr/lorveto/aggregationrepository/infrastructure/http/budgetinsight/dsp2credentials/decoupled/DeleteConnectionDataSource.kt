/*
 * Sends an HTTP DELETE for a connection id and reports Accepted or Rejected from the status code.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled

import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightUrlBuilder
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import okhttp3.Request

class DeleteConnectionDataSource : AbstractDataSource<Int, DeleteConnectionResult>() {

    override fun execute(param: Int): DeleteConnectionResult {
        return deleteConnection(param)
    }

    /**
     * The expansion query is removed only when it appears exactly as written. Otherwise the URL is
     * used as built.
     */
    private fun deleteConnection(param: Int): DeleteConnectionResult {
        // The connection is addressed without the accounts expansion
        val path = BudgetInsightUrlBuilder().buildUrl(serviceUri.toString(), param.toString())
            .replace("?expand=all_accounts", "")

        val request = Request.Builder()
            .url(path)
            .delete()
            .build()

        val responseCode = executeForCode(request)
        // Only 200 means Accepted, and any other code, including 204, gives Rejected.
        return if (responseCode == 200) {
            DeleteConnectionResult.Accepted
        } else {
            DeleteConnectionResult.Rejected
        }
    }

    companion object {}
}
