/*
 * Holds everything a KYC awareness screen renders in one immutable value. Optional resource fields
 * default to -1, while callers must supply the visibility flags, the flipper child index and the
 * required texts.
 */
package fr.lorveto.kyc.ipe.infrastructure

import fr.lorveto.kyc.ColorRes

data class KycAwarenessAndCoercionViewModel(
    val isDescriptionTextVisible: Boolean,
    val isBackButtonInvisible: Boolean,
    val kycLaterAndContactViewFlipperChild: Int,
    val isKycImageVisible: Boolean = true,
    val isStepFourDescriptionTextVisible: Boolean = false,
    val warningDrawableRes: Int,
    val warningTextRes: Int,
    val warningTitleRes: Int = -1,//if none passed ,it's automatically set to -1
    val warningTitleColor: Int = -1,
    val statusBackgroundDrawableRes: Int = -1,
    val statusTextRes: Int = -1,
    val descriptionHeaderTextRes: Int,
    val descriptionTextRes: Int,
    val statusTextColor: Int = ColorRes.defaultStatusTextColor,
    val personalInfoUploadButtonTextRes: Int
)
