/*
 * Three possible init outcomes: no mode, mode one or mode two, each a singleton object.
 */
package fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.init

sealed class AskAfInitState {
    object NoModeState : AskAfInitState()
    object ModeOneState : AskAfInitState()
    object ModeTwoState : AskAfInitState()
}
