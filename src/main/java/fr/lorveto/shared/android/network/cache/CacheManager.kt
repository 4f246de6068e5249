package fr.lorveto.shared.android.network.cache

import androidx.collection.SimpleArrayMap
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import timber.log.Timber

/**
 * Synchronized access to a key/value cache, with support for waiting until a value is cached
 */
open class CacheManager(
    private val cacheHolder: SimpleArrayMap<String, Any>,
    private val awaitGetTimeoutMillis: Long
) {
    /**
     * Maps each cache key to the continuations waiting for a value under that key; entries are
     * removed when notified.
     */
    private val pendingContinuations = mutableMapOf<String, List<Continuation<*>>>()

    /**
     * Add a continuation to the list of requests waiting for [key]
     */
    @Synchronized
    private fun <TYPE> addContinuation(key: String, continuation: Continuation<TYPE>) {
        if (pendingContinuations.containsKey(key)) {
            // Lists are immutable, so appending builds a new list and replaces the map entry
            // rather than mutating a shared one.
            pendingContinuations[key] = pendingContinuations[key]!! + continuation
        } else {
            pendingContinuations[key] = listOf(continuation)
        }
    }

    /**
     * Clear the cache
     */
    @Synchronized
    fun clear() {
        Timber.d("CacheManager : EMPTY")
        cacheHolder.clear()
    }

    /**
     * Retrieve the cached value with the given [key]. Throws a [CacheException] if no value has been found
     * with [key]
     *
     * @param key the key of the cache entry
     *
     * @return the value with the given [key]
     *
     * @throws CacheException if no value has been found with [key]
     */
    @Synchronized
    @Throws(CacheException::class)
    open operator fun <TYPE : Any> get(key: String): TYPE {
        // The cast to TYPE is unchecked; a stored value of another type only fails where the
        // caller uses the result.
        return try {
            Timber.d("CacheManager : GET \tKEY:$key")
            (cacheHolder[key] ?: throw CacheMissException(key)) as TYPE
        } catch (e: CacheException) {
            Timber.d("CacheManager : GET MISSED \tKEY:$key was not found")
            // A miss also removes the key, matching hasValue, before the exception is rethrown to
            // the caller.
            cacheHolder.remove(key)
            throw e
        }
    }

    /**
     * Get a value from the cache by [key] or fetch and cache it if unavailable
     *
     * @param key the key of the cache entry
     */
    @Synchronized
    fun <TYPE : Any> getOrFetch(key: String, fetch: () -> TYPE): TYPE {
        // Because get and the fetch run under the same lock, concurrent callers for one key fetch
        // at most once per miss; an exception from fetch leaves the cache unchanged.
        return try {
            get(key)
        } catch (e: CacheException) {
            val value = fetch()
            put(key, value)
            value
        }
    }

    /**
     * Check if the cache contains a value for the given [key]
     *
     * @param key the key of the cache entry
     *
     * @return `true` if the cache contains a value for the given [key], `false` otherwise
     */
    @Synchronized
    fun hasValue(key: String): Boolean {
        // On a miss the key is removed anyway, so the holder never keeps a stale mapping for a key
        // reported as absent.
        return if (cacheHolder.containsKey(key)) {
            true
        } else {
            cacheHolder.remove(key)
            false
        }
    }

    /**
     * Resume all continuations waiting for [cacheKey] with [response]
     *
     * @param cacheKey the key of the cache entry
     * @param response the response to be sent to the waiting continuations
     */
    fun <TYPE> notifyContinuations(cacheKey: String, response: TYPE) {
        Timber.d("CacheManager : NOTIFY FINISHED \tKEY:$cacheKey")
        // The continuations are removed from the pending map before being resumed, so each waiter
        // is resumed at most once and a later notify for the same key finds nothing.
        takeContinuations<TYPE>(cacheKey)?.forEach { continuation ->
            continuation.resumeWith(Result.success(response))
        }
    }

    /**
     * Same as [notifyContinuations] but with an [exception]
     *
     * @param cacheKey the key of the cache entry
     * @param exception the exception to be sent to the waiting continuations
     */
    fun notifyContinuationsWithException(cacheKey: String, exception: SimpleNetworkException) {
        Timber.d("CacheManager : NOTIFY FINISHED WITH EXCEPTION \tKEY:$cacheKey")
        takeContinuations<Any>(cacheKey)?.forEach { continuation ->
            continuation.resumeWith(Result.failure(exception))
        }
    }

    /**
     * Gets the value from the given [key], runs [function] on the value and sets it in the
     * cache again.
     *
     * If a value cannot be found for the [key], [function] will not run.
     *
     * @param key the key of the cache entry
     * @param function the function to run on the value
     */
    @Synchronized
    @Throws(CacheException::class)
    open fun <TYPE : Any> transform(key: String, function: (TYPE) -> TYPE) {
        Timber.d("CacheManager : PIMPING \tKEY:$key")
        // If the key is missing, get throws before function runs, so the stored value is only
        // replaced by a transformed one.
        val transformed = function(get(key))
        cacheHolder.put(key, transformed)
    }

    /**
     * Finds all objects whose key starts with [key], runs [function] on each value and sets it in the
     * cache.
     * This is useful in order to update all values for a key, without any idea of the values
     * contained for this key.
     *
     * @param key the prefix of the cache entries
     * @param function the function to run on the values
     */
    @Synchronized
    @Throws(CacheException::class)
    open fun <TYPE : Any> transformByPrefix(key: String, function: (TYPE) -> TYPE) {
        (0 until cacheHolder.size())
            .map { cacheHolder.keyAt(it) as String }
            .filter { it.startsWith(key) }
            .forEach { transform<TYPE>(it, function) }
    }

    /**
     * Remove a cache entry by its [key]
     *
     * @param key the key of the cache entry
     */
    @Synchronized
    fun remove(key: String) {
        Timber.d("CacheManager : REMOVING \tKEY:$key")
        cacheHolder.remove(key)
    }

    /**
     * Remove all cache entries whose key starts with [startKeyName]
     *
     * @param startKeyName the prefix of the cache entries
     */
    @Synchronized
    fun removeByPrefix(startKeyName: String) {
        (0 until cacheHolder.size())
            .map { cacheHolder.keyAt(it) as String }
            .filter { it.startsWith(startKeyName) }
            .forEach { remove(it) }
    }

    /**
     * Remove [continuation] from the list of pending continuations for [cacheKey]
     * @param cacheKey the key used to identify the continuation
     * @param continuation the continuation to remove
     */
    @Synchronized
    private fun <TYPE> removeContinuation(cacheKey: String, continuation: Continuation<TYPE>) {
        // This takes the whole list out of the map and writes back the list minus this
        // continuation, so other waiters on the key stay registered; if no list exists, nothing is
        // written.
        takeContinuations<TYPE>(cacheKey)?.let { pendingContinuations[cacheKey] = it - continuation }
    }

    /**
     * Take the list of pending continuations for [cacheKey]. If the list does not exists it will
     * return `null`, otherwise it will return a [List] of [Continuation] for [cacheKey]
     */
    @Synchronized
    private fun <TYPE> takeContinuations(cacheKey: String): List<Continuation<TYPE>>? {
        // Removing the entry hands ownership of the list to the caller; an absent key yields null
        // and callers skip resuming.
        return pendingContinuations.remove(cacheKey) as? List<Continuation<TYPE>>
    }

    /**
     * Put a value in the cache
     *
     * @param key the key of the cache entry
     * @param value the value to cache
     */
    @Synchronized
    open fun put(key: String, value: Any) {
        cacheHolder.put(key, value)
        Timber.d("CacheManager : PUT \tKEY:$key")
    }

    /**
     * Blocks until an object has been cached for [cacheKey] or the await timeout elapses,
     * returns it directly if it is already cached
     */
    @Throws(SimpleNetworkException::class, AwaitGetTimeoutException::class, InterruptedException::class)
    fun <TYPE : Any> awaitGet(cacheKey: String): TYPE = runBlocking {
        // Create a variable to store the continuation to remove it in case of timeout
        var continuation: CancellableContinuation<TYPE>? = null
        try {
            // The timeout covers only the wait for a value; if it elapses, the catch below removes
            // the stored continuation and checks the cache once more before failing.
            withTimeout(awaitGetTimeoutMillis) {
                // The continuation is stored before any branch so the timeout handler can take it
                // out of the pending list even when it was registered just before cancellation.
                suspendCancellableCoroutine<TYPE> { c ->
                    // Store the continuation in case we need to remove it
                    continuation = c

                    when {
                        // Checking and reading the value are two separate synchronized calls, so a
                        // removal between them makes get throw a CacheMissException out of
                        // awaitGet.
                        hasValue(cacheKey) -> {
                            Timber.d("CacheManager : INSTANT AWAIT GET \tKEY:$cacheKey")
                            c.resume(get(cacheKey))
                        }
                        else -> {
                            Timber.d("CacheManager : AWAIT GET \tKEY:$cacheKey")
                            addContinuation(cacheKey, c)
                        }
                    }
                }
            }
        } catch (e: TimeoutCancellationException) {
            // Remove the continuation from the list of pending continuations thus it does not get called
            continuation?.let { removeContinuation(cacheKey, it) }

            // Check if the cache has a value after the timeout
            if (!hasValue(cacheKey)) {
                Timber.d("CacheManager : AWAIT GET TIMEOUT EXCEPTION \tKEY:$cacheKey")
                throw AwaitGetTimeoutException("Could not await get response for cacheKey $cacheKey")
            } else {
                Timber.d("CacheManager : AWAIT GET TIMEOUT WITH VALUE \tKEY:$cacheKey")
                get<TYPE>(cacheKey)
            }
        }
    }

    /**
     * Extends Throwable directly, so handlers catching Exception do not catch cache misses.
     */
    open class CacheException(message: String) : Throwable(message)

    class CacheMissException(key: String) : CacheException("Cache for key '$key' does not exist")

    /**
     * Thrown from awaitGet only when the timeout elapses and the cache still holds no value for
     * the key.
     */
    data class AwaitGetTimeoutException(override val message: String) : BnpNetworkException(message)

    companion object
}
