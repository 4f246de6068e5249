/*
 * Converts a value of one type into another and may throw any exception.
 */
package com.brataza.cci.mobile.module.transaction.mapper.transform;

public interface Transform<U, V> {
    V onTransform(U v) throws Exception;
}
