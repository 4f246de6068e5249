/*
 * A titleless dialog that shows a text message with a close icon and dismisses when the icon is
 * tapped or the user touches outside the window.
 */
package com.melretix.cci.mobile.module.core.widgets

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import com.melretix.cci.mobile.module.core.R
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView

class CCIDisclaimerDialog : Dialog {

    private var ivClose: ImageView? = null
    private var tvContent: CCITextView? = null

    constructor(context: Context) : super(context, R.style.cci_style_dialog) {
        initView(context)
    }

    constructor(context: Context, theme: Int) : super(context, theme) {
        initView(context)
    }

    /**
     * Both constructors run this, so the views are bound and the close listener attached before
     * any setContentText call, which relies on tvContent being non-null.
     */
    private fun initView(context: Context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val viewRoot = LayoutInflater.from(context).inflate(R.layout.cci_disclaimer_dialog_layout, null)
        ivClose = viewRoot.findViewById<View>(R.id.cci_disclaimer_dialog_close_icon) as ImageView
        tvContent = viewRoot.findViewById<View>(R.id.cci_disclaimer_dialog_content_text) as CCITextView
        setDismissClickListener()
        setCanceledOnTouchOutside(true)
        setContentView(viewRoot)
    }

    private fun setDismissClickListener() {

        val onClickListener = View.OnClickListener { dismiss() }
        ivClose!!.setOnClickListener(onClickListener)
    }

    fun setContentText(contentText: String) {

        tvContent!!.text = contentText
    }

    /**
     * Takes a string resource id rather than literal text; Kotlin picks the overload from the
     * argument type.
     */
    fun setContentText(resourceId: Int) {

        tvContent!!.setText(resourceId)
    }

}
