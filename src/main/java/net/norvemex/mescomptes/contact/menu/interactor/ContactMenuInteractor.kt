/*
 * Picks which of six contact menu variants the presenter shows. The choice depends on the session
 * segment, the client type reported by the authentication repository and several feature flags.
 * Every private property here is a getter recomputed on each read, so each showContactMenu call
 * reflects the session and flags as they are at that moment.
 */
package net.norvemex.mescomptes.contact.menu.interactor

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.aggregation.repository.ClientType
import fr.lorveto.aggregation.repository.ClientTypeResult
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import net.norvemex.mescomptes.contact.menu.infrastructure.ContactMenuPresenter

internal class ContactMenuInteractor(
    private val sessionRepository: SessionStore,
    private val infoClientRepository: AuthenticationRepository,
    private val featureFlipper: FeatureFlipper,
    private val checkAppointmentFeatureInteractor: CheckAppointmentFeatureInteractor,
    private val presenter: ContactMenuPresenter
) {
    // Only a known client type can be PRO_EI
    private val isProEiSegment: Boolean
        get() = when (val clientTypeResult = infoClientRepository.clientTypeResult) {
            is ClientTypeResult.Success -> clientTypeResult.clientType == ClientType.PRO_EI
            ClientTypeResult.Unknown -> false
        }

    /**
     * All three conditions must hold: a PRO segment, a PRO_EI client type, and INBOX_EI_PRO not
     * reported disabled by the flipper.
     */
    private val isProInboxHidden get() = sessionRepository.segment.isPro() && isProEiSegment && featureFlipper.isDisabled(FeatureFlag.INBOX_EI_PRO).not()

    fun showContactMenu() {
        val isAppointmentEnabled = checkAppointmentFeatureInteractor.isAppointmentEnabled()
        val isSegmentPro = sessionRepository.segment.isPro()
        // Branches are tried top to bottom, so the inbox-hidden cases win over the plain PRO ones.
        // For example, a PRO_EI client with appointments off gets showTwoItemMenu, not
        // showMinimalMenu.
        when {
            isProInboxHidden && isAppointmentEnabled.not() -> presenter.showTwoItemMenu()
            isProInboxHidden -> presenter.showFullMenu()
            isSegmentPro && isAppointmentEnabled.not() -> presenter.showMinimalMenu()
            isSegmentPro -> presenter.showMenuWithoutAdditional()
            // Only non-PRO segments reach this point, because both PRO branches above cover every
            // appointment state. The three flags let the presenter adjust items for BPF_E_PRIVATE
            // and PART users.
            isAppointmentEnabled.not() -> presenter.showMenuWithItems(isBpfEPrivateSegment, isBpfEPrivateFeatureDisabled, isRoiContactMenuPart)
            else -> presenter.showMenu(isBpfEPrivateSegment, isBpfEPrivateFeatureDisabled, isRoiContactMenuPart)
        }
    }

    private val isBpfEPrivateSegment get() = sessionRepository.segment == ProfileType.BPF_E_PRIVATE
    /**
     * Requires the ROI_CONTACT_MENU flag and a segment equal to PART exactly.
     */
    private val isRoiContactMenuPart get() = featureFlipper.isEnabled(FeatureFlag.ROI_CONTACT_MENU) && sessionRepository.segment == ProfileType.PART
    /**
     * True when the segment is BPF_E_PRIVATE and the BPF_E_PRIVATE flag is not reported disabled.
     */
    private val isBpfEPrivateFeatureDisabled get() = isBpfEPrivateSegment && featureFlipper.isDisabled(FeatureFlag.BPF_E_PRIVATE).not()
}
