// Stand-in for the protobuf runtime's message builder: copy-on-write over one message.
package com.google.crypto.tink.shaded.protobuf;

public abstract class y_2 {
  /** The message being built. */
  public Object b;
  private boolean handedOut;

  protected y_2(Object message) {
    this.b = message;
  }

  /** A copy of the message, for writes after it was handed out. */
  protected abstract Object copy(Object message);

  /** Called before every write: a message handed out by b() is copied first, so it never changes. */
  public void f() {
    if (handedOut) {
      b = copy(b);
      handedOut = false;
    }
  }

  public Object b() {
    handedOut = true;
    return b;
  }
}
