/*
 * Base dialog for PIN entry on a keypad whose key order comes from a digit sequence passed in the
 * arguments. setupView labels the ten keys 0 to 9 in order. Each key appends its two-character
 * code from the sequence to pinBuffer and adds a filled-circle mask character to the password
 * field. Subclasses decide when submitPin is called; submitPin and onClose report to the target
 * fragment through PinEntryListener. The dialog's window can show over the lock screen.
 */
package com.talnora.fpl.bnpp.paylib.presentation.payment.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.presentation.base.BaseDialogFragment;
import com.talnora.fpl.bnpp.paylib.presentation.payment.presenter.PinEntryListener;

import java.util.Locale;

import timber.log.Timber;

/**
 * Subclasses must supply the digit sequence through setDigitSequence and decide when to submit.
 */
public abstract class KeyboardDialog extends BaseDialogFragment {

    @BindView(R.id.keyboard) public ViewGroup keyboard;
    @BindView(R.id.keypass__password) public TextView password;
    /**
     * Holds two characters per key press; the masked password field holds one character per press,
     * and subclasses rely on this two-to-one ratio.
     */
    public final StringBuffer pinBuffer = new StringBuffer();
    public static final String TAG = KeyboardDialog.class.getSimpleName();

    /**
     * Arguments key under which the digit sequence is stored.
     */
    private static final String EXTRA_DIGIT_SEQUENCE = "DIGIT_SEQUENCE";

    public KeyboardDialog() {
    }

    /**
     * Dismisses first, then passes the buffered codes to the target fragment only if it implements
     * PinEntryListener; otherwise the PIN is dropped.
     */
    public void submitPin() {
        dismiss();
        Timber.d("finish %s", password.getText());
        if (getTargetFragment() != null && getTargetFragment() instanceof PinEntryListener) {
            ((PinEntryListener) getTargetFragment()).onPinEntered(pinBuffer.toString());
        }
    }

    /**
     * Bound to the close button; notifies cancellation before dismissing.
     */
    @OnClick
    public void onClose() {
        ((PinEntryListener) getTargetFragment()).onCancel();
        dismiss();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses a translucent theme with no title bar, and the dialog stays cancelable.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
        setCancelable(true);
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Lets the dialog window appear over the lock screen.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        return dialog;
    }

    @Override public void setupView(final View root, Bundle savedInstanceState) {
        super.setupView(root, savedInstanceState);

        //------ KEYBOARD ------------
        for (int i = 0; i < 10; i++) {

            // The sequence must hold at least 20 characters, each pair a parseable number, or
            // parsing fails.
            String sequence = getDigitSequence();
            final int digit = Integer.parseInt(sequence.substring(i * 2, i * 2 + 2));

            // A code of 11 maps to child 9; any other code maps to child code minus one. For
            // example, chunk 05 gives child 4 and chunk 11 gives child 9.
            int childIndex = digit != 11 ? digit - 1 : digit - 1 - 1;
            TextView digitView = ((TextView) keyboard.getChildAt(childIndex));
            // The key shows the loop index i as its label, while a press appends the code from the
            // sequence, not i.
            digitView.setText(String.format(Locale.FRENCH, "%d", i));
            digitView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Re-formats the code as two digits, so every press adds exactly two
                    // characters to pinBuffer.
                    pinBuffer.append(String.format(Locale.FRENCH, "%02d", digit));
                    password.setText(String.format("%s\u25CF", password.getText().toString()));
                    Timber.d("formatted bnpp length : %d", pinBuffer.length());
                }
            });
        }
    }

    /**
     * Must be called on the bundle before it is set as the dialog's arguments.
     */
    public static void setDigitSequence(Bundle args, String sequence) {
        args.putString(EXTRA_DIGIT_SEQUENCE, sequence);
    }

    /**
     * Reads the sequence from the arguments on each call.
     */
    public final String getDigitSequence() {
        return getArguments().getString(EXTRA_DIGIT_SEQUENCE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__dialog_keyboard_val;
    }
}
