/*
 * Wraps the child views declared in XML into a titled card: a header, a content frame, a divider,
 * a footer and an optional expandable disclaimer. Attribute values are read into fields at
 * construction in init. On the first onAttachedToWindow the children are moved into a new vertical
 * layout, and initView then finds the inflated header and footer views and applies those fields to
 * them. Until that attach, title and secondaryTitle are null, so setTitle and setSecondaryTitle do
 * nothing. Clicking the footer toggles the disclaimer and rotates the footer icon, with string
 * tags holding each view's state.
 */
package com.melretix.cbmd.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import com.melretix.cbmd.inspectable.InspectableCardView
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.core.widget.InspectableFrameLayout
import com.melretix.core.widget.InspectableLinearLayout
import com.melretix.md.R

class NamedCardView : InspectableCardView {
    val TAG = NamedCardView::class.java.simpleName
    /**
     * Filled by initView after the first attach. Before that, it stays null.
     */
    private var title: StateAwareTextView? = null
    private var secondaryTitle: StateAwareTextView? = null
    private var footerIcon: StateAwareImageView? = null
    private var headerBackground: Int = 0
    private var titleText: String = ""
    private var secondaryTitleText: String = ""
    private var footerText: String = ""
    private var titleTextSize: Int = 0
    private var secondaryTitleTextSize: Int = 0
    private var footerTextSize: Int = 0
    private var titleTextColor: Int = 0
    private var secondaryTitleTextColor: Int = 0
    private var footerTextColor: Int = 0
    private var footerDividerColor: Int = 0
    private var footerDividerSize: Int = 0
    /**
     * A layout resource id for the disclaimer. The value 0 means no disclaimer is added.
     */
    private var disclaimerViewId: Int = 0
    /**
     * Set on the first attach so that re-attaching after a detach does not wrap the already
     * wrapped layout again.
     */
    private var layoutBuilt: Boolean = false
    @FontRes
    private var titleFont: Int = R.font.bnpp_sans_bold



    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        init(attrs)
    }

    /**
     * Takes a snapshot of the current children. It must be taken before removeAllViews, or the
     * content would be lost.
     */
    private fun getAllViews(): List<View?> {
        val list = mutableListOf<View?>()
        for (i in 0 until childCount) {
            list.add(getChildAt(i))
        }
        return list
    }

    /**
     * Without attrs every field keeps its default: empty texts and zero sizes and colors. With
     * empty title and footer texts, the header and footer are then hidden on attach.
     */
    private fun init(attrs: AttributeSet?) {
        attrs?.also {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.NamedCardView)

            try {
                headerBackground = typedArray.getColor(
                    R.styleable.NamedCardView_cardHeaderBackground,
                    0
                )
                titleText = typedArray.getString(R.styleable.NamedCardView_cardTitleText)
                secondaryTitleText =
                    typedArray.getString(R.styleable.NamedCardView_cardSecondaryTitleText)
                titleTextSize =
                    typedArray.getDimensionPixelSize(R.styleable.NamedCardView_cardTitleTextSize, 0)
                secondaryTitleTextSize = typedArray.getDimensionPixelSize(
                    R.styleable.NamedCardView_cardSecondaryTitleTextSize,
                    0
                )
                titleTextColor = typedArray.getColor(R.styleable.NamedCardView_cardTitleTextColor, 0)
                secondaryTitleTextColor = typedArray.getColor(
                    R.styleable.NamedCardView_cardSecondaryTitleTextColor,
                    0
                )
                footerText = typedArray.getString(R.styleable.NamedCardView_cardFooterText)
                footerTextSize = typedArray.getDimensionPixelSize(
                    R.styleable.NamedCardView_cardFooterTextSize,
                    0
                )
                footerTextColor = typedArray.getColor(R.styleable.NamedCardView_cardFooterTextColor, 0)
                footerDividerColor =
                    typedArray.getColor(R.styleable.NamedCardView_cardFooterDividerColor, 0)
                footerDividerSize = typedArray.getDimensionPixelSize(
                    R.styleable.NamedCardView_cardFooterDividerSize,
                    0
                )
                disclaimerViewId =
                    typedArray.getResourceId(R.styleable.NamedCardView_cardFooterExpandView, 0)
                titleFont = typedArray.getResourceId(R.styleable.NamedCardView_cardTitleFont, R.font.bnpp_sans_bold)
            } catch (e: IllegalStateException) {
                LogProvider.logger.e(TAG, "In NamedCardView", e)
            }
            typedArray.recycle()
        }
    }

    /**
     * This must run after internalLayout is added to this view, because findViewById searches only
     * this view's own subtree.
     */
    private fun initView() {
        val header = findViewById<StateAwareLinearLayout>(R.id.obrCardViewHeader)
        title = findViewById(R.id.obrCardViewTitle)
        secondaryTitle = findViewById(R.id.obrCardViewSecondaryTitle)
        val footer = findViewById<StateAwareTextView>(R.id.obrCardViewFooterText)
        footerIcon = findViewById(R.id.obrCardViewFooterIcon)
        // The icon starts tagged DOWN, which matches its initial rotation of 0 degrees.
        footerIcon?.tag = DOWN

        header.setBackgroundColor(headerBackground)
        title?.text = titleText
        // The sizes came from getDimensionPixelSize, so they are applied as raw pixels. A size of
        // 0 gives invisible text.
        title?.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize.toFloat())
        title?.setTextColor(titleTextColor)
        val font = ResourcesCompat.getFont(context, titleFont)
        title?.typeface = font
        secondaryTitle?.text = secondaryTitleText
        secondaryTitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondaryTitleTextSize.toFloat())
        secondaryTitle?.setTextColor(secondaryTitleTextColor)
        footer.text = footerText
        footer.setTextSize(TypedValue.COMPLEX_UNIT_PX, footerTextSize.toFloat())
        footer.setTextColor(footerTextColor)
    }


    /**
     * Any tag other than HIDDEN counts as shown, so the first toggle of a view tagged VISIBLE
     * hides it.
     */
    private fun toggle(disclaimer: View) {
        if (disclaimer.tag == HIDDEN) {
            disclaimer.visibility = View.VISIBLE
            disclaimer.tag = VISIBLE
        } else {
            disclaimer.visibility = View.GONE
            disclaimer.tag = HIDDEN
        }
    }

    /**
     * The tree is built on the first attach only. Later attaches after a detach keep the existing
     * internal layout.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (layoutBuilt) return
        layoutBuilt = true
        val childViews = getAllViews()
        // The old children must be detached here before they are added to contentFrame, because a
        // view can only have one parent.
        removeAllViews()
        val internalLayout = InspectableLinearLayout(context)
        internalLayout.orientation = LinearLayout.VERTICAL
        val header = View.inflate(context, R.layout.obr_view_card_header, null)
        val footerDivider = View(context)
        // The divider's height is footerDividerSize, so a value of 0 leaves it with no height.
        footerDivider.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            footerDividerSize
        ).apply {
            leftMargin = resources.getDimensionPixelOffset(R.dimen.obr_card_view_footer_divider_margin)
            rightMargin = resources.getDimensionPixelOffset(R.dimen.obr_card_view_footer_divider_margin)
        }
        footerDivider.setBackgroundColor(footerDividerColor)
        val footer = View.inflate(context, R.layout.obr_view_card_footer, null)
        val contentFrame = InspectableFrameLayout(context)
        // The original children keep their order inside the frame, and the frame sits between the
        // header and the divider.
        childViews.forEach { view -> contentFrame.addView(view) }
        internalLayout.addView(header)
        internalLayout.addView(contentFrame)
        internalLayout.addView(footerDivider)
        internalLayout.addView(footer)


        if (disclaimerViewId != 0) {
            val disclaimerView = View.inflate(context, disclaimerViewId, null).apply {
                visibility = View.GONE
                tag = HIDDEN
            }
            internalLayout.addView(disclaimerView)
            // The footer becomes clickable only when a disclaimer exists.
            footer.setOnClickListener {
                toggle(disclaimerView)
                // Because it receives a StateAwareImageView, this call resolves to the rotation
                // overload rather than the visibility overload.
                footerIcon?.let {
                    toggle(it)
                }
            }
        }
        // An empty footer text hides both the footer and its divider. A disclaimer, if present,
        // stays collapsed with no footer to open it.
        if (footerText.isEmpty()) {
            footer.visibility = View.GONE
            footerDivider.visibility = View.GONE
        }

        if (titleText.isEmpty()) {
            header.visibility = View.GONE
        }

        addView(internalLayout)

        initView()
    }

    /**
     * This has no effect before the first attach, while title is still null. The same holds for
     * setSecondaryTitle.
     */
    fun setTitle(title: String) {
        this.title?.text = title
    }

    fun setSecondaryTitle(secondaryTitle: String) {
        this.secondaryTitle?.text = secondaryTitle
    }

    /**
     * Flips the icon's state: a DOWN icon animates to 180 degrees and is tagged UP, and any other
     * tag animates back to 0 and is tagged DOWN.
     */
    private fun toggle(imageView: StateAwareImageView) {
        val rotation: Float
        if (imageView.tag == DOWN) {
            rotation = 180f
            imageView.tag = UP
        } else {
            rotation = 0f
            imageView.tag = DOWN
        }
        imageView.animate()
            .rotation(rotation)
            .setDuration(300)
    }

    /**
     * The tags are compared with ==, which for Kotlin Strings means equals, so any string with the
     * same contents matches.
     */
    companion object {
        const val DOWN = "down"
        const val UP = "up"
        const val HIDDEN = "hidden"
        const val VISIBLE = "visible"
    }
}
