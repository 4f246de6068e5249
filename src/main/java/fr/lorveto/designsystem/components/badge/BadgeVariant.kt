/*
 * Lists the three badge looks that getBadgeResources can resolve.
 */
package fr.lorveto.designsystem.components.badge

enum class BadgeVariant {
    INDETERMINATE, DETERMINED_SUBDUED, DETERMINED_HIGHLIGHTED
}
