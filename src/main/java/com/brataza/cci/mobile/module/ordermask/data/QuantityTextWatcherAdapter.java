/*
 * Watches an EditText, passes each change to a TextWatcherListener and rejects any edit that
 * leaves a second comma. holderString holds the last accepted text, which is put back when a
 * change brings that second comma. onTextChangedImpl runs before the comma check and outside the
 * try, so its exceptions reach the caller, while exceptions from afterTextChangedImpl are logged
 * and dropped.
 */
package com.brataza.cci.mobile.module.ordermask.data;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.brataza.cci.tx.service.logger.Logger;

public class QuantityTextWatcherAdapter  implements TextWatcher {

    public static final String TAG = "QuantityTextWatcherAdapter";
    public final EditText view;
    public final TextWatcherListener listener;
    public String holderString;

    
    public QuantityTextWatcherAdapter(EditText view, TextWatcherListener listener) {
        this.view = view;
        this.listener = listener;
        // The text present at construction is the first fallback for a rejected edit.
        holderString = this.view.getText().toString();

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            listener.afterTextChangedImpl();
        }catch (Exception e){
            Logger.e(TAG, "Exception on afterTextChanged",e);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        listener.onTextChangedImpl();

        try {
            String aFormated = view.getText().toString();

            Logger.d("CCTextWatcher", "CurrentValue = " + aFormated);

            int commaCount = 0;
            for (int i = 0; i < aFormated.length(); i++) {
                if (aFormated.charAt(i) == ',') {
                    commaCount++;

                    // A second comma is rejected by restoring the previous text
                    if (commaCount > 1) {

                        // With held text "12,5" and a comma typed at the end, the text is "12,5,"
                        // with the cursor at 5, so aPosition is 4 and the cursor lands at the end
                        // of the restored "12,5".
                        int aPosition = view.getSelectionStart() - 1;
                        Logger.d("CCTextWatcher", "Position for 2nd Comma= "+aPosition);


                        Logger.d("CCTextWatcher", "forscndcomma = "+holderString);
                        // setText notifies the view's text watchers, so if this watcher is
                        // attached to view, this method and the listener run again for the
                        // restored text.
                        view.setText(holderString);
                        aFormated = holderString;
                        // The cursor goes back one position from where it was after the rejected
                        // edit, at most to the end of the restored text.
                        view.setSelection(Math.min(aPosition, aFormated.length()));
                        break;
                    }
                }
            }

            holderString  = aFormated;
        }

        catch (Exception ex) {
            Logger.e(TAG, "Exception on textchange",ex );
        }
    }

    public interface TextWatcherListener{
        void onTextChangedImpl();
        void afterTextChangedImpl();
    }
}
