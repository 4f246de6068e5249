/*
 * Offers two choices, each a pair of icon and text that call one feature flipping controller
 * method; the answer comes back through one of the FeatureFlippingView callbacks. A callback
 * either opens an activity and dismisses the sheet, or shows an alert about the international
 * option, or passes an error to the host activity and dismisses. The graph is built in onAttach
 * with this sheet as the screen's view. The view binding exists only from onCreateView to
 * onDestroyView.
 */
package net.norvemex.mescomptes.beneficiary

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import fr.lorveto.android.common.BaseActivity
import fr.lorveto.beneficiaries.featureflipping.FeatureFlippingScreen
import fr.lorveto.beneficiaries.featureflipping.infrastructure.FeatureFlippingController
import fr.lorveto.beneficiaries.featureflipping.infrastructure.FeatureFlippingPresenter
import fr.lorveto.beneficiaries.featureflipping.infrastructure.FeatureFlippingView
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.beneficiary.international.information.AddInternationalBeneficiaryInformationActivity
import net.norvemex.mescomptes.beneficiary.international.introduction.AddInternationalBeneficiaryIntroductionActivity
import net.norvemex.mescomptes.beneficiary.sepa.france.AddSepaFranceBeneficiaryActivity
import net.norvemex.mescomptes.databinding.BeneficiaryCountryChoiceBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.profile.internationaltransfer.settings.InternationalTransferSettingsActivity

/**
 * Bottom sheet asking where the new beneficiary's account is: in France (SEPA form) or abroad
 * (international flow). Each choice goes through the feature flags (DaggerBeneficiaryComponent): an open form closes
 * the sheet.
 */
class AddBeneficiaryDialogFragment : BottomSheetDialogFragment(), FeatureFlippingView {

    private var binding: BeneficiaryCountryChoiceBinding? = null

    lateinit var analyticsTracker: AnalyticsTracker2

    lateinit var featureFlippingController: FeatureFlippingController

    lateinit var featureFlippingPresenter: FeatureFlippingPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A new graph is built on each attach, with this sheet passed to the feature flipping
        // screen, so the controller's answers return to the callbacks below.
        DaggerBeneficiaryComponent.builder()
            .setFeatureFlippingModule(FeatureFlippingScreen(this))
            .setMainModule(AppComponentHolder.component)
            .build()
            .onBeneficiaryEvent(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return BeneficiaryCountryChoiceBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is null only outside the onCreateView to onDestroyView window; returning
        // then leaves the rows without listeners.
        val choices = binding ?: return
        // One listener per choice is shared by the icon and the text, so both parts of a row
        // behave the same.
        val onFrance = View.OnClickListener { featureFlippingController.openSepaFlow() }
        val onAbroad = View.OnClickListener { featureFlippingController.openInternationalFlow() }
        choices.beneficiaryCountryChoiceFranceIcon.setOnClickListener(onFrance)
        choices.beneficiaryCountryChoiceFranceText.setOnClickListener(onFrance)
        choices.beneficiaryCountryChoiceWorldIcon.setOnClickListener(onAbroad)
        choices.beneficiaryCountryChoiceAbroadText.setOnClickListener(onAbroad)
    }

    override fun showSepaAddForm() = open(AddSepaFranceBeneficiaryActivity.newIntent(requireContext()))

    override fun showInternationalDisplayInfo() = open(AddInternationalBeneficiaryIntroductionActivity.createIntent(requireContext()))

    override fun showInternationalAddForm() = open(AddInternationalBeneficiaryInformationActivity.createIntent(requireContext()))

    /** International transfers are not activated: on a phone the option can be activated from here. */
    override fun showDesktopAddBeneficiary() {
        // The negative button closes only the alert, and the sheet stays open for another choice.
        // The positive button opens the settings through open, which also dismisses the sheet.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.beneficiaries_international_popup_title)
            .setMessage(R.string.beneficiaries_add_international_activate_option_message)
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.international_transfer_popup_activate_option) { _, _ ->
                open(InternationalTransferSettingsActivity.createIntent(requireContext()))
            }
            .show()
    }

    /** International transfers are not activated: on a tablet the option is activated from the phone's app. */
    override fun showMobileAddBeneficiary() {
        // This alert has only a close button: nothing is opened, and the sheet stays open.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.beneficiaries_international_popup_title)
            .setMessage(R.string.beneficiaries_add_international_activate_option_tablet_message)
            .setNegativeButton(R.string.beneficiaries_add_sepa_france_confirmation_popup_close) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun displayError(errorDisplayModel: ErrorDisplayModel) {
        (activity as? BaseActivity)?.showErrorDialog(errorDisplayModel)
        dismiss()
    }

    private fun open(intent: android.content.Intent) {
        // The activity is started before dismiss, while the fragment is still attached and
        // requireContext in the callers still has a host.
        startActivity(intent)
        dismiss()
    }

    override fun onDestroyView() {
        // Dropped so the sheet does not keep the destroyed view tree; onViewCreated's null check
        // relies on it.
        binding = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): AddBeneficiaryDialogFragment = AddBeneficiaryDialogFragment()
    }
}
