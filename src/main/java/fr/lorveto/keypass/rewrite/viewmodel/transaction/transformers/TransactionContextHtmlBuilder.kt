/*
 * Builds a displayable HTML page from a Base64 transaction context. buildTransactionHtml decodes
 * the context as UTF-8 and loads an HTML holder and an application-specific CSS asset. It rescales
 * the CSS row height from the number of lign class matches in the decoded markup, then substitutes
 * both into the holder. A null input gives Empty, a decoding error gives Failure, and asset reads
 * fall back to empty text instead of throwing.
 */
package fr.lorveto.keypass.rewrite.viewmodel.transaction.transformers

import android.content.Context
import android.util.Base64
import fr.lorveto.keypass.rewrite.tasdkwrapper.TaSdkLogFormatter
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.transaction.ContextParseResult
import fr.lorveto.shared.android.darkmode.DarkModeController
import fr.lorveto.shared.entity.versioning.ApplicationName
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.regex.Matcher
import java.util.regex.Pattern

class TransactionContextHtmlBuilder(
    private val applicationName: ApplicationName,
    private val keypassRewriteLogger: TaSdkLogFormatter,
    private val darkModeWrapper: DarkModeController,
    private val context: Context,
) {
    /**
     * Splits 100% evenly among the counted rows using integer division: 3 matches give "height:
     * 33%;" and 4 leave it at 25%. Only the exact text "height: 25%;" in the CSS is replaced.
     */
    fun adjustCssHeight(
        htmlContext: String,
        css: String,
    ): String {
        val linesCount = lignPattern.matcher(htmlContext).countOccurrences()

        // Zero matches would divide by zero, so the CSS is returned untouched.
        if (linesCount <= 0) {
            return css
        }

        val cssHeightValue = String.format("height: %d%%;", 100 / linesCount)
        return css.replace("height: 25%;", cssHeightValue)
    }

    /**
     * Advances the matcher through its whole input, so it counts non-overlapping matches and
     * leaves the matcher exhausted.
     */
    private fun Matcher.countOccurrences(): Int {
        var total = 0
        while (this.find()) {
            total++
        }
        return total
    }

    /**
     * Any exception, such as a missing asset path, yields an empty string, and the bytes are
     * decoded with the platform default charset.
     */
    fun readAsset(
        context: Context,
        fileUri: String,
    ): String =
        try {
            val htmlStream = context.assets.open(fileUri)
            val size = htmlStream.available()
            val resultArray = ByteArray(size)
            htmlStream.read(resultArray)
            htmlStream.close()
            String(resultArray)
        } catch (e: Exception) {
            ""
        }

    fun buildTransactionHtml(contextToParse: String?): ContextParseResult {
        if (contextToParse == null) {
            keypassRewriteLogger.logMessage("Missing context when recovering transaction context data")
            return ContextParseResult.Empty
        }

        // An UnsupportedEncodingException or an IllegalArgumentException from malformed Base64
        // becomes a Failure.
        val html =
            try {
                val decodedBytes = Base64.decode(contextToParse, Base64.DEFAULT)
                String(decodedBytes, Charset.forName("UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                keypassRewriteLogger.logMessage("Error parsing transaction context data ${e.message}")
                return ContextParseResult.Failure(e)
            } catch (e: IllegalArgumentException) {
                keypassRewriteLogger.logMessage("Error parsing transaction context data ${e.message}")
                return ContextParseResult.Failure(e)
            }

        // With ApplicationName.HELLOBANK the stylesheet follows the dark mode setting; any other
        // name uses the mc stylesheet.
        val templateHtml = "html/keypass_rewrite_template_holder.html".readAsset()
        val templateCss =
            if (applicationName == ApplicationName.HELLOBANK) {
                if (darkModeWrapper.isDarkModeEnabled()) {
                    "html/keypass_rewrite_hb_template_darkmode.css".readAsset()
                } else {
                    "html/keypass_rewrite_hb_template.css".readAsset()
                }
            } else {
                "html/keypass_rewrite_mc_template.css".readAsset()
            }

        val adjustedCss = adjustCssHeight(html, templateCss)
        // The decoded context replaces the TACONTEXT tag and the adjusted CSS replaces the style
        // marker, with every occurrence of each replaced.
        val htmlTemplateFilled =
            templateHtml
                .replace(
                    oldValue = "<TACONTEXT/>",
                    newValue = html,
                ).replace(
                    oldValue = "[[keypass__style]]",
                    newValue = adjustedCss,
                )
        return ContextParseResult.Success(htmlTemplateFilled)
    }

    private fun String.readAsset(): String = readAsset(context, this)

    companion object {
        // Matches a literal prefix, so values such as class="lign2" also count.
        private val lignPattern = Pattern.compile("class=\"lign")
    }
}
