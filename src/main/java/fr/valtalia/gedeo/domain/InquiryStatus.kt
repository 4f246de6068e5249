/*
 * Lists the three status values, OPEN, CLOSED and OTHER, that an inquiry carries.
 */
package fr.valtalia.gedeo.domain

/**
 * Inquiry statuses.
 */
enum class InquiryStatus {
    OPEN, CLOSED, OTHER
}
