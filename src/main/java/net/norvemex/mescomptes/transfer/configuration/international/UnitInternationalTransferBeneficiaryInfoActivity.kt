/*
 * Shows beneficiary information with confirm and cancel actions. onCreate first builds
 * BeneficiaryInfoComponent from the app component and an InfoNoFeesScreen that wraps this
 * activity, then hands the activity to it. After inflating the layout, it runs the controller. The
 * InfoNoFeesView methods navigateToNewFlow and navigateToLegacyFlow decide what the
 * complete-beneficiary button does.
 */
package net.norvemex.mescomptes.transfer.configuration.international

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import fr.lorveto.android.common.showDisabledFeatureDialog
import fr.lorveto.transfer.infonofees.InfoNoFeesScreen
import fr.lorveto.transfer.infonofees.infrastruture.InfoNoFeesController
import fr.lorveto.transfer.infonofees.infrastruture.InfoNoFeesView
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.UnitInternationalTransferBeneficiaryInfoBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class UnitInternationalTransferBeneficiaryInfoActivity: GreenActivity(), InfoNoFeesView {

    companion object {
        fun createIntent(context: Activity): Intent {
            return Intent(context, UnitInternationalTransferBeneficiaryInfoActivity::class.java)
        }
    }

    /**
     * This field is set through onBeneficiaryInfoReady and must be set before controller.execute
     * runs.
     */
    @Inject
    lateinit var controller: InfoNoFeesController
    private lateinit var binding: UnitInternationalTransferBeneficiaryInfoBinding

    /**
     * This is the only path that returns RESULT_OK; every other exit finishes with a canceled
     * result.
     */
    private fun onConfirmClicked(view: View) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onCancelClicked(view: View) {
        finish()
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onHelpClicked(view: View) {
        showDisabledFeatureDialog()
    }

    private fun setupClickListeners() {
        binding.crossImageView.setOnClickListener(this::onBackClicked)
        binding.cancelButton.setOnClickListener(this::onCancelClicked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is built before super.onCreate and before the binding exists.
        BeneficiaryInfoComponent.newBuilder()
            .setMainDependency(AppComponentHolder.component)
            .setInfoNoFees(InfoNoFeesScreen(this))
            .build()
            .onBeneficiaryInfoReady(this)

        super.onCreate(savedInstanceState)
        binding = UnitInternationalTransferBeneficiaryInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        trackScreen(
            "Virements",
            "Virements/beneficiaires/fiche detail beneficiaire/info benef frais envoi"
        )

        // The binding is already inflated here, so if the navigate methods are called they can
        // safely touch the binding.
        controller.execute()
        setupClickListeners()
    }

    /**
     * Until one of these navigate methods runs, the complete-beneficiary button has no click
     * listener.
     */
    override fun navigateToNewFlow() {
        binding.completeBeneficiaryButton.setOnClickListener(this::onConfirmClicked)
    }

    override fun navigateToLegacyFlow() {
        binding.completeBeneficiaryButton.setOnClickListener(this::onHelpClicked)
    }
}
