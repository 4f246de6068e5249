/*
 * Shows a full-screen interstitial about a second profile, filled from an InterstitialViewModel
 * passed to display. onCreate builds an injection component and injects itself before anything
 * reads controller. It then shows flipper child 1 and clears the controller on a background
 * coroutine. display binds texts, colours, image and click handlers on the main thread, sends
 * content tracking in the background, and flips to child 0 last. The primary button opens its URL
 * through RouterActivity and finishes. The secondary button either finishes or first shows a
 * confirmation dialog, depending on DynamicParamChecker.
 */
package net.norvemex.mescomptes.celebrus.interstitial

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.squareup.picasso.Picasso
import fr.lorveto.android.common.ui.view.parseColorOrNull
import fr.lorveto.celebrus.interstitial.InterstitialBannerViewHolder
import fr.lorveto.celebrus.interstitial.infrastructure.BannerView
import fr.lorveto.celebrus.interstitial.infrastructure.DynamicParamChecker
import fr.lorveto.celebrus.interstitial.infrastructure.InterstitialClickController
import fr.lorveto.celebrus.interstitial.infrastructure.InterstitialViewModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.parseHtml
import fr.lorveto.shared.android.ui.view.setTextOrHide
import fr.lorveto.shared.android.ui.view.underlineText
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CelebrusInterstitialRebondBinding
import net.norvemex.mescomptes.deeplink.RouterActivity
import net.norvemex.mescomptes.main.AppComponentHolder

internal class CelebrusInterstitialMultiProfileActivity : GreenActivity(), BannerView {

    @Inject
    lateinit var controller: InterstitialClickController

    private lateinit var binding: CelebrusInterstitialRebondBinding

    /**
     * Only used by the see-later click to decide whether the confirmation dialog is shown before
     * closing.
     */
    private val popupState = DynamicParamChecker()

    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    companion object {
        fun newIntent(context: Context): Intent =
            Intent(context, CelebrusInterstitialMultiProfileActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before display or the clear call below reads controller, because reading
        // the lateinit earlier throws UninitializedPropertyAccessException.
        CelebrusInterstitialMultiProfileComponentFactory
            .builder()
            .setMainComponent(AppComponentHolder.component)
            .setInterstitialModule(InterstitialBannerViewHolder(this))
            .build()
            .onMultiProfileActivityReady(this)
        super.onCreate(savedInstanceState)
        binding = CelebrusInterstitialRebondBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Child 1 stays visible until display finishes binding and switches to child 0.
        binding.celebrusInterstitialViewFlipper.displayedChild = 1
        coroutineContextSwitcher.runOnBackground { controller.clear() }
    }

    override fun display(viewModel: InterstitialViewModel) {
        // All view work is posted to the main thread because views may only be touched there.
        coroutineContextSwitcher.runOnMain {
            // If message is null, Banniere.id is sent as an empty string.
            trackScreen("Multi profil", "Interstitiel/second profil",
                mapOf("Banniere.id" to (viewModel.message ?: ""))
            )
            // Each text is HTML-parsed only when present, and setTextOrHide receives null
            // otherwise.
            binding.celebrusInterstitialHeaderText.setTextOrHide(viewModel.header?.parseHtml())
            binding.celebrusInterstitialBodyText.setTextOrHide(viewModel.description?.parseHtml())
            binding.celebrusInterstitialPillTextView.setTextOrHide(viewModel.pill?.parseHtml())
            binding.CelebrusRebondButton.setTextOrHide(viewModel.primaryCallToAction?.parseHtml())
            binding.celebrusButtonSeeLater.setTextOrHide(viewModel.secondaryCallToAction?.parseHtml())
            binding.celebrusButtonSeeLater.underlineText()

            binding.closeCelebrusWidgetButton.isVisible = false

            // The colour is applied only when the string exists and parses. Otherwise the layout's
            // own background stays.
            viewModel.backgroundColor?.parseColorOrNull()?.toInt()?.let {
                binding.root.setBackgroundColor(it)
            }

            viewModel.pillBackgroundColor?.parseColorOrNull()?.toInt()?.let {
                ViewCompat.setBackgroundTintList(binding.celebrusInterstitialPillTextView, ColorStateList.valueOf(it))
            }

            // Picasso's into() returns Unit, not null, so the run branch below is reached only
            // when image itself is null.
            viewModel.image?.let { imageUrl ->
                Picasso.get()
                    .load(imageUrl)
                    .into(binding.celebrusInterstitialImageContent)
            } ?: run {
                binding.celebrusInterstitialImageContent.isVisible = false
            }
            // With no URL, no listener is attached, and tapping the primary button does nothing.
            viewModel.primaryCallToActionUrl?.let {
                binding.CelebrusRebondButton.setOnClickListener { view ->
                    onContentClicked(view, viewModel.message)
                    trackButton("Interstitiel second profil - ajouter maintenant")
                    startActivity(RouterActivity.newIntentWithUrl(this@CelebrusInterstitialMultiProfileActivity, it))
                    finish()
                }
            }
            // This listener is always attached. When isAtLeastFive is true for
            // primaryDynamicParam, the dialog is shown. When it is false, the activity closes at
            // once.
            binding.celebrusButtonSeeLater.setOnClickListener { view ->
                onContentClicked(view, viewModel.message)
                trackButton("Interstitiel second profil - activer plus tard")
                if (popupState.isAtLeastFive(viewModel.primaryDynamicParam))
                    showCancelationDialog()
                else
                    finish()
            }
            // Content tracking is sent only when trackingContent is present.
            viewModel.trackingContent?.let {
                coroutineContextSwitcher.runOnBackground {
                    controller.trackContent(it)
                }
            }
            // Switching here, after all bindings, keeps child 1 shown while views are being
            // filled.
            binding.celebrusInterstitialViewFlipper.displayedChild = 0
        }

    }

    /**
     * Click tracking is skipped entirely when contentName is null.
     */
    private fun onContentClicked(view: View, contentName: String?) {
        contentName?.let {
            coroutineContextSwitcher.runOnBackground {
                controller.trackClick(
                    view,
                    "authentification",
                    contentName
                )
            }
        }
    }

    /**
     * Only the positive button finishes the activity. Dismissing the dialog any other way leaves
     * the interstitial open.
     */
    private fun showCancelationDialog() {
        trackScreen("Multi profil", "Interstitiel/second profil/activer plus tard")
        AlertDialog.Builder(this)
            .setTitle(R.string.celebrus_multi_profile_cancelation_popin_title)
            .setMessage(R.string.celebrus_multi_profile_cancelation_popin_content)
            .setPositiveButton(R.string.celebrus_multi_profile_cancelation_popin_button) { _, _ ->
                finish()
            }
            .create().show()
    }
}
