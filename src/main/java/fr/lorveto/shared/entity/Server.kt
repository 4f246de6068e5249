package fr.lorveto.shared.entity

import java.net.MalformedURLException
import java.net.URL
import java.util.regex.Pattern

class Server(val name: String,
             val host: String) {

    val hostValue: String
        get() = host

    fun isLocalHost(): Boolean {
        // matches() needs the whole host to fit, so "localhost:8080" is not local.
        return LOCAL_HOST_PATTERNS.any { it.matcher(host).matches() }
    }

    fun buildBaseUrl(): String {
        return buildUrl("/").toString()
    }

    @Throws(MalformedURLException::class)
    fun buildUrl(encodedPath: String): URL {
        // The path is used as given, so it must already be URL-encoded. A mock server on this
        // machine answers plain HTTP on the port that the setting MOCK_PORT_SETTING gives.
        val mockPort = if (isLocalHost()) System.getProperty(MOCK_PORT_SETTING)?.toIntOrNull() else null
        return if (mockPort != null) URL("http", host, mockPort, encodedPath) else URL("https", host, 443, encodedPath)
    }

    /**
     * Equality and hashCode both use name and host, keeping them consistent for hash keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is Server) {
            return false
        }

        if (name != other.name) {
            return false
        }

        if (host != other.host) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode() * 31 + host.hashCode()
    }

    enum class ServerName(val serverName: String) {
        Q1_NEXT_MC("Q1 NEXT MC"),
        Q2_NEXT_MC("Q2 NEXT MC"),
        Q3_NEXT_MC("Q3 NEXT MC"),
        Q4_NEXT_MC("Q4 NEXT MC"),
        Q5_NEXT_MC("Q5 NEXT MC"),
        Q1_NEXT_HB("Q1 NEXT HB"),
        Q2_NEXT_HB("Q2 NEXT HB"),
        Q3_NEXT_HB("Q3 NEXT HB"),
        Q4_NEXT_HB("Q4 NEXT HB"),
        Q5_NEXT_HB("Q5 NEXT HB");
    }

    /**
     * Only the name is printed, so two servers with one name look identical in logs.
     */
    override fun toString(): String {
        return name
    }

    companion object {

        /** The system property that gives the port of the mock server on localhost. */
        const val MOCK_PORT_SETTING = "mock.server.port"

        /**
         * The second pattern's dots are unescaped, so they match any character; only 192.168.
         * prefixes are anchored.
         */
        private val LOCAL_HOST_PATTERNS = listOf(Pattern.compile("localhost"), Pattern.compile("127.0.0.1"), Pattern.compile("^192\\.168\\.(.*)"))
    }
}
