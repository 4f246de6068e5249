/*
 * Fills a reused list row from a banner model: it loads or clears the background image, decides
 * whether the button or the whole content carries the link, shows the close button, fills the
 * optional texts and the pill color, and reports tracking content. Clicks go to the
 * SlideshowListener given at construction, and only when the model's message is non-null. Because
 * the holder is recycled, each bind resets the click listeners, the image and the pill tint before
 * it applies the new model.
 */
package net.norvemex.mescomptes.ui.displaymodel

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.squareup.picasso.Picasso
import fr.lorveto.android.common.account.displaymodel.AccountViewHolder
import fr.lorveto.android.common.account.displaymodel.CelebrusOperationDisplayModel
import fr.lorveto.android.common.ui.view.parseColorOrNull
import fr.lorveto.celebrus.ContentActionListener
import fr.lorveto.celebrus.SlideshowListener
import fr.lorveto.comptes.android.common.OnlineReviewMarker
import fr.lorveto.shared.android.ui.view.parseHtml
import fr.lorveto.shared.android.ui.view.setTextOrHide
import net.norvemex.mescomptes.databinding.CelebrusOperationViewHolderBinding

class CelebrusBannerViewHolder(
    private val binding: CelebrusOperationViewHolderBinding,
    private val listener: SlideshowListener,
    private val onCelebrusBannerShownListener: ContentActionListener,
) : AccountViewHolder(binding.root) {
    /**
     * This is read once, before any bind changes it, so it keeps the inflated layout's tint. Each
     * bind uses it as the reset value.
     */
    private val defaultPillTint = ViewCompat.getBackgroundTintList(binding.bannerContent.pillText)

    companion object Factory {
        @JvmStatic
        fun create(
            parent: ViewGroup,
            listener: SlideshowListener,
            onCelebrusBannerShownListener: ContentActionListener,
        ): CelebrusBannerViewHolder {
            // The row is inflated with the parent's context and layout params but is not attached
            // (attachToRoot false); the caller attaches it.
            val binding = CelebrusOperationViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CelebrusBannerViewHolder(binding, listener, onCelebrusBannerShownListener)
        }
    }

    /**
     * This has the same body as onLinkClick; the two differ only in their caller, the content
     * layout here and the button there. In the shown calls, viewHolder is always this holder.
     */
    private fun onRebondClick(
        displayModel: CelebrusOperationDisplayModel,
        viewHolder: CelebrusBannerViewHolder,
        url: String,
        view: View,
    ) {
        if (displayModel.commonCelebrusDisplayModel.message != null) {
            viewHolder.listener.onSlideshowAction(
                url,
                displayModel.commonCelebrusDisplayModel,
                view,
            )
        }
    }

    private fun onLinkClick(
        displayModel: CelebrusOperationDisplayModel,
        viewHolder: CelebrusBannerViewHolder,
        url: String,
        view: View,
    ) {
        if (displayModel.commonCelebrusDisplayModel.message != null) {
            viewHolder.listener.onSlideshowAction(
                url,
                displayModel.commonCelebrusDisplayModel,
                view,
            )
        }
    }

    /**
     * The close action goes to onSlideshowClick with no url. Nothing in this class hides the row.
     */
    private fun onCloseClick(
        displayModel: CelebrusOperationDisplayModel,
        viewHolder: CelebrusBannerViewHolder,
        view: View,
    ) {
        if (displayModel.commonCelebrusDisplayModel.message != null) {
            viewHolder.listener.onSlideshowClick(
                displayModel.commonCelebrusDisplayModel,
                view,
            )
        }
    }

    /**
     * A model of any other type is ignored, so the row keeps whatever the previous bind put there.
     */
    override fun bind(displayModel: OnlineReviewMarker) {
        if (displayModel is CelebrusOperationDisplayModel) {
            binding.bannerContent.run {
                // With no background image the ImageView is cleared, so a recycled holder does not
                // show an earlier banner's image.
                displayModel.commonCelebrusDisplayModel.backgroundImage?.run {
                    Picasso.get().load(this).into(backgroundImage)
                } ?: backgroundImage.setImageDrawable(null)
                val buttonLabel = displayModel.commonCelebrusDisplayModel.buttonLabel
                // The button is shown again after a recycled bind hid it; a recycled holder loses
                // the listeners of its previous banner.
                rebondButton.setOnClickListener(null)
                contentLayout.setOnClickListener(null)
                // Example: with a label and a null url, the button is visible but has no click
                // action, and the content layout stays non-clickable.
                if (buttonLabel != null) {
                    rebondButton.isVisible = true
                    rebondButton.text = buttonLabel.parseHtml()
                    displayModel.commonCelebrusDisplayModel.buttonUrl?.let { link ->
                        rebondButton.setOnClickListener { view ->
                            onLinkClick(displayModel, this@CelebrusBannerViewHolder, link, view)
                        }
                    }
                } else {
                    // Without a label the same url goes to contentLayout instead.
                    rebondButton.isVisible = false
                    // Without a button, the whole content becomes clickable
                    displayModel.commonCelebrusDisplayModel.buttonUrl?.let { link ->
                        contentLayout.setOnClickListener { view ->
                            onRebondClick(displayModel, this@CelebrusBannerViewHolder, link, view)
                        }
                    }
                }
                closeButton.isVisible = displayModel.commonCelebrusDisplayModel.isCloseable
                // The listener is set even when isCloseable hides the button; a hidden button gets
                // no clicks.
                closeButton.setOnClickListener { view ->
                    onCloseClick(displayModel, this@CelebrusBannerViewHolder, view)
                }

                // Each optional field goes through parseHtml only when it is present; a null is
                // passed to setTextOrHide as it is.
                headerText.setTextOrHide((displayModel.commonCelebrusDisplayModel.header?.parseHtml()))
                descriptionText.setTextOrHide((displayModel.commonCelebrusDisplayModel.description?.parseHtml()))
                legalText.setTextOrHide(displayModel.commonCelebrusDisplayModel.legalNotice?.parseHtml())
                pillText.setTextOrHide(displayModel.commonCelebrusDisplayModel.pill?.parseHtml())
                // A missing or unparseable color string leaves the layout's tint.
                ViewCompat.setBackgroundTintList(pillText, defaultPillTint)
                displayModel.commonCelebrusDisplayModel.pillBackgroundColor?.let {
                    it.parseColorOrNull()?.toInt()?.run {
                        ViewCompat.setBackgroundTintList(pillText, ColorStateList.valueOf(this))
                    }
                }
                // This runs on every bind of a model that has tracking content, so binding the
                // same banner again reports it again.
                displayModel.commonCelebrusDisplayModel.trackingContent?.run {
                    onCelebrusBannerShownListener.onContentAction(this)
                }
            }
        }
    }
}
