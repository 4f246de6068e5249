/*
 * Chooses what the KYC awareness screen shows at each warning level, in two parallel sets: one
 * using kyc_data_* strings and one using kyc_doc_* strings with the document upload button. Each
 * render method builds a complete KycAwarenessAndCoercionViewModel through the private helper and
 * passes it to view.render. The two coercion methods instead ask the view for a dialog made of a
 * message string and an action string. The helper sets the image visible, the step-four text
 * hidden and the status text to ColorRes.defaultStatusTextColor unless a caller overrides them.
 * The class holds no field but the view, so every model is built only from constants.
 */
package net.norvemex.mescomptes.kyc.gsk

import fr.lorveto.kyc.ColorRes
import fr.lorveto.kyc.ipe.infrastructure.KycAwarenessAndCoercionViewModel
import fr.lorveto.kyc.ipe.infrastructure.KycAwarenessUi
import fr.lorveto.kyc.ipe.infrastructure.SolicitationPresenter
import net.norvemex.mescomptes.R

/**
 * The levels below name the screen's view model fields by their former names: hide = description text
 * visible, orangeImage = back button invisible, showProgress = later/contact flipper child, then image
 * visible and step-four description visible (by position), imageRes = warning image, descRes = warning
 * text, descStatusRes/descStatusColor = warning title and its colour, descImpactRes = description
 * header, alertDescRes/alertDescColor = description text and its colour, validationTextRes = upload
 * button text.
 */
@Suppress("FunctionName")
private fun KycAwarenessViewModel(
        hide: Boolean,
        orangeImage: Boolean,
        showProgress: Int,
        isKycImageVisible: Boolean = true,
        isStepFourDescriptionTextVisible: Boolean = false,
        imageRes: Int,
        descRes: Int,
        descStatusRes: Int,
        descStatusColor: Int,
        descImpactRes: Int,
        alertDescRes: Int,
        alertDescColor: Int = ColorRes.defaultStatusTextColor,
        validationTextRes: Int
) = KycAwarenessAndCoercionViewModel(
        isDescriptionTextVisible = hide,
        isBackButtonInvisible = orangeImage,
        kycLaterAndContactViewFlipperChild = showProgress,
        isKycImageVisible = isKycImageVisible,
        isStepFourDescriptionTextVisible = isStepFourDescriptionTextVisible,
        warningDrawableRes = imageRes,
        warningTextRes = descRes,
        warningTitleRes = descStatusRes,
        warningTitleColor = descStatusColor,
        descriptionHeaderTextRes = descImpactRes,
        descriptionTextRes = alertDescRes,
        statusTextColor = alertDescColor,
        personalInfoUploadButtonTextRes = validationTextRes
)

/**
 * The same view goes to SolicitationPresenter and is also kept here as a private property, so
 * render and displayDialog in this class reach the screen the superclass was built with.
 */
class KycWarningPresenter(private val view: KycAwarenessUi)
    : SolicitationPresenter(view) {

    companion object {
        const val WARNING_LIMIT = 8
    }

    /**
     * Step two's coercion: update now or later (the dialog's message is the orange level's second part).
     */
    override fun showDataCoercion() = view.displayDialog(R.string.kyc_data_warning, R.string.kyc_data_update)

    // Document counterpart of the data coercion: the dialog pairs the document-required message
    // with the document upload action string.
    override fun showDocCoercion() = view.displayDialog(R.string.kyc_doc_required_warning, R.string.kyc_doc_upload)

    // Lowest data level: green required-action title, information icon and image shown. Here hide
    // = false leaves the description text hidden, the back button is invisible and flipper child 0
    // is shown. The description header and the description text both use kyc_data_description.
    override fun showInfoWarning() = view.render(
            KycAwarenessViewModel(
                    hide = false,
                    orangeImage = true,
                    showProgress = 0,
                    imageRes = R.drawable.ic_kyc_info,
                    descRes = R.string.kyc_data_warning,
                    descStatusRes = R.string.kyc_required_action,
                    descStatusColor = R.color.shamrockGreen,
                    descImpactRes = R.string.kyc_data_description,
                    alertDescRes = R.string.kyc_data_description,
                    validationTextRes = R.string.kyc_data_update)
    )

    // Differs from the info level only in two ways: the description text is shown (hide = true),
    // and the description header uses kyc_warning_orange_second_part. The icon, green title and
    // button stay the same.
    override fun showOrangeWarning() = view.render(
            KycAwarenessViewModel(
                    hide = true,
                    orangeImage = true,
                    showProgress = 0,
                    imageRes = R.drawable.ic_kyc_info,
                    descRes = R.string.kyc_data_warning,
                    descStatusRes = R.string.kyc_required_action,
                    descStatusColor = R.color.shamrockGreen,
                    descImpactRes = R.string.kyc_warning_orange_second_part,
                    alertDescRes = R.string.kyc_data_description,
                    validationTextRes = R.string.kyc_data_update)
    )

    // The unnamed false lands on isKycImageVisible by position, so this level hides the image. The
    // title turns to the important status in mango and the header to kyc_warning_red_second_part.
    // The back button and flipper child 0 match the orange level.
    override fun showRedWarningStepFour() = view.render(
            KycAwarenessViewModel(
                    hide = true,
                    orangeImage = true,
                    showProgress = 0,
                    false,
                    imageRes = R.drawable.ic_warning_red_bis,
                    descRes = R.string.kyc_data_warning_step_four,
                    descStatusRes = R.string.kyc_status_important,
                    descStatusColor =  R.color.mango,
                    descImpactRes = R.string.kyc_warning_red_second_part,
                    alertDescRes = R.string.kyc_data_description,
                    validationTextRes = R.string.kyc_data_update)
    )

    // Same hidden image and mango title as step four, but orangeImage = false makes the back
    // button visible and flipper child 1 is shown. In every method of this class those two
    // settings change together.
    override fun showRedWarningStepThree() = view.render(
            KycAwarenessViewModel(
                    hide = true,
                    orangeImage = false,
                    showProgress = 1,
                    false,
                    imageRes = R.drawable.ic_warning_red_bis,
                    descRes = R.string.kyc_data_warning_step_three,
                    descStatusRes = R.string.kyc_status_important,
                    descStatusColor = R.color.mango,
                    descImpactRes = R.string.kyc_warning_red_second_part_mc,
                    alertDescRes = R.string.kyc_data_description,
                    validationTextRes = R.string.kyc_data_update)
    )

    // The two unnamed arguments fill isKycImageVisible with false and
    // isStepFourDescriptionTextVisible with true, so the image hides and the step-four text
    // appears, while hide = false keeps the plain description text hidden. The title and status
    // text both use R.color.important_info, and the description text switches to its step-four
    // string.
    override fun showUrgentWarningStepFour() = view.render(
            KycAwarenessViewModel(
                    hide = false,
                    orangeImage = true,
                    showProgress = 0,
                    false,
                    true,
                    imageRes = R.drawable.ic_warning_red_bis,
                    descRes = R.string.kyc_data_warning_step_four,
                    descStatusRes = R.string.kyc_status_urgent,
                    descStatusColor = R.color.important_info,
                    descImpactRes = R.string.kyc_warning_red_second_part,
                    alertDescRes = R.string.kyc_data_description_step_four,
                    alertDescColor = R.color.important_info,
                    validationTextRes = R.string.kyc_data_update)
    )

    // Urgent step four with the back button visible and flipper child 1, as in step three. The
    // header comes from kyc_warning_red_second_part_mc_step_four, and every other setting matches
    // showUrgentWarningStepFour.
    override fun showUrgentMcWarningStepFour() = view.render(
            KycAwarenessViewModel(
                    hide = false,
                    orangeImage = false,
                    showProgress = 1,
                    false,
                    true,
                    imageRes = R.drawable.ic_warning_red_bis,
                    descRes = R.string.kyc_data_warning_step_four,
                    descStatusRes = R.string.kyc_status_urgent,
                    descStatusColor = R.color.important_info,
                    descImpactRes = R.string.kyc_warning_red_second_part_mc_step_four,

                    alertDescRes = R.string.kyc_data_description_step_four,
                    alertDescColor = R.color.important_info,
                    validationTextRes = R.string.kyc_data_update)
    )

    // Document counterpart of the info level: the same layout flags, green title and default image
    // visibility. It uses the ic_mobile drawable, document strings and the kyc_doc_upload button
    // text.
    override fun showDocRequiredWarning() = view.render(
            KycAwarenessViewModel(
                    hide = false,
                    orangeImage = true,
                    showProgress = 0,
                    imageRes = R.drawable.ic_mobile,
                    descRes = R.string.kyc_doc_required_warning,
                    descStatusRes = R.string.kyc_required_action,
                    descStatusColor = R.color.shamrockGreen,
                    descImpactRes = R.string.kyc_doc_description,
                    alertDescRes = R.string.kyc_doc_description,
                    validationTextRes = R.string.kyc_doc_upload)
    )

    // Shows the description text and uses the orange second-part header shared with the data
    // orange level, together with the document icon and strings.
    override fun showDocOrangeWarning() = view.render(
            KycAwarenessViewModel(
                    hide = true,
                    orangeImage = true,
                    showProgress = 0,
                    imageRes = R.drawable.ic_mobile,
                    descRes = R.string.kyc_doc_required_warning,
                    descStatusRes = R.string.kyc_required_action,
                    descStatusColor = R.color.shamrockGreen,
                    descImpactRes = R.string.kyc_warning_orange_second_part,
                    alertDescRes = R.string.kyc_doc_description,
                    validationTextRes = R.string.kyc_doc_upload)
    )

    // Mirrors showRedWarningStepFour with document warning, description and button strings. The
    // positional false again hides the image.
    override fun showDocRedWarningStepFour() = view.render(
            KycAwarenessViewModel(
                    hide = true,
                    orangeImage = true,
                    showProgress = 0,
                    false,
                    imageRes = R.drawable.ic_warning_red_bis,
                    descRes = R.string.kyc_doc_warning_step_four,
                    descStatusRes = R.string.kyc_status_important,
                    descStatusColor = R.color.mango,
                    descImpactRes = R.string.kyc_warning_red_second_part,
                    alertDescRes = R.string.kyc_doc_description,
                    validationTextRes = R.string.kyc_doc_upload)
    )

    // Mirrors showRedWarningStepThree: back button visible, flipper child 1 and hidden image. The
    // _mc header is shared with the data flow, and document strings are used elsewhere.
    override fun showDocRedWarningStepThree() = view.render(
            KycAwarenessViewModel(
                    hide = true,
                    orangeImage = false,
                    showProgress = 1,
                    false,
                    imageRes = R.drawable.ic_warning_red_bis,
                    descRes = R.string.kyc_doc_warning_step_three,
                    descStatusRes = R.string.kyc_status_important,
                    descStatusColor = R.color.mango,
                    descImpactRes = R.string.kyc_warning_red_second_part_mc,
                    alertDescRes = R.string.kyc_doc_description,
                    validationTextRes = R.string.kyc_doc_upload)
    )

    // Mirrors showUrgentWarningStepFour: the image is hidden, the step-four text is shown and
    // important_info colours the title and status text. It uses the document step-four description
    // and the upload button.
    override fun showDocUrgentWarningStepFour() = view.render(
            KycAwarenessViewModel(
                    hide = false,
                    orangeImage = true,
                    showProgress = 0,
                    false,
                    true,
                    imageRes = R.drawable.ic_warning_red_bis,
                    descRes = R.string.kyc_doc_warning_step_four,
                    descStatusRes = R.string.kyc_status_urgent,
                    descStatusColor = R.color.important_info,
                    descImpactRes = R.string.kyc_warning_red_second_part,
                    alertDescRes = R.string.kyc_doc_description_step_four,
                    alertDescColor = R.color.important_info,
                    validationTextRes = R.string.kyc_doc_upload)
    )

    // Mirrors showUrgentMcWarningStepFour with document strings. The back button stays visible,
    // flipper child 1 is shown and the _mc_step_four header is kept as in the data version.
    override fun showDocUrgentMcWarningStepFour() = view.render(
            KycAwarenessViewModel(
                    hide = false,
                    orangeImage = false,
                    showProgress = 1,
                    false,
                    true,
                    imageRes = R.drawable.ic_warning_red_bis,
                    descRes = R.string.kyc_doc_warning_step_four,
                    descStatusRes = R.string.kyc_status_urgent,
                    descStatusColor = R.color.important_info,
                    descImpactRes = R.string.kyc_warning_red_second_part_mc_step_four,
                    alertDescRes = R.string.kyc_doc_description_step_four,
                    alertDescColor = R.color.important_info,
                    validationTextRes = R.string.kyc_doc_upload)
    )
}
