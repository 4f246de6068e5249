/*
 * Abstract base for ApimDataSource requests, built with a MediaHeaderGenerator, that offers a
 * request builder asking for JSON responses.
 */
package fr.lorveto.personalloan.common

import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import okhttp3.Request

abstract class AbstractApiRequest<PARAM, RESPONSE> : ApimDataSource<PARAM, RESPONSE> {
   constructor(apimMediaHeaderGenerator: MediaHeaderGenerator) : super(apimMediaHeaderGenerator)
   /**
    * Adds the JSON Accept header to the builder from createRequestBuilder.
    */
   fun withJsonAccept(): Request.Builder = createRequestBuilder().addHeader("Accept", "application/json")

   companion object
}
