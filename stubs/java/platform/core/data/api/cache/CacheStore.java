package platform.core.data.api.cache;

/**
 * Stand-in for platform.core.data.api.cache.CacheStore (outside library, not served); only what DashboardFragment calls.
 */
public class CacheStore {
}
