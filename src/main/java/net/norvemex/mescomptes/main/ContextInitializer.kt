/*
 * Its initialize method takes a Context and has an empty body.
 */
package net.norvemex.mescomptes.main

import android.content.Context

class ContextInitializer {
    fun initialize(context: Context) {
    }
}
