package fr.lorveto.aggregationrepository.infrastructure.http

/**
 * Class regrouping informations about user's CGU
 */
data class CguUserConfig(
    val cguKey: String
)
