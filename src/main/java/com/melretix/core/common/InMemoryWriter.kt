/*
 * Collects written characters in memory, starting from an optional base string, and returns them
 * through getBufferContents.
 */
package com.melretix.core.common

import java.io.Writer

class InMemoryWriter(baseString: String? = null) : Writer() {

    var text: String = ""

    private val buffer = StringBuilder(baseString ?: "")

    override fun write(cbuf: CharArray, off: Int, len: Int) {
        buffer.append(cbuf, off, len)
    }

    override fun flush() {

    }

    /**
     * Closing leaves the buffer intact, so its contents stay readable afterwards.
     */
    override fun close() {

    }

    fun getBufferContents(): String {
        return buffer.toString()
    }

}
