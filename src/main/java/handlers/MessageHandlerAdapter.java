package handlers;

import app.bridge.DynamicHolder;
import channel.BinaryHandler;
import channel.BinaryReply;
import channel.MessageEncoder;
import channel.MessageHandler;
import java.nio.ByteBuffer;

// Runs a message channel's handler on the decoded message and sends its reply back encoded.
public final class MessageHandlerAdapter implements BinaryHandler {
  public final DynamicHolder channel;
  public final MessageHandler handler;

  public MessageHandlerAdapter(DynamicHolder channel, MessageHandler handler) {
    this.channel = channel;
    this.handler = handler;
  }

  @Override
  public void onMessage(ByteBuffer message, BinaryReply reply) {
    MessageEncoder encoder = (MessageEncoder) channel.third;
    handler.onMessage(encoder.decode(message), value -> reply.reply(encoder.encode(value)));
  }
}
