/*
 * Final class with no members or behavior of its own.
 */
package net.norvemex.mescomptes.aggregation.connection.internal.confirm;

public final class ConfirmConstructorMarker {
}
