/*
 * Carries an offer name plus an optional description and PDF link.
 */
package fr.lorveto.lifeinsurance.domain

import android.net.Uri

data class LifeInsurancePaymentOfferBanner(
    val offerName: String,
    val offerDescription: String?,
    val offerPdfUrl: Uri?
)
