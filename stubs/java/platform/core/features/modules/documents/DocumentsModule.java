package platform.core.features.modules.documents;

/**
 * Stand-in for platform.core.features.modules.documents.DocumentsModule (outside library, not served); only what DashboardFragment calls.
 */
public class DocumentsModule {
}
