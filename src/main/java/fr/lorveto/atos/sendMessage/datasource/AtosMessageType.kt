/*
 * Maps each message kind to the name the service uses on the wire.
 */
package fr.lorveto.atos.sendMessage.datasource

enum class AtosMessageType(val serializedName: String) {
    TEXT("TEXT"),
    QUICK_REPLY("QUICK_REPLY"),
    RICH_CARD("RICH_CARD"),
    /**
     * Wire names can differ from the constant names, as here and for both operation kinds.
     */
    DOUBLE_LIST_ACCOUNTS("DOUBLE_LINE_ACCOUNTS"),
    FUTURE_OPERATIONS("TRANSACTIONS_FUTURES"),
    PAST_OPERATIONS("TRANSACTIONS_PASSEES"),
    STOP("STOP");
}
