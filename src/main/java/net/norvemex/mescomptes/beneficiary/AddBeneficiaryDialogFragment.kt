package net.norvemex.mescomptes.beneficiary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.norvemex.mescomptes.beneficiary.international.introduction.AddInternationalBeneficiaryIntroductionActivity
import net.norvemex.mescomptes.beneficiary.sepa.france.AddSepaFranceBeneficiaryActivity
import net.norvemex.mescomptes.databinding.BeneficiaryCountryChoiceBinding

/**
 * Bottom sheet asking where the new beneficiary's account is: in France (SEPA form) or abroad
 * (international flow). Either choice closes the sheet.
 */
class AddBeneficiaryDialogFragment : BottomSheetDialogFragment() {

    private var binding: BeneficiaryCountryChoiceBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return BeneficiaryCountryChoiceBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val choices = binding ?: return
        val onFrance = View.OnClickListener {
            startActivity(AddSepaFranceBeneficiaryActivity.newIntent(requireContext()))
            dismiss()
        }
        val onAbroad = View.OnClickListener {
            startActivity(AddInternationalBeneficiaryIntroductionActivity.createIntent(requireContext()))
            dismiss()
        }
        choices.beneficiaryCountryChoiceFranceIcon.setOnClickListener(onFrance)
        choices.beneficiaryCountryChoiceFranceText.setOnClickListener(onFrance)
        choices.beneficiaryCountryChoiceWorldIcon.setOnClickListener(onAbroad)
        choices.beneficiaryCountryChoiceAbroadText.setOnClickListener(onAbroad)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): AddBeneficiaryDialogFragment = AddBeneficiaryDialogFragment()
    }
}
