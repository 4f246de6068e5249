/*
 * Grid variants, each with a fixed gridName string; phone and tablet entries come in pairs.
 */
package fr.lorveto.shared.entity.authentication.passwordgrid

enum class PasswordGridType(val gridName: String) {
    MC_PHONE("mesComptesV4Android_MOB"),
    MC_TABLET("mesComptesV4Android_TAB"),

    HB_PHONE("helloBankV2Android_MOB"),
    HB_TABLET("helloBankV2Android_TAB");
}
