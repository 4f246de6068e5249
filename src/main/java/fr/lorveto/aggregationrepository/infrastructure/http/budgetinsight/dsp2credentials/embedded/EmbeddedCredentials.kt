/*
 * Embedded credentials for a connection, as a closed hierarchy. Every variant carries an id, an
 * SMS value and a source, then splits by whether it holds a login and password or a website. Each
 * branch has a Simple form and a Multiple form that adds key names. Each data class overrides the
 * open parent properties, so reads go through its own fields.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.embedded

sealed class EmbeddedCredentials(open val id: Int, open val sms: String, open val source: String) {

    /**
     * Sealed, so a when over this branch must handle both Simple and Multiple.
     */
    sealed class LoginCredentials(
        override val id: Int,
        override val sms: String,
        override val source: String,
        open val login: String,
        open val password: String,
    ) : EmbeddedCredentials(id, sms, source) {
        data class Simple(
            override val id: Int,
            override val sms: String,
            override val source: String,
            override val login: String,
            override val password: String,
        ) : LoginCredentials(id, sms, source, login, password)

        /**
         * smsKey is a var, so it can change after construction, while the website Multiple keeps
         * its keys read-only.
         */
        data class Multiple(
            override val id: Int,
            override val sms: String,
            override val source: String,
            override val login: String,
            override val password: String,
            var smsKey: String,
        ) : LoginCredentials(id, sms, source, login, password)
    }

    sealed class WebsiteCredentials(
        override val id: Int,
        override val sms: String,
        override val source: String,
        open val website: String,
    ) : EmbeddedCredentials(id, sms, source) {

        data class Simple(
            override val id: Int,
            override val sms: String,
            override val source: String,
            override val website: String,
        ) : WebsiteCredentials(id, sms, source, website)

        /**
         * smsKey and websiteKey name the fields the bank expects (Dsp2CredentialsDataSource reads them).
         */
        data class Multiple(
            override val id: Int,
            override val sms: String,
            override val source: String,
            override val website: String,
            val smsKey: String,
            val websiteKey: String,
        ) : WebsiteCredentials(id, sms, source, website)
    }
}
