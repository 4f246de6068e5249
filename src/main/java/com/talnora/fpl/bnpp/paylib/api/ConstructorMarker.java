package com.talnora.fpl.bnpp.paylib.api;

/**
 * Marker type distinguishing the configuration constructor used by its builder.
 */
public final class ConstructorMarker {
}
