/*
 * Fee categories; UNKNOWN covers null or unrecognised codes in BeneficiaryMapper.
 */
package fr.lorveto.transfer.shared.common.domain

enum class FeeType {
    SWISS, TOM, EEE, BNPP, UNKNOWN
}
