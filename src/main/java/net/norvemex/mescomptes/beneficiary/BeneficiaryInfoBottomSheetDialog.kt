package net.norvemex.mescomptes.beneficiary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.norvemex.mescomptes.R

/**
 * Bottom sheet telling how to get a beneficiary to transfer to, opened from the transfer
 * configuration screen when no credit account can be chosen.
 */
class BeneficiaryInfoBottomSheetDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_beneficiary_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.beneficiaryInfoCloseButton).setOnClickListener { dismiss() }
    }

    companion object {
        @JvmStatic
        fun newInstance(): BeneficiaryInfoBottomSheetDialog = BeneficiaryInfoBottomSheetDialog()
    }
}
