/*
 * A base dialog fragment that sizes its window from the screen. The constructor derives a default
 * size from the display dimensions and the tablet flag. setHeight or setWidthHeight can replace
 * that size, and onStart applies it to the window each time the fragment starts. The title bar is
 * removed when the dialog is created. An optional dismiss listener runs after the base dismiss
 * handling.
 */
package com.melretix.cci.mobile.module.core.widgets

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.melretix.cci.mobile.module.core.CCConfig
import com.melretix.cci.mobile.module.core.utilities.UiUtility

@Suppress("unused")
open class CustomDialog : DialogFragment() {
    protected var displayHeight: Int = 0
    protected var displayWidth: Int = 0
    protected var dialogWidth: Int = 0
    protected var dialogHeight: Int = 0
    private var onDissmissListener: DialogInterface.OnDismissListener? = null

    /**
     * Defaults are computed once per instance. A tablet gets two fifths of the width and the
     * height divided by 1.7, so a 1600×2560 display gives 640×1505. A phone gets the full width
     * and three quarters of the height, so 1080×1920 gives 1080×1440.
     */
    init {
        displayHeight = UiUtility.getDisplayHeight()
        displayWidth = UiUtility.getDisplayWidth()

        if (CCConfig.isTablet) {
            dialogWidth = 2 * displayWidth / 5
            dialogHeight = (displayHeight.toDouble() / 1.7).toInt()
        } else {
            dialogWidth = displayWidth
            dialogHeight = 3 * displayHeight / 4
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)

        return dialog
    }

    /**
     * The base dismiss handling runs first, then the registered listener is notified.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        // A null dialog skips the base handling, but the listener is still called, with null.
        if (dialog != null) {
            super.onDismiss(dialog)
        }
        if (onDissmissListener != null) {
            onDissmissListener!!.onDismiss(dialog)
        }
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {

            val window = dialog!!.window
            var dialogHeight = dialogHeight
            // A height equal to WRAP_CONTENT is replaced by the window's current attribute height
            // before setLayout, and the stored field is left unchanged.
            if (dialogHeight == WindowManager.LayoutParams.WRAP_CONTENT)
                dialogHeight = window!!.attributes.height
            window!!.setLayout(dialogWidth, dialogHeight)

        }
    }

    fun setHeight(height: Int) {
        this.dialogHeight = height
    }

    fun setOnDissmissListener(listener: DialogInterface.OnDismissListener) {
        this.onDissmissListener = listener
    }

    fun setWidthHeight(width: Int, height: Int) {
        this.dialogHeight = height
        this.dialogWidth = width
    }

    companion object {
        fun newInstance(args: Bundle): CustomDialog {
            val fragment = CustomDialog()
            fragment.arguments = args
            return fragment
        }
    }

    interface onDialogBackPressedListener {
        fun onDialogBackPressed()
    }
}
