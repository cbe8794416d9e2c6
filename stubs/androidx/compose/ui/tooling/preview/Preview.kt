// Stand-in for androidx.compose.ui.tooling.preview.Preview (ui-tooling-preview), which Maven
// Central does not serve. Only the parameters the app's previews set; the annotation only marks
// a composable for the IDE's preview pane and changes nothing at run time.
package androidx.compose.ui.tooling.preview

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS, AnnotationTarget.FUNCTION)
annotation class Preview(
    val name: String = "",
    val showSystemUi: Boolean = false,
    val showBackground: Boolean = false,
    val uiMode: Int = 0,
    val device: String = ""
)
