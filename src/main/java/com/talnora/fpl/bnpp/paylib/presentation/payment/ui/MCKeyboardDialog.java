/*
 * Keypad dialog that submits automatically once six characters are masked, and whose clear button
 * removes the last key press from both the masked field and the code buffer.
 */
package com.talnora.fpl.bnpp.paylib.presentation.payment.ui;

import android.os.Bundle;

import butterknife.OnClick;
import butterknife.OnTextChanged;

import timber.log.Timber;

public class MCKeyboardDialog extends KeyboardDialog {

    /**
     * Stores the sequence in the arguments bundle before attaching it to the dialog.
     */
    public static MCKeyboardDialog newInstance(String sequence) {
        final Bundle args = new Bundle();
        KeyboardDialog.setDigitSequence(args, sequence);

        MCKeyboardDialog dialog = new MCKeyboardDialog();
        dialog.setArguments(args);

        return dialog;
    }

    @OnClick
    public void onClear() {
        // The masked text length counts key presses, and each press occupies two buffer
        // characters.
        String password = this.password.getText().toString();
        int length = password.length();
        // An empty field means there is nothing to remove.
        if (length == 0) {
            return;
        }
        this.password.setText(password.substring(0, length - 1));
        // Trims the last two-character code. With 3 presses the buffer has 6 characters, so
        // deletion runs from index 4 to the end.
        this.pinBuffer.delete(length * 2 - 2, pinBuffer.length());
        Timber.d("formatted bnpp length : %d", pinBuffer.length());
    }

    @OnTextChanged
    public void onPasswordChange() {
        // Fires on every text change. It submits only when the length is exactly 6, so a seventh
        // press does not submit again.
        if (password.length() == 6) {
            submitPin();
        }
    }
}
