/*
 * Binds a promotional banner row in the contract list. It fills the title, description and icon
 * from the banner model, reports the banner's tracking content as shown, and forwards row taps to
 * the widget listener. The Factory inflates the cell and wires both listeners. bind does nothing
 * unless it is handed an AuroreCelebrusBannerDisplayModel.
 */
package net.norvemex.mescomptes.aurore.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.squareup.picasso.Picasso
import fr.lorveto.aurore.contractlist.infrastructure.AuroreCelebrusBannerDisplayModel
import fr.lorveto.aurore.contractlist.infrastructure.ContractListItem
import fr.lorveto.celebrus.ContentActionListener
import fr.lorveto.shared.android.ui.view.parseHtml
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import net.norvemex.mescomptes.databinding.CelebrusCellViewBinding

class CelebrusAccountViewHolder(
    val binding: CelebrusCellViewBinding,
    val celebrusAccountWidgetListener: CelebrusAccountWidgetListener,
    val onCelebrusBannerShownListener: ContentActionListener
) : ContractViewHolder(binding.root) {

    override fun bind(displayModel: ContractListItem) {
        if (displayModel is AuroreCelebrusBannerDisplayModel) {
            binding.celebrusTitleText.text = displayModel.celebrusBanner.header?.parseHtml()
            // The description view shows the banner's button label, not a separate description
            // field; a null label sets the text to null.
            binding.celebrusDescriiptionText.text = displayModel.celebrusBanner.buttonLabel?.parseHtml()
            displayModel.celebrusBanner.mobileBannerIcon?.run {
                // Picasso loads the icon asynchronously; when the banner has no icon, no load
                // starts and the image view is left as it was.
                Picasso.get().load(this).into(binding.celebrusPictoImageView)
            }
            binding.content.setOnClickListener {
                onAccountClick(displayModel, it)
            }
            // Fires on every bind that has tracking content, so binding the same row again reports
            // it again.
            displayModel.celebrusBanner.trackingContent?.let {
                onCelebrusBannerShownListener.onContentAction(it)
            }
        }
    }

    /**
     * The cast holds because this is only registered from bind, after the
     * AuroreCelebrusBannerDisplayModel check.
     */
    private fun onAccountClick(displayModel: ContractListItem, view: View) {
        celebrusAccountWidgetListener.onButtonClicked(
            "",
            ServiceEndpoint.URL_INSURELY,
            (displayModel as AuroreCelebrusBannerDisplayModel).celebrusBanner,
            view
        )
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            celebrusAccountWidgetListener: CelebrusAccountWidgetListener,
            onCelebrusBannerShownListener: ContentActionListener
        ): CelebrusAccountViewHolder {
            // attachToRoot is false because the list attaches the returned item view itself.
            val binding = CelebrusCellViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CelebrusAccountViewHolder(binding, celebrusAccountWidgetListener, onCelebrusBannerShownListener )
        }
    }
}
