package com.melretix.cci.mobile.module.transaction.application;

/**
 * Lifecycle contract for the host application; onCreate must run before onTerminate, which relies
 * on state it sets up.
 */
public interface CCIApplicationManager {

    /**
     * to cache the context of application
     */
    void onCreate();

    /**
     * to handle termination of application
     */
    void onTerminate();

    /**
     * to connect FENRERO
     */
    void connect();

    /**
     * to disconnect FENRERO
     */
    void disconnect();
}
