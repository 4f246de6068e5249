/*
 * Binds one BannerDisplayModel into a recycled banner view: the Picasso background image, the
 * rebond button, the close button, the header, description and legal texts, and a pill with an
 * optional colour tint. Because the view is reused across banners, each branch resets the state a
 * previous banner may have left, such as the image, visibility, listener and tint. Clicks act only
 * when the banner has a message. A link click sends analytics labelled with the 1-based position
 * and then calls listener.onSlideshowAction, while a close click calls onSlideshowClick.
 */
package net.norvemex.mescomptes.celebrus.slideshow

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import fr.lorveto.android.common.ui.view.parseColorOrNull
import fr.lorveto.celebrus.SlideshowListener
import fr.lorveto.celebrus.slideshow.infrastructure.BannerDisplayModel
import fr.lorveto.shared.android.ui.view.parseHtml
import fr.lorveto.shared.android.ui.view.setTextOrHide
import net.norvemex.mescomptes.dashboard.viewholder.MainWidgetViewHolder
import net.norvemex.mescomptes.databinding.CelebrusSlideshowBannerBinding

class SlideshowViewHolder(
        val binding: CelebrusSlideshowBannerBinding,
        private val listener: SlideshowListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This is captured once at construction, before any bind has tinted the pill, so it holds the
     * layout's own tint for later restores.
     */
    private val defaultPillTint = ViewCompat.getBackgroundTintList(binding.widgetBinding.pillText)

    fun bind(displayModel: BannerDisplayModel, position: Int) {
        val widgetBinding = binding.widgetBinding

        // A missing background image clears whatever image the recycled view already shows.
        displayModel.backgroundImage?.let {
            Picasso.get().load(it).into(widgetBinding.backgroundImage)
        } ?: run {
            // Cancelling first stops a pending load for an earlier banner from finishing later and
            // replacing the cleared image.
            Picasso.get().cancelRequest(widgetBinding.backgroundImage)
            widgetBinding.backgroundImage.setImageDrawable(null)
        }

        // rebond button
        val buttonLabel = displayModel.buttonLabel
        // Without a label the button is hidden; with one it is made visible again.
        if (buttonLabel != null) {

            widgetBinding.rebondButton.visibility = View.VISIBLE
            widgetBinding.rebondButton.text = buttonLabel.parseHtml()

            // With a label but no URL, the click listener is cleared.
            displayModel.buttonUrl?.let {
                itUrl ->
                widgetBinding.rebondButton.setOnClickListener {
                    onLinkClicked(displayModel, position, itUrl, it)
                }
            } ?: widgetBinding.rebondButton.setOnClickListener(null)

        } else {
            widgetBinding.rebondButton.visibility = View.GONE
        }
        // close
        widgetBinding.closeButton.visibility = if (displayModel.isCloseable) View.VISIBLE else View.GONE
        // The listener is replaced on every bind so it captures the current displayModel rather
        // than the banner this view held before.
        widgetBinding.closeButton.setOnClickListener {
            onCloseClicked(displayModel, it)
        }

        widgetBinding.headerText.setTextOrHide(displayModel.header?.parseHtml())
        widgetBinding.descriptionText.setTextOrHide(displayModel.description?.parseHtml())
        widgetBinding.legalText.setTextOrHide(displayModel.legalNotice?.parseHtml())

        displayModel.pill?.let {
            widgetBinding.pillText.setTextOrHide(it.parseHtml())
            // This overrides the visibility chosen by setTextOrHide. An empty pill string stays
            // INVISIBLE, which keeps its space in the layout, while any other text is shown.
            widgetBinding.pillText.visibility = if (it.isEmpty()) View.INVISIBLE else View.VISIBLE
        } ?: kotlin.run {
            widgetBinding.pillText.setTextOrHide(null) // hide
        }

        // An absent or unparseable colour restores the layout's tint.
        ViewCompat.setBackgroundTintList(widgetBinding.pillText, defaultPillTint)
        displayModel.pillBackgroundColor?.let {
            it.parseColorOrNull()?.let { color ->
                ViewCompat.setBackgroundTintList(widgetBinding.pillText, ColorStateList.valueOf(color.toInt()))
            }
        }
    }

    /**
     * position is the adapter position at bind time. For example, position 0 gives the label
     * "Banniere home - link1" and the location "Home1". A banner without a message sends no
     * analytics and does not reach the listener.
     */
    private fun onLinkClicked(displayModel: BannerDisplayModel, position: Int, url: String, view: View) {
        displayModel.message?.let {
            MainWidgetViewHolder.analyticsTracker.trackButton(
                String.format("Banniere home - link%s", position + 1),
                mapOf(
                    "Banniere.id" to it,
                    "Banniere.emplacement" to String.format("Home%s", position + 1)
                )
            )
            listener.onSlideshowAction(url, displayModel, view)
        }
    }

    /**
     * The close action is forwarded only when the banner has a message; otherwise the click does
     * nothing.
     */
    private fun onCloseClicked(displayModel: BannerDisplayModel, view: View) {
        displayModel.message?.let { listener.onSlideshowClick(displayModel, view) }
    }
}
