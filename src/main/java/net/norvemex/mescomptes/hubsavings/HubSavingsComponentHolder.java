/*
 * An empty class. The component builder's constructor accepts one and ignores it.
 */
package net.norvemex.mescomptes.hubsavings;

public final class HubSavingsComponentHolder {
   
}
