/*
 * Names the three sections for which the description builder produces header rows.
 */
package fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure

enum class DescriptionSection {
    COMMERCIAL, PARTNER, CUSTOM;
}
