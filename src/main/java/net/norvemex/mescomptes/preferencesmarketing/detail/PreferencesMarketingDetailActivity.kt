/*
 * Shows one marketing consent purpose as a switch with a title, HTML description, optional image,
 * link and footer, and lets the user change that consent. onCreate injects the controller through
 * a component that receives this activity wrapped in DetailViewHolder, then calls
 * controller.clearPurpose on a background coroutine. The PreferenceView callbacks fill or update
 * the screen on the main thread through coroutineSwitcher. Switch clicks go through updateConsent
 * to controller.updatePurpose, and during each background call the view flipper shows child 1.
 */
package net.norvemex.mescomptes.preferencesmarketing.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import fr.lorveto.onetrust.preferencemarketing.detail.DetailViewHolder
import fr.lorveto.onetrust.preferencemarketing.detail.insfrastructure.PreferenceInteractorAdapter
import fr.lorveto.onetrust.preferencemarketing.detail.insfrastructure.PreferencesMarketingReadItemViewModel
import fr.lorveto.onetrust.preferencemarketing.detail.insfrastructure.PreferenceView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.setHtmlText
import fr.lorveto.shared.android.ui.view.underlineText
import fr.lorveto.shared.android.util.requireStringExtra
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.PreferencesMarketingDetailBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.preferencesmarketing.additionalinformation.PreferencesMarketingAdditionalInformationActivity

class PreferencesMarketingDetailActivity : GreenActivity(), PreferenceView {

    companion object {

        /**
         * createIntent writes the purpose name under this key and purposeName reads it back, so
         * both must use this constant.
         */
        private const val EXTRA_PURPOSE = "param#9291"

        fun createIntent(context: Context, purposeName: String) =
            Intent(context, PreferencesMarketingDetailActivity::class.java).apply {
                putExtra(EXTRA_PURPOSE, purposeName)
            }
    }

    @Inject
    lateinit var controller: PreferenceInteractorAdapter

    /**
     * Tied to this activity's lifecycle. Controller calls go through runOnBackground, and every
     * view change in the callbacks goes through runOnMain.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory(this)

    /**
     * Lazy because the activity's intent is not available while its properties are initialised,
     * only once it is created.
     */
    private val purposeName: String by lazy { intent.requireStringExtra(EXTRA_PURPOSE) }
    /**
     * Assigned in onCreate before any background call starts, so the callbacks can rely on it.
     */
    private lateinit var binding: PreferencesMarketingDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the component from the app component and a DetailViewHolder around this activity,
        // then fills the @Inject controller field.
        DaggerDetailComponent
            .builder()
            .setMainComponent(AppComponentHolder.component)
            .setDetailDependencies(DetailViewHolder(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)

        binding = PreferencesMarketingDetailBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setupToolbar(binding.includeToolbar.toolbar)
        // Child 1 is shown while the purpose is loading, child 0 once the content is ready
        binding.preferencesMarketingDetailViewFlipper.displayedChild = 1

        coroutineSwitcher.runOnBackground {
            controller.clearPurpose(purposeName)
        }
    }


    /**
     * Sends nothing unless both name and action are non-null. For example, ("T", "A", null) sends
     * trackButton("T", {A: "1"}), and channel "mail" also adds "offres.canal" to "mail".
     */
    private fun trackEvent(eventName: String?, eventAction: String?, channel: String?) {
        if (eventName != null && eventAction != null) {
            if (channel == null) {
                trackButton(
                    eventName,
                    mapOf(eventAction to "1")
                )
            } else {
                trackButton(
                    eventName,
                    mapOf(
                        eventAction to "1",
                        "offres.canal" to channel
                    )
                )
            }
        }
    }

    /**
     * Switches the flipper to its loading child first, so the screen stays covered until a
     * callback sets it back to child 0.
     */
    private fun updateConsent(
        isChecked: Boolean,
        purposeAction: String?,
        analyticsSwitchName: String?,
        channel: String?
    ) {
        binding.preferencesMarketingDetailViewFlipper.displayedChild = 1
        coroutineSwitcher.runOnBackground {
            controller.updatePurpose(
                purposeName, isChecked, purposeAction, analyticsSwitchName, channel
            )
        }
    }

    /**
     * The click has already toggled the switch before updateConsent ran, so inverting isChecked
     * restores the value shown before the attempt.
     */
    override fun displayUpdateFailure() {
        coroutineSwitcher.runOnMain {
            // Revert the switch to its state before the failed update
            binding.preferencesMarketingDetailSwitch.let { toggle ->
                toggle.isChecked = !toggle.isChecked
            }
            showDialog()
            binding.preferencesMarketingDetailViewFlipper.displayedChild = 0
        }
    }

    override fun displayPreferencesMarketingDetail(viewModel: PreferencesMarketingReadItemViewModel) {
        coroutineSwitcher.runOnMain {
            binding.includeToolbar.toolbar.title = viewModel.toolbarTitle
            binding.preferencesMarketingDetailTitleTextView.setText(viewModel.switchTitle)
            binding.preferencesMarketingDetailSwitch.isChecked = viewModel.isSwitchEnabled
            binding.preferencesMarketingDetailDescriptionTextView.setHtmlText(viewModel.description)
            // The listener runs after the switch has toggled, so isChecked is the new value.
            // Checked sends analyticsSwitchActivate as purposeAction, and unchecked sends
            // analyticsSwitchDeactivate.
            binding.preferencesMarketingDetailSwitch.setOnClickListener {
                updateConsent(
                    binding.preferencesMarketingDetailSwitch.isChecked,
                    if (binding.preferencesMarketingDetailSwitch.isChecked) viewModel.analyticsSwitchActivate else viewModel.analyticsSwitchDeactivate,
                    viewModel.analyticsSwitchName,
                    viewModel.analyticsChannel
                )
            }

            // imageDrawable is a drawable resource id. When it is null, the image view keeps
            // whatever it already shows.
            viewModel.imageDrawable?.let {
                binding.preferenceImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@PreferencesMarketingDetailActivity,
                        it
                    )
                )
            }

            viewModel.analyticsScreenTitle?.let {
                trackScreen("Parametres", it)
            }

            binding.preferencesMarketingDetailLinkTextView.setText(viewModel.link)
            // The link is hidden when null or blank. When shown, a click opens the additional
            // information screen for the same purposeName.
            binding.preferencesMarketingDetailLinkTextView.isVisible = !viewModel.link.isNullOrBlank()
            binding.preferencesMarketingDetailLinkTextView.underlineText()
            binding.preferencesMarketingDetailLinkTextView.setOnClickListener {
                startActivity(
                    PreferencesMarketingAdditionalInformationActivity.createIntent(
                        this@PreferencesMarketingDetailActivity,
                        purposeName
                    )
                )
            }
            binding.preferencesMarketingDetailFooterTextView.setHtmlText(viewModel.footer)
            binding.preferencesMarketingDetailFooterTextView.isVisible =
                !viewModel.footer.isNullOrBlank()
            // Revealed only after every field and listener is set.
            binding.preferencesMarketingDetailViewFlipper.displayedChild = 0
        }
    }

    /**
     * Only shows the dialog and does not touch the flipper.
     */
    override fun displayFailure() {
        coroutineSwitcher.runOnMain {
            showDialog()
        }
    }

    override fun displayUpdateSuccess(
        description: String,
        footer: String?,
        analyticsSwitchName: String?,
        analyticsScreenTitle: String?,
        analyticsChannel: String?
    ) {
        coroutineSwitcher.runOnMain {
            // Uses the screen title as the event name and the switch name as the action key.
            trackEvent(
                analyticsScreenTitle,
                analyticsSwitchName,
                analyticsChannel
            )
            // Tells the calling screen that a consent update succeeded. Further successes set the
            // same result again.
            setResult(Activity.RESULT_OK)
            binding.preferencesMarketingDetailDescriptionTextView.setHtmlText(description)
            binding.preferencesMarketingDetailFooterTextView.setHtmlText(footer)
            binding.preferencesMarketingDetailFooterTextView.isVisible = !footer.isNullOrBlank()
            binding.preferencesMarketingDetailViewFlipper.displayedChild = 0
        }
    }

}
