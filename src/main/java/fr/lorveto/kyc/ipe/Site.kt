/*
 * Lists three sites, each paired with a fixed string exposed as value.
 */
package fr.lorveto.kyc.ipe

enum class Site constructor(val value: String) {
    SITE_PART("retail.example"),
    SITE_BPF("private.example"),
    SITE_PRO("business.example")
}
