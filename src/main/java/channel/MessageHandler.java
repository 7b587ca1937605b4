/*
 * Receives one decoded channel message and answers through the reply callback.
 */
package channel;

public interface MessageHandler {
  void onMessage(Object message, ReplyCallback reply);
}
