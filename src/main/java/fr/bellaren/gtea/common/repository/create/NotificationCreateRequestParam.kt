/*
 * Inputs for one create call: the item, whether to send its status or its amount, and the iKpi
 * sent as personId.
 */
package fr.bellaren.gtea.common.repository.create

import fr.bellaren.gtea.common.domain.NotificationCreateItemEntity

data class NotificationCreateRequestParam(val notification: NotificationCreateItemEntity,
                                          val isStatus: Boolean,
                                          val iKpi: String?)
