/*
 * Takes the decoded answer to one channel message.
 */
package channel;

public interface ReplyCallback {
  void reply(Object reply);
}
