package fr.lorveto.transfer.common

import java.text.Normalizer

class TextSanitizer {


    /**
     * Nettoyage du motif :
     * Les caractères autorisés sont a-z A-Z 0-9 , . : et espace, les autres sont remplacés par un espace
     *
     * Si caractère accentué ==> non accentué (á ==> a)
     * œ ==> oe
     */
    fun sanitize(reason: String): String {
        // NFD splits accented letters into a base letter plus combining marks, which the next step
        // removes, e.g. "café" gives "cafe".
        return Normalizer.normalize(reason, Normalizer.Form.NFD)
            .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
            .replace("œ".toRegex(), "oe")
            .replace("[^a-zA-Z0-9,.: ]".toRegex(), " ")
    }
}
