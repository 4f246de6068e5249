package fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp

/**
 * Kind of permanent transfer, sent as its value in the date information request.
 */
enum class VppType(val value: String) {
    /**
     * The value is the code sent as typeVpp in the date information request.
     */
    VPP("1"),
    AA("0");
}
