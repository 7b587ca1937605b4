/*
 * Builds method calls and envelopes on top of the message encoding, so calls and replies share one
 * byte format. A decoded call always gets kind 0, and an envelope is told apart by its list size
 * alone: one element for success, three for an error.
 */
package channel;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// Calls and envelopes are lists in the message encoding: a call is [method, arguments], a
// success envelope [result], an error envelope [code, message, details].
public final class StandardMethods implements MethodEncoder {
  public static final StandardMethods INSTANCE = new StandardMethods();

  final StandardMessages messages = StandardMessages.INSTANCE;

  @Override
  public ByteBuffer encodeCall(MethodCallData call) {
    // Arrays.asList keeps a null arguments slot, so every call encodes as a two-element list.
    return messages.encode(Arrays.asList(call.method, call.arguments));
  }

  @Override
  public MethodCallData decodeCall(ByteBuffer message) {
    List call = (List) messages.decode(message);
    return new MethodCallData((String) call.get(0), 0, call.get(1));
  }

  @Override
  public ByteBuffer encodeSuccessEnvelope(Object result) {
    return messages.encode(Collections.singletonList(result));
  }

  @Override
  public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
    return messages.encode(Arrays.asList(code, message, details));
  }

  @Override
  public Object decodeEnvelope(ByteBuffer envelope) {
    List values = (List) messages.decode(envelope);
    // A success carrying null is still a one-element list, so it is not taken for an error.
    if (values.size() == 1) {
      return values.get(0);
    }
    throw new ChannelException((String) values.get(0), (String) values.get(1), values.get(2));
  }
}
