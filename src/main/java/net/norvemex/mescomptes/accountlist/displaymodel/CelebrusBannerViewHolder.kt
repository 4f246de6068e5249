/*
 * Binds a CelebrusDisplayModel into a CelebrusUdcWidgetBinding row of the account list. The create
 * factory inflates the layout. Each bind then loads or clears the background image and decides
 * whether the rebond button or the whole content layout carries the URL click. It also wires the
 * close button, fills the HTML texts and resets the pill tint before overriding it. Clicks reach
 * the AccountItemListener only while the model's message is non-null. Every bind, including a
 * rebind of the same model, reports trackingContent to the ContentActionListener.
 */
package net.norvemex.mescomptes.accountlist.displaymodel

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.squareup.picasso.Picasso
import fr.lorveto.android.common.ui.view.parseColorOrNull
import fr.lorveto.celebrus.ContentActionListener
import fr.lorveto.shared.android.ui.view.parseHtml
import fr.lorveto.shared.android.ui.view.setTextOrHide
import net.norvemex.mescomptes.databinding.CelebrusUdcWidgetBinding

internal class CelebrusBannerViewHolder(
        private val binding: CelebrusUdcWidgetBinding,
        private val celebrusAccountWidgetListener: AccountItemListener,
        private val onCelebrusBannerShownListener: ContentActionListener
) : AccountListBaseViewHolder(binding.root) {

    /**
     * Read once at construction, before any bind has changed it, so that each bind can restore the
     * layout's own pill tint.
     */
    private val defaultPillTint = ViewCompat.getBackgroundTintList(binding.celebrusBanner.pillText)

    override fun bind(displayModel: AccountListCellModel) {
        // The cast throws ClassCastException if any other cell model is routed to this holder.
        displayModel as CelebrusDisplayModel

        // With no background image the image view is cleared of a recycled holder's picture.
        displayModel.backgroundImage?.let {
            Picasso
                .get()
                .load(it)
                .into(binding.celebrusBanner.backgroundImage)
        } ?: run {
            Picasso.get().cancelRequest(binding.celebrusBanner.backgroundImage)
            binding.celebrusBanner.backgroundImage.setImageDrawable(null)
        }
        // A label sets the text of CelebrusRebondButton; without one that button is hidden and
        // rebondButton gets the click instead. A recycled holder loses its previous listeners.
        binding.celebrusBanner.rebondButton.setOnClickListener(null)
        binding.celebrusBanner.contentLayout.setOnClickListener(null)
        // A model with buttonLabel null and buttonUrl set makes the whole contentLayout clickable.
        // One with buttonLabel set and buttonUrl null shows a button that does nothing.
        if (displayModel.buttonLabel != null) {
            binding.celebrusBanner.rebondButton.isVisible = true
            binding.celebrusBanner.rebondButton.text = displayModel.buttonLabel.parseHtml()
            // A click listener is set only when a button URL exists.
            displayModel.buttonUrl?.let { buttonUrl ->
                binding.celebrusBanner.rebondButton.setOnClickListener {
                    if(displayModel.message != null) {
                        celebrusAccountWidgetListener.onTabClick(buttonUrl, displayModel, it)
                    }
                }
            }
        } else {
            binding.celebrusBanner.rebondButton.isVisible = false
            displayModel.buttonUrl?.let { buttonUrl ->
                binding.celebrusBanner.contentLayout.setOnClickListener {
                    if(displayModel.message != null) {
                        celebrusAccountWidgetListener.onTabClick(buttonUrl, displayModel, it)
                    }
                }
            }
        }
        binding.celebrusBanner.closeButton.isVisible = displayModel.isCloseable
        // Set even while the button is hidden; it reports the model through onItemClick rather
        // than onTabClick.
        binding.celebrusBanner.closeButton.setOnClickListener {
            if(displayModel.message != null) {
                celebrusAccountWidgetListener.onItemClick(displayModel, it)
            }
        }
        // For an absent field the safe call passes null straight to setTextOrHide, so nothing is
        // parsed.
        binding.celebrusBanner.headerText.setTextOrHide(displayModel.header?.parseHtml())
        binding.celebrusBanner.descriptionText.setTextOrHide(displayModel.description?.parseHtml())
        binding.celebrusBanner.legalText.setTextOrHide(displayModel.legalNotice?.parseHtml())
        binding.celebrusBanner.pillText.setTextOrHide(displayModel.pill?.parseHtml())
        // A missing pill colour or one that does not resolve leaves the layout's tint.
        ViewCompat.setBackgroundTintList(binding.celebrusBanner.pillText, defaultPillTint)
        displayModel.pillBackgroundColor?.parseColorOrNull()?.let {
            ViewCompat.setBackgroundTintList(binding.celebrusBanner.pillText, ColorStateList.valueOf(it))
        }
        displayModel.trackingContent?.let {
            onCelebrusBannerShownListener.onContentAction(it)
        }
    }

    companion object {
        /**
         * LayoutInflater is called with attachToParent false, so parent only supplies the context
         * and layout params and the view is not added to it here.
         */
        fun create(
                parent: ViewGroup,
                listener: AccountItemListener,
                onCelebrusBannerShownListener: ContentActionListener
        ): CelebrusBannerViewHolder {
            return CelebrusBannerViewHolder(
                    CelebrusUdcWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    listener,
                    onCelebrusBannerShownListener
            )
        }
    }

}
