/*
 * Replaces every {0} in a URL template with the connection id and, when source is non-null,
 * appends &source= with it unencoded.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

class BudgetInsightUrlBuilder {

    companion object {}

    fun buildUrl(originalUrl: String, idConnection: String, source: String? = null): String {
        var url = originalUrl.replace("{0}", idConnection)
        if(source != null) {
            url+="&source={1}".replace("{1}", source)
        }
        return  url
    }
}
