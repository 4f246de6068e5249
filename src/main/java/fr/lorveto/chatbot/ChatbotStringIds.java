/*
 * Holds two public int constants, set once in the static initializer when the class loads; the
 * second is one more than the first.
 */
package fr.lorveto.chatbot;

public final class ChatbotStringIds {
  public static final int firstStringId;

  public static final int secondStringId;

  static {
    firstStringId = 2131953336;
    secondStringId = 2131953337;
  }
}
