/*
 * Declares an empty final class with no fields, methods or declared constructors.
 */
package net.norvemex.mescomptes.extrabankingservices;

public final class ExtraBankingMarkerF {
}
