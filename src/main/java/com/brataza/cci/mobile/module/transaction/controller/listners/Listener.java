package com.brataza.cci.mobile.module.transaction.controller.listners;

/**
 *  Marker interface for request listeners.
 */
public interface Listener {
}
