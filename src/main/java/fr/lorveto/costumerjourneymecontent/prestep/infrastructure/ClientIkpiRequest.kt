/*
 * Request parameter that carries the client ikpi to the branches data source.
 */
package fr.lorveto.costumerjourneymecontent.prestep.infrastructure

data class ClientIkpiRequest(val ikpi: String)
