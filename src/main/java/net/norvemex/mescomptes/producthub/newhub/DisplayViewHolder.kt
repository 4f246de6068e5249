/*
 * Fills one basic slideshow banner from a `SlideShowDisplayModel`: background image, optional
 * redirect button, title, description, legal text and a pill label. Since holders are recycled,
 * each optional part is reset when its value is absent, so nothing from an earlier banner is left
 * showing. The redirect click passes the bound model and the clicked view to the
 * `RedirectListener`.
 */
package net.norvemex.mescomptes.producthub.newhub

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import fr.lorveto.hubproduct.newhub.presenter.SlideShowDisplayModel
import fr.lorveto.shared.android.ui.view.setTextOrHide
import net.norvemex.mescomptes.databinding.ProductHubSlideshowBannerBinding

class DisplayViewHolder(private val binding: ProductHubSlideshowBannerBinding, private val listener: RedirectListener) : RecyclerView.ViewHolder(binding.root) {
    fun bind(displayModel: SlideShowDisplayModel) {
        // A missing icon cancels any pending load and clears the previous background.
        displayModel.icon?.run {
            // Picasso loads the icon asynchronously and puts it into the background view when the
            // load ends.
            Picasso.get().load(this).into(binding.backgroundImageView)
        } ?: run {
            Picasso.get().cancelRequest(binding.backgroundImageView)
            binding.backgroundImageView.setImageDrawable(null)
        }
        // Without a label the button is hidden; with one, it is shown again.
        displayModel.label?.run {
            binding.redirectionButton.visibility = View.VISIBLE
            binding.redirectionButton.text = this
            // The listener is set again on every bind, so a click always reports the model this
            // holder currently shows.
            binding.redirectionButton.setOnClickListener { view ->
                listener.onRedirectClick(displayModel, view)
            }
        } ?: run {
            binding.redirectionButton.visibility = View.GONE
        }
        binding.headerText.setTextOrHide(displayModel.title)
        binding.descriptionText.setTextOrHide(displayModel.text)
        binding.legalText.setTextOrHide(displayModel.legal)
        // The pill is hidden for both null and "": with capsule "" it becomes GONE and keeps its
        // old text, because the text is set only when capsule is not null.
        binding.pillTextView.visibility = if(displayModel.capsule.isNullOrEmpty()) View.GONE else View.VISIBLE
        displayModel.capsule?.let {
            binding.pillTextView.text = it
        }
    }
}
