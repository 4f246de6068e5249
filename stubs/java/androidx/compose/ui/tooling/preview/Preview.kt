// Stand-in for androidx.compose.ui:ui-tooling-preview's @Preview (only Google's repository serves it):
// marks a composable for the IDE's preview pane; nothing reads it at run time (source retention).
package androidx.compose.ui.tooling.preview

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
annotation class Preview(
    val name: String = "",
    val showBackground: Boolean = false,
)
