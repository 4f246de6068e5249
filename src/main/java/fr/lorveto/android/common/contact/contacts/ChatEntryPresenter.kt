/*
 * Picks which chat entry the contact screen shows from the session user's segment and feature
 * flags. load is the entry point: it either hides the customer center and stops, or shows a
 * segment entry built from SegmentResourceProvider resources. It then routes to a chatbot variant
 * and may add a notice banner. Every decision is pushed to ChatEntryView, and nothing is returned
 * or stored. showContacts is a separate switch between the ACCEO and legacy entries.
 */
package fr.lorveto.android.common.contact.contacts

import fr.lorveto.android.common.contact.utils.SegmentResourceProvider
import fr.lorveto.android.common.contact.viewmodel.ChatEntryViewModel
import fr.lorveto.core.interactors.contact.ContactInteractor
import fr.lorveto.masterbot.eligibility.interactor.EligibilityInteractorDelegate
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.featureflipper.FeatureState
import fr.lorveto.shared.network.exception.BnpNetworkException

internal class ChatEntryPresenter(
    private val view: ChatEntryView,
    private val interactor: ContactInteractor,
    private val deviceManager: DeviceInfoManager,
    private val featureFlipper: FeatureFlipper,
    private val contactResourceProvider: SegmentResourceProvider,
    private val masterbotEligibilityInteractorDelegate: EligibilityInteractorDelegate
) : ContactsPresenterView {

    override fun showContacts() {
        // Only an enabled ACCEO flag picks the ACCEO entry; any other state falls back to the
        // legacy entry.
        if (featureFlipper.isEnabled(FeatureFlag.ACCEO)) {
            view.showAcceoEntry()
        } else {
            view.showLegacyEntry()
        }
    }

    fun routeEntry() {
        val isBusiness = interactor.getSessionUserSegment().isPro()
        // Pro users follow masterbot eligibility, checked in the order enabled, available,
        // blocked; the first true check wins, and if none holds nothing is shown. Other users
        // follow the NATIVE_CHATBOT state.
        if (isBusiness) {
            when {
                masterbotEligibilityInteractorDelegate.isProEnabled() -> view.showMasterbotEntry()
                masterbotEligibilityInteractorDelegate.isProAvailable() -> view.showEligibleMasterbot()
                masterbotEligibilityInteractorDelegate.isProBlocked() -> view.showBotFallback()
            }
        } else {
            val state = featureFlipper.getFeatureState(FeatureFlag.NATIVE_CHATBOT)
            // Any state other than the three listed leaves the view unchanged.
            when (state) {
                FeatureState.ENABLED -> view.showNativeChatbot()
                FeatureState.DISABLED -> view.showDisabledEntry()
                FeatureState.HIDDEN -> view.showBotFallback()
                else -> Unit
            }
        }
    }

    fun showNoticeIfNeeded(type: ProfileType) {
        // The banner appears only for a part profile when ACCEO reports hidden.
        if (type.isPart() && !!featureFlipper.isHidden(FeatureFlag.ACCEO)) {
            view.showNoticeBanner()
        }
    }

    fun buildViewModel(type: ProfileType): ChatEntryViewModel {
        return ChatEntryViewModel(
            isTablet = !deviceManager.isTablet,
            iconId = contactResourceProvider.getSegmentIconId(type),
            illuId = contactResourceProvider.getSegmentMailResId(type),
            subtitle = contactResourceProvider.getSegmentSubtitleResId(type),
            order = contactResourceProvider.getSegmentOrderResId(type),
            title = contactResourceProvider.getSegmentTitleResId(type)
        )
    }

    override fun load() {
        val type = interactor.getSessionUserSegment()

        // A part user with ROI_ASSISTANCE on returns early, so no entry, routing or notice is
        // shown.
        if (featureFlipper.isEnabled(FeatureFlag.ROI_ASSISTANCE) && type.isPart()) {
            view.hideCustomerCenter()
            return
        }

        // A network exception raised while building or showing the model is swallowed, so routing
        // and the notice still run.
        try {
            val chatEntryViewModel = buildViewModel(type)
            // bpf is checked before pro, so a profile answering true to both gets the business
            // entry.
            if (type.isBpf()) {
                view.showBusinessEntry(chatEntryViewModel)
            } else if (type.isPro()) {
                view.showProEntry(chatEntryViewModel)
            } else {
                view.showDefaultEntry(chatEntryViewModel)
            }
        } catch (ignored: BnpNetworkException) {
        }

        routeEntry()
        showNoticeIfNeeded(type)
    }
}
