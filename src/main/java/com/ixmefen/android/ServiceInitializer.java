package com.ixmefen.android;

/**
 * Holder of an {@link com.ixmefen.android.dependencies.OptInStatus} instance that can be initialized
 * via {@link #initService(CookieStore2)}.
 */
public interface ServiceInitializer extends ServiceHolder {

    /**
     * Called to initialize the held opt-in status.
     *
     * @param cookieStore a holder for integration data
     */
    void initService(CookieStore2 cookieStore);
}
