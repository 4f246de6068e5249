/*
 * A TextWatcher that first forwards every text change to a listener. It then rejects any edit that
 * leaves more than one decimal separator in the field, restoring the last accepted text.
 * holderString carries that accepted text from one change to the next.
 */
package com.melretix.cci.tx.ui.widgets;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.brataza.cci.tx.service.logger.Logger;

public class CCTextWatcherAdapter implements TextWatcher {

    public static final String TAG = "CCTextWatcherAdapter";
    /**
     * Seeded from the field's text in the constructor and updated after each accepted change.
     */
    public String holderString;

    public interface TextWatcherListener {
        void onTextChanged(EditText pEditText, String pValue);
    }

    public final EditText view;
    public final TextWatcherListener listener;

    public CCTextWatcherAdapter(final EditText view, final TextWatcherListener listener) {
        this.view = view;
        this.listener = listener;
        holderString = this.view.getText().toString();
    }

    @Override
    public void afterTextChanged(final Editable s) {

    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count,
                                  final int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

        // The listener runs before the separator check, so it also sees text that is about to be
        // reverted.
        listener.onTextChanged(view, s.toString());

        try{
            String value = view.getText().toString();

            Logger.d("CCTextWatcher", "CurrentValue = " + value);
            int commaCounter = 0;
            // Commas and dots share one counter, so "1,5." trips the check on the dot as the
            // second separator.
            for (int i = 0; i < value.length(); i++) {
                char tempChar = value.charAt(i);

                if(tempChar == ',' || tempChar == '.'){
                    commaCounter = commaCounter +1;
                    if(commaCounter > 1){

                        // The cursor is put one position before where it was and clamped to the
                        // restored text's length. Calling setText runs this watcher again, this
                        // time with the restored text.
                        int position = view.getSelectionStart() - 1;
                        Logger.d("CCTextWatcher", "Position for 2nd Comma= " + position);

                        Logger.d("CCTextWatcher", "forscndcomma = " + holderString);

                        value = holderString;
                        view.setText(value);
                        int newPos = Math.min(position, value.length());
                        view.setSelection(newPos);
                        break;
                    }
                }
            }
            holderString = value;
        }catch (Exception pE){
            // Any exception from the check or restore is logged and not rethrown, so typing
            // continues.
            Logger.e(TAG,"Exception on textchange",pE);
        }



    }
}
