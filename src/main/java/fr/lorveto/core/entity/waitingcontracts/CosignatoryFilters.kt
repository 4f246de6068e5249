/*
 * Splits cosignatory lists by whether a signature date is set, using
 * CosignatoryInformation.hasDateSignature.
 */
package fr.lorveto.core.entity.waitingcontracts

/**
 * Keeps entries with a null date, in their original order.
 */
fun List<CosignatoryInformation>.filterUnsigned(): List<CosignatoryInformation> {
    return this.filter { cosignatoryInformation -> !cosignatoryInformation.hasDateSignature() }
}

fun List<CosignatoryInformation>.filterSigned(): List<CosignatoryInformation> {
    return this.filter(CosignatoryInformation::hasDateSignature)
}
