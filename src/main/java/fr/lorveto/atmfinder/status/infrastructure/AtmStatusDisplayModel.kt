package fr.lorveto.atmfinder.status.infrastructure

/**
 * state displayed into view (status, picto)
 */
data class AtmStatusDisplayModel(val status: Int?,
                                 val picto: Int)
