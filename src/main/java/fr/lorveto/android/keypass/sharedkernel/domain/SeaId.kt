package fr.lorveto.android.keypass.sharedkernel.domain

/**
 * The key pass server's identifier of an enrolled profile (its "seaId").
 */
data class SeaId(val value: String)
