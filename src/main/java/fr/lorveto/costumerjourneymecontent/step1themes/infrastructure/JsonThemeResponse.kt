/*
 * Top-level JSON body of the themes response, holding the theme entries.
 */
package fr.lorveto.costumerjourneymecontent.step1themes.infrastructure

import androidx.annotation.Keep

@Keep
data class JsonThemeResponse(
        val message: List<Message>
)
