/*
 * Builds a ReauthenticationInterceptor from a token provider and a session store, and attaches it
 * to an OkHttp client.
 */
package fr.lorveto.aggregation

import fr.lorveto.aggregation.interactor.budgetinsight.BudgetInsightTokenProvider
import fr.lorveto.shared.android.network.datasource.apim.ReauthenticationInterceptor
import fr.lorveto.shared.session.SessionStore
import okhttp3.OkHttpClient

class BudgetInsightNetworkModule {

    fun createBudgetInsightInterceptor(
        interactor: BudgetInsightTokenProvider,
        sessionRepository: SessionStore): ReauthenticationInterceptor {
        return ReauthenticationInterceptor(interactor, sessionRepository)
    }

    fun withBudgetInsightInterceptor(
        client: OkHttpClient,
        budgetInsightTokenInterceptor: ReauthenticationInterceptor
    ): OkHttpClient {
        // newBuilder derives a new client that shares the original's connection pool and
        // dispatcher. The client passed in is left without the interceptor.
        return client.newBuilder().apply {
            addInterceptor(budgetInsightTokenInterceptor)
        }.build()
    }
}
