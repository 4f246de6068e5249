/*
 * A fragment-based error dialog that shows a message passed in its arguments and an OK button. The
 * button dismisses the dialog and then notifies an optional listener. onCreate sets the size
 * fields inherited from CustomDialog, onCreateView inflates one of two layouts depending on the
 * configured OE, and onStart applies a transparent background and the final window width. The
 * dialog removes itself from the activity's fragment manager when paused, and show logs any
 * exception instead of throwing.
 */
package com.melretix.cci.mobile.module.core.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.melretix.cci.mobile.module.core.CCConfig
import com.melretix.cci.mobile.module.core.R
import com.melretix.cci.mobile.module.core.configuration.Config
import com.brataza.cci.tx.service.enums.OE
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.core.utilities.UiUtility

class CCIErrorDialog : CustomDialog() {

    /**
     * dialogView of the dialog.
     */
    private var dialogView: View? = null

    private var message: CCITextView? = null

    private var ok_button: LinearLayout? = null

    private var onClickListener: View.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The last assignment in each branch wins. On a tablet with displayWidth 1400 and
        // displayHeight 855, the width ends at 2*1400/3.5 = 800 and the height at 855/2.85 = 300.
        // On a phone only the height is set, to half of displayHeight.
        if (CCConfig.isTablet) {
            dialogWidth = UiUtility.getDisplayHeight()
            dialogHeight = UiUtility.getDisplayWidth()
            dialogWidth = (2 * displayWidth / 3.5).toInt()
            dialogHeight = (displayHeight / 2.85).toInt()
        } else {
            dialogHeight = UiUtility.getDisplayWidth()
            dialogHeight = (displayHeight / 2.0).toInt()
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        if (Config.getInstance().selectedOE === OE.BDDF) {
            dialogView = inflater!!.inflate(R.layout.cci_error_dialog, container, false)
        } else {
            dialogView = inflater!!.inflate(R.layout.cci_error_dialog_bnl, container, false)
        }
        dialog.setCanceledOnTouchOutside(false)

        message = dialogView!!.findViewById<View>(R.id.cci_error_dialog_message) as CCITextView
        // The message comes from the CCI_ERROR_MESSAGE argument; without it the text from the
        // layout stays in place.
        if (arguments != null && arguments!!.getString("CCI_ERROR_MESSAGE") != null)
            message!!.text = arguments!!.getString("CCI_ERROR_MESSAGE")
        ok_button = dialogView!!.findViewById<View>(R.id.cci_error_dialog_ok) as LinearLayout
        ok_button!!.setOnClickListener(object : View.OnClickListener {
            // Dismisses before calling the listener, so the listener runs while the dialog is
            // already closing.
            override fun onClick(v: View) {
                dismiss()
                if (onClickListener != null)
                    onClickListener!!.onClick(v)
            }
        })

        return dialogView
    }

    override fun onPause() {
        super.onPause()
        // Looks up this fragment by its own tag and removes it, so the dialog does not outlive a
        // pause of its host. The activity must still be attached at this point.
        val dialog = activity!!.supportFragmentManager.findFragmentByTag(tag)
        if (dialog != null) {

            val transaction = activity!!.supportFragmentManager.beginTransaction()
            transaction.remove(dialog)
            transaction.commit()
        }
    }

    override fun onStart() {
        super.onStart()

        val dialog = getDialog()
        if (null != dialog) {
            val window = dialog!!.window
            window!!.decorView.setBackgroundColor(resources.getColor(android.R.color.transparent))
            // Tablet width is 2*displayWidth/4.2, so 2100 gives 1000. Phones use the full width
            // from UiUtility. The height always wraps its content.
            val width = if (CCConfig.isTablet) {
                (2 * displayWidth / 4.2).toInt()
            } else
                UiUtility.getDisplayWidth()
            val attributes = dialog.window!!.attributes
            attributes.width = width
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog.window!!.attributes = attributes
        }

    }

    /**
     * Sets the on ok listener.
     */
    fun setOnOkListener(onOkListener: View.OnClickListener) {
        this.onClickListener = onOkListener
    }

    /**
     * Exceptions from the fragment transaction, such as one raised after the host's state has been
     * saved, are logged and not rethrown. Callers therefore cannot tell whether the dialog
     * appeared.
     */
    override fun show(manager: FragmentManager, tag: String) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            LogProvider.logger.e(TAG, "Error in CCIErrorDialog", e)
        }

    }

    companion object {

        const val TAG = "CCIErrorDialog"
    }
}
