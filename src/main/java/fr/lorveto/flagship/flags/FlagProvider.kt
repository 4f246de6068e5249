/*
 * Reads feature flag values as Boolean or String on Dispatchers.IO, awaiting the result of c() on
 * the value from b.h() before reading the flag through a(). getFlag only unwraps the FeatureKey
 * and delegates to getStringFlag. The two typed readers run the same steps and differ only in the
 * cast. Each path logs its outcome and returns the caller's default when a step gives null or
 * throws, so lookup errors reach callers only as that default.
 */
package fr.lorveto.flagship.flags

import com.bridador.flagship.main.b
import fr.lorveto.flagship.FeatureKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class FlagProvider {
    /**
     * Uses key.rawValue, so a FeatureKey and its raw string read the same flag.
     */
    suspend fun getFlag(key: FeatureKey, default: String): String {
        return getStringFlag(key.rawValue, default)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getBooleanFlag(key: FeatureKey, default: Boolean): Boolean {
        return withContext(Dispatchers.IO) {
            // Any Throwable below, including a failed await or a failed cast, is caught and
            // answered with default.
            try {
                val visitor = b.h()
                // When h() gives null, the chain of safe calls is skipped and flagAny ends up
                // null, so the method falls through to default.
                visitor?.c()?.await()
                val flagAny = visitor?.a(key.rawValue, default)
                // A non-null value of another type makes this cast throw ClassCastException, which
                // lands in the catch; a null value reaches the else branch.
                val flag = flagAny?.c() as Boolean?
                if (flag != null) {
                    Timber.e("FLAGSHIP_FLAG - flag : " + flag)
                    flag
                } else {
                    Timber.e("FLAGSHIP_FLAG - Flag not found, using default value")
                    default
                }
            } catch (e: Throwable) {
                Timber.e("FLAGSHIP_FLAG_Error: ${e.message}", e)
                default
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getStringFlag(key: String, default: String): String {
        return withContext(Dispatchers.IO) {
            try {
                val visitor = b.h()
                visitor?.c()?.await()
                val flagAny = visitor?.a(key, default)
                // As in getBooleanFlag, a mismatched type throws here: if c() yields true, the
                // catch returns default.
                val flag = flagAny?.c() as String?
                if (flag != null) {
                    Timber.e("FLAGSHIP_FLAG - flag : " + flag)
                    flag
                } else {
                    Timber.e("FLAGSHIP_FLAG - Flag not found, using default value")
                    default
                }
            } catch (e: Throwable) {
                Timber.e("FLAGSHIP_FLAG_Error: ${e.message}", e)
                default
            }
        }
    }

    companion object
}
