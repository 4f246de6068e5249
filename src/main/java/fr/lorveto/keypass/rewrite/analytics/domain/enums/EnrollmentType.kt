/*
 * Kinds of enrollment; AnalyticsLabels maps NA to an empty label.
 */
package fr.lorveto.keypass.rewrite.analytics.domain.enums

enum class EnrollmentType {
    NA,
    NEW_ENROLLMENT,
    RE_ENROLLMENT_OTHER_DEVICE,
    RE_ENROLLMENT_SAME_DEVICE
}
