package fr.lorveto.shared.android.network.datasource

import android.net.Uri
import okhttp3.Request

fun Request.Builder.postEmptyBody() = post(AbstractDataSource.getEmptyBody())

fun Request.Builder.putEmptyBody() = put(AbstractDataSource.getEmptyBody())

fun Request.Builder.setUri(uri: Uri) = url(uri.toString())
