/*
 * Converts method calls and their success or error envelopes to and from bytes, for both the
 * calling and the answering side.
 */
package channel;

import java.nio.ByteBuffer;

public interface MethodEncoder {
  ByteBuffer encodeCall(MethodCallData call);

  MethodCallData decodeCall(ByteBuffer message);

  ByteBuffer encodeSuccessEnvelope(Object result);

  ByteBuffer encodeErrorEnvelope(String code, String message, Object details);

  // Throws ChannelException for an error envelope.
  Object decodeEnvelope(ByteBuffer envelope);
}
