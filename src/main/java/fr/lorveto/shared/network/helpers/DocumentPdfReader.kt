package fr.lorveto.shared.network.helpers

import android.util.Base64
import java.io.InputStream

/**
 * Reads a PDF sent as raw bytes into the Base64 text that the PDF models carry (and that
 * ResponseConverter.writeTempPdf decodes). The stream is read to its end and closed.
 */
fun InputStream.readDocumentPdf(): String = use { Base64.encodeToString(it.readBytes(), Base64.DEFAULT) }
