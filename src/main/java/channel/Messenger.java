package channel;

import java.nio.ByteBuffer;
import messaging.HandlerQueue;

// Carries encoded messages between this side and the other side of named channels.
public interface Messenger {
  // A null reply sends without waiting for an answer.
  void send(String channel, ByteBuffer message, BinaryReply reply);

  // A null handler unregisters the channel.
  void register(String channel, BinaryHandler handler);

  void registerOnQueue(String channel, BinaryHandler handler, HandlerQueue queue);
}
