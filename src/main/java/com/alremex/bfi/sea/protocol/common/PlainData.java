package com.alremex.bfi.sea.protocol.common;

/**
 * Marks the plain (clear) data objects that the crypto engine serializes.
 */
public interface PlainData {
}
