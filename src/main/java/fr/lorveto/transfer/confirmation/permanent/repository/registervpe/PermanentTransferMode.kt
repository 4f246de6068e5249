/*
 * Lists the create, update and delete modes, each paired with its string id.
 */
package fr.lorveto.transfer.confirmation.permanent.repository.registervpe

enum class PermanentTransferMode(val id: String) {
    CREATE("creation"),
    UPDATE("modification"),
    DELETE("suppression");
}
