/*
 * Fills the "{0}" placeholder of a service URL with account ids; the put and delete data sources
 * call it before building their request.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

class AccountUrlBuilder {

    fun buildUrl(
            originalUrl: String,
            accountIdList: List<String>
    ): String =
            originalUrl.replace(
                    BI_ACCOUNT_ID_PLACEHOLDER,
                    when {
                        // One id goes in bare. Any other count, empty included, is comma-joined
                        // inside braces, so ["a","b"] gives "{a,b}" and an empty list gives "{}".
                        accountIdList.size == 1 -> accountIdList
                                .first()
                        else -> accountIdList
                                .joinToString(",", prefix = "{", postfix = "}")
                    }
            )

    internal companion object {
        private const val BI_ACCOUNT_ID_PLACEHOLDER = "{0}"
    }

}
