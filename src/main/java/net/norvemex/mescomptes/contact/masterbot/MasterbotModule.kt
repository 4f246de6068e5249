/*
 * Supplies a UserCodeMapper by creating a new UserTypeCodeMapper on every call to
 * provideInfrastructure.
 */
package net.norvemex.mescomptes.contact.masterbot

import fr.lorveto.masterbot.infrastructure.UserCodeMapper
import fr.lorveto.masterbot.infrastructure.UserTypeCodeMapper

class MasterbotModule {
    fun provideInfrastructure(): UserCodeMapper {
        return UserTypeCodeMapper()
    }

}
