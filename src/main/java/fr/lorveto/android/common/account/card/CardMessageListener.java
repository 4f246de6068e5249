/*
 * Callback interface with one method that takes a message string to show.
 */
package fr.lorveto.android.common.account.card;

public interface CardMessageListener {
    void showMessage(String message);
}
