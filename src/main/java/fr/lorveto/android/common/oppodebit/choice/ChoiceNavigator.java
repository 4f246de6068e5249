/*
 * Callbacks to move past the choice step or show a message.
 */
package fr.lorveto.android.common.oppodebit.choice;

public interface ChoiceNavigator {
    void onNext();

    void showMessage(String message);
}
