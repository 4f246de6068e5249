/*
 * Empty type whose only use here is the ignored FamiliesComponentImpl constructor parameter.
 */
package net.norvemex.mescomptes.hubsavings.families;

public final class FamiliesHelper {

}
