package fr.lorveto.comptes.specification.repository

/**
 * Convert the decimal separator from comma to dot
 */
fun String.toDotDecimal() = replace(',', '.')
