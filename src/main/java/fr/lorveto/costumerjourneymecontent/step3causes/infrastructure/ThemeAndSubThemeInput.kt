/*
 * Immutable pair of theme and sub-theme identifiers, both non-null strings.
 */
package fr.lorveto.costumerjourneymecontent.step3causes.infrastructure

data class ThemeAndSubThemeInput(
    val themeId: String,
    val subThemeId: String
)
