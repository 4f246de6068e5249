/*
 * Resolves a contact message to a string loaded from a remote service. generateOcnetCode extracts
 * an identifier from the message body's id attributes and splits it on underscores into a service
 * and an action. It then loads the raw string response, which transformResponse passes through
 * unchanged. When no identifier is found, the message content is returned as is.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.contact.MessageDetail
import fr.lorveto.core.interactors.contact.accountdetail.OcnetRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import java.util.regex.Pattern

class ContactMessageRepository(
    dataSource: DataSource<OCNetParams, String>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<OCNetParams, String, String>(dataSource, cacheManager, exceptionLogger),
    OcnetRepository
{

    override fun transformResponse(response: String): String = response

    override fun generateOcnetCode(message: MessageDetail): String {
        val content = extractIdentifier(message) ?: return message.content
        val idSplit = content.split("_")
        // The identifier always contains an underscore, so the split has at least two parts and
        // idSplit[1] exists. For example, "x_svc" gives service "svc" with action "json", and
        // "x_svc_act_more" gives action "act".
        val action = if (idSplit.size == 2) "json" else idSplit[2]
        return load(OCNetParams(service = idSplit[1], action = action))
    }

    // Returns the first id attribute of the body that contains an underscore.
    private fun extractIdentifier(message: MessageDetail): String? {
        // Captures the text between the quotes of each id="…" attribute; for a body with id="a"
        // then id="x_svc", the list is ["a", "x_svc"] and "x_svc" is returned.
        val pattern = "id=\"([^\"]*)\"".toPattern(Pattern.DOTALL)

        val matcher = pattern.matcher(message.content)
        val allId = ArrayList<String>()
        while (matcher.find()) {
            allId.add(matcher.group(1))
        }
        return allId.firstOrNull { it.contains("_") }
    }

    // Service and action are joined with no separator, so service "svc" with action "json" gives
    // the key "ocnetsvcjson".
    override fun buildCacheKey(param: OCNetParams) = "ocnet" + param.service + param.action
}
