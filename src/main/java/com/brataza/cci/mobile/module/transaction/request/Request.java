package com.brataza.cci.mobile.module.transaction.request;

/**
 * Marker interface for all requests.
 */
public interface Request {
}
