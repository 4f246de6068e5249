/*
 * Parameter for the SCA lookup; scaId fills the URL's {scaId} placeholder.
 */
package fr.lorveto.pisp.preparation.repository.datasources

data class PispScaRequest constructor(val scaId: String)
