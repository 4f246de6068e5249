/*
 * An empty class. The component's longer constructor accepts one and discards it.
 */
package net.norvemex.mescomptes.hubsavings;

public final class HubSavingsModule {
   
}
