/*
 * Declares an empty public final class; it has no fields or methods.
 */
package net.norvemex.mescomptes.aggregation;

public final class AggregationStubH {
}
