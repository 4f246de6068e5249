/*
 * Shows the detail of one tip, identified by an integer id carried in the launch intent. onCreate
 * injects the TipDetailLoader through TipDetailComponent, inflates the layout, reads and checks
 * the id, and asks the loader to load the tip on the background context. render and reset are the
 * TipDetailView callbacks. render adds the header plus any present sections and tracks the screen,
 * while reset shows a dialog. The share and media-click callbacks track a page and open another
 * activity. All UI work is routed through the lifecycle switcher's main context.
 */
package net.norvemex.mescomptes.tipsection.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.tipsection.detail.TipDetailModule
import fr.lorveto.tipsection.detail.infrastructure.TipDetailLoader
import fr.lorveto.tipsection.detail.infrastructure.TipDetailView
import fr.lorveto.tipsection.detail.view.MediaCarouselView
import fr.lorveto.tipsection.detail.view.OnMediaClickListener
import fr.lorveto.tipsection.detail.view.TipDetailDescriptionView
import fr.lorveto.tipsection.detail.view.TipDetailHeaderView
import fr.lorveto.tipsection.detail.view.TipDetailStepsView
import fr.lorveto.tipsection.detail.view.TipDetailTipView
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.TipDetailBinding
import net.norvemex.mescomptes.deeplink.RouterActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.tipsection.media.TipImageActivity

class TipDetailActivity : GreenActivity(), TipDetailView, TipDetailTipView.OnTipShareListener, OnMediaClickListener {

    @Inject
    lateinit var controller: TipDetailLoader
    private lateinit var binding: TipDetailBinding
    /**
     * Created with the activity, before onCreate; every switch between background and main work
     * here goes through it.
     */
    private val lifecycleSwitcher = LifecycleCoroutineContextSwitcher.create(this)
    /**
     * -1 marks an id that was not supplied; onCreate rejects it.
     */
    private var tipId = -1

    companion object {
        /**
         * The same key is used to write the extra in createIntent and to read it in onCreate.
         */
        private const val PARAM_TIP_ID = "PARAM#001"

        fun createIntent(context: Context, tipId: Int): Intent {
            val intent = Intent(context, TipDetailActivity::class.java)
            intent.putExtra(PARAM_TIP_ID, tipId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so controller is already set when the
        // background load at the end of this method calls it.
        TipDetailComponent.builder()
            .setMainModule(AppComponentHolder.component)
            .setTipDetailModule(TipDetailModule(this))
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)

        // View setup
        binding = TipDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Intent parsing
        tipId = intent.getIntExtra(PARAM_TIP_ID, -1)
        // An intent without the extra, or one carrying -1 itself, fails here with
        // IllegalArgumentException, so a tip whose id is -1 cannot be shown.
        require(tipId != -1) { "this activity needs a TIP ID ¯\\_(ツ)_/¯" }

        // Toolbar setup
        val toolbar = binding.appbar.toolbar
        setupToolbar(toolbar)

        // The load starts only after binding is inflated, because render later writes into
        // binding's layouts.
        lifecycleSwitcher.runOnBackground {
            controller.loadTip(tipId)
        }
    }

    override fun onTipShare(context: Context, callToActionUri: String, title: String) {
        lifecycleSwitcher.runOnMain {
            // For a title "Wifi", the page is tracked as "Fiche astuce - Wifi". The router intent
            // is built from the context parameter rather than this activity.
            val activityTitle = String.format("Fiche astuce - %s", title)
            trackPage("Astuces", activityTitle)
            startActivity(RouterActivity.newIntentWithUrl(context, callToActionUri))
        }
    }

    override fun render(tipDetailViewModel: TipDetailView.TipDetailViewModel) {
        lifecycleSwitcher.runOnMain {
            val activity = this@TipDetailActivity

            // The header is always rendered. The media, steps, call-to-action and footer sections
            // are drawn only when their view model is non-null, in that order. All go into
            // mainContainerLayout except the footer, which goes into scrollChildLayout.
            with(tipDetailViewModel.headerViewModel) {
                activity.title = headerTitle
                TipDetailHeaderView(activity, binding.mainContainerLayout, this).render()
            }
            tipDetailViewModel.mediaSectionViewModel?.apply {
                // The activity is passed in alongside tipId; it implements OnMediaClickListener.
                MediaCarouselView(activity, binding.mainContainerLayout, this, activity, tipId).render()
            }
            tipDetailViewModel.stepSectionViewModel?.apply {
                TipDetailStepsView(activity, binding.mainContainerLayout, this).render()
            }
            tipDetailViewModel.callToActionViewModel?.apply {
                // The activity is passed in as well; it implements OnTipShareListener.
                TipDetailTipView(activity, binding.mainContainerLayout, this, activity).render()
            }
            tipDetailViewModel.footerViewModel?.apply {
                TipDetailDescriptionView(activity, binding.scrollChildLayout, this).render()
            }

            // For a header title "Wifi", the screen is tracked as "Astuces/Wifi".
            val titles = String.format("Astuces/%s", tipDetailViewModel.headerViewModel.headerTitle)
            trackScreen("Astuces", titles)
        }
    }

    override fun reset() {
        // Shows the base activity's dialog on the main context.
        lifecycleSwitcher.runOnMain {
            super.showDialog()
        }
    }

    override fun onMediaClick(position: Int, index: Int) {
        lifecycleSwitcher.runOnMain {
            // The title is read from the toolbar at click time. With the toolbar showing "Wifi",
            // the page becomes "Fiche astuce - Wifi - clic image".
            val toolbarTitle = String.format("Fiche astuce - %s - clic image", binding.appbar.toolbar.title)
            trackPage("Astuces", toolbarTitle)
            startActivity(TipImageActivity.createIntent(this@TipDetailActivity, position, index))
        }
    }
}
