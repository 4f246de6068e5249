/*
 * Event-name fragments that CelebrusLogger matches when deciding which SDK events to log.
 */
package fr.lorveto.celebrus

enum class ContentAction(val stringValue: String) {
    ACTION_CLICK("contentClicked"),
    ACTION_SHOW("contentActioned"),
    ACTION_LOAD("contentLoading");
}
