/*
 * Stores an integer kind and four untyped slots, and the kind decides what the slots hold and
 * which methods apply; every method casts the slots to the types its kind expects, so calling a
 * method on a holder built for another kind fails with a ClassCastException or acts on the wrong
 * data. Constructors fill the slots for each use: a key registry of four maps, an action-mode
 * callback adapter, a named channel over a messenger with an encoder and an optional handler
 * queue, fragment bookkeeping, HMAC and AES-CTR-HMAC builders, a Cloud Functions call, a
 * phone-metadata cache, token persistence and reCAPTCHA retry continuations. Several constructors
 * build a second holder as a named channel and register a handler on it, so the two holders work
 * as a pair.
 */
package app.bridge;

import accessibility.AccessibilityHandler;

import aead.AeadVariant;
import aead.AesCtrHmacKey;
import aead.AesCtrHmacParams;
import aead.AesCtrHmacVariant;
import aead.CipherVariant;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import auth.BinderCall;
import auth.TokenResponses;

import authcommon.AuthServiceException;

import bytes.ByteSequence;

import channel.MessageEncoder;
import channel.MessageHandler;
import channel.Messenger;
import channel.MethodCallData;
import channel.MethodEncoder;
import channel.MethodHandler;
import channel.ReplyAdapter;
import channel.ReplyCallback;
import channel.StandardMessages;
import channel.StandardMethods;

import collection.IndexedMap;
import collection.LongKeyedArray;
import collection.SmallMap;

import com.google.android.gms.internal.auth.zze;
import com.google.android.gms.internal.firebase_auth_api.zzadg;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;

import common.SizeHolder;

import compat.IntEnums;

import continuations.CallTaskContinuation;

import coroutines.JobHandle;
import coroutines.JobKeyHolder;
import coroutines.Scope;

import dart.DartMessenger;

import datastore.CompletionCallback;
import datastore.CompletionHandler;
import datastore.MessageConsumer;
import datastore.UndeliveredHandler;

import emoji.EmojiEntry;
import emoji.MetadataNode;

import executors.CallbackExecutors;

import firebase.AppHandle;

import firestore.ListenSourceMode;
import firestore.MetadataChangesMode;

import flatbuffer.MetadataList;
import flatbuffer.TableBase;

import flutterhandlers.ChannelMethodHandler;

import fragment.FragmentItem;
import fragment.FragmentStateHolder;
import fragment.RetainedFragments;

import functions.CallOptions;
import functions.FunctionsClient;
import functions.ProviderContinuation;

import guard.Guards;

import handlers.CommandHandler;
import handlers.MessageHandlerAdapter;
import handlers.MethodHandlerAdapter;

import iid.StoredToken;
import iid.TokenResult;
import iid.TokenStore;

import injection.Injector;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.view.AccessibilityBridge;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import mac.HashKind;
import mac.MacParams;
import mac.MacVariant;

import menu.MenuItemWrapper;
import menu.MenuModel;
import menu.MenuWrapper;

import menusupport.MenuEntry;

import messaging.HandlerQueue;

import model.FieldReference;
import model.IndexSegment;

import pending.PendingOperation;

import phone.MetadataEntry;

import phonecache.MetadataContainer;

import phoneio.MetadataParser;
import phoneio.ResourceLoader;

import query.FieldCondition;
import query.FilterOperator;
import query.OrderClause;

import recaptcha.RecaptchaTokenSource;

import registry.KeyParser;
import registry.KeySerializer;
import registry.Parser;
import registry.ParserIndex;
import registry.RegistrySnapshot;
import registry.Serializer;
import registry.SerializerIndex;

import result.CallResult;

import runtime.RuntimeChecks;

import support.StringHelper;

// Holder with four untyped slots whose meaning depends on kind.
public final class DynamicHolder implements ActionCallbacks, BinderCall, Continuation, SuccessContinuation {

  /**
   * Selects the meaning of the four slots; the kind 14 and 15 branches of then(Task) dispatch on
   * it, while other methods assume the right kind without checking it.
   */
  public int kind;
  public Object first;
  public Object second;
  public Object third;
  public Object fourth;


  /**
   * Kind 8 leaves all four slots null.
   */
  public DynamicHolder() {
    this(8);
  }
  public DynamicHolder(int kind) {
    this.kind = kind;
    // Kinds 5, 6 and 17 are handled first; every other kind goes through the switch, where
    // unlisted kinds get the added-list and two maps that the fragment methods use.
    if (kind != 5) {
      if (kind != 6) {
        if (kind != 17) {
          switch (kind) {
            default:
              this.third = new ArrayList();
              this.first = new HashMap();
              this.second = new HashMap();
              return;
            // Kind 12 is the HMAC builder preset: only the variant starts filled, and
            // buildHmacParameters rejects the holder until the other three slots are set.
            case 12:
              this.first = null;
              this.second = null;
              this.third = null;
              this.fourth = MacVariant.DEFAULT;
              return;
            case 11:
              this.first = new HashMap();
              this.second = new HashMap();
              this.third = new HashMap();
              this.fourth = new HashMap();
              return;
            case 10:
              this.first = null;
              this.second = null;
              this.third = null;
              this.fourth = CipherVariant.DEFAULT;
              return;
            case 9:
              this.first = null;
              this.second = null;
              this.third = null;
              this.fourth = AeadVariant.DEFAULT;
              return;
            // Kind 8 falls out of the switch into the null assignments below, unlike the other
            // cases, which return.
            case 8:
          }
          this.first = null;
          this.second = null;
          this.third = null;
          this.fourth = null;
        } else {
          // Kind 17 holds listen options: metadata changes excluded, default listen source and the
          // default callback executor.
          this.first = MetadataChangesMode.EXCLUDE;
          this.second = ListenSourceMode.DEFAULT;
          this.third = CallbackExecutors.defaultExecutor;
          this.fourth = null;
        }
      } else {
        this.first = null;
        this.second = new ArrayList();
        this.third = null;
        this.fourth = "";
      }
    } else {
      // Kind 5 holds two indexed maps, a sparse array and a long-keyed array.
      this.first = new IndexedMap();
      this.second = new SparseArray();
      this.third = new LongKeyedArray();
      this.fourth = new IndexedMap();
    }
  }
  /**
   * Copies each snapshot map into a new HashMap, so registrations through the add methods change
   * only this holder; slot order is serializers, key parsers, key serializers, parsers, matching
   * the add methods.
   */
  public DynamicHolder(RegistrySnapshot snapshot) {
    this.kind = 11;
    this.first = new HashMap(snapshot.serializers);
    this.second = new HashMap(snapshot.keyParsers);
    this.third = new HashMap(snapshot.keySerializers);
    this.fourth = new HashMap(snapshot.parsers);
  }
  /**
   * Kind 22 metadata cache: the loader and parser read files, the container collects entries, and
   * the concurrent map records which paths are already loaded.
   */
  public DynamicHolder(ResourceLoader loader, MetadataParser parser, MetadataContainer container) {
    this.kind = 22;
    this.first = loader;
    this.second = parser;
    this.third = container;
    this.fourth = new ConcurrentHashMap();
  }
  /**
   * Kind 7 holds the arguments for callService.
   */
  public DynamicHolder(Account account, Context context, Bundle options, String scope) {
    this.kind = 7;
    this.first = account;
    this.third = scope;
    this.fourth = options;
    this.second = context;
  }
  /**
   * Kind 0 adapts the platform callback: the list caches mode wrappers and the small map caches
   * menu wrappers, both filled lazily.
   */
  public DynamicHolder(Context context, ActionMode.Callback callback) {
    this.kind = 0;
    this.second = context;
    this.first = callback;
    this.third = new ArrayList();
    this.fourth = new SmallMap();
  }
  /**
   * Kind 3 builds a lookup from the metadata list: a char array with two slots per entry for its
   * code point, and a MetadataNode filled with every entry's code points.
   */
  public DynamicHolder(Typeface typeface, MetadataList metadataList) {
    this.kind = 3;
    this.fourth = typeface;
    this.first = metadataList;
    this.third = new MetadataNode(1024);
    // length of the vector stored in field 6 of the metadata list
    TableBase list = (MetadataList) this.first;
    // offset returns 0 when field 6 is absent, and the list then counts as empty; otherwise the
    // int at the field is a relative offset to the vector, whose first int is its length.
    int listOffset = list.offset(6);
    int listLength;
    if (listOffset != 0) {
      int vectorField = listOffset + list.position;
      int vectorStart = list.buffer.getInt(vectorField) + vectorField;
      listLength = list.buffer.getInt(vectorStart);
    } else {
      listLength = 0;
    }
    // Two chars per entry because a code point may need a surrogate pair; for example 3 entries
    // give a 6-char array, entry i writing at index 2i.
    this.second = new char[listLength * 2];
    TableBase sameList = (MetadataList) this.first;
    int sameOffset = sameList.offset(6);
    int count;
    if (sameOffset != 0) {
      int vectorField = sameOffset + sameList.position;
      int vectorStart = sameList.buffer.getInt(vectorField) + vectorField;
      count = sameList.buffer.getInt(vectorStart);
    } else {
      count = 0;
    }
    for (int i = 0; i < count; i++) {
      EmojiEntry entry = new EmojiEntry(this, i);
      TableBase table = entry.table();
      int idOffset = table.offset(4);
      // An entry without field 4 writes code point 0; toChars fills one char for a code point in
      // the basic plane and two otherwise.
      Character.toChars(idOffset != 0 ? table.buffer.getInt(idOffset + table.position) : 0, (char[]) this.second, i * 2);
      // Entries with no code points are rejected before insertion, since the end index
      // codepointsLength() - 1 would be negative.
      if (entry.codepointsLength() <= 0) {
        throw new IllegalArgumentException("invalid metadata codepoint length");
      }
      ((MetadataNode) this.third).put(entry, 0, entry.codepointsLength() - 1);
    }
  }
  /**
   * Ignores the helper and builds the kind 12 HMAC parameter builder.
   */
  public DynamicHolder(StringHelper helper) {
    this(12);
  }
  /**
   * General constructor for kinds whose slots are passed in directly, such as the kind 15 retry
   * holder built in then(Task).
   */
  public DynamicHolder(Object first, Object second, Object third, Object fourth, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }
  /**
   * Kind 27 stores a name, its values, a label and the handler to run.
   */
  public DynamicHolder(String name, String[] values, String label, CommandHandler handler) {
    this.kind = 27;
    this.first = name;
    this.second = values;
    this.fourth = label;
    this.third = handler;
  }
  /**
   * Named channel with the standard method codec; the fourth slot stays null, so handlers register
   * without a queue.
   */
  public DynamicHolder(Messenger messenger, String name) {
    this(messenger, name, StandardMethods.INSTANCE);
  }
  /**
   * Kind 28: a message channel whose third slot is the message encoder used by sendEncoded.
   */
  public DynamicHolder(Messenger messenger, String name, MessageEncoder encoder) {
    this(messenger, name, encoder, null, 28);
  }
  /**
   * Kind 29: a method channel whose third slot is the method encoder used by sendWithCallback.
   */
  public DynamicHolder(Messenger messenger, String name, MethodEncoder encoder) {
    this(messenger, name, encoder, null, 29);
  }
  /**
   * Kind 1 pairs a scope with a consumer, a channel created with capacity Integer.MAX_VALUE and a
   * size holder starting at 0.
   */
  public DynamicHolder(Scope scope, CompletionCallback onComplete, MessageConsumer consumer) {
    UndeliveredHandler undelivered = UndeliveredHandler.INSTANCE;
    this.kind = 1;
    this.first = scope;
    this.second = consumer;
    this.third = RuntimeChecks.createChannel(Integer.MAX_VALUE, null, 6);
    this.fourth = new SizeHolder(0);
    // A completion handler is hooked only when the scope's context has a job; without one,
    // onComplete is never registered.
    JobHandle job = (JobHandle) ((Scope) this.first).context().get(JobKeyHolder.key);
    if (job != null) {
      job.invokeOnCompletion(new CompletionHandler(onComplete, this, undelivered, 0));
    }
  }
  /**
   * Kind 19 groups a pending operation with its items, results and the completion source to
   * finish.
   */
  public DynamicHolder(PendingOperation operation, ArrayList items, List results, TaskCompletionSource completion) {
    this.kind = 19;
    this.fourth = operation;
    this.first = items;
    this.second = results;
    this.third = completion;
  }
  /**
   * Kind 20 by name: the URL slot stays null, which makes getProviderTask take the name branch.
   */
  public DynamicHolder(FunctionsClient client, String name, CallOptions options) {
    this.kind = 20;
    this.first = client;
    this.second = name;
    this.third = null;
    this.fourth = options;
  }
  /**
   * Kind 20 by URL: the name slot stays null, so getProviderTask calls the URL instead.
   */
  public DynamicHolder(FunctionsClient client, URL url, CallOptions options) {
    this.kind = 20;
    this.first = client;
    this.second = null;
    this.third = url;
    this.fourth = options;
  }
  /**
   * Kind 25 creates the handler before the channel so it can be stored in the fourth slot and
   * registered on the new "flutter/deferredcomponent" channel at once.
   */
  public DynamicHolder(DartMessenger messenger) {
    this.kind = 25;
    ChannelMethodHandler handler = new ChannelMethodHandler(this, 1);
    this.fourth = handler;
    DynamicHolder channel = new DynamicHolder(messenger, "flutter/deferredcomponent", StandardMethods.INSTANCE);
    this.first = channel;
    channel.setHandler(handler);
    Injector.instance();
    this.second = null;
    this.third = new HashMap();
  }
  /**
   * Kind 26 registers a method handler on "flutter/processtext" and keeps the package manager in
   * the second slot.
   */
  public DynamicHolder(DartMessenger messenger, PackageManager packageManager) {
    this.kind = 26;
    ChannelMethodHandler handler = new ChannelMethodHandler(this, 7);
    this.fourth = handler;
    this.second = packageManager;
    DynamicHolder channel = new DynamicHolder(messenger, "flutter/processtext", StandardMethods.INSTANCE);
    this.first = channel;
    channel.setHandler(handler);
  }
  /**
   * Kind 24 uses a message channel, not a method channel, and keeps FlutterJNI in the second slot
   * for the dispatch methods.
   */
  public DynamicHolder(DartMessenger messenger, FlutterJNI flutterJNI) {
    this.kind = 24;
    AccessibilityHandler handler = new AccessibilityHandler(this);
    this.fourth = handler;
    DynamicHolder channel = new DynamicHolder(messenger, "flutter/accessibility", StandardMessages.INSTANCE);
    this.first = channel;
    channel.setMessageHandler(handler);
    this.second = flutterJNI;
  }

  /**
   * A null condition never matches; otherwise the field paths must be equal and the segment's
   * kind-3 test must agree with whether the operator is array-contains or array-contains-any, so
   * array segments pair only with array operators and other segments only with other operators.
   */
  public static boolean matchesOperator(FieldCondition condition, IndexSegment segment) {
    boolean matches = false;
    if (condition != null) {
      FieldReference path = segment.fieldPath;
      if (condition.field.equals(path)) {
        FilterOperator arrayContains = FilterOperator.ARRAY_CONTAINS;
        FilterOperator operator = condition.operator;
        boolean isArrayOperator = operator.equals(arrayContains) || operator.equals(FilterOperator.ARRAY_CONTAINS_ANY);
        if (IntEnums.same(segment.kind, 3) == isArrayOperator) {
          matches = true;
        }
      }
    }
    return matches;
  }

  /**
   * Only two pairings match: segment kind 1 with direction 1, or segment kind 2 with direction 2;
   * a different field or any other pairing returns false.
   */
  public static boolean matchesValue(OrderClause clause, IndexSegment segment) {
    boolean sameField = clause.field.equals(segment.fieldPath);
    if (!sameField) {
      return false;
    }
    int segmentKind = segment.kind;
    boolean kindOne = IntEnums.same(segmentKind, 1);
    int direction = clause.direction;
    if (kindOne && IntEnums.same(direction, 1)) {
      return true;
    }
    return IntEnums.same(segmentKind, 2) && IntEnums.same(direction, 2);
  }
  /**
   * Keys serializers by object class and serialization class in the first map; an existing entry
   * is never replaced.
   */
  public final void addSerializer(Serializer serializer)
      throws GeneralSecurityException {
    SerializerIndex index = new SerializerIndex(serializer.objectClass, serializer.serializationClass);
    if (((Map)this.first).containsKey(index))
    {
      // Equality is checked in both directions, and only a mutually equal duplicate is accepted
      // silently; any other serializer for the same index throws.
      if ((((Serializer)((Map)this.first).get(index)).equals(serializer)) && (serializer.equals((Serializer)((Map)this.first).get(index)))) {
        return;
      }
      throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: " + String.valueOf(index));
    }
    ((Map)this.first).put(index, serializer);
  }
  /**
   * Same rule as addSerializer, for parsers keyed by serialization class and object identifier in
   * the fourth map.
   */
  public final void addParser(Parser parser)
      throws GeneralSecurityException {
    ParserIndex index = new ParserIndex(parser.serializationClass, parser.objectIdentifier);
    if (((Map)this.fourth).containsKey(index)) {
      if ((((Parser)((Map)this.fourth).get(index)).equals(parser)) && (parser.equals((Parser)((Map)this.fourth).get(index)))) {
        return;
      }
      throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: " + String.valueOf(index));
    }
    ((Map)this.fourth).put(index, parser);
  }
  /**
   * Same rule for key serializers, stored in the third map.
   */
  public final void addKeySerializer(KeySerializer serializer)
      throws GeneralSecurityException {
    SerializerIndex index = new SerializerIndex(serializer.objectClass, serializer.serializationClass);
    if (((Map)this.third).containsKey(index)) {
      if ((((KeySerializer)((Map)this.third).get(index)).equals(serializer)) && (serializer.equals((KeySerializer)((Map)this.third).get(index)))) {
        return;
      }
      throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: " + String.valueOf(index));
    }
    ((Map)this.third).put(index, serializer);
  }
  /**
   * Removes under the list lock, then clears the added flag; a fragment that was not in the list
   * still ends up with the flag cleared.
   */
  public final void removeFragment(FragmentItem fragment)
  {
    synchronized (this.third)
    {
      ((ArrayList)this.third).remove(fragment);
    }
    fragment.added = false;
  }
  /**
   * Sends on the channel name in the second slot; with a null callback no reply adapter is made,
   * so the reply is not delivered to any caller.
   */
  public final void sendEncoded(Object message, ReplyCallback callback) {
    ((Messenger)this.first).send((String)this.second, ((MessageEncoder)this.third).encode(message), callback == null ? null : new ReplyAdapter(this, callback));
  }
   /**
    * A null handler is passed through as null; with a queue in the fourth slot the handler is
    * registered on that queue, otherwise directly.
    */
   public final void setMessageHandler(MessageHandler handler) {
    HandlerQueue queue = (HandlerQueue)this.fourth;
    Messenger messenger;
    if (queue != null)
    {
      messenger = (Messenger)this.first;
      messenger.registerOnQueue((String)this.second, handler != null ? new MessageHandlerAdapter(this, handler) : null, queue);
      return;
    }
    messenger = (Messenger)this.first;
    messenger.register((String)this.second, handler != null ? new MessageHandlerAdapter(this, handler) : null);
  }

   /**
    * Same as setMessageHandler but wraps a method handler, for holders whose encoder handles
    * method calls.
    */
   public final void setHandler(MethodHandler handler) {
    HandlerQueue queue = (HandlerQueue)this.fourth;
    Messenger messenger;
    if (queue != null)
    {
      messenger = (Messenger)this.first;
      messenger.registerOnQueue((String)this.second, handler != null ? new MethodHandlerAdapter(this, handler) : null, queue);
      return;
    }
    messenger = (Messenger)this.first;
    messenger.register((String)this.second, handler != null ? new MethodHandlerAdapter(this, handler) : null);
  }
  /**
   * Returns the bundle previously stored under the key; a null bundle removes the key instead of
   * storing null.
   */
  public final Bundle putOrRemoveBundle(Bundle bundle, String key) {
    if (bundle != null) {
      return (Bundle)((HashMap)this.second).put(key, bundle);
    }
    return (Bundle)((HashMap)this.second).remove(key);
  }
  /**
   * Reuses the cached wrapper for the mode but wraps the item anew each call; the item must be a
   * MenuEntry.
   */
  @Override
  public final boolean onActionItemClicked(CompatActionMode mode, MenuItem item) {
    ActionMode.Callback callback = (ActionMode.Callback)this.first;
    ActionModeWrapper wrapper = getMenuWrapper(mode);
    return callback.onActionItemClicked(wrapper, new MenuItemWrapper((Context)this.second,
            (MenuEntry)item));
  }
  /**
   * Kind 7: calls the bound service with the account, scope and options; a null bundle becomes an
   * IOException, otherwise the result is read with the stored context.
   */
  @Override
  public final Object callService(IBinder binder)
      throws AuthServiceException, RemoteException, IOException {
    Account account = (Account)this.first;
    String scope = (String)this.third;
    Bundle options = (Bundle)this.fourth;
    Context context = (Context)this.second;
    Bundle result = zze.zzb(binder).zze(account, scope, options);
    if (result != null) {
      return TokenResponses.readResult(context, result);
    }
    throw new IOException("Service call returned null");
  }
    /**
     * Kind 24: passes the action straight to the FlutterJNI in the second slot.
     */
    public final void dispatchSemanticsAction(int virtualViewId, AccessibilityBridge.Action action)
    {
      ((FlutterJNI)this.second).dispatchSemanticsAction(virtualViewId, action);
    }
    public final void dispatchSemanticsActionWithArgs(int virtualViewId, AccessibilityBridge.Action action, Serializable args)
    {
      ((FlutterJNI)this.second).dispatchSemanticsAction(virtualViewId, action, args);
    }
    /**
     * Returns null both for an unknown id and for a key whose holder was cleared by
     * removeActiveFragment.
     */
    public final FragmentItem getActiveFragment(String who) {
      FragmentStateHolder holder = (FragmentStateHolder) ((HashMap) this.first).get(who);
      if (holder != null) {
        return holder.fragment;
      }
      return null;
    }
    /**
     * Searches depth first: a holder whose fragment has another id is searched through its child
     * manager's store, and null holders are skipped.
     */
    public final FragmentItem findFragmentByWho(String who) {
      for (FragmentStateHolder holder : ((HashMap<String, FragmentStateHolder>) this.first).values()) {
        if (holder != null) {
          FragmentItem f = holder.fragment;
          if (!who.equals(f.who)) {
            f = f.childManager.store.findFragmentByWho(who);
          }
          if (f != null) {
            return f;
          }
        }
      }
      return null;
    }
    /**
     * Finds the wrapper by identity of the wrapped mode; if none exists, a new one is created and
     * appended, so later callbacks for the same mode share it.
     */
    public final ActionModeWrapper getMenuWrapper(CompatActionMode mode) {
      int size = ((ArrayList)this.third).size();
      int i = 0;
      while (i < size) {
        ActionModeWrapper wrapper = (ActionModeWrapper)((ArrayList)this.third).get(i);
        if (wrapper != null && wrapper.wrappedMode == mode) {
          return wrapper;
        }
        i += 1;
      }
      ActionModeWrapper created = new ActionModeWrapper((Context)this.second, mode);
      ((ArrayList)this.third).add(created);
      return created;
    }
    /**
     * Both mode and menu go through the caches, so create, prepare and click see the same wrapper
     * objects.
     */
    @Override
    public final boolean onCreateActionMode(CompatActionMode mode, MenuModel menu) {
      return ((ActionMode.Callback)this.first).onCreateActionMode(getMenuWrapper(mode), getMenu(menu));
    }
    @Override
    public final boolean onPrepareActionMode(CompatActionMode mode, MenuModel menu) {
      return ((ActionMode.Callback)this.first).onPrepareActionMode(getMenuWrapper(mode), getMenu(menu));
    }
    /**
     * The duplicate check runs before the lock is taken and only the add is synchronized; adding a
     * fragment already in the list throws IllegalStateException.
     */
    public final void addFragment(FragmentItem fragment) {
      if (!((ArrayList)this.third).contains(fragment)) {
        synchronized (this.third) {
          ((ArrayList)this.third).add(fragment);
        }
        fragment.added = true;
        return;
      }
      throw new IllegalStateException("Fragment already added: " + fragment);
    }
  /**
   * Needs parameters in the first slot, AES and HMAC key material in the second and third, and an
   * ID requirement in the fourth exactly when the variant adds a prefix.
   */
  public final AesCtrHmacKey buildAesCtrHmacAead()
      throws GeneralSecurityException {
    AesCtrHmacParams parameters = (AesCtrHmacParams)this.first;
    StringBuilder message;
    if (parameters == null) {
      throw new GeneralSecurityException("Cannot build without parameters");
    }
    SizeHolder aesKey = (SizeHolder)this.second;
    // Both pieces of key material must be present; otherwise the final exception is thrown.
    if ((aesKey != null) && ((SizeHolder)this.third != null))
    {
      if (parameters.aesKeySize != aesKey.size()) {
        throw new GeneralSecurityException("AES key size mismatch");
      }
      if (((AesCtrHmacParams)this.first).hmacKeySize != ((SizeHolder)this.third).size()) {
        throw new GeneralSecurityException("HMAC key size mismatch");
      }
      if ((((AesCtrHmacParams)this.first).variant != AesCtrHmacVariant.NO_PREFIX) && ((Integer)this.fourth == null)) {
        throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
      }
      if ((((AesCtrHmacParams)this.first).variant == AesCtrHmacVariant.NO_PREFIX) && ((Integer)this.fourth != null)) {
        throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
      }
      // output prefix for the variant
      AesCtrHmacVariant variant = ((AesCtrHmacParams)this.first).variant;
      // The prefix is one marker byte followed by the ID as a big-endian int; for ID 0x01020304,
      // PREFIX_BYTE_ZERO gives 00 01 02 03 04 and PREFIX_BYTE_ONE gives 01 01 02 03 04.
      ByteSequence outputPrefix;
      if (variant == AesCtrHmacVariant.NO_PREFIX) {
        outputPrefix = ByteSequence.copyOf(new byte[0]);
      } else if (variant == AesCtrHmacVariant.PREFIX_BYTE_ZERO) {
        outputPrefix = ByteSequence.copyOf(ByteBuffer.allocate(5).put((byte)0).putInt(((Integer)this.fourth).intValue()).array());
      } else if (variant == AesCtrHmacVariant.PREFIX_BYTE_ONE) {
        outputPrefix = ByteSequence.copyOf(ByteBuffer.allocate(5).put((byte)1).putInt(((Integer)this.fourth).intValue()).array());
      } else {
        message = new StringBuilder();
        message.append("Unknown AesCtrHmacAeadParameters.Variant: ");
        message.append(((AesCtrHmacParams)this.first).variant);
        throw new IllegalStateException(message.toString());
      }
      return new AesCtrHmacKey(parameters, aesKey, (SizeHolder)this.third, (Integer)this.fourth, outputPrefix);
    }
    throw new GeneralSecurityException("Cannot build without key material");
  }
  /**
   * All four slots must be set; then the key size must be at least 16 and the tag size at least 10
   * and no more than the hash's output length.
   */
  public final MacParams buildHmacParameters() throws GeneralSecurityException {
    Integer keySize = (Integer)this.first;
    if (keySize == null) {
      throw new GeneralSecurityException("key size is not set");
    }
    if ((Integer) this.second == null) {
      throw new GeneralSecurityException("tag size is not set");
    }
    if ((HashKind)this.third == null) {
      throw new GeneralSecurityException("hash type is not set");
    }
    if ((MacVariant)this.fourth == null) {
      throw new GeneralSecurityException("variant is not set");
    }
    if (keySize < 16) {
      throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; must be at least 16 bytes", (Integer)this.first));
    }
    int tagSize = (Integer)this.second;
    HashKind hashKind = (HashKind)this.third;
    if (tagSize < 10) {
      throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", (Integer)this.second));
    }
    // Upper tag limits are 20 for SHA1, 28 for SHA224, 32 for SHA256, 48 for SHA384 and 64 for
    // SHA512; for example SHA256 with tag 33 is rejected, while 32 passes.
    if (hashKind == HashKind.SHA1)
    {
      if (tagSize > 20) {
        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", (Integer)this.second));
      }
    }
    else if (hashKind == HashKind.SHA224)
    {
      if (tagSize > 28) {
        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", (Integer)this.second));
      }
    }
    else if (hashKind == HashKind.SHA256)
    {
      if (tagSize > 32) {
        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", (Integer)this.second));
      }
    }
    else if (hashKind == HashKind.SHA384)
    {
      if (tagSize > 48) {
        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", (Integer)this.second));
      }
    }
    else
    {
     if (hashKind != HashKind.SHA512)
     {
        throw new GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512");
      }
      if (tagSize > 64) {
        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", (Integer)this.second));
      }
    }
    return new MacParams((Integer)this.first, (Integer)this.second, (MacVariant)this.fourth, (HashKind)this.third);
  }
  /**
   * Both branches wait for the provider-installed task, then run the provider continuation, then
   * the call, all on the client's executor; the name branch is taken whenever a name was given.
   */
  public final Task getProviderTask(Object data) {
    String name = (String)this.second;
    FunctionsClient client;
    CallOptions options;
    Task task;
    String message;

   if (name != null)
    {
      client = (FunctionsClient)this.first;
      options = (CallOptions)this.fourth;
      RuntimeChecks.checkParameter(name, "name");
      RuntimeChecks.checkParameter(options, "options");
      task = FunctionsClient.providerInstalled.getTask();
      ProviderContinuation continuation = new ProviderContinuation(client, options, 0);
      Executor executor = client.executor;
      task = task.continueWithTask(executor, continuation).continueWithTask(executor, new CallTaskContinuation(client, name, data, options, 3));
      message = "providerInstalled.task\n \u2026context, options)\n      }";
    }
    else
    {
      client = (FunctionsClient)this.first;
      URL url = (URL)this.third;
      RuntimeChecks.checkNonNull(url);
      options = (CallOptions)this.fourth;
      RuntimeChecks.checkParameter(options, "options");
      task = FunctionsClient.providerInstalled.getTask();
      ProviderContinuation continuation = new ProviderContinuation(client, options, 1);
      Executor executor = client.executor;
      task = task.continueWithTask(executor, continuation).continueWithTask(executor, new CallTaskContinuation(client, url, data, options, 4));
      message = "providerInstalled.task\n \u2026context, options)\n      }";
    }
    RuntimeChecks.checkValue(task, message);
    return task;
  }
  /**
   * Creates and caches a MenuWrapper the first time a menu model is seen, so repeated callbacks
   * return the same wrapper.
   */
  public final Menu getMenu(MenuModel menuModel) {
    Menu menu = (Menu)((SmallMap)this.fourth).getOrDefault(menuModel, null);
    if (menu == null) {
      MenuWrapper wrapper = new MenuWrapper((Context)this.second, menuModel);
      ((SmallMap)this.fourth).put(menuModel, wrapper);
      return wrapper;
    }
    return menu;
  }
  /**
   * Checks without a lock first, then again under the holder's lock, so each path is parsed at
   * most once even when callers race; reading the concurrent map without the lock is what makes
   * the fast path possible.
   */
  public final MetadataContainer loadCache(String pathUrl) {
    if (!((Map)this.fourth).containsKey(pathUrl)) {
      synchronized (this) {
        if (!((Map)this.fourth).containsKey(pathUrl)) {
          Iterator iterator = readFile(pathUrl).iterator();
          while (iterator.hasNext()) {
            MetadataContainer cache = (MetadataContainer)this.third;
            cache.add((MetadataEntry)iterator.next());
          }
          ((Map) this.fourth).put(pathUrl, pathUrl);
        }
      }
    }
    // All paths share one container, so the result holds entries from every file loaded so far.
    return (MetadataContainer)this.third;
  }

  /**
   * Wraps the method name and arguments into a call encoded by the third slot; a null result means
   * no reply adapter is attached.
   */
  public final void sendWithCallback(String method, Object arguments, CallResult result) {
    Messenger messenger = (Messenger)this.first;
    String name = (String)this.second;
    messenger.send(name, ((MethodEncoder)this.third).encodeCall(new MethodCallData(method, 0, arguments)),
            result == null ? null : new ReplyAdapter(1, this, result));
  }
  /**
   * Stores the new token and completes with it: the default app uses an empty persistence key, and
   * other apps use their own.
   */
  @Override
  public final Task then(Object result) {
    FirebaseInstanceId instanceId = (FirebaseInstanceId) this.first;
    String entity = (String) this.second;
    String scope = (String) this.third;
    String token = (String) result;
    TokenStore tokenStore = FirebaseInstanceId.store;
    AppHandle app = instanceId.app;
    app.checkNotDeleted();
    String persistenceKey = "[DEFAULT]".equals(app.name) ? "" : app.persistenceKey();
    String installationId = instanceId.installations.installationId();
    // Encoding and writing happen under the store's lock; if encode returns null nothing is
    // written, but the token is still returned.
    synchronized (tokenStore) {
      String encoded = StoredToken.encode(token, installationId, System.currentTimeMillis());
      if (encoded != null) {
        SharedPreferences.Editor editor = tokenStore.preferences.edit();
        editor.putString(TokenStore.tokenKey(persistenceKey, entity, scope), encoded);
        editor.commit();
      }
    }
    return Tasks.forResult(new TokenResult(token));
  }
  /**
   * The first holder registered for a fragment id stays; a later holder with the same id is
   * ignored.
   */
  public final void addActiveFragment(FragmentStateHolder holder) {
    FragmentItem fragment = holder.fragment;
    if ( ((HashMap)this.first).get(fragment.who) != null) {
      return;
    }
    ((HashMap) this.first).put(fragment.who, holder);
    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
      StringBuilder message = new StringBuilder();
      message.append("Added fragment to active set ");
      message.append(holder.fragment);
      Log.v("FragmentManager", message.toString());
    }
  }
    /**
     * Skips null values left by removeActiveFragment.
     */
    public final ArrayList getActiveFragments() {
      ArrayList list = new ArrayList();
      Iterator iterator = ((HashMap) this.first).values().iterator();
      while (iterator.hasNext()) {
        FragmentStateHolder holder = (FragmentStateHolder)iterator.next();
        if (holder != null) {
          list.add(holder);
        }
      }
      return list;
    }
    /**
     * Unlike getActiveFragments, it keeps a null for each cleared key, so its size counts every id
     * ever made active.
     */
    public final ArrayList getAllFragments() {
      ArrayList list = new ArrayList();
      Iterator iterator = ((HashMap) this.first).values().iterator();
      while (iterator.hasNext()) {
        FragmentStateHolder holder = (FragmentStateHolder)iterator.next();
        if (holder != null) {
          list.add(holder.fragment);
        } else {
          list.add(null);
        }
      }
      return list;
    }
    /**
     * Returns a shared empty list when nothing is added, otherwise a copy taken under the lock
     * that later adds and removes do not affect.
     */
    public final List getAddedFragments() {
      if (((ArrayList)this.third).isEmpty()) {
        return Collections.emptyList();
      }
      synchronized (this.third) {
        return new ArrayList((ArrayList)this.third);
      }
    }
  /**
   * A retained fragment is dropped from the retained set even when the map holds a different
   * holder for its id.
   */
  public final void removeActiveFragment(FragmentStateHolder holder) {
        FragmentItem fragment = holder.fragment;
        if (fragment.retained) {
            ((RetainedFragments)this.fourth).remove(fragment);
        }
        // Only the exact holder stored for the id is cleared; the key stays mapped to null, and
        // the log line is written only when a non-null holder was replaced.
        if (((HashMap)this.first).get(fragment.who) != holder) {
            return;
        }
        if (((FragmentStateHolder) ((HashMap) this.first).put(fragment.who, null)) == null) {
            return;
        }
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            StringBuilder message = new StringBuilder();
            message.append("Removed fragment from active set ");
            message.append(fragment);
            Log.v("FragmentManager", message.toString());
        }
    }
  /**
   * Parse errors are rethrown as IllegalStateException naming the path.
   */
  public final List readFile(String pathUrl) {
    try {
      InputStream stream = ((ResourceLoader)this.first).open(pathUrl);
      return MetadataParser.parse(stream);
    } catch (IllegalArgumentException | IllegalStateException e) {
      throw new IllegalStateException(StringHelper.concat("Failed to read file ", pathUrl), e);
    }
  }
  /**
   * Same registration rule as addSerializer, for key parsers in the second map.
   */
  public final void addKeyParser(KeyParser parser)
      throws GeneralSecurityException {
    ParserIndex index = new ParserIndex(parser.serializationClass, parser.objectIdentifier);
    if ( ((Map) this.second).containsKey(index)) {
      if ((((KeyParser) ((Map)this.second).get(index)).equals(parser)) && (parser.equals((KeyParser)((Map)this.second).get(index)))) {
        return;
      }
      throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: " + String.valueOf(index));
    }
    ((Map)this.second).put(index, parser);
  }
  /**
   * Kind 14 handles the first call's outcome and kind 15 handles the retry; every other kind takes
   * the default branch.
   */
  @Override
  public final Object then(Task task) {
   Task task2;
    switch (this.kind) {
      case 14: {
        RecaptchaAction action = (RecaptchaAction) this.first;
        FirebaseAuth auth = (FirebaseAuth) this.second;
        String identifier = (String) this.third;
        Continuation tokenContinuation = (Continuation) this.fourth;
        // A success passes its result through unchanged in a new completed task.
        if (task.isSuccessful()) {
          task2 = Tasks.forResult(task.getResult());
        } else {
          Exception taskException = task.getException();
          Guards.requireNonNull(taskException);
          // Only failures passing the zzadg.zzd check fall back to fetching a token; other
          // failures are logged and returned as failed tasks.
          if (zzadg.zzd(taskException)) {
            if (Log.isLoggable("RecaptchaCallWrapper", Log.INFO)) {
              Log.i("RecaptchaCallWrapper", "Falling back to recaptcha enterprise flow for action ".concat(String.valueOf(action)));
            }
            // The token source is created lazily on the auth object and read back through its
            // getter, so a source set by another caller can be the one used.
            if (auth.getRecaptchaTokenSource() == null) {
              RecaptchaTokenSource created = new RecaptchaTokenSource(auth.app, auth);
              synchronized (auth) {
                auth.recaptchaTokenSource = created;
              }
            }
            RecaptchaTokenSource tokenSource = auth.getRecaptchaTokenSource();
            Task tokenTask = tokenSource.fetchToken(identifier, Boolean.FALSE, action);
            // The retry holder carries the identifier, token source, action and continuation so
            // the kind 15 branch can fetch a fresh token if this one is rejected.
            DynamicHolder retry = new DynamicHolder(identifier, tokenSource, action, tokenContinuation, 15);
            task2 = tokenTask.continueWithTask(tokenContinuation).continueWithTask(retry);
          } else {
            Log.e("RecaptchaCallWrapper", "Initial task failed for action " + action + "with exception - " + taskException.getMessage());
            task2 = Tasks.forException(taskException);
          }
        }
        return task2;
      }
      // Successful tasks and failures that fail the zzadg.zzc check are returned as they are;
      // otherwise a token is fetched again with TRUE and the stored continuation runs once more.
      default:
        task2 = task;
        if (!task.isSuccessful()) {
          Exception taskException = task.getException();
          Guards.requireNonNull(taskException);
          if (zzadg.zzc(taskException)) {
            if (Log.isLoggable("RecaptchaCallWrapper", Log.INFO)) {
              Log.i("RecaptchaCallWrapper", "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant " + (String) this.first);
            }
            RecaptchaTokenSource tokenSource = (RecaptchaTokenSource) this.second;
            task2 = tokenSource.fetchToken((String) this.first, Boolean.TRUE, (RecaptchaAction) this.third).continueWithTask((Continuation) this.fourth);
          }
        }
        return task2;
    }

  }


    /**
     * Only the mode wrapper is passed on; the cached wrapper stays in the list after the mode is
     * destroyed.
     */
    @Override
    public final void onDestroyActionMode(CompatActionMode mode) {
      ((ActionMode.Callback)this.first).onDestroyActionMode(getMenuWrapper(mode));
    }
}
