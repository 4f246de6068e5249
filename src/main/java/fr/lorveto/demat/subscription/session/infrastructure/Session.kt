/*
 * Root session object: the mutable list of people, serialized by Jackson under the personnes key.
 */
package fr.lorveto.demat.subscription.session.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class Session(@JsonProperty("personnes") var personnes: MutableList<Person>)
