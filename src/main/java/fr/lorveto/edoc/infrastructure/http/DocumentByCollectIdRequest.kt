/*
 * Request value given to load; fetchEdocGroups builds it from idCollect and iKpiPhysical.
 */
package fr.lorveto.edoc.infrastructure.http

data class DocumentByCollectIdRequest(val idCollect: String, val iKpiPhysical: String)
