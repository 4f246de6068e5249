/*
 * Returns a new NotificationEntitiesManager each time createRepository is called.
 */
package net.norvemex.mescomptes.notifications

import net.norvemex.mescomptes.notifications.repository.NotificationEntitiesManager

class NotificationRepositoryFactory {

    fun createRepository() = NotificationEntitiesManager()
}
