/*
 * Returns one anti-fraud advice picked at random from the response that fetchAndTransform passes
 * to the lambda for the endpoint key. An empty list or a network failure yields a default built
 * from string resources.
 */
package fr.lorveto.keypass.rewrite.repository.antifraudadvice

import android.content.res.Resources
import fr.lorveto.keypass.rewrite.R
import fr.lorveto.keypass.rewrite.domain.AntiFraudAdvice
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

class AntiFraudAdviceRepository(dataSource: DataSource<Unit, JsonKeypassAntiFraudAdviceResponse>, cacheManager: CacheManager,
                                exceptionLogger: ErrorReporter, private val resources: Resources) :
        CachedRepository<Unit, JsonKeypassAntiFraudAdviceResponse>(dataSource, cacheManager, exceptionLogger) {

    fun fetchRandomAdvice(): AntiFraudAdvice {
        return try {
            fetchAndTransform(Unit, ServiceEndpoint.WS_KEYPASS_ANTI_FRAUD_ADVICE.key) {
                // An empty list gives the default instead of letting random() throw
                // NoSuchElementException.
                if (it.advices.isNotEmpty()) {
                    val advice = it.advices.random()
                    AntiFraudAdvice(title = advice.title, label = advice.label, description = advice.description)
                } else {
                    defaultAdvice()
                }
            }
        } catch (e: BnpNetworkException) {
            // Network failures return the default instead of propagating to the caller.
            defaultAdvice()
        }
    }

    private fun defaultAdvice(): AntiFraudAdvice {
        // The default has an empty description, while its title and label come from string
        // resources.
        return AntiFraudAdvice(
            title = resources.getString(R.string.default_anti_fraud_title),
            label = resources.getString(R.string.default_anti_fraud_label),
            description = ""
        )
    }
}
