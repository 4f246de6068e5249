/*
 * Empty marker type; its only use is the Builder constructor argument, which is ignored.
 */
package net.norvemex.mescomptes.hubsavings.division;

public final class DivisionModule {
}
