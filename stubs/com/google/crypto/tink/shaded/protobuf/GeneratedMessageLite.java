// Stand-in for the protobuf runtime's generated message base; only its builder is used: copy-on-write
// over one message.
package com.google.crypto.tink.shaded.protobuf;

public abstract class GeneratedMessageLite {
  public abstract static class Builder {
    /** The message being built. */
    public Object instance;
    private boolean handedOut;

    protected Builder(Object message) {
      this.instance = message;
    }

    /** A copy of the message, for writes after it was handed out. */
    protected abstract Object copy(Object message);

    /** Called before every write: a message handed out by build() is copied first, so it never changes. */
    public void copyOnWrite() {
      if (handedOut) {
        instance = copy(instance);
        handedOut = false;
      }
    }

    public Object build() {
      handedOut = true;
      return instance;
    }
  }
}
