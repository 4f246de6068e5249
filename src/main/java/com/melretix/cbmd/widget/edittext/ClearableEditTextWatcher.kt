/*
 * Watches an EditText, passes each change on to a TextWatcherListener, then allows at most one
 * decimal separator in the whole text. It keeps the last accepted text, and when a second ',' or
 * '.' appears it puts that text back and places the cursor near the rejected input.
 */
package com.melretix.cbmd.widget.edittext

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider

class ClearableEditTextWatcher(
    private val view: EditText,
    private val listener: TextWatcherListener
) : TextWatcher {

    private val TAG = ClearableEditTextWatcher::class.java.simpleName

    /**
     * Last text with at most one separator, starting from the view's text at construction.
     */
    private var textContent: String? = view.text.toString()

    override fun afterTextChanged(s: Editable) {}
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(textSequence: CharSequence, start: Int, before: Int, count: Int) {
        // This method is used to send the onTextChanged call to the client
        listener.onTextChanged(view, textSequence.toString())

        try{
            var text = view.text.toString()
            LogProvider.logger.d("CCTextWatcher", "CurrentValue = $text")

            var numberOfOccurrences = 0
            for (i in text.indices) {
                val c = text[i]
                if (c == ',' || c == '.') {
                    numberOfOccurrences = numberOfOccurrences + 1
                    if (numberOfOccurrences > 1) {
                        // Example: typing "." at the end of "1,5" gives "1,5." with selectionStart
                        // 4, so the cursor goes to 3, the end of "1,5".
                        val positionOfSecondComma = view.selectionStart - 1
                        LogProvider.logger.d("CCTextWatcher", "Position for 2nd Comma= $positionOfSecondComma")
                        LogProvider.logger.d("CCTextWatcher", "for second comma = ${textContent!!}")
                        // This setText re-enters onTextChanged with the accepted text, which
                        // passes the check.
                        view.setText(textContent)
                        // Counting stops at the reverted text, so textContent never takes in
                        // the rejected input.
                        text = textContent as String
                        view.setSelection(positionOfSecondComma.coerceAtMost(text.length))
                        break
                    }
                }
            }
            textContent = text
        }catch (exception:Exception){
            LogProvider.logger.e(TAG,"Exception on text change",exception)
        }


    }

    /**
     * Callback function of onTextChanged to pass to the client.
     */
    interface TextWatcherListener {
        fun onTextChanged(view: EditText, text: String)
    }

}
