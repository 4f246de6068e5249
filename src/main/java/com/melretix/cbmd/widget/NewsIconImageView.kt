/*
 * Shows one of two news icons as the view's background. The icons' resource ids come from XML
 * attributes read at construction. setIcon selects an id by NewsIconType. An id left at -1 makes
 * the view show a progress drawable instead.
 */
package com.melretix.cbmd.widget

import android.content.Context
import android.util.AttributeSet
import com.melretix.core.widget.InspectableImageView
import com.melretix.md.R

class NewsIconImageView : InspectableImageView {

     enum class NewsIconType {
        FLASH_NEWS_ICON, CORPORATE_ACTIONS_ICON
    }

    /**
     * The value -1 marks an icon that is not configured. It stays -1 when the attribute is absent.
     */
    var flashNewsIconId: Int = -1
    var corporateActionsIconId: Int = -1

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr){
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?){
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NewsIconImageView)
        flashNewsIconId = typedArray.getResourceId(R.styleable.NewsIconImageView_flashNewsIcon, -1)
        corporateActionsIconId = typedArray.getResourceId(R.styleable.NewsIconImageView_corporateActionNewsIcon, -1)
        typedArray.recycle()
    }

    /**
     * For example, a FLASH_NEWS_ICON request with flashNewsIconId still at -1 sets the progress
     * drawable as the background.
     */
    private fun setBackgroundResourceIfAvailable(iconResId: Int) =
        if (iconResId != -1) {
            setBackgroundResource(iconResId)
        } else {
            setBackgroundResource(R.drawable.cci_core_progress_small)
        }

    fun setIcon(newsIconType: NewsIconType){
        when(newsIconType){
            NewsIconType.FLASH_NEWS_ICON -> setBackgroundResourceIfAvailable(flashNewsIconId)
            NewsIconType.CORPORATE_ACTIONS_ICON -> setBackgroundResourceIfAvailable(corporateActionsIconId)
        }
    }

}
