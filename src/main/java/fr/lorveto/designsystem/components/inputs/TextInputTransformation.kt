package fr.lorveto.designsystem.components.inputs

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle

/**
 * Visual transformations of the text inputs, drawn in a colour that the field sets from its state.
 */
sealed class TextInputTransformation {

    /**
     * A transformation whose added text takes the colour last given to [updateColor].
     */
    abstract class Colorable : TextInputTransformation(), VisualTransformation {
        protected var color: Color = Color.Unspecified
            private set

        fun updateColor(color: Color) {
            this.color = color
        }
    }

    /**
     * Shows [prefix] before the typed text; the prefix is not part of the value.
     */
    class Prefix(private val prefix: String) : Colorable() {
        override fun filter(text: AnnotatedString): TransformedText {
            val shown = buildAnnotatedString {
                withStyle(SpanStyle(color = color)) { append(prefix) }
                append(text)
            }
            val mapping = object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int = offset + prefix.length
                override fun transformedToOriginal(offset: Int): Int = (offset - prefix.length).coerceIn(0, text.length)
            }
            return TransformedText(shown, mapping)
        }
    }
}
