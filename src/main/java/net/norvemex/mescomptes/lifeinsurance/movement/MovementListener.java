/*
 * Single-method callback that asks for the movements of a given iban string to be loaded.
 */
package net.norvemex.mescomptes.lifeinsurance.movement;

public interface MovementListener {
    void loadMovements(String iban);
}
