package net.norvemex.mescomptes.contact.masterbot;

import fr.lorveto.masterbot.infrastructure.UserCodeMapper;
import fr.lorveto.masterbot.infrastructure.UserTypeCodeMapper;

/**
 * Masterbot module that supplies the user code mapper MessageListPresenter labels the user's
 * bubbles with (DaggerMasterbotComponent builds it through BotInfrastructureFactory).
 */
public final class InitializationModule {
    public UserCodeMapper provideInfrastructure() {
        return new UserTypeCodeMapper();
    }
}
