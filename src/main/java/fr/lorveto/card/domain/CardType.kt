/*
 * Lists the kinds of card the domain knows, each tied to a label string; Card.isUsable singles out
 * HELLO_BUSINESS among them.
 */
package fr.lorveto.card.domain

enum class CardType(val value: String) {
    VISA_CLASSIC("visa classic"),
    VISA_PURCHASING("d'achat visa service purchasing"),
    BUSINESS("business"),
    BUSINESS_INTERNATIONAL("affaires internationale"),
    PREMIER("visa premier"),
    ELECTRON("visa electron"),
    ORIGIN("origin"),
    SELF_SERVICE("libre service"),
    CIRRUS("cirrus"),
    BNP_NET("bnp net"),
    AUTOMATIC("automatique"),
    PROVISIO_MASTERCARD("provisio mastercard"),
    INFINITE("visa infinite"),
    LIVRET_A("livret a"),
    PLUS("visa plus"),
    HELLO_ONE("hello one"),
    HELLO_PRIME("hello prime"),
    VIRTUAL_MES_COMPTES("carte virtuelle"),
    VIRTUAL_HELLO_PRIME("carte virtuelle hello prime"),
    HELLO_BUSINESS("hello business"),
    /**
     * PLUS and VISA_PLUS share the label "visa plus", so the label alone cannot tell these two
     * constants apart.
     */
    VISA_PLUS("visa plus"),
    LIVRET_JEUNE("livret jeune"),
    AMERICAN_EXPRESS("american express"),
    MYBS("MyB’s"),
    OTHER("autres");
}
