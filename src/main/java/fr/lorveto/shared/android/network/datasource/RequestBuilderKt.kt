/*
 * Request.Builder shortcuts for POST or PUT with the shared empty body, and for setting the URL
 * from a Uri.
 */
package fr.lorveto.shared.android.network.datasource

import android.net.Uri
import okhttp3.Request

fun Request.Builder.postEmptyBody() = post(AbstractDataSource.EMPTY_BODY)

fun Request.Builder.putEmptyBody() = put(AbstractDataSource.EMPTY_BODY)

fun Request.Builder.setUri(uri: Uri) = url(uri.toString())
