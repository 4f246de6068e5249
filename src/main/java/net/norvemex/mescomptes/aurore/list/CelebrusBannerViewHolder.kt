/*
 * Row holder that fills one promotional banner in the contract list from an
 * AuroreCelebrusBannerDisplayModel. The adapter creates it through create and calls bind for each
 * position. bind walks the banner through image, action button, close button, texts and pill, then
 * reports it as shown. Clicks go to the shared CelebrusAccountWidgetListener and display tracking
 * goes to the ContentActionListener. Since rows are recycled, each bind step resets whatever the
 * previous banner left in the views.
 */
package net.norvemex.mescomptes.aurore.list

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.squareup.picasso.Picasso
import fr.lorveto.android.common.ui.view.parseColorOrNull
import fr.lorveto.aurore.contractlist.infrastructure.AuroreCelebrusBannerDisplayModel
import fr.lorveto.aurore.contractlist.infrastructure.ContractListItem
import fr.lorveto.celebrus.ContentActionListener
import fr.lorveto.celebrus.WrappedContentAction
import fr.lorveto.celebrus.insurance.infrastructure.CelebrusInsuranceBannerViewModel
import fr.lorveto.shared.android.ui.view.parseHtml
import fr.lorveto.shared.android.ui.view.setTextOrHide
import net.norvemex.mescomptes.databinding.AuroreCelebrusCellviewBinding
import net.norvemex.mescomptes.databinding.CelebrusBannerBinding

class CelebrusBannerViewHolder(
        val binding: AuroreCelebrusCellviewBinding,
        val celebrusAccountWidgetListener: CelebrusAccountWidgetListener,
        val onCelebrusBannerShownListener: ContentActionListener
) : ContractViewHolder(binding.root) {
    /**
     * Read once at construction, before any bind, so bindPill can restore the layout's own tint
     * after a banner has set a custom colour.
     */
    private val defaultPillTint = ViewCompat.getBackgroundTintList(binding.celebrusWidget.pillText)

    /**
     * Items of any other type are ignored and leave the row as it was.
     */
    override fun bind(displayModel: ContractListItem) {
        if (displayModel is AuroreCelebrusBannerDisplayModel) {
            val bannerBinding = binding.celebrusWidget
            val model = displayModel.celebrusBanner
            bindImage(bannerBinding, model.backgroundImage)
            bindRebondButton(bannerBinding, model)
            bindCloseButton(bannerBinding, model)
            bindTexts(bannerBinding, model)
            bindPill(bannerBinding, model)
            // This runs on every bind, so a banner scrolled away and back is reported again each
            // time it is rebound.
            trackBannerShown(model.trackingContent)
        }
    }

    private fun bindTexts(binding: CelebrusBannerBinding, banner: CelebrusInsuranceBannerViewModel) {
        binding.headerText.setTextOrHide(banner.header?.parseHtml())
        binding.descriptionText.setTextOrHide(banner.description?.parseHtml())
        binding.legalText.setTextOrHide(banner.legalNotice?.parseHtml())
    }

    private fun bindRebondButton(binding: CelebrusBannerBinding, banner: CelebrusInsuranceBannerViewModel) {
        val buttonLabel = banner.buttonLabel;
        // A recycled row loses the listeners of its previous banner.
        binding.rebondButton.setOnClickListener(null)
        binding.contentLayout.setOnClickListener(null)
        if (buttonLabel != null) {
            binding.rebondButton.isVisible = true
            binding.rebondButton.text = buttonLabel.parseHtml()
            val buttonUrl = banner.buttonUrl
            // With a label but no URL, the button shows but stays without a listener after the
            // clearing above.
            if (buttonUrl != null) {
                binding.rebondButton.setOnClickListener {
                        // The click is forwarded only when the banner has a message; inside apply,
                        // it is still the clicked button.
                        banner.message?.apply {
                            celebrusAccountWidgetListener.onButtonClicked(buttonUrl, null, banner,it)
                        }


                }
            }
        } else {
            // Without a button label, the whole banner content is clickable
            binding.rebondButton.isVisible = false
            val buttonUrl = banner.buttonUrl
            if (buttonUrl != null) {
                // Here the content layout is passed explicitly as the view, because the forwarded
                // view is the one that holds the listener.
                binding.contentLayout.setOnClickListener {
                        banner.message?.apply {
                            celebrusAccountWidgetListener.onButtonClicked(buttonUrl, null, banner,binding.contentLayout)
                        }

                }
            }
        }
    }

    private fun bindPill(binding: CelebrusBannerBinding, banner: CelebrusInsuranceBannerViewModel) {
        binding.pillText.setTextOrHide(banner.pill?.parseHtml())
        val backgroundColor = banner.pillBackgroundColor
        // A missing colour or one that fails to parse leaves the layout's tint.
        ViewCompat.setBackgroundTintList(binding.pillText, defaultPillTint)
        // For example, a colour string that parseColorOrNull turns into a value becomes a
        // single-colour ColorStateList for every state of the pill.
        if (backgroundColor != null) {
            backgroundColor.parseColorOrNull()?.let {
                ViewCompat.setBackgroundTintList(binding.pillText, ColorStateList.valueOf(it.toInt()))
            }
        }
    }

    private fun bindCloseButton(binding: CelebrusBannerBinding, banner: CelebrusInsuranceBannerViewModel) {
        binding.closeButton.isVisible = banner.isCloseable
        // The listener is set even when the button is hidden. It forwards only if the banner has a
        // message.
        binding.closeButton.setOnClickListener {
                banner.message?.apply {
                    celebrusAccountWidgetListener.onCloseButtonClicked(banner,it)
                }

        }
    }

    /**
     * A null URL skips loading and clears any image left from a previous bind.
     */
    private fun bindImage(binding: CelebrusBannerBinding, url: String?) {
        if (url != null) {
            Picasso.get().load(url).into(binding.backgroundImage)
        } else {
            Picasso.get().cancelRequest(binding.backgroundImage)
            binding.backgroundImage.setImageDrawable(null)
        }

    }

    /**
     * A null tracking action means nothing is reported for this banner.
     */
    private fun trackBannerShown(action: WrappedContentAction?){
        if(action != null) {
            onCelebrusBannerShownListener.onContentAction(action)
        }
    }

    companion object {
        /**
         * The row is inflated with attachToRoot false because RecyclerView attaches rows itself.
         */
        internal fun create(parent: ViewGroup, celebrusAccountWidgetListener: CelebrusAccountWidgetListener,
                            onCelebrusBannerShownListener: ContentActionListener): CelebrusBannerViewHolder {
            return CelebrusBannerViewHolder(AuroreCelebrusCellviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    , celebrusAccountWidgetListener, onCelebrusBannerShownListener)
        }
    }

}
