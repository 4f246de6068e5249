/*
 * Adds a query parameter even when its value is null, sending it empty instead: ("id", null)
 * yields "id=".
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import okhttp3.HttpUrl

fun HttpUrl.Builder.addOptionalQueryParameter(parameterName: String, parameterValue: String?) : HttpUrl.Builder = addQueryParameterOrEmpty(parameterName, parameterValue)

fun HttpUrl.Builder.addQueryParameterOrEmpty(parameterName: String, parameterValue: String?): HttpUrl.Builder = addQueryParameter(parameterName, parameterValue ?: "")
