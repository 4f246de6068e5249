package platform.core.features.modules.mapping;

/**
 * Stand-in for platform.core.features.modules.mapping.MessageMapper (outside library, not served); only what DashboardFragment calls.
 */
public class MessageMapper {
}
