package dart;

import channel.BinaryHandler;
import channel.BinaryReply;
import channel.Messenger;
import io.flutter.embedding.engine.FlutterJNI;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import messaging.HandlerQueue;

// The platform side of the channels to Dart: sends through the engine and runs the handlers
// registered for the messages the engine passes on from Dart.
public final class DartMessenger implements Messenger {
  public final FlutterJNI flutterJNI;
  final Map<String, BinaryHandler> handlers = new HashMap<>();
  final Map<String, HandlerQueue> queues = new HashMap<>();
  final Map<Integer, BinaryReply> pendingReplies = new HashMap<>();
  // 0 tells the engine that no reply is expected
  int nextReplyId = 1;

  public DartMessenger(FlutterJNI flutterJNI) {
    this.flutterJNI = flutterJNI;
  }

  @Override
  public void send(String channel, ByteBuffer message, BinaryReply reply) {
    int replyId = 0;
    if (reply != null) {
      synchronized (this) {
        replyId = nextReplyId++;
        pendingReplies.put(replyId, reply);
      }
    }
    flutterJNI.dispatchPlatformMessage(channel, message, replyId);
  }

  @Override
  public void register(String channel, BinaryHandler handler) {
    registerOnQueue(channel, handler, null);
  }

  @Override
  public synchronized void registerOnQueue(String channel, BinaryHandler handler, HandlerQueue queue) {
    if (handler == null) {
      handlers.remove(channel);
      queues.remove(channel);
      return;
    }
    handlers.put(channel, handler);
    queues.put(channel, queue);
  }

  public void handleMessageFromDart(String channel, ByteBuffer message, int replyId) {
    BinaryHandler handler;
    HandlerQueue queue;
    synchronized (this) {
      handler = handlers.get(channel);
      queue = queues.get(channel);
    }
    BinaryReply reply = answer -> flutterJNI.invokePlatformMessageResponseCallback(replyId, answer);
    // Dart waits for an answer even when nothing listens on the channel.
    if (handler == null) {
      reply.reply(null);
    } else if (queue == null) {
      handler.onMessage(message, reply);
    } else {
      queue.dispatch(() -> handler.onMessage(message, reply));
    }
  }

  public void handlePlatformMessageResponse(int replyId, ByteBuffer reply) {
    BinaryReply pending;
    synchronized (this) {
      pending = pendingReplies.remove(replyId);
    }
    if (pending != null) {
      pending.reply(reply);
    }
  }
}
