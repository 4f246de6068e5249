package fr.lorveto.android.common.demat.viewmodel

/**
 * Holds a certificate's details as strings; either validity date may be null.
 */
data class CertificateDetailViewModel(
    val serialNumber: String,
    val subject: String,
    val issuer: String,
    val notBeforeDate: String?,
    val notAfterDate: String?,
    val certificate: String
)
