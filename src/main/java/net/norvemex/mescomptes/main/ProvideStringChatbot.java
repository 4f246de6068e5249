/*
 * Resolves a String through AppModule.resolveChatbotValue from a ChatbotSkillProvider. get() takes
 * the skill provider from its Provider on each call and then hands both to provide. provide can
 * also be called with a ready ChatbotSkillProvider, and a null from the module throws.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.norvemex.mescomptes.contact.chatbot.ChatbotSkillProvider;

public final class ProvideStringChatbot implements Factory<String> {
  public final AppModule component;

  public final Provider<ChatbotSkillProvider> chatbotSkillProvider;

  public ProvideStringChatbot(AppModule component, Provider<ChatbotSkillProvider> chatbotSkillProvider) {
    this.component = component;
    this.chatbotSkillProvider = chatbotSkillProvider;
  }

  @Override
  public String get() {
    return provide(component, chatbotSkillProvider.get());
  }

  public static String provide(AppModule instance, ChatbotSkillProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.resolveChatbotValue(provider));
  }
}
