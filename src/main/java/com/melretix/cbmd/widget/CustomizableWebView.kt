/*
 * A web view that renders an HTML fragment inside a wrapper template from raw resources, filling
 * in font, size, line height and text color. initView sets the styling from XML attributes, each
 * with a default, and the public properties can change it before loadData reads the template,
 * formats it and loads the result against the asset folder.
 */
package com.melretix.cbmd.widget

import android.content.Context
import android.util.AttributeSet
import com.melretix.cbmd.inspectable.InspectableWebView
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.md.R

class CustomizableWebView : InspectableWebView {

    var font: String = DEFAULT_FONT
    var textColor = DEFAULT_TEXT_COLOR
    var lineHeight = DEFAULT_LINE_HEIGHT
    var fontSize = DEFAULT_FONT_SIZE

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initView(context, attributeSet)
    }

    private fun initView(context: Context, attributeSet: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ExtendedWebView)

        // If reading the attribute throws, the error is logged and the default font is kept.
        try {
            font = typedArray.getString(R.styleable.ExtendedWebView_obrHtmlFont)
        } catch (e: Exception) {
            LogProvider.logger.e(TAG, "Error on inflating font", e)
        }

        try {
            textColor = typedArray.getString(R.styleable.ExtendedWebView_obrHtmlTextColor)
        } catch (e: Exception) {
            LogProvider.logger.e(TAG, "Error on inflating textColor", e)
        }

        lineHeight = typedArray.getFloat(R.styleable.ExtendedWebView_obrHtmlLineHeight, DEFAULT_LINE_HEIGHT)
        fontSize = typedArray.getInt(R.styleable.ExtendedWebView_obrHtmlFontSize, DEFAULT_FONT_SIZE)
        typedArray.recycle()
    }

    private fun readRawResString(): String {
        // The template is read again on every loadData call, and its bytes are decoded as UTF-8.
        return context.resources.openRawResource(R.raw.html_wrapper).use { inputStream ->
            val b = ByteArray(inputStream.available())
            inputStream.read(b)
            String(b)
        }
    }

    fun loadData(text: String) {
        // Arguments are positional, so the template's format specifiers must follow the order
        // font, fontSize, lineHeight, textColor, text, and any literal percent sign in it must be
        // written as %%.
        val dataString = String.format(readRawResString(), font, fontSize, lineHeight, textColor, text)

        // The asset base URL lets relative references in the template, such as the font file name,
        // resolve to files under assets.
        loadDataWithBaseURL(BASE_URL, dataString, MIME_TYPE, ENCODING, null)
    }

    private companion object {
        private val TAG = CustomizableWebView::class.java.simpleName

        private const val MIME_TYPE = "text/html"
        private const val ENCODING = "UTF-8"
        private const val BASE_URL = "file:///android_asset/"
        private const val DEFAULT_FONT = "opensans_regular.ttf"
        private const val DEFAULT_TEXT_COLOR = "#3E3E3E"
        private const val DEFAULT_LINE_HEIGHT = 1.2f
        private const val DEFAULT_FONT_SIZE = 14
    }

}
