/*
 * An empty class; DarkModeController takes one in its constructor.
 */
package fr.lorveto.shared.android.darkmode

class WebSettingsWrapper
