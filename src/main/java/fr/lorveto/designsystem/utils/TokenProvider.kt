/*
 * Contract a theme uses to obtain its token set and to switch between dark and light mode.
 */
package fr.lorveto.designsystem.utils

interface TokenProvider {
    fun setDarkMode(darkMode: Boolean)

    val tokenResources: TokenResources
}
