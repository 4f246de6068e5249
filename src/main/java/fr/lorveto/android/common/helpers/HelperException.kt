/*
 * Message-only Throwable that the interceptor hands to the analytics tracker.
 */
package fr.lorveto.android.common.helpers

class HelperException : Throwable {

    constructor(message: String): super(message)

}
