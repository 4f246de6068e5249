/*
 * Builds the presenter for the phone number adding screen. The view is fixed when the factory is
 * constructed. Each createPresenter call then combines it with the dependencies passed in and
 * returns a new PhoneNumberAddingPresenterImpl, typed as the interface.
 */
package fr.lorveto.android.common.phonenumber.adding

import android.content.res.Resources
import fr.lorveto.android.common.phonenumber.PhoneNumberMapper
import fr.lorveto.anr.enrollment.interactor.check.AnrEligibilityChecker
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.core.interactors.profile.ProfilePhoneValidationInteractor
import fr.lorveto.core.interactors.status.StatusInteractor
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.shared.featureflipper.FeatureFlipper

class PhoneNumberAddingPresenterFactory(private val phoneNumberAddingView: PhoneNumberAddingView) {

    /**
     * Each call creates a separate presenter with its own selected code, phone text and ANR state.
     * Nothing is shared between presenters except the view and the dependencies passed in.
     */
    fun createPresenter(addressPresenter: PhoneNumberMapper,
                        resources: Resources,
                        interactor: PhoneNumberInteractor,
                        checkAnrEligibilityInteractor: AnrEligibilityChecker,
                        errorPresenter: ErrorProvider,
                        keypassChangePhoneInteractor: ProfilePhoneValidationInteractor,
                        keyPassStatusInteractor: StatusInteractor,
                        featureFlipper: FeatureFlipper,
                        keypassRewriteStatusFacade: StatusChecker
    ): PhoneNumberAddingPresenter {
        // The arguments are positional and must follow the order of the
        // PhoneNumberAddingPresenterImpl constructor, with the view first.
        return PhoneNumberAddingPresenterImpl(
                phoneNumberAddingView, addressPresenter, resources, interactor, checkAnrEligibilityInteractor, errorPresenter,
                keypassChangePhoneInteractor, keyPassStatusInteractor, featureFlipper, keypassRewriteStatusFacade)
    }

}
