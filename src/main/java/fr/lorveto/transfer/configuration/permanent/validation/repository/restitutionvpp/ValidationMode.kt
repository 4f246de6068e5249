/*
 * Each mode carries the id string sent in date information requests.
 */
package fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp

enum class ValidationMode(val id: String){
    CREATE("creation"),
    UPDATE("modif_suppr");
}
