/*
 * An Android screen shows a promotional banner that arrives through the BannerView display
 * callback. onCreate passes this activity to a newly built component before super.onCreate,
 * inflates the layout with the view flipper on child 1, and calls controller.clear in the
 * background. When display delivers a view model, it binds text, image and colours on the main
 * thread, records analytics and flips to child 0. Each banner button reports its click to the
 * controller in the background. The primary button opens a URL through RouterActivity, and the
 * other two buttons end the screen with RESULT_OK.
 */
package net.norvemex.mescomptes.celebrus.interstitial

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import com.squareup.picasso.Picasso
import fr.lorveto.android.common.ui.view.parseColorOrNull
import fr.lorveto.celebrus.interstitial.InterstitialBannerViewHolder
import fr.lorveto.celebrus.interstitial.infrastructure.BannerView
import fr.lorveto.celebrus.interstitial.infrastructure.InterstitialClickController
import fr.lorveto.celebrus.interstitial.infrastructure.InterstitialViewModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.parseHtml
import fr.lorveto.shared.android.ui.view.setTextOrHide
import fr.lorveto.shared.android.ui.view.underlineText
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.CelebrusInterstitialRebondBinding
import net.norvemex.mescomptes.deeplink.RouterActivity
import net.norvemex.mescomptes.main.AppComponentHolder

class CelebrusInterstitialActivity : GreenActivity(), BannerView {

    companion object {
        /**
         * The keys are private, so newIntent is the only code here that writes these extras.
         */
        private val PARAM_BANNER_PLACEMENT = "PARAM1"
        private val PARAM_INTERACTION_POINT = "PARAM2"

        fun newIntent(context: Context, bannerPlacement: String, interactionPoint: String) =
                Intent(context, CelebrusInterstitialActivity::class.java)
                        .putExtra(PARAM_BANNER_PLACEMENT, bannerPlacement)
                        .putExtra(PARAM_INTERACTION_POINT, interactionPoint)
    }

    /**
     * These values are read lazily from the launching intent. They are null if the extra is
     * absent, and then the tracking that needs them is skipped.
     */
    private val bannerPlacement by lazy { intent.getStringExtra(PARAM_BANNER_PLACEMENT) }
    private val interactionPoint by lazy { intent.getStringExtra(PARAM_INTERACTION_POINT) }
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.forActivity(this)

    lateinit var controller: InterstitialClickController
    lateinit var binding: CelebrusInterstitialRebondBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate and before any use of the lateinit controller. Reading
        // controller before it is assigned throws UninitializedPropertyAccessException.
        CelebrusInterstitialComponentFactory.builder()
                .setMainComponent(AppComponentHolder.component)
                .setInterstitialModule(InterstitialBannerViewHolder(this))
                .build()
                .onInterstitialActivityReady(this)
        super.onCreate(savedInstanceState)
        binding = CelebrusInterstitialRebondBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Child 1 stays visible until display switches the flipper to child 0 at the end of its
        // binding.
        binding.celebrusInterstitialViewFlipper.displayedChild = 1

        // The controller call runs off the main thread.
        coroutineSwitcher.runOnBackground { controller.clear() }
    }

    fun onFinish() {
        // The result is an empty Intent, so callers get only the RESULT_OK code.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    /**
     * A click is reported only when both the banner message and the interaction point are
     * non-null. Otherwise nothing is tracked.
     */
    fun onContentClicked(clickedView: View, viewModel: InterstitialViewModel) {
        viewModel.message?.let {
            interactionPoint?.let { interactionPoint ->
                coroutineSwitcher.runOnBackground {
                    controller.trackClick(clickedView, interactionPoint, it)
                }
            }
        }
    }

    override fun display(viewModel: InterstitialViewModel) {
        // Every view update and analytics call below is posted to the main thread. Only
        // trackContent is sent back to a background context.
        coroutineSwitcher.runOnMain {
            viewModel.message?.let {
                analyticsWrapper.addParam("Banniere.id", it)
            }
            bannerPlacement?.let {
                analyticsWrapper.addParam("Banniere.emplacement", it)
            }
            // With a null placement, format writes the text null. For example, placement home
            // gives Banniere fin de parcours - home.
            trackScreen("Banniere", "Banniere fin de parcours - %s".format(bannerPlacement))

            viewModel.trackingContent?.let {tracking ->
                coroutineSwitcher.runOnBackground {
                    controller.trackContent(tracking)
                }
            }

            binding.closeCelebrusWidgetButton.setOnClickListener { v -> onBannerLinkClick(viewModel, this@CelebrusInterstitialActivity, v) }

            // Picasso loads the image asynchronously. A missing image removes the view from the
            // layout instead of leaving an empty gap.
            if (viewModel.image != null) {
                Picasso.get().load(viewModel.image).into(binding.celebrusInterstitialImageContent)
            } else {
                binding.celebrusInterstitialImageContent.visibility = View.GONE
            }

            // A colour string that parseColorOrNull cannot read is ignored, and the layout keeps
            // its default background.
            viewModel.backgroundColor?.let {
                it.parseColorOrNull()?.let { binding.celebrusInterstitialRebondContentScrollView.setBackgroundColor(it) }
            }

            binding.celebrusInterstitialPillTextView.setTextOrHide(viewModel.pill?.parseHtml())
            viewModel.pillBackgroundColor?.let {
                it.parseColorOrNull()?.let {
                    ViewCompat.setBackgroundTintList(binding.celebrusInterstitialPillTextView, ColorStateList.valueOf(it))
                }
            }

            // The assignment inside let yields Unit, which is non-null, so the run branch hides
            // the view only when header is null.
            viewModel.header?.let {
                binding.celebrusInterstitialHeaderText.text = it.parseHtml()
            } ?: run { binding.celebrusInterstitialHeaderText.visibility = View.GONE }

            viewModel.description?.let {
                binding.celebrusInterstitialBodyText.text = it.parseHtml()
            } ?: run { binding.celebrusInterstitialBodyText.visibility = View.GONE }

            viewModel.primaryCallToAction?.let { primaryCallToAction ->
                binding.CelebrusRebondButton.text = primaryCallToAction.parseHtml()
                binding.CelebrusRebondButton.setOnClickListener { v -> onBannerActionClick(viewModel, this@CelebrusInterstitialActivity, primaryCallToAction, v) }
            } ?: run { binding.CelebrusRebondButton.visibility = View.GONE }

            viewModel.secondaryCallToAction?.let { secondaryCallToAction ->
                binding.celebrusButtonSeeLater.text = secondaryCallToAction.parseHtml()
                binding.celebrusButtonSeeLater.underlineText()
                binding.celebrusButtonSeeLater.setOnClickListener { v -> onBannerSeeLaterClick(viewModel, this@CelebrusInterstitialActivity, secondaryCallToAction, v) }
            } ?: run { binding.celebrusButtonSeeLater.visibility = View.GONE }

            binding.celebrusInterstitialViewFlipper.displayedChild = 0
        }
    }

    /**
     * The result is set to OK before the router opens, but this screen is not finished and stays
     * underneath. Without a URL, the click is only tracked.
     */
    private fun onBannerActionClick(viewModel: InterstitialViewModel, activity: CelebrusInterstitialActivity, actionLabel: String, clickedView: View) {
        viewModel.message?.let {
            activity.analyticsWrapper.addParam("Banniere.id", it)
            activity.trackButton("Clic banniere fin parcours - %s".format(actionLabel.parseHtml()))
        }
        activity.onContentClicked(clickedView, viewModel)
        viewModel.primaryCallToActionUrl?.let {
            activity.setResult(Activity.RESULT_OK, Intent())
            activity.startActivity(RouterActivity.newIntentWithUrl(activity, it))
        }
    }

    /**
     * This secondary action tracks the click with its own label, then closes the screen with
     * RESULT_OK.
     */
    private fun onBannerSeeLaterClick(viewModel: InterstitialViewModel, activity: CelebrusInterstitialActivity, actionLabel: String, clickedView: View) {
        viewModel.message?.let {
            activity.analyticsWrapper.addParam("Banniere.id", it)
            activity.trackButton("Clic banniere fin parcours - %s".format(actionLabel.parseHtml()))
        }
        activity.onContentClicked(clickedView, viewModel)
        activity.onFinish()
    }

    /**
     * The close button uses the banner message, not a label, in its tracking text.
     */
    private fun onBannerLinkClick(viewModel: InterstitialViewModel, activity: CelebrusInterstitialActivity, clickedView: View) {
        viewModel.message?.let {
            activity.analyticsWrapper.addParam("Banniere.id",  it)
            activity.trackButton("Link banniere fin parcours - %s".format(viewModel!!.message))
        }
        activity.onContentClicked(clickedView, viewModel)
        activity.onFinish()
    }
}
