/*
 * Removes several connections in parallel, starting one thread per connection id. Once all threads
 * have finished, any failure is reported as a single SimpleNetworkException. The hasFailed field
 * is shared between the calling thread and the worker threads, and it is reset at the start of
 * each call.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import fr.lorveto.aggregation.repository.ConnectionIdsRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

class ConnectionsRepository(
    dataSource: AbstractDataSource<Int, Unit>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<Int, Unit, Unit>(dataSource, cacheManager, exceptionLogger), ConnectionIdsRepository {

    override fun buildCacheKey(param: Int): String? = null

    override fun transformResponse(response: Unit) {}

    override fun removeConnections(connections: List<Int>) {

        hasFailed = false
        // Each connection is handled on its own thread; the latch waits for all of them
        val threadLatch = CountDownLatch(connections.size)
        for (connection in connections) {
            thread {
                try {
                    load(connection)
                    threadLatch.countDown()
                } catch (ignored: BnpNetworkException) {
                    hasFailed = true
                    threadLatch.countDown()
                }
            }
        }
        try {
            threadLatch.await()
        } catch (ignored: InterruptedException) {
            // If the waiting thread is interrupted, the call fails even though workers may still
            // be running.
            throw SimpleNetworkException()
        }
        // One failed connection makes the whole call fail, even when the others were removed.
        if (hasFailed) {
            throw SimpleNetworkException()
        }
    }

    private var hasFailed = false
}
