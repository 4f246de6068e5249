package fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain

/**
 * Professional keys. The trailing comma after the last entry is allowed.
 */
enum class ProfessionalParamKey : ParamKey {
    PROFESSIONAL_SITUATION,
    PROFESSIONAL_STATUS,
    PROFESSIONAL_FUNCTION,
    CONTRACT_TYPE,
}
