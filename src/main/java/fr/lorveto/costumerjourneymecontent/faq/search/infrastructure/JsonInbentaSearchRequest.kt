package fr.lorveto.costumerjourneymecontent.faq.search.infrastructure

import androidx.annotation.Keep

/**
 * Données pour effectuer une requête sur Inbenta
 */
@Keep
internal data class JsonInbentaSearchRequest(val query: String,
                                             val categoryId: Int,
                                             val length: Int,
                                             val splitQuery: Boolean,
                                             val tracking: Boolean)
