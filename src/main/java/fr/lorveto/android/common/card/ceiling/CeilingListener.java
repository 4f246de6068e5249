/*
 * Callback that receives a card id and a flag to enable or disable its ceiling.
 */
package fr.lorveto.android.common.card.ceiling;

public interface CeilingListener {
  void updateCeiling(String cardId, boolean enabled);
}
