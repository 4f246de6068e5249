/*
 * Wraps one builder derived from the given client, and each addInterceptor call appends to that
 * same builder and returns it.
 */
package fr.lorveto.costumerjourneymecontent.faq.infrastructure

import okhttp3.Interceptor
import okhttp3.OkHttpClient

class InbentaOkHttpClientBuilder (client: OkHttpClient){

	private val builder = client.newBuilder()


	fun addInterceptor(interceptor: Interceptor) : OkHttpClient.Builder{
		builder.addInterceptor(interceptor)
		return builder
	}
}
