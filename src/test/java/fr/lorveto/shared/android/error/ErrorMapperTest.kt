/*
 * Passes exceptions of several types through ErrorMapper.toDisplayModel and checks the code, title
 * and message it returns. Expected texts are looked up in the app's string resources by name. The
 * cases cover network failures, business rules with and without the goal flag, disabled features
 * and an unrelated exception.
 */
package fr.lorveto.shared.android.error

import fr.lorveto.shared.featureflipper.FeatureDisabledException
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.network.exception.SimpleNetworkException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ErrorMapperTest {

    private val context = RuntimeEnvironment.getApplication()
    private val mapper = ErrorMapper(context)

    /**
     * getIdentifier returns 0 for an unknown name, and getString(0) throws, so a mistyped name
     * fails the test.
     */
    private fun string(name: String) =
        context.getString(context.resources.getIdentifier(name, "string", context.packageName))

    @Test
    fun `network failures get code -2 and the network texts`() {
        val model = mapper.toDisplayModel(SimpleNetworkException("timeout"))

        assertEquals("-2", model.code)
        assertEquals(string("ws_network_error_title"), model.title)
        assertEquals(string("ws_network_error_message"), model.message)
    }

    @Test
    fun `a business rule without its own texts falls back to the generic business texts`() {
        // The numeric code is carried into the display code as text, giving "-12".
        val model = mapper.toDisplayModel(BusinessRuleException(-12, "refused", "payment"))

        assertEquals("-12", model.code)
        assertEquals(string("ws_business_error_title_generic"), model.title)
        assertEquals(string("ws_business_error_message_generic"), model.message)
    }

    @Test
    fun `a goal error shows the server message and the generic message when it has none`() {
        val withMessage = mapper.toDisplayModel(BusinessRuleException(3, "Plafond atteint", "transfer", true))
        // With the goal flag, an empty server message falls back to the generic business message,
        // and the code still comes from the exception.
        val withoutMessage = mapper.toDisplayModel(BusinessRuleException(3, "", "transfer", true))

        assertEquals("3", withMessage.code)
        assertEquals("Plafond atteint", withMessage.message)
        assertEquals(string("ws_business_error_message_generic"), withoutMessage.message)
    }

    @Test
    fun `disabled features and unknown errors get code -1`() {
        val disabled = mapper.toDisplayModel(FeatureDisabledException())
        val unknown = mapper.toDisplayModel(IllegalStateException())

        // Both get -1, but the disabled feature keeps its own message while the unknown error
        // takes the fallback title and message.
        assertEquals("-1", disabled.code)
        assertEquals(string("shared_feature_disabled_message"), disabled.message)
        assertEquals("-1", unknown.code)
        assertEquals(string("shared_error_title_fallback"), unknown.title)
        assertEquals(string("shared_error_message_fallback"), unknown.message)
    }
}
