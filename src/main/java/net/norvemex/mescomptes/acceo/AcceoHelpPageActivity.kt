/*
 * Displays a help screen whose texts end with info icons, and tapping those texts opens a shared
 * information popup. onCreate builds a dedicated component around a HelpPagePresenter that holds
 * this activity as its HelpPageView, and attaching that component injects the controller. The page
 * button runs controller.loadHelpPage on a background context. showUrl, the view callback,
 * switches back to main and opens the URL in an external viewer. Screen visits and button taps are
 * tracked for analytics along the way.
 */
package net.norvemex.mescomptes.acceo

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import javax.inject.Inject

import fr.lorveto.acceo.helppage.HelpPagePresenter
import fr.lorveto.acceo.helppage.infrastructure.HelpPageController
import fr.lorveto.acceo.helppage.infrastructure.HelpPageView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.appendIcon

import net.norvemex.mescomptes.GreenLockedActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.AcceoHelpPageBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class AcceoHelpPageActivity : GreenLockedActivity(), HelpPageView {

    @Inject
    lateinit var controller: HelpPageController

    companion object {
        @JvmStatic
        fun newIntent(context: Context) = Intent(
            context,
            AcceoHelpPageActivity::class.java
        )
    }

    private lateinit var binding: AcceoHelpPageBinding
    /**
     * Created when the activity is constructed. It provides the background context used by the
     * page button and the main context used by showUrl.
     */
    private val lifecycleContextSwitcher = LifecycleCoroutineContextSwitcher.factory.forActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component must be attached before super.onCreate and before any click can reach
        // controller, which is a lateinit.
        AcceoHelpPageComponent.builder()
            .setMainComponent(AppComponentHolder.component)
            .setHelpPageModule(HelpPagePresenter(this))
            .build()
            .attach(this)
        super.onCreate(savedInstanceState)
        binding = AcceoHelpPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.includeToolbar.toolbar)
        bindTexts()
        bindClickListeners()
    }

    override fun onStart() {
        super.onStart()
        // Tracked on every onStart, so returning to the screen counts as another visit.
        trackScreen(
            "Aide",
            "Aide/Services sourds et malentendants Acceo"
        )
    }

    private fun bindTexts() {
        with(binding) {
            subTitle.appendIcon(
                getString(R.string.acceo_page_subtitle),
                R.drawable.ic_aceo_icon_infos_white
            )
            description.appendIcon(
                getString(R.string.acceo_page_information),
                R.drawable.ic_aceo_icon_infos
            )
            stepsHowItWorks.secondStepDescription.appendIcon(
                getString(R.string.acceo_page_section2_Item2_content),
                R.drawable.ic_aceo_icon_infos
            )
            conditions.title.appendIcon(
                getString(R.string.acceo_page_section3_title),
                R.drawable.ic_aceo_icon_infos
            )
        }
    }

    private fun bindClickListeners() {
        with(binding) {
            // Five views open the same popup, so any change to its content affects every one of
            // these entry points.
            subTitle.setOnClickListener { showInformationPopup() }
            description.setOnClickListener { showInformationPopup() }
            deafAndHardService.text.setOnClickListener { showInformationPopup() }
            stepsHowItWorks.secondStepDescription.setOnClickListener { showInformationPopup() }
            conditions.title.setOnClickListener { showInformationPopup() }
            pageButton.setOnClickListener {
                trackButton("Acceder au service Acceo - sourds et malentendants")
                // Loading runs off the main thread, which is why showUrl switches back to main
                // before it starts an activity.
                lifecycleContextSwitcher.runOnBackground {
                    controller.loadHelpPage()
                }
            }
        }
    }

    private fun showInformationPopup() {
        trackScreen("Aide", "Aide/Services sourds et malentendants Acceo/popin information")
        AlertDialog.Builder(this)
            .run {
                setTitle(getString(R.string.acceo_page_bottom_sheet_title))
                // Because the popup is not cancelable, only the OK button closes it, and each
                // opening is tracked as its own screen.
                setCancelable(false)
                setMessage(getString(R.string.acceo_page_bottom_sheet_content))
                setPositiveButton(R.string.common_ok) { dialog, _ -> dialog.dismiss() }
                show()
            }
    }

    override fun showUrl(url: String) {
        lifecycleContextSwitcher.runOnMain {
            // The callback receives the URL returned by analyticsWrapper.handleUrl, and that URL,
            // not the original, is the one opened.
            analyticsWrapper.handleUrl(Uri.parse(url)) { urlWithVisitorId ->
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlWithVisitorId))
                // resolveActivity returns null when no installed app can handle ACTION_VIEW for
                // the URL, and the launch is then skipped instead of throwing
                // ActivityNotFoundException.
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                }
            }
        }
    }
}
