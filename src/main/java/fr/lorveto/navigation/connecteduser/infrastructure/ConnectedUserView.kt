/*
 * Display contract for showing a warning message or closing the view.
 */
package fr.lorveto.navigation.connecteduser.infrastructure

interface ConnectedUserView {

    fun showWarningMessage(message: String)

    fun close()
}
