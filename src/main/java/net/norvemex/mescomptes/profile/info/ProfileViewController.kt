/*
 * Binds the profile presenter's display models onto the fragment's view binding.
 * showProfileDetails picks the avatar, fills the name and id, switches each settings section on or
 * off from the model's flags, hands the model to mainCoordinatorLazy and finally stores it on the
 * fragment. Row clicks go back to profileInfoPresenter, while errors and the profile web page are
 * handed to the fragment. Unlike the email controller, nothing here switches threads, so these
 * methods rely on being called on the main thread as Android views require.
 */
package net.norvemex.mescomptes.profile.info

import android.view.View
import com.squareup.picasso.Picasso
import fr.lorveto.android.common.profile.ProfileStatusView
import fr.lorveto.android.common.profile.displaymodel.ProfileDisplayModel
import fr.lorveto.android.common.profile.displaymodel.ProfileTransferDisplayModel
import fr.lorveto.android.common.profile.info.ProfileInfoPresenter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.profile.info.webview.WebViewProfileActivity

class ProfileViewController(private val fragment: ProfileAndParametersFragment,
                            private val profileInfoPresenter: ProfileInfoPresenter) : ProfileStatusView {
    /**
     * The click listener is set whether or not the transfer row is visible; a tap forwards to the
     * presenter's second action.
     */
    override fun showDisplayInfo(profileTransferDisplayModel: ProfileTransferDisplayModel) {
        fragment.binding.includeProfileAndParameters.transferLayout.visibility = if (profileTransferDisplayModel.isProfileTransferVisible) View.VISIBLE else View.GONE
        fragment.binding.includeProfileAndParameters.transferLayout.setOnClickListener {
            profileInfoPresenter.onSecondActionClicked()
        }
    }

    override fun showProfileDetails(profileDisplayModel: ProfileDisplayModel) {
        val binding = fragment.binding
        val userDetails = profileDisplayModel.user
        val uri = userDetails.avatar
        // A non-null avatar is loaded asynchronously by Picasso and cropped to a circle; otherwise
        // a bundled image is chosen from the session segment rather than from the model.
        if (uri != null) {
            Picasso.get().load(uri).transform(jp.wasabeef.picasso.transformations.CropCircleTransformation()).into(binding.profileImageView)
        } else {
            val userType = fragment.sessionRepository.segment
            when (userType) {
                // BPF and BPF_E_PRIVATE share one avatar, PRO has its own, and any other segment
                // gets the default one.
                ProfileType.BPF, ProfileType.BPF_E_PRIVATE -> binding.profileImageView.setImageResource(R.drawable.ic_avatar_profile_bpf)
                ProfileType.PRO -> binding.profileImageView.setImageResource(R.drawable.ic_avatar_profile_pro)
                else -> binding.profileImageView.setImageResource(R.drawable.ic_avatar_profile_part)
            }
        }
        binding.profileNameTextView.text = userDetails.name
        binding.profileIdTextView.text = userDetails.unencryptedId
        // Index 1 shows the flipper's second child when the id must be hidden and 0 shows the
        // first, so this depends on the child order in the layout.
        binding.profileIdViewFlipper.displayedChild = if (profileDisplayModel.shouldHideUserId) 1 else 0
        // The email controller can also hide this row, so whichever of the two runs last sets its
        // final visibility.
        binding.includeProfileInformation.emailLayout.visibility = if (profileDisplayModel.shouldShowEmailAdress) View.VISIBLE else View.GONE

        // The savings title stays visible as long as at least one of the risk or client sections
        // is shown; both section descriptions follow the same shouldShowSubTitle flag.
        binding.savingsTitleTextView.visibility = if (profileDisplayModel.shouldShowRiskProfile || profileDisplayModel.shouldShowClientProfile) View.VISIBLE else View.GONE
        binding.includeProfileSavings.riskProfileInfoLayout.visibility = if (profileDisplayModel.shouldShowRiskProfile) View.VISIBLE else View.GONE
        binding.includeProfileSavings.riskProfileInfoDescriptionTextView.visibility = if (profileDisplayModel.shouldShowSubTitle) View.VISIBLE else View.GONE
        binding.includeProfileSavings.clientProfileLayout.visibility = if (profileDisplayModel.shouldShowClientProfile) View.VISIBLE else View.GONE
        binding.includeProfileSavings.clientProfileDescriptionTextView.visibility = if (profileDisplayModel.shouldShowSubTitle) View.VISIBLE else View.GONE
        binding.includeProfileInformation.financialProfileInfoLayout.visibility = if (profileDisplayModel.shouldShowFinancialProfile) View.VISIBLE else View.GONE
        binding.includeProfileSecurity.keypassLayout.visibility = if (profileDisplayModel.shouldShowKeyPassEntry) View.VISIBLE else View.GONE
        binding.includeProfileSecurity.fingerprintLayout.visibility = if (profileDisplayModel.shouldShowFingerprintEntry) View.VISIBLE else View.GONE
        binding.includeProfileAndParameters.pfmAutoCategoryLayout.visibility = if (profileDisplayModel.shouldShowPfmAutoCategEntry) View.VISIBLE else View.GONE
        binding.includeProfileAndParameters.accountSituationLayout.visibility = if (profileDisplayModel.shouldShowMainAccountSituation) View.VISIBLE else View.GONE
        // Hands the same model to the coordinator so that the parts of the screen it manages are
        // bound from identical flags.
        fragment.mainCoordinatorLazy.bindDisplayModel(profileDisplayModel)

        binding.includeProfileAndParameters.aggregationLayout.visibility = if (profileDisplayModel.shouldDisplayAggregation) View.VISIBLE else View.GONE
        binding.includeProfileAndParameters.transacBourseLayout.visibility = if (profileDisplayModel.shouldShowRefactoBourseTransacTestEntry) View.VISIBLE else View.GONE

        // Stored only after every view is bound, so fragment code reading displayModel sees the
        // model that matches what is on screen.
        fragment.displayModel = profileDisplayModel
    }

    /**
     * Error rendering is left entirely to the fragment.
     */
    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        fragment.displayError(errorDisplayModel)
    }

    /**
     * Opens the given service endpoint in the profile web view screen, using the fragment's
     * context and back stack.
     */
    override fun openProfilePage(service: ServiceEndpoint) {
        val intent = WebViewProfileActivity.newIntent(fragment.requireContext(), service)
        fragment.startActivity(intent)
    }

}
