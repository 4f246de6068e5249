/*
 * Colors the text of a TextView according to a market status. The constructors all call initView,
 * which reads one color per status, plus a default, from the view's XML attributes and stores
 * them. Later calls to setTextColor(MarketStatus?) pick the stored color for the status. A null
 * status or an unlisted status gets the default color.
 */
package com.melretix.cbmd.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.ColorInt
import com.melretix.cbmd.utils.MarketStatus
import com.melretix.core.widget.InspectableTextView
import com.melretix.md.R

class MarketStatusTextView : InspectableTextView {
    /**
     * Each color below is resolved once during construction and is never re-read, so a theme or
     * attribute change needs a new view instance.
     */
    @ColorInt
    private var openTextColor: Int = 0
    @ColorInt
    private var closedTextColor: Int = 0

    @ColorInt
    private var preopeningTextColor: Int = 0

    @ColorInt
    private var auctionTextColor: Int = 0

    @ColorInt
    private var closingAuctionTextColor: Int = 0

    @ColorInt
    private var suspendedTextColor: Int = 0

    @ColorInt
    private var defaultTextColor: Int = 0

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView(context, attributeSet)
    }

    constructor(
        context: Context?, attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        initView(context, attrs)
    }

    private fun initView(context: Context?, attrs: AttributeSet?) {
        // Every constructor ends up here. A null context throws at the !! before any attribute is
        // read, so every construction path needs a real Context.
        val mTypedArray = context!!.obtainStyledAttributes(attrs, R.styleable.MarketStatusTextView)

        // An attribute that is not set in XML falls back to Color.BLACK. This applies to every
        // status color, including the default.
        openTextColor =
            mTypedArray.getColor(R.styleable.MarketStatusTextView_openTextColor, Color.BLACK)
        closedTextColor =
            mTypedArray.getColor(R.styleable.MarketStatusTextView_closedTextColor, Color.BLACK)
        preopeningTextColor = mTypedArray.getColor(
            R.styleable.MarketStatusTextView_preopeningTextColor,
            Color.BLACK
        )
        auctionTextColor =
            mTypedArray.getColor(R.styleable.MarketStatusTextView_auctionTextColor, Color.BLACK)
        closingAuctionTextColor = mTypedArray.getColor(
            R.styleable.MarketStatusTextView_closingAuctionTextColor,
            Color.BLACK
        )
        suspendedTextColor =
            mTypedArray.getColor(R.styleable.MarketStatusTextView_suspendedTextColor, Color.BLACK)
        defaultTextColor =
            mTypedArray.getColor(R.styleable.MarketStatusTextView_defaultTextColor, Color.BLACK)
        // Recycled only after all seven colors are copied into fields, because the TypedArray must
        // not be read after recycle.
        mTypedArray.recycle()
    }

    /**
     * Overloads TextView.setTextColor(Int) with a status-based variant. For example, CLOSED
     * applies closedTextColor, and null applies defaultTextColor.
     */
    fun setTextColor(marketStatus: MarketStatus?) {
        if (marketStatus != null) {
            when (marketStatus) {
                MarketStatus.OPEN -> {
                    setTextColor(openTextColor)
                    return
                }
                MarketStatus.CLOSED -> {
                    setTextColor(closedTextColor)
                    return
                }
                MarketStatus.PREOPENING -> {
                    setTextColor(preopeningTextColor)
                    return
                }
                MarketStatus.AUCTION -> {
                    setTextColor(auctionTextColor)
                    return
                }
                MarketStatus.CLOSING_AUCTION -> {
                    setTextColor(closingAuctionTextColor)
                    return
                }
                MarketStatus.SUSPENDED -> {
                    setTextColor(suspendedTextColor)
                    return
                }
                else -> {}
            }
        }
        setTextColor(defaultTextColor)
    }
}
