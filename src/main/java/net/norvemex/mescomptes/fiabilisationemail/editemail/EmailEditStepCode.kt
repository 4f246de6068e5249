/*
 * Holds a fixed step code string that the getter returns on every read.
 */
package net.norvemex.mescomptes.fiabilisationemail.editemail

class EmailEditStepCode {

    val code: String
        get() = "01"
}
