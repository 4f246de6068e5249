/*
 * Contract for a single action that installs or updates a security provider.
 */
package fr.lorveto.android.common.webview

interface SecurityProviderInstaller {
    fun installProvider()
}
