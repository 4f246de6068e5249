/*
 * Holds a lazily built bottom sheet dialog that lists choices through a shared ChooseCardAdapter,
 * for subclasses to configure and show. The binding is inflated on first access, and the dialog,
 * also built on first access, reuses that same binding, so views set up through bottomSheetBinding
 * are the ones the dialog displays.
 */
package net.norvemex.mescomptes.cardupgrade

import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.cardupgrade.step1ChooseCard.ChooseCardAdapter
import net.norvemex.mescomptes.databinding.CardUpgradeContributionsBinding

open class ChooseCardBottomSheet: PasswordVerifyingActivity() {

    val chooseCardAdapter = ChooseCardAdapter()

    private val bindingLazy = lazy {
        CardUpgradeContributionsBinding.inflate(LayoutInflater.from(context), null, false)
    }

    val bottomSheetBinding: CardUpgradeContributionsBinding
        get() = bindingLazy.value

    private val bottomSheetDialogLazy = lazy {
        BottomSheetDialog(requireContext()).apply {
            setCanceledOnTouchOutside(true)
            bottomSheetBinding.contributionsRecyclerView.adapter = chooseCardAdapter
            setContentView(bottomSheetBinding.root)
            // peekHeight is in pixels, so the collapsed height does not scale with screen density.
            behavior.peekHeight = 1000
        }
    }

    val bottomSheetDialog: BottomSheetDialog
        get() = bottomSheetDialogLazy.value

}
