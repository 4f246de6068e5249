/*
 * Empty type used only as a constructor argument that is ignored; build() passes null for it.
 */
package net.norvemex.mescomptes.hubsavings.division;

public final class DivisionStub {
}
