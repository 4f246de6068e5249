/*
 * Request keys handed to the data source, one per eligibility check.
 */
package fr.lorveto.enrolboost.repository

enum class EnrolBoostEligibilityType {
    DigitalKey,
    PhoneNumber,
}
