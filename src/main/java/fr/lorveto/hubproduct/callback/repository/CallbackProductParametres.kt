/*
 * Mutable parameter bag; text fields start empty, displayCallback false, and name null until set.
 */
package fr.lorveto.hubproduct.callback.repository

class CallbackProductParametres {
    var popTitle: String = ""
    var telNumber: String = ""
    var telNumberImg: String = ""
    var hours: String = ""
    var popContent: String = ""
    var displayCallback: Boolean = false
    var name: String? = null
}
