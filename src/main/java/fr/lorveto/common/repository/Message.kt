/*
 * Sealed hierarchy of immutable message variants, so a when over Message can be exhaustive; the
 * variants carry answer text, an optional question and buttons.
 */
package fr.lorveto.common.repository

sealed class Message() {

  data class MessageWithSimpleAnswer(val answer:String ) : Message()

  data class MessageWithChoicesAndQuestion(val title: String, val choices: List<String>, val question:String, val buttons: List<String>): Message()
  data class MessageWithQuestion(val answer: String, val question:String?, val buttons: List<String>): Message()
  data class ConnectedMessageWithQuestion(val answer: String, val buttons: List<ConnectedButton>): Message()

  /**
   * This is also a Message subtype, so exhaustive matches over Message must cover it too.
   */
  data class ConnectedButton(val label:String,  val payload:String): Message()

  data class MessageToContactAdvisor(val answer: String): Message()

}
