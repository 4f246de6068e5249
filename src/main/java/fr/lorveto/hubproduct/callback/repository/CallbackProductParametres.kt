package fr.lorveto.hubproduct.callback.repository

/**
 * Every field starts with a default; only reference may be null.
 */
class CallbackProductParametres {
    var active: Boolean = false
    var reference: String? = null
    var label: String = ""
    var description: String = ""
    var code: String = ""
    var type: String = ""
    var value: String = ""
}
