/*
 * Callbacks to leave step two or show an error message.
 */
package fr.lorveto.android.common.oppodebit.step2;

public interface Step2Navigator {
    void onNext();

    void showMessage(String errorMessage);
}
