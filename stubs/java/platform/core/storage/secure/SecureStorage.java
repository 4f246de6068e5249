package platform.core.storage.secure;

/**
 * Stand-in for platform.core.storage.secure.SecureStorage (outside library, not served); only what DashboardFragment calls.
 */
public interface SecureStorage {
}
