package net.norvemex.mescomptes.fiabilisationemail.common

import fr.lorveto.fiabilisationemail.common.emailinformation.repository.builder.EmailInformationBuilder
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.transformer.EmailInformationTransformer
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.transformer.JsonEmailInformationTransformer

/**
 * Factory that create instance of [EmailInformationTransformer].
 */
class EmailInformationTransformerFactory {

    /**
     *
     * @param emailInformationBuilder the builder used by the created transformer
     */
    fun createTransformer(emailInformationBuilder: EmailInformationBuilder): EmailInformationTransformer {
        // Always returns the JSON transformer; the given builder is passed through unchanged to
        // build e-mail information from the parsed data.
        return JsonEmailInformationTransformer(emailInformationBuilder = emailInformationBuilder)
    }
}
