package channel;

import app.bridge.DynamicHolder;
import java.nio.ByteBuffer;
import result.CallResult;

// Decodes the other side's answer for a channel holder: kind 0 a message reply for a
// ReplyCallback, kind 1 a method envelope for a CallResult.
public final class ReplyAdapter implements BinaryReply {
  public final int kind;
  public final DynamicHolder channel;
  public final Object callback;

  public ReplyAdapter(DynamicHolder channel, ReplyCallback callback) {
    this.kind = 0;
    this.channel = channel;
    this.callback = callback;
  }

  public ReplyAdapter(int kind, DynamicHolder channel, CallResult result) {
    this.kind = kind;
    this.channel = channel;
    this.callback = result;
  }

  @Override
  public void reply(ByteBuffer reply) {
    if (kind == 0) {
      ((ReplyCallback) callback).reply(((MessageEncoder) channel.third).decode(reply));
      return;
    }
    CallResult result = (CallResult) callback;
    // The empty answer means no handler on the other side knows the method.
    if (reply == null) {
      result.notImplemented();
      return;
    }
    Object value;
    try {
      value = ((MethodEncoder) channel.third).decodeEnvelope(reply);
    } catch (ChannelException e) {
      result.error(e.code, e.getMessage(), e.details);
      return;
    }
    result.success(value);
  }
}
