package handlers;

import app.bridge.DynamicHolder;
import channel.BinaryHandler;
import channel.BinaryReply;
import channel.MethodEncoder;
import channel.MethodHandler;
import java.nio.ByteBuffer;
import result.CallResult;

// Runs a method channel's handler on the decoded call and answers with its envelope.
public final class MethodHandlerAdapter implements BinaryHandler {
  public final DynamicHolder channel;
  public final MethodHandler handler;

  public MethodHandlerAdapter(DynamicHolder channel, MethodHandler handler) {
    this.channel = channel;
    this.handler = handler;
  }

  @Override
  public void onMessage(ByteBuffer message, BinaryReply reply) {
    MethodEncoder encoder = (MethodEncoder) channel.third;
    try {
      handler.onMethodCall(encoder.decodeCall(message), new CallResult() {
        @Override
        public void success(Object result) {
          reply.reply(encoder.encodeSuccessEnvelope(result));
        }

        @Override
        public void error(String code, String message, Object details) {
          reply.reply(encoder.encodeErrorEnvelope(code, message, details));
        }

        // The empty answer tells the caller that no handler knows the method.
        @Override
        public void notImplemented() {
          reply.reply(null);
        }
      });
    } catch (RuntimeException e) {
      // The caller still gets an answer, or it would wait for good.
      reply.reply(encoder.encodeErrorEnvelope("error", e.getMessage(), null));
    }
  }
}
