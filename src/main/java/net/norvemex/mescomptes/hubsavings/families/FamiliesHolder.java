/*
 * Empty type whose one use is the ignored FamiliesComponentBuilder constructor parameter.
 */
package net.norvemex.mescomptes.hubsavings.families;

public final class FamiliesHolder {

}
