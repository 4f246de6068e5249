package fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain

/**
 * Protection keys that belong to the sealed ParamKey set.
 */
enum class ProtectionParamKey : ParamKey {
    SOCIAL_PROTECTION,
    ACTIVITY_AREA,
}
