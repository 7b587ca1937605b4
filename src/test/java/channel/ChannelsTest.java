/*
 * Unit tests for channel messaging over a DartMessenger built on a FlutterJNI whose
 * platformMessages, responses and semanticsActions lists record what reaches the engine. Outgoing
 * sends are checked by decoding the recorded platformMessages entries, whose third element is the
 * reply id, and then answering through handlePlatformMessageResponse. Incoming traffic is
 * simulated with fromDart, which gives a message to handleMessageFromDart and reads back the
 * response recorded for that id. The shared recorder appends every call outcome to got, so one
 * list comparison checks both the content and the order of results.
 */
package channel;

import static org.junit.Assert.*;

import accessibility.AccessibilityListener;
import app.bridge.DynamicHolder;
import dart.DartMessenger;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.view.AccessibilityBridge.Action;
import java.nio.ByteBuffer;
import java.util.*;
import messaging.HandlerQueue;
import org.junit.Test;
import result.CallResult;

public class ChannelsTest {
  final FlutterJNI jni = new FlutterJNI();
  final DartMessenger dart = new DartMessenger(jni);
  final StandardMessages codec = StandardMessages.INSTANCE;
  final StandardMethods methods = StandardMethods.INSTANCE;
  final List<Object> got = new ArrayList<>();
  /**
   * Flattens the three outcomes into got: a success adds its value, an error adds the list [code,
   * message, details], and notImplemented adds the string "notImplemented". This lets
   * methodChannelCallsDart check all three in reply order.
   */
  final CallResult recorder = new CallResult() {
    public void success(Object r) { got.add(r); }
    public void error(String c, String m, Object d) { got.add(Arrays.asList(c, m, d)); }
    public void notImplemented() { got.add("notImplemented"); }
  };

  // Plays Dart sending a message; returns the answer the engine was handed for it.
  static ByteBuffer fromDart(DartMessenger dart, String channel, ByteBuffer message) {
    List<Object[]> responses = dart.flutterJNI.responses;
    // The reply id is 100 plus the number of responses already recorded, so ids never repeat on
    // one messenger; with two responses recorded, the next id is 102. The assertion below requires
    // a synchronous answer: the last recorded response must carry this id, so an unanswered or
    // queued message fails here.
    int id = 100 + responses.size();
    dart.handleMessageFromDart(channel, message, id);
    assertEquals(id, responses.get(responses.size() - 1)[0]);
    return (ByteBuffer) responses.get(responses.size() - 1)[1];
  }

  static ByteBuffer call(String method, Object args) {
    // Builds the bytes Dart would send to invoke method with args, using the same codec the
    // handlers decode with.
    return StandardMethods.INSTANCE.encodeCall(new MethodCallData(method, 0, args));
  }

  static void assertError(String code, String message, ByteBuffer envelope) {
    // Passes only when decoding throws ChannelException with the given code and message. A
    // successful decode reaches fail(), and its AssertionError is not caught by the
    // ChannelException handler.
    try {
      StandardMethods.INSTANCE.decodeEnvelope(envelope);
      fail();
    } catch (ChannelException e) {
      assertEquals(code, e.code);
      assertEquals(message, e.getMessage());
    }
  }

  @Test
  public void messageChannelSendsAndHandles() {
    DynamicHolder channel = new DynamicHolder(dart, "c", StandardMessages.INSTANCE);
    // The first send registers got::add as its reply callback. The second passes none, and its
    // recorded reply id is 0, as checked below.
    channel.sendEncoded(Map.of("k", 1), got::add);
    channel.sendEncoded("x", null);
    Object[] sent = jni.platformMessages.get(0);
    assertEquals("c", sent[0]);
    assertEquals(Map.of("k", 1), codec.decode((ByteBuffer) sent[1]));
    assertEquals(0, jni.platformMessages.get(1)[2]);
    // Replying to the first message's id decodes "answer" and hands it to the callback, so got
    // holds exactly that value.
    dart.handlePlatformMessageResponse((Integer) sent[2], codec.encode("answer"));
    assertEquals(List.of("answer"), got);

    channel.setMessageHandler((message, reply) -> reply.reply("re:" + message));
    assertEquals("re:hi", codec.decode(fromDart(dart, "c", codec.encode("hi"))));
    // With the handler cleared, the messenger still answers, but with a null buffer.
    channel.setMessageHandler(null);
    assertNull(fromDart(dart, "c", codec.encode("hi")));
  }

  @Test
  public void queuedHandlerRunsOnQueueOneAtATime() {
    // The executor list collects runnables, so the test decides when queued work runs.
    List<Runnable> executor = new ArrayList<>();
    DynamicHolder channel = new DynamicHolder(dart, "q", codec, new HandlerQueue(executor::add), 28);
    channel.setMessageHandler((message, reply) -> reply.reply(message));
    dart.handleMessageFromDart("q", codec.encode(5), 1);
    dart.handleMessageFromDart("q", codec.encode(6), 2);
    // Neither message is answered until a queued task runs.
    assertTrue(jni.responses.isEmpty());
    // Each run answers one message, and the second one echoes 6.
    executor.remove(0).run();
    assertEquals(1, jni.responses.size());
    executor.remove(0).run();
    assertEquals(6, codec.decode((ByteBuffer) jni.responses.get(1)[1]));
  }

  @Test
  public void methodChannelCallsDart() {
    DynamicHolder channel = new DynamicHolder(dart, "m");
    // Three identical calls produce three platform messages with their own reply ids, so each can
    // be answered with a different envelope.
    for (int i = 0; i < 3; i++) channel.sendWithCallback("sum", List.of(1, 2), recorder);
    MethodCallData sent = methods.decodeCall((ByteBuffer) jni.platformMessages.get(0)[1]);
    assertEquals("sum", sent.method);
    assertEquals(List.of(1, 2), sent.arguments);
    int[] ids = new int[3];
    for (int i = 0; i < 3; i++) ids[i] = (Integer) jni.platformMessages.get(i)[2];
    dart.handlePlatformMessageResponse(ids[0], methods.encodeSuccessEnvelope(3));
    dart.handlePlatformMessageResponse(ids[1], methods.encodeErrorEnvelope("bad", "msg", 9L));
    // A null reply reaches the callback as notImplemented, as the expected got list shows.
    dart.handlePlatformMessageResponse(ids[2], null);
    assertEquals(List.of(3, List.of("bad", "msg", 9L), "notImplemented"), got);
  }

  @Test
  public void methodChannelAnswersDart() {
    // The handler covers four outcomes: success with the named argument, an explicit error, an
    // uncaught exception, and notImplemented for anything else.
    new DynamicHolder(dart, "m").setHandler((c, result) -> {
      switch (c.method) {
        case "ok": result.success(c.argument("a")); break;
        case "fail": result.error("c", "m", null); break;
        case "boom": throw new IllegalStateException("boom");
        default: result.notImplemented();
      }
    });
    assertEquals(7, methods.decodeEnvelope(fromDart(dart, "m", call("ok", Map.of("a", 7)))));
    assertError("c", "m", fromDart(dart, "m", call("fail", null)));
    // The thrown IllegalStateException goes back to Dart as an error envelope with code "error"
    // and the exception's message.
    assertError("error", "boom", fromDart(dart, "m", call("boom", null)));
    // notImplemented is answered with a null buffer rather than an envelope.
    assertNull(fromDart(dart, "m", call("other", null)));
  }

  @Test
  public void accessibilityRoutesMessagesAndActions() {
    // Built from the messenger and jni, the holder answers "flutter/accessibility" messages and
    // forwards semantics actions to jni.
    DynamicHolder holder = new DynamicHolder(dart, jni);
    ByteBuffer announce = codec.encode(Map.of("type", "announce", "data", Map.of("message", "hello")));
    // Before a listener is set, an announce is still answered, with an encoded null.
    assertNull(codec.decode(fromDart(dart, "flutter/accessibility", announce)));
    // Once third holds a listener, announce passes the data.message string and tap passes nodeId,
    // in arrival order.
    holder.third = new AccessibilityListener() {
      public void announce(String message) { got.add(message); }
      public void onTap(int nodeId) { got.add(nodeId); }
      public void onLongPress(int nodeId) {}
      public void onFocus(int nodeId) {}
      public void onTooltip(String message) {}
    };
    fromDart(dart, "flutter/accessibility", codec.encode(Map.of("type", "announce", "data", Map.of("message", "hello"))));
    fromDart(dart, "flutter/accessibility", codec.encode(Map.of("type", "tap", "nodeId", 4)));
    assertEquals(List.of("hello", 4), got);

    holder.dispatchSemanticsAction(3, Action.TAP);
    holder.dispatchSemanticsActionWithArgs(5, Action.LONG_PRESS, "arg");
    // Actions sent without arguments are recorded with a null third element.
    assertArrayEquals(new Object[] {3, Action.TAP, null}, jni.semanticsActions.get(0));
    assertArrayEquals(new Object[] {5, Action.LONG_PRESS, "arg"}, jni.semanticsActions.get(1));
  }

  @Test
  public void deferredComponentsAreNotImplemented() {
    // Creating the holder on the messenger is enough to answer the deferred-component channel, and
    // an install request gets the null not-implemented reply.
    new DynamicHolder(dart);
    assertNull(fromDart(dart, "flutter/deferredcomponent", call("installDeferredComponent", Map.of("loadingUnitId", 1))));
  }

  @Test
  public void codecRoundTripsNestedValues() {
    // Covers a null value, integer and string keys, booleans, a long, a double, non-ASCII text,
    // and nested lists and maps.
    Map<Object, Object> value = new HashMap<>();
    value.put("none", null);
    value.put(1, Arrays.asList(true, false, 2L, 1.5, "s\u00e9", List.of(Map.of("k", 3))));
    assertEquals(value, codec.decode(codec.encode(value)));
    // Byte arrays decode back as byte[] with the same contents, including negative bytes.
    assertArrayEquals(new byte[] {1, -2}, (byte[]) codec.decode(codec.encode(new byte[] {1, -2})));
    // An unsupported element type makes encoding throw IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> codec.encode(List.of(new Object())));
  }
}
