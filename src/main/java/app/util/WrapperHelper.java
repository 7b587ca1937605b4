/*
 * Wraps one target object and acts on it in the role chosen by the integer kind set at
 * construction. The roles are a protobuf field writer over either the datastore or the Tink-shaded
 * CodedOutputStream, a compare-and-set state holder, a TreeMap of view changes per document key, a
 * keyset builder, typeface loading with a family map, and several Play services and Firebase task
 * callbacks. Each method casts target to the type its role needs, so calling it on an instance
 * built for another kind fails with ClassCastException. The writer constructors register the
 * wrapper on its stream, so nested messages written through a Schema come back through these same
 * field methods.
 */
package app.util;

import fonts.FontApi28Helper;
import fonts.FontApi29Helper;
import fonts.FontApi30Helper;

import support.FileUtils;
import support.IdGenerator;

import state.BaseState;
import state.DefaultState;
import state.ErrorState;
import state.RankedState;
import state.ResultState;

import keyset.KeyTemplateProto;
import keyset.KeysetBuilder;
import keyset.KeysetKey;
import keyset.KeysetKeyStatus;
import keyset.KeysetProto;
import keyset.OutputPrefix;

import errors.StateException;

import auth.ActionSettings;
import auth.AuthCredential;
import auth.AuthOutcome;
import auth.AuthUserInfo;
import auth.CredentialException;
import auth.EmailResult;
import auth.SettingsBuilder;

import android.content.ClipDescription;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.AbstractMessageLite;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.Internal;
import androidx.datastore.preferences.protobuf.LazyStringList;
import androidx.datastore.preferences.protobuf.Schema;

import authinternal.AuthState;
import authinternal.AuthUser;
import authinternal.CredentialHolder;
import authinternal.UserInfoDetails;
import authinternal.VerificationResult;

import activity.ActivityHelper;
import activity.HookRegistry;

import appcheck.TokenResult;

import changes.ChangeType;
import changes.ViewChange;

import checks.CheckUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.firebase.auth.FirebaseAuth;
import com.google.protobuf.WireFormat;

import concurrent.BaseFuture;
import concurrent.Failure;


import content.ContentInfoApi25;
import contentcompat.ContentInfoBase;

import core.JsonEntry;

import crypto.KeyDataFactory;
import crypto.KeysetHolder;

import documents.DocumentEntry;
import documents.DocumentKey;
import documents.DocumentRecord;

import emoji.TextViewHelper;

import engine.EngineFactory;
import engine.EngineWrapper;

import firebase.AppHandle;
import firebase.FirebaseFailure;

import flow.MutableStateHolder;
import flow.StateHolderImpl;

import flowinternal.NullMarkers;

import fontprovider.FontInfo;

import fontres.FontFamilyEntry;
import fontres.FontFileEntry;

import futures.SettableTask;

import handlers.StyleAdapter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.NoSuchPaddingException;

import listeners.Callback;
import listeners.KeyLookup;

import org.json.JSONArray;
import org.json.JSONObject;

import preconditions.Checks;

import typeface.StyleAccessor;
import typeface.TypefaceHelper;

/**
 * Each interface is served by a kind. Continuation.then handles kinds 23 and 24 and a fallback
 * account case. OnSuccessListener serves kind 25 around a TaskCompletionSource, and
 * EngineWrapper.getInstance serves kind 22 around an EngineFactory. onReportServiceBinding expects
 * a client as target, and the Callback methods do nothing for any kind.
 */
public class WrapperHelper implements Callback, KeyLookup, BaseGmsClient.ConnectionProgressReportCallbacks,
        com.google.android.gms.common.internal.b_2, EngineWrapper, Continuation, OnSuccessListener {


    /**
     * Role selector read by the writer methods and by then(). The writer methods treat 11 as the
     * datastore stream and every other value as the Tink stream. then() treats 23 and 24 specially
     * and everything else as the email case. It is public and mutable, but target's type is fixed
     * at construction, so changing kind afterwards makes the casts disagree with the object.
     */
    public int kind;

    public static volatile WrapperHelper instance;

    /**
     * Object this wrapper acts on; its runtime type is set by the constructor together with kind,
     * and no method replaces it.
     */
    public final Object target;


    /**
     * Picks the candidate closest to the requested style, reading weight and italic through the
     * accessor. Bit 0 of style asks for bold and bit 1 for italic. The scan is linear and returns
     * null for an empty array.
     */
    public static Object selectBestMatch(Object[] candidates, int style,
                                          StyleAccessor propertiesAdapter) {
        // Bold maps to weight 700 and regular to 400, so style 1 targets 700 upright and style 2
        // targets 400 italic.
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean targetItalic = (style & 2) != 0;

        Object bestMatch = null;
        int bestScore = Integer.MAX_VALUE;

        for (Object candidate : candidates) {
            // Weight distance counts double and an italic mismatch adds only 1, so any weight
            // difference outranks slant. For style 3, a 700 upright face scores 1 while a 600
            // italic face scores 200.
            int score = Math.abs(propertiesAdapter.getWeight(candidate) - targetWeight) * 2
                    + (propertiesAdapter.isItalic(candidate) == targetItalic ? 0 : 1);
            // The null check takes the first candidate whatever its score, and the strict
            // comparison keeps the earlier candidate on a tie.
            if (bestMatch == null || bestScore > score) {
                bestMatch = candidate;
                bestScore = score;
            }
        }
        return bestMatch;
    }

    /**
     * Kind 9 holder for a content description. From API 25 (N_MR1) it uses ContentInfoApi25; on
     * older releases it uses ContentInfoBase with the extra argument 4.
     */
    public WrapperHelper(Uri uriForFile, ClipDescription clipDescription, Uri linkUri) {
        this.kind = 9;
        this.target = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
                ? new ContentInfoApi25(uriForFile, clipDescription, linkUri)
                : new ContentInfoBase(uriForFile, clipDescription, linkUri, 4);
    }

    /**
     * General constructor: the caller supplies a target whose type must match what the methods of
     * that kind cast to. Examples are a KeysetBuilder for the keyset methods, a CredentialHolder
     * for kind 23, a Uri for kind 24, or a client for onReportServiceBinding.
     */
    public WrapperHelper(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Kind 25: onSuccess later completes this source.
     */
    public WrapperHelper(TaskCompletionSource taskCompletionSource) {
        this.kind = 25;
        this.target = taskCompletionSource;
    }

    public WrapperHelper(HookRegistry hooks) {
        this.kind = 5;
        this.target = hooks;
    }

    /**
     * Atomically merges newState into the kind 10 StateHolderImpl target with a read, decide,
     * compare-and-set loop. An ErrorState or DefaultState is always replaced, a RankedState is
     * replaced only by a strictly higher priority, and a ResultState is kept. Any other current
     * state throws StateException. For example, current priority 2 with new priority 3 stores the
     * new state, while new priority 2 leaves the current one in place.
     */
    public final void updateState(BaseState newState) {
        // A null newState is rejected here, before the holder is touched.
        CheckUtils.checkNotNullParameter(newState, "newState");
        MutableStateHolder holder = (MutableStateHolder) this.target;
        StateHolderImpl holderImpl;
        Object update;
        Object expected;
        // If another thread changes the holder between the read and compareAndSet, the swap fails
        // and the decision is redone against the fresher value, so no concurrent update is lost.
        do {
            holderImpl = (StateHolderImpl) holder;
            holderImpl.getClass();
            // update starts as the marker and is replaced by the chosen state below.
            update = NullMarkers.NULL;
            // Raw read of the stored value, which may be the null marker rather than a state.
            expected = StateHolderImpl.STATE.get(holderImpl);
            if (expected == update) {
                expected = null;
            }
            BaseState current = (BaseState) expected;
            // Error and default states never survive an update: any incoming state replaces them.
            if (!(current instanceof ErrorState) && !CheckUtils.areEqual(current, DefaultState.INSTANCE)) {
                if (!(current instanceof RankedState)) {
                    if (!(current instanceof ResultState)) {
                        // A state of any other type cannot be merged, so the update aborts without
                        // writing anything.
                        throw new StateException();
                    }
                } else {
                    int currentPriority = current.priority;
                    // Strictly greater, so an equal priority keeps the current state and the loop
                    // writes the same object back.
                    if (newState.priority > currentPriority) {
                        current = newState;
                    }
                }
            } else {
                current = newState;
            }
            // the holder stores null as a marker object
            if (expected == null) {
                // The swap compares against the raw stored value, so a null read must be turned
                // back into the marker object or the compareAndSet could never match.
                expected = update;
            }
            // update becomes the chosen state, which differs from the stored one only when the
            // rules above picked newState.
            if (current != null) {
                update = current;
            }
        } while (!holderImpl.compareAndSet(expected, update));
    }

    /**
     * Kind 22: getInstance builds engines through this factory.
     */
    public WrapperHelper(EngineFactory engineFactory) {
        this(engineFactory, 22);
    }

    /**
     * Builds the default target for kinds that take no argument. Kind 6 skips the if block and
     * gets the ConcurrentHashMap at its end.
     */
    public WrapperHelper(int i) {
        this.kind = i;
        if (i != 6) {
            if (i == 8) {
                // Font helper matched to the running release: one for API 30 and up, one for API
                // 29, and the API 28 helper for anything older.
                this.target = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new FontApi30Helper() : Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new FontApi29Helper() : new FontApi28Helper();
                return;
            }
            if (i == 10) {
                // The kind 10 state holder starts at DefaultState, which the first updateState
                // call always replaces.
                this.target = new StateHolderImpl(DefaultState.INSTANCE);
                return;
            } else if (i == 29) {
                // Kind 29 change map for mergeChange. A TreeMap without a comparator orders
                // entries by the keys' natural ordering, so DocumentKey values must be mutually
                // comparable.
                this.target = new TreeMap();
                return;
            } else {
                // Every other kind gets an empty HashMap.
                this.target = new HashMap();
                return;
            }
        }
        // Kind 6 map from a typeface's native handle to its font family, written by
        // createFromFontFamily; ConcurrentHashMap allows writes from several threads.
        this.target = new ConcurrentHashMap();
    }

    /**
     * Kind 16 list of JsonEntry objects, one per JSON object in the array, in array order; a null
     * array gives an empty list.
     */
    public WrapperHelper(JSONArray jSONArray) {
        this.kind = 16;
        ArrayList<JsonEntry> arrayList = new ArrayList();
        if (jSONArray != null) {
            for (int i = 0; i < jSONArray.length(); i++) {
                // optJSONObject returns null for elements that are not objects, so such elements
                // are skipped rather than failing the whole array.
                JSONObject optJSONObject = jSONArray.optJSONObject(i);
                if (optJSONObject != null) {
                    arrayList.add(new JsonEntry(optJSONObject));
                }
            }
        }
        this.target = arrayList;
    }

    /**
     * Kind 13: a null view is rejected with the given message before the helper is created.
     */
    public WrapperHelper(TextView textView) {
        this.kind = 13;
        FileUtils.checkNotNull(textView, "textView cannot be null");
        this.target = new TextViewHelper(textView);
    }

    /**
     * Does nothing for any kind.
     */
    @Override
    public void onValueChanged(int i) {
    }

    /**
     * Does nothing for any kind.
     */
    @Override
    public void onPositionChanged(int i) {
    }

    /**
     * Kind 11 writer over the datastore CodedOutputStream. Setting the stream's wrapper to this
     * lets a Schema writing a nested message reach these same field methods through the stream.
     */
    public WrapperHelper(CodedOutputStream writerVar) {
        this.kind = 11;
        Internal.checkNotNull(writerVar, "output");
        this.target = writerVar;
        writerVar.wrapper = this;
    }

    /**
     * Kind 21 writer over the Tink-shaded CodedOutputStream, registered on the stream the same
     * way.
     */
    public WrapperHelper(com.google.crypto.tink.shaded.protobuf.CodedOutputStream writerVar) {
        this.kind = 21;
        com.google.crypto.tink.shaded.protobuf.Internal.checkNotNull(writerVar, "output");
        this.target = writerVar;
        writerVar.wrapper = this;
    }

    /**
     * Writes a tagged fixed32 field of four little-endian bytes. Kind 11 uses the datastore stream
     * and any other kind uses the Tink stream.
     */
    public final void writeFixed32Field(int fieldNumber, int value) {
        switch (this.kind) {
            case 11:
                CodedOutputStream writer11 = (CodedOutputStream) this.target;
                writer11.writeFixed32(fieldNumber, value);
                return;
            default:
                com.google.crypto.tink.shaded.protobuf.CodedOutputStream writer21 = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target;
                writer21.writeFixed32(fieldNumber, value);
                return;
        }
    }

    /**
     * sfixed32 shares the fixed32 wire format, so the same fixed32 call serves both; -1 is written
     * as four 0xFF bytes.
     */
    public final void writeSFixed32Field(int fieldNumber, int value) {
        switch (this.kind) {
            case 11:
                CodedOutputStream writer11 = (CodedOutputStream) this.target;
                writer11.writeFixed32(fieldNumber, value);
                return;
            default:
                com.google.crypto.tink.shaded.protobuf.CodedOutputStream writer21 = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target;
                writer21.writeFixed32(fieldNumber, value);
                return;
        }
    }

    /**
     * Tagged int32 varint. A negative value is sign-extended to 64 bits on the wire, so -1 takes
     * 10 bytes. The Tink branch writes the varint tag and the value in two calls.
     */
    public final void writeInt32Field(int fieldNumber, int value) {
        switch (this.kind) {
            case 11:
                CodedOutputStream writer11 = (CodedOutputStream) this.target;
                writer11.writeInt32(fieldNumber, value);
                return;
            default:
                com.google.crypto.tink.shaded.protobuf.CodedOutputStream writer21 = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target;
                writer21.writeTag(fieldNumber, WireFormat.WIRETYPE_VARINT);
                writer21.writeInt32NoTag(value);
                return;
        }
    }

    /**
     * A bool is a one-byte varint, 0 or 1, which is why the Tink branch can write the byte
     * directly after a varint tag.
     */
    public final void writeBoolField(int fieldNumber, boolean value) {
        switch (this.kind) {
            case 11:
                CodedOutputStream writer11 = (CodedOutputStream) this.target;
                writer11.writeBool(fieldNumber, value);
                return;
            default:
                com.google.crypto.tink.shaded.protobuf.CodedOutputStream writer21 = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target;
                writer21.writeTag(fieldNumber, WireFormat.WIRETYPE_VARINT);
                writer21.write((byte) (value ? 1 : 0));
                return;
        }
    }

    /**
     * An int64 varint is the two's complement bits read as unsigned, so the uint64 writer produces
     * the same bytes; -1 becomes a 10-byte varint.
     */
    public final void writeInt64Field(int fieldNumber, long value) {
        switch (this.kind) {
            case 11:
                CodedOutputStream writer11 = (CodedOutputStream) this.target;
                writer11.writeUInt64(fieldNumber, value);
                return;
            default:
                com.google.crypto.tink.shaded.protobuf.CodedOutputStream writer21 = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target;
                writer21.writeUInt64(fieldNumber, value);
                return;
        }
    }

    /**
     * Tagged fixed64 of eight little-endian bytes.
     */
    public final void writeFixed64Field(int fieldNumber, long value) {
        switch (this.kind) {
            case 11:
                CodedOutputStream writer11 = (CodedOutputStream) this.target;
                writer11.writeFixed64(fieldNumber, value);
                return;
            default:
                com.google.crypto.tink.shaded.protobuf.CodedOutputStream writer21 = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target;
                writer21.writeFixed64(fieldNumber, value);
                return;
        }
    }

    /**
     * sfixed64 shares the fixed64 wire format, so it uses the same call.
     */
    public final void writeSFixed64Field(int fieldNumber, long value) {
        switch (this.kind) {
            case 11:
                CodedOutputStream writer11 = (CodedOutputStream) this.target;
                writer11.writeFixed64(fieldNumber, value);
                return;
            default:
                com.google.crypto.tink.shaded.protobuf.CodedOutputStream writer21 = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target;
                writer21.writeFixed64(fieldNumber, value);
                return;
        }
    }

    /**
     * Tink stream only: there is no kind check, so it must only be called on a kind 21 wrapper.
     * Writes a length-delimited tag followed by the length-prefixed bytes.
     */
    public final void writeBytesField(int fieldNumber, com.google.crypto.tink.shaded.protobuf.ByteString bytes) {
        com.google.crypto.tink.shaded.protobuf.CodedOutputStream writerVar = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target;
        writerVar.writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        writerVar.writeBytesNoTag(bytes);
    }

    /**
     * Datastore stream only, with no kind check; the stream's writeMessage receives the message
     * and its schema and writes the whole field.
     */
    public final void writeMessageField(int fieldNumber, Schema schema, Object obj) {
        ((CodedOutputStream) this.target).writeMessage(fieldNumber, (AbstractMessageLite) obj, schema);
    }

    /**
     * Group encoding on the Tink stream only: a start-group tag, then the message fields with no
     * length prefix, then an end-group tag with the same field number. The end tag is how a reader
     * finds where the group stops.
     */
    public final void writeGroupField(int fieldNumber, com.google.crypto.tink.shaded.protobuf.Schema schema, Object obj) {
        com.google.crypto.tink.shaded.protobuf.CodedOutputStream writerVar = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target;
        com.google.crypto.tink.shaded.protobuf.AbstractMessageLite message = (com.google.crypto.tink.shaded.protobuf.AbstractMessageLite) obj;
        writerVar.writeTag(fieldNumber, WireFormat.WIRETYPE_START_GROUP);
        // The body goes through the stream's registered wrapper, set by the constructor to this
        // object, so nested fields use these write methods and land between the two tags.
        schema.writeTo(message, writerVar.wrapper);
        writerVar.writeTag(fieldNumber, WireFormat.WIRETYPE_END_GROUP);
    }

    /**
     * Same group encoding for the datastore stream; with no kind check, it must only be called on
     * a kind 11 wrapper.
     */
    public final void writeDatastoreGroupField(int fieldNumber, Schema schema, Object obj) {
        CodedOutputStream writerVar = (CodedOutputStream) this.target;
        AbstractMessageLite message = (AbstractMessageLite) obj;
        writerVar.writeTag(fieldNumber, WireFormat.WIRETYPE_START_GROUP);
        schema.writeTo(message, writerVar.wrapper);
        writerVar.writeTag(fieldNumber, WireFormat.WIRETYPE_END_GROUP);
    }

    /**
     * Writes a repeated double field. With z4 true the list is packed: one length-delimited tag,
     * the payload byte count, then each value's eight bytes with no tags. With z4 false each
     * element gets its own fixed64 field. An empty packed list still writes the tag and a zero
     * length.
     */
    public final void writeDoubleList(int fieldNumber, List list, boolean z4) {
        int kindCopy = kind;
        switch (kindCopy) {
            case 11:
                // The length must precede the payload and match it exactly, which is why sizes are
                // summed in a separate pass before any value is written.
                if (z4) {
                    ((CodedOutputStream) this.target).writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                    // Every double takes exactly eight bytes, so three values give a length of 24.
                    // The getClass call makes a null element throw NullPointerException during
                    // this pass, after the tag is already written.
                    int sum = 0;
                    for (int i = 0; i < list.size(); i++) {
                        ((Double) list.get(i)).getClass();
                        sum += 8;
                    }
                    ((CodedOutputStream) this.target).writeUInt32NoTag(sum);
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        CodedOutputStream writerVar = (CodedOutputStream) this.target;
                        double dv = (Double) list.get(i2);
                        writerVar.getClass();
                        // Raw bits keep each NaN's exact bit pattern instead of collapsing it to
                        // the canonical NaN.
                        writerVar.writeFixed64NoTag(Double.doubleToRawLongBits(dv));
                    }
                } else {
                    // The unpacked form repeats the full tag for every element, so an empty list
                    // writes nothing at all.
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        CodedOutputStream writerVar2 = (CodedOutputStream) this.target;
                        double dv = (Double) list.get(i3);
                        writerVar2.getClass();
                        writerVar2.writeFixed64(fieldNumber, Double.doubleToRawLongBits(dv));
                    }
                }
                return;
            // Any kind other than 11 takes this branch with the Tink stream, mirroring the
            // datastore branch step for step.
            default:
                if (z4) {
                    ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                    int sum = 0;
                    for (int i = 0; i < list.size(); i++) {
                        ((Double) list.get(i)).getClass();
                        sum += 8;
                    }
                    ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeUInt32NoTag(sum);
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        com.google.crypto.tink.shaded.protobuf.CodedOutputStream writerVar3 = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target;
                        double dv = (Double) list.get(i2);
                        writerVar3.getClass();
                        writerVar3.writeFixed64NoTag(Double.doubleToRawLongBits(dv));
                    }
                } else {
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        com.google.crypto.tink.shaded.protobuf.CodedOutputStream writerVar4 = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target;
                        double dv = (Double) list.get(i3);
                        writerVar4.getClass();
                        writerVar4.writeFixed64(fieldNumber, Double.doubleToRawLongBits(dv));
                    }
                }
                return;
        }
    }

    /**
     * Repeated float field, packed when z4 is true. Every value is four bytes, so five floats give
     * a packed length of 20.
     */
    public final void writeFloatList(int fieldNumber, List list, boolean z4) {
        int kindCopy = kind;
        switch (kindCopy) {
            case 11:
                if (z4) {
                    ((CodedOutputStream) this.target).writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                    int sum = 0;
                    for (int i = 0; i < list.size(); i++) {
                        ((Float) list.get(i)).getClass();
                        sum += 4;
                    }
                    ((CodedOutputStream) this.target).writeUInt32NoTag(sum);
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        CodedOutputStream writerVar = (CodedOutputStream) this.target;
                        float fv = (Float) list.get(i2);
                        writerVar.getClass();
                        // floatToRawIntBits keeps NaN bit patterns as they are.
                        writerVar.writeFixed32NoTag(Float.floatToRawIntBits(fv));
                    }
                } else {
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        CodedOutputStream writerVar2 = (CodedOutputStream) this.target;
                        float fv = (Float) list.get(i3);
                        writerVar2.getClass();
                        writerVar2.writeFixed32(fieldNumber, Float.floatToRawIntBits(fv));
                    }
                }
                return;
            default:
                if (z4) {
                    ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                    int sum = 0;
                    for (int i = 0; i < list.size(); i++) {
                        ((Float) list.get(i)).getClass();
                        sum += 4;
                    }
                    ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeUInt32NoTag(sum);
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        com.google.crypto.tink.shaded.protobuf.CodedOutputStream writerVar3 = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target;
                        float fv = (Float) list.get(i2);
                        writerVar3.getClass();
                        writerVar3.writeFixed32NoTag(Float.floatToRawIntBits(fv));
                    }
                } else {
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        com.google.crypto.tink.shaded.protobuf.CodedOutputStream writerVar4 = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target;
                        float fv = (Float) list.get(i3);
                        writerVar4.getClass();
                        writerVar4.writeFixed32(fieldNumber, Float.floatToRawIntBits(fv));
                    }
                }
                return;
        }
    }

    /**
     * Repeated int64 field written as varints. The packed length is the sum of each value's varint
     * size, so values 1 and 300 give 1 + 2 = 3 bytes, and any negative value costs 10.
     */
    public final void writeInt64List(int fieldNumber, List list, boolean z4) {
        int kindCopy = kind;
        switch (kindCopy) {
            case 11:
                if (z4) {
                    ((CodedOutputStream) this.target).writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                    int sum = 0;
                    for (int i = 0; i < list.size(); i++) {
                        sum += CodedOutputStream.computeUInt64SizeNoTag(((Long) list.get(i)).longValue());
                    }
                    ((CodedOutputStream) this.target).writeUInt32NoTag(sum);
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        ((CodedOutputStream) this.target).writeUInt64NoTag(((Long) list.get(i2)).longValue());
                    }
                } else {
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        ((CodedOutputStream) this.target).writeUInt64(fieldNumber, ((Long) list.get(i3)).longValue());
                    }
                }
                return;
            default:
                if (z4) {
                    ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                    int sum = 0;
                    for (int i = 0; i < list.size(); i++) {
                        sum += com.google.crypto.tink.shaded.protobuf.CodedOutputStream.computeUInt64SizeNoTag(((Long) list.get(i)).longValue());
                    }
                    ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeUInt32NoTag(sum);
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeUInt64NoTag(((Long) list.get(i2)).longValue());
                    }
                } else {
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeUInt64(fieldNumber, ((Long) list.get(i3)).longValue());
                    }
                }
                return;
        }
    }

    /**
     * Repeated uint64 field. The bytes are the same as for int64, so this mirrors writeInt64List
     * exactly.
     */
    public final void writeUInt64List(int fieldNumber, List list, boolean z4) {
        int kindCopy = kind;
        switch (kindCopy) {
            case 11:
                if (z4) {
                    ((CodedOutputStream) this.target).writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                    int sum = 0;
                    for (int i = 0; i < list.size(); i++) {
                        sum += CodedOutputStream.computeUInt64SizeNoTag(((Long) list.get(i)).longValue());
                    }
                    ((CodedOutputStream) this.target).writeUInt32NoTag(sum);
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        ((CodedOutputStream) this.target).writeUInt64NoTag(((Long) list.get(i2)).longValue());
                    }
                } else {
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        ((CodedOutputStream) this.target).writeUInt64(fieldNumber, ((Long) list.get(i3)).longValue());
                    }
                }
                return;
            default:
                if (z4) {
                    ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                    int sum = 0;
                    for (int i = 0; i < list.size(); i++) {
                        sum += com.google.crypto.tink.shaded.protobuf.CodedOutputStream.computeUInt64SizeNoTag(((Long) list.get(i)).longValue());
                    }
                    ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeUInt32NoTag(sum);
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeUInt64NoTag(((Long) list.get(i2)).longValue());
                    }
                } else {
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeUInt64(fieldNumber, ((Long) list.get(i3)).longValue());
                    }
                }
                return;
        }
    }

    /**
     * Repeated int32 field as varints. The size pass must use the same sign extension as the
     * write, so [-1, 5] gives a packed length of 10 + 1 = 11.
     */
    public final void writeInt32List(int fieldNumber, List list, boolean z4) {
        int kindCopy = kind;
        switch (kindCopy) {
            case 11:
                if (z4) {
                    ((CodedOutputStream) this.target).writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                    int sum = 0;
                    for (int i = 0; i < list.size(); i++) {
                        sum += CodedOutputStream.computeInt32SizeNoTag(((Integer) list.get(i)).intValue());
                    }
                    ((CodedOutputStream) this.target).writeUInt32NoTag(sum);
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        ((CodedOutputStream) this.target).writeInt32NoTag(((Integer) list.get(i2)).intValue());
                    }
                } else {
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        ((CodedOutputStream) this.target).writeInt32(fieldNumber, ((Integer) list.get(i3)).intValue());
                    }
                }
                return;
            default:
                if (z4) {
                    ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                    int sum = 0;
                    for (int i = 0; i < list.size(); i++) {
                        sum += com.google.crypto.tink.shaded.protobuf.CodedOutputStream.computeInt32SizeNoTag(((Integer) list.get(i)).intValue());
                    }
                    ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeUInt32NoTag(sum);
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeInt32NoTag(((Integer) list.get(i2)).intValue());
                    }
                } else {
                    // In the Tink branch each unpacked element is written as a varint tag plus the
                    // value in two calls, the same bytes the datastore writeInt32 produces.
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        com.google.crypto.tink.shaded.protobuf.CodedOutputStream writerVar = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target;
                        int intValue = ((Integer) list.get(i3)).intValue();
                        writerVar.writeTag(fieldNumber, WireFormat.WIRETYPE_VARINT);
                        writerVar.writeInt32NoTag(intValue);
                    }
                }
                return;
        }
    }

    /**
     * Repeated fixed64 field; the packed length is eight bytes per element.
     */
    public final void writeFixed64List(int fieldNumber, List list, boolean z4) {
        int kindCopy = kind;
        switch (kindCopy) {
            case 11:
                if (z4) {
                    ((CodedOutputStream) this.target).writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                    int sum = 0;
                    for (int i = 0; i < list.size(); i++) {
                        ((Long) list.get(i)).getClass();
                        sum += 8;
                    }
                    ((CodedOutputStream) this.target).writeUInt32NoTag(sum);
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        ((CodedOutputStream) this.target).writeFixed64NoTag(((Long) list.get(i2)).longValue());
                    }
                } else {
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        ((CodedOutputStream) this.target).writeFixed64(fieldNumber, ((Long) list.get(i3)).longValue());
                    }
                }
                return;
            default:
                if (z4) {
                    ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                    int sum = 0;
                    for (int i = 0; i < list.size(); i++) {
                        ((Long) list.get(i)).getClass();
                        sum += 8;
                    }
                    ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeUInt32NoTag(sum);
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeFixed64NoTag(((Long) list.get(i2)).longValue());
                    }
                } else {
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeFixed64(fieldNumber, ((Long) list.get(i3)).longValue());
                    }
                }
                return;
        }
    }

    /**
     * Repeated enum field. Enum numbers are encoded like int32, so a negative enum number is also
     * sign-extended to 10 bytes.
     */
    public final void writeEnumList(int fieldNumber, List list, boolean z4) {
        int kindCopy = kind;
        switch (kindCopy) {
            case 11:
                if (z4) {
                    ((CodedOutputStream) this.target).writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                    int sum = 0;
                    for (int i = 0; i < list.size(); i++) {
                        sum += CodedOutputStream.computeInt32SizeNoTag(((Integer) list.get(i)).intValue());
                    }
                    ((CodedOutputStream) this.target).writeUInt32NoTag(sum);
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        ((CodedOutputStream) this.target).writeInt32NoTag(((Integer) list.get(i2)).intValue());
                    }
                } else {
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        ((CodedOutputStream) this.target).writeInt32(fieldNumber, ((Integer) list.get(i3)).intValue());
                    }
                }
                return;
            default:
                if (z4) {
                    ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                    int sum = 0;
                    for (int i = 0; i < list.size(); i++) {
                        sum += com.google.crypto.tink.shaded.protobuf.CodedOutputStream.computeInt32SizeNoTag(((Integer) list.get(i)).intValue());
                    }
                    ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeUInt32NoTag(sum);
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeInt32NoTag(((Integer) list.get(i2)).intValue());
                    }
                } else {
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        com.google.crypto.tink.shaded.protobuf.CodedOutputStream writerVar = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target;
                        int intValue = ((Integer) list.get(i3)).intValue();
                        writerVar.writeTag(fieldNumber, WireFormat.WIRETYPE_VARINT);
                        writerVar.writeInt32NoTag(intValue);
                    }
                }
                return;
        }
    }

    /**
     * Repeated uint32 field holding varints of the unsigned bits. 127 takes one byte, 128 takes
     * two, and a negative int, read as unsigned, takes five.
     */
    public final void writeUInt32List(int fieldNumber, List list, boolean z4) {
        int kindCopy = kind;
        switch (kindCopy) {
            case 11:
                if (z4) {
                    ((CodedOutputStream) this.target).writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                    int sum = 0;
                    for (int i = 0; i < list.size(); i++) {
                        sum += CodedOutputStream.computeUInt32SizeNoTag(((Integer) list.get(i)).intValue());
                    }
                    ((CodedOutputStream) this.target).writeUInt32NoTag(sum);
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        ((CodedOutputStream) this.target).writeUInt32NoTag(((Integer) list.get(i2)).intValue());
                    }
                } else {
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        ((CodedOutputStream) this.target).writeUInt32(fieldNumber, ((Integer) list.get(i3)).intValue());
                    }
                }
                return;
            default:
                if (z4) {
                    ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                    int sum = 0;
                    for (int i = 0; i < list.size(); i++) {
                        sum += com.google.crypto.tink.shaded.protobuf.CodedOutputStream.computeUInt32SizeNoTag(((Integer) list.get(i)).intValue());
                    }
                    ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeUInt32NoTag(sum);
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeUInt32NoTag(((Integer) list.get(i2)).intValue());
                    }
                } else {
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        com.google.crypto.tink.shaded.protobuf.CodedOutputStream writerVar = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target;
                        int intValue = ((Integer) list.get(i3)).intValue();
                        writerVar.writeTag(fieldNumber, WireFormat.WIRETYPE_VARINT);
                        writerVar.writeUInt32NoTag(intValue);
                    }
                }
                return;
        }
    }

    /**
     * Repeated fixed32 field; the packed length is four bytes per element.
     */
    public final void writeFixed32List(int fieldNumber, List list, boolean z4) {
        int kindCopy = kind;
        switch (kindCopy) {
            case 11:
                if (z4) {
                    ((CodedOutputStream) this.target).writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                    int sum = 0;
                    for (int i = 0; i < list.size(); i++) {
                        ((Integer) list.get(i)).getClass();
                        sum += 4;
                    }
                    ((CodedOutputStream) this.target).writeUInt32NoTag(sum);
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        ((CodedOutputStream) this.target).writeFixed32NoTag(((Integer) list.get(i2)).intValue());
                    }
                } else {
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        ((CodedOutputStream) this.target).writeFixed32(fieldNumber, ((Integer) list.get(i3)).intValue());
                    }
                }
                return;
            default:
                if (z4) {
                    ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                    int sum = 0;
                    for (int i = 0; i < list.size(); i++) {
                        ((Integer) list.get(i)).getClass();
                        sum += 4;
                    }
                    ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeUInt32NoTag(sum);
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeFixed32NoTag(((Integer) list.get(i2)).intValue());
                    }
                } else {
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeFixed32(fieldNumber, ((Integer) list.get(i3)).intValue());
                    }
                }
                return;
        }
    }

    /**
     * Repeated sfixed32 field with the same four-byte layout as fixed32.
     */
    public final void writeSFixed32List(int fieldNumber, List list, boolean z4) {
        int kindCopy = kind;
        switch (kindCopy) {
            case 11:
                if (z4) {
                    ((CodedOutputStream) this.target).writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                    int sum = 0;
                    for (int i = 0; i < list.size(); i++) {
                        ((Integer) list.get(i)).getClass();
                        sum += 4;
                    }
                    ((CodedOutputStream) this.target).writeUInt32NoTag(sum);
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        ((CodedOutputStream) this.target).writeFixed32NoTag(((Integer) list.get(i2)).intValue());
                    }
                } else {
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        ((CodedOutputStream) this.target).writeFixed32(fieldNumber, ((Integer) list.get(i3)).intValue());
                    }
                }
                return;
            default:
                if (z4) {
                    ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                    int sum = 0;
                    for (int i = 0; i < list.size(); i++) {
                        ((Integer) list.get(i)).getClass();
                        sum += 4;
                    }
                    ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeUInt32NoTag(sum);
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeFixed32NoTag(((Integer) list.get(i2)).intValue());
                    }
                } else {
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeFixed32(fieldNumber, ((Integer) list.get(i3)).intValue());
                    }
                }
                return;
        }
    }

    /**
     * Tagged uint64 varint. Values above Long.MAX_VALUE arrive as negative longs and take 10
     * bytes.
     */
    public final void writeUInt64Field(int fieldNumber, long value) {
        switch (this.kind) {
            case 11:
                CodedOutputStream writer11 = (CodedOutputStream) this.target;
                writer11.writeUInt64(fieldNumber, value);
                return;
            default:
                com.google.crypto.tink.shaded.protobuf.CodedOutputStream writer21 = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target;
                writer21.writeUInt64(fieldNumber, value);
                return;
        }
    }

    // zigzag encoding
    public final void writeSInt64Field(int fieldNumber, long value) {
        // Small magnitudes of either sign stay short: -1 maps to 1, 1 to 2 and -2 to 3, while
        // Long.MIN_VALUE maps to all ones. The arithmetic shift spreads the sign across all 64
        // bits before the XOR.
        switch (this.kind) {
            case 11:
                CodedOutputStream writer11 = (CodedOutputStream) this.target;
                writer11.writeUInt64(fieldNumber, (value >> 63) ^ (value << 1));
                return;
            default:
                com.google.crypto.tink.shaded.protobuf.CodedOutputStream writer21 = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target;
                writer21.writeUInt64(fieldNumber, (value >> 63) ^ (value << 1));
                return;
        }
    }

    /**
     * Repeated sfixed64 field with the same eight-byte layout as fixed64.
     */
    public final void writeSFixed64List(int fieldNumber, List list, boolean z4) {
        int kindCopy = kind;
        switch (kindCopy) {
            case 11:
                if (z4) {
                    ((CodedOutputStream) this.target).writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                    int sum = 0;
                    for (int i = 0; i < list.size(); i++) {
                        ((Long) list.get(i)).getClass();
                        sum += 8;
                    }
                    ((CodedOutputStream) this.target).writeUInt32NoTag(sum);
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        ((CodedOutputStream) this.target).writeFixed64NoTag(((Long) list.get(i2)).longValue());
                    }
                } else {
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        ((CodedOutputStream) this.target).writeFixed64(fieldNumber, ((Long) list.get(i3)).longValue());
                    }
                }
                return;
            default:
                if (z4) {
                    ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                    int sum = 0;
                    for (int i = 0; i < list.size(); i++) {
                        ((Long) list.get(i)).getClass();
                        sum += 8;
                    }
                    ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeUInt32NoTag(sum);
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeFixed64NoTag(((Long) list.get(i2)).longValue());
                    }
                } else {
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeFixed64(fieldNumber, ((Long) list.get(i3)).longValue());
                    }
                }
                return;
        }
    }

    /**
     * Repeated sint32 field, each value zigzag-mapped before varint encoding. Packed example [-1,
     * -64, 64]: the values map to 1, 127 and 128 with sizes 1 + 1 + 2, giving a length of 4.
     */
    public final void writeSInt32List(int fieldNumber, List list, boolean z4) {
        int kindCopy = kind;
        switch (kindCopy) {
            case 11:
                if (z4) {
                    ((CodedOutputStream) this.target).writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                    int sum = 0;
                    for (int i = 0; i < list.size(); i++) {
                        int intValue = ((Integer) list.get(i)).intValue();
                        // Sizing applies the same mapping as the write loop below; if the two
                        // diverged, the declared length would not match the payload.
                        sum += CodedOutputStream.computeUInt32SizeNoTag((intValue << 1) ^ (intValue >> 31));
                    }
                    ((CodedOutputStream) this.target).writeUInt32NoTag(sum);
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        CodedOutputStream writerVar = (CodedOutputStream) this.target;
                        int intValue2 = ((Integer) list.get(i2)).intValue();
                        writerVar.writeUInt32NoTag((intValue2 << 1) ^ (intValue2 >> 31));
                    }
                } else {
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        CodedOutputStream writerVar2 = (CodedOutputStream) this.target;
                        int intValue3 = ((Integer) list.get(i3)).intValue();
                        writerVar2.writeUInt32(fieldNumber, (intValue3 << 1) ^ (intValue3 >> 31));
                    }
                }
                return;
            default:
                if (z4) {
                    ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                    int sum = 0;
                    for (int i = 0; i < list.size(); i++) {
                        int intValue = ((Integer) list.get(i)).intValue();
                        sum += com.google.crypto.tink.shaded.protobuf.CodedOutputStream.computeUInt32SizeNoTag((intValue << 1) ^ (intValue >> 31));
                    }
                    ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeUInt32NoTag(sum);
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        com.google.crypto.tink.shaded.protobuf.CodedOutputStream writerVar3 = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target;
                        int intValue2 = ((Integer) list.get(i2)).intValue();
                        writerVar3.writeUInt32NoTag((intValue2 << 1) ^ (intValue2 >> 31));
                    }
                } else {
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        com.google.crypto.tink.shaded.protobuf.CodedOutputStream writerVar4 = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target;
                        int intValue3 = ((Integer) list.get(i3)).intValue();
                        writerVar4.writeTag(fieldNumber, WireFormat.WIRETYPE_VARINT);
                        writerVar4.writeUInt32NoTag((intValue3 << 1) ^ (intValue3 >> 31));
                    }
                }
                return;
        }
    }

    /**
     * Repeated sint64 field using the 64-bit zigzag mapping, sized and written the same way as the
     * 32-bit list.
     */
    public final void writeSInt64List(int fieldNumber, List list, boolean z4) {
        int kindCopy = kind;
        switch (kindCopy) {
            case 11:
                if (z4) {
                    ((CodedOutputStream) this.target).writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                    int sum = 0;
                    for (int i = 0; i < list.size(); i++) {
                        long longValue = ((Long) list.get(i)).longValue();
                        sum += CodedOutputStream.computeUInt64SizeNoTag((longValue >> 63) ^ (longValue << 1));
                    }
                    ((CodedOutputStream) this.target).writeUInt32NoTag(sum);
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        CodedOutputStream writerVar = (CodedOutputStream) this.target;
                        long longValue2 = ((Long) list.get(i2)).longValue();
                        writerVar.writeUInt64NoTag((longValue2 >> 63) ^ (longValue2 << 1));
                    }
                } else {
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        CodedOutputStream writerVar2 = (CodedOutputStream) this.target;
                        long longValue3 = ((Long) list.get(i3)).longValue();
                        writerVar2.writeUInt64(fieldNumber, (longValue3 >> 63) ^ (longValue3 << 1));
                    }
                }
                return;
            default:
                if (z4) {
                    ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                    int sum = 0;
                    for (int i = 0; i < list.size(); i++) {
                        long longValue = ((Long) list.get(i)).longValue();
                        sum += com.google.crypto.tink.shaded.protobuf.CodedOutputStream.computeUInt64SizeNoTag((longValue >> 63) ^ (longValue << 1));
                    }
                    ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeUInt32NoTag(sum);
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        com.google.crypto.tink.shaded.protobuf.CodedOutputStream writerVar3 = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target;
                        long longValue2 = ((Long) list.get(i2)).longValue();
                        writerVar3.writeUInt64NoTag((longValue2 >> 63) ^ (longValue2 << 1));
                    }
                } else {
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        com.google.crypto.tink.shaded.protobuf.CodedOutputStream writerVar4 = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target;
                        long longValue3 = ((Long) list.get(i3)).longValue();
                        writerVar4.writeUInt64(fieldNumber, (longValue3 >> 63) ^ (longValue3 << 1));
                    }
                }
                return;
        }
    }

    /**
     * Repeated bool field. Each value is one byte, 0 or 1, so the packed length equals the element
     * count.
     */
    public final void writeBoolList(int fieldNumber, List list, boolean z4) {
        int kindCopy = kind;
        switch (kindCopy) {
            case 11:
                if (z4) {
                    ((CodedOutputStream) this.target).writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                    int sum = 0;
                    for (int i = 0; i < list.size(); i++) {
                        ((Boolean) list.get(i)).getClass();
                        sum++;
                    }
                    ((CodedOutputStream) this.target).writeUInt32NoTag(sum);
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        ((CodedOutputStream) this.target).write((byte) (((Boolean) list.get(i2)).booleanValue() ? 1 : 0));
                    }
                } else {
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        ((CodedOutputStream) this.target).writeBool(fieldNumber, ((Boolean) list.get(i3)).booleanValue());
                    }
                }
                return;
            default:
                if (z4) {
                    ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                    int sum = 0;
                    for (int i = 0; i < list.size(); i++) {
                        ((Boolean) list.get(i)).getClass();
                        sum++;
                    }
                    ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).writeUInt32NoTag(sum);
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target).write((byte) (((Boolean) list.get(i2)).booleanValue() ? 1 : 0));
                    }
                } else {
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        com.google.crypto.tink.shaded.protobuf.CodedOutputStream writerVar = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target;
                        int booleanValue = ((Boolean) list.get(i3)).booleanValue() ? 1 : 0;
                        writerVar.writeTag(fieldNumber, WireFormat.WIRETYPE_VARINT);
                        writerVar.write((byte) booleanValue);
                    }
                }
                return;
        }
    }

    /**
     * Repeated string field, never packed: each element gets its own length-delimited field. A
     * LazyStringList is read raw, so entries held as bytes are written as bytes without converting
     * to String.
     */
    public final void writeStringList(int fieldNumber, List list) {
        int kindCopy = kind;
        switch (kindCopy) {
            case 11:
                if (list instanceof LazyStringList) {
                    LazyStringList listVar = (LazyStringList) list;
                    for (int i = 0; i < list.size(); i++) {
                        // getRaw may return either a String or a ByteString, and
                        // writeStringOrBytes picks the encoding by runtime type.
                        writeStringOrBytes(fieldNumber, listVar.getRaw(i));
                    }
                } else {
                    // A plain list must hold only Strings; any other element type fails the cast.
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        ((CodedOutputStream) this.target).writeString(fieldNumber, (String) list.get(i2));
                    }
                }
                return;
            default:
                if (list instanceof com.google.crypto.tink.shaded.protobuf.LazyStringList) {
                    com.google.crypto.tink.shaded.protobuf.LazyStringList listVar2 = (com.google.crypto.tink.shaded.protobuf.LazyStringList) list;
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        writeStringOrBytes(fieldNumber, listVar2.getRaw(i3));
                    }
                } else {
                    for (int i4 = 0; i4 < list.size(); i4++) {
                        com.google.crypto.tink.shaded.protobuf.CodedOutputStream writerVar = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target;
                        String str = (String) list.get(i4);
                        writerVar.writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                        writerVar.writeStringNoTag(str);
                    }
                }
                return;
        }
    }

    /**
     * Repeated bytes field, one length-delimited field per element; elements must be the
     * ByteString type of the active stream.
     */
    public final void writeBytesList(int fieldNumber, List list) {
        int kindCopy = kind;
        switch (kindCopy) {
            case 11:
                for (int i = 0; i < list.size(); i++) {
                    ((CodedOutputStream) this.target).writeBytes(fieldNumber, (ByteString) list.get(i));
                }
                return;
            default:
                for (int i2 = 0; i2 < list.size(); i2++) {
                    com.google.crypto.tink.shaded.protobuf.CodedOutputStream writerVar = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target;
                    com.google.crypto.tink.shaded.protobuf.ByteString bytes = (com.google.crypto.tink.shaded.protobuf.ByteString) list.get(i2);
                    writerVar.writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                    writerVar.writeBytesNoTag(bytes);
                }
                return;
        }
    }

    /**
     * Length-delimited message on the Tink stream only: a tag, the size the schema computes for
     * the message, then the body through the registered wrapper. That size must match the bytes
     * the body writes, or a reader mis-parses everything after this field.
     */
    public final void writeTinkMessageField(int fieldNumber, com.google.crypto.tink.shaded.protobuf.Schema schema, Object obj) {
        com.google.crypto.tink.shaded.protobuf.CodedOutputStream writerVar = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target;
        com.google.crypto.tink.shaded.protobuf.AbstractMessageLite message = (com.google.crypto.tink.shaded.protobuf.AbstractMessageLite) obj;
        writerVar.writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        writerVar.writeUInt32NoTag(message.getSerializedSize(schema));
        schema.writeTo(message, writerVar.wrapper);
    }

    // zigzag encoding
    public final void writeSInt32Field(int fieldNumber, int value) {
        // Same mapping in 32 bits: -1 becomes 1 and Integer.MIN_VALUE becomes 0xFFFFFFFF, which
        // the unsigned varint writer then encodes in five bytes.
        switch (this.kind) {
            case 11:
                ((CodedOutputStream) this.target).writeUInt32(fieldNumber, (value >> 31) ^ (value << 1));
                return;
            default:
                com.google.crypto.tink.shaded.protobuf.CodedOutputStream writer21 = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target;
                writer21.writeTag(fieldNumber, WireFormat.WIRETYPE_VARINT);
                writer21.writeUInt32NoTag((value >> 31) ^ (value << 1));
                return;
        }
    }

    /**
     * The enum number is written as an int32 varint, so negative numbers take 10 bytes.
     */
    public final void writeEnumField(int fieldNumber, int value) {
        switch (this.kind) {
            case 11:
                ((CodedOutputStream) this.target).writeInt32(fieldNumber, value);
                return;
            default:
                com.google.crypto.tink.shaded.protobuf.CodedOutputStream writer21 = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target;
                writer21.writeTag(fieldNumber, WireFormat.WIRETYPE_VARINT);
                writer21.writeInt32NoTag(value);
                return;
        }
    }

    /**
     * Tagged varint of the unsigned bits; a negative int takes five bytes.
     */
    public final void writeUInt32Field(int fieldNumber, int value) {
        switch (this.kind) {
            case 11:
                ((CodedOutputStream) this.target).writeUInt32(fieldNumber, value);
                return;
            default:
                com.google.crypto.tink.shaded.protobuf.CodedOutputStream writer21 = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target;
                writer21.writeTag(fieldNumber, WireFormat.WIRETYPE_VARINT);
                writer21.writeUInt32NoTag(value);
                return;
        }
    }

    /**
     * Datastore stream only, with no kind check.
     */
    public final void writeByteStringField(int fieldNumber, ByteString bytes) {
        ((CodedOutputStream) this.target).writeBytes(fieldNumber, bytes);
    }

    /**
     * Takes the value before the field number, unlike the other single-field writers; the float's
     * raw bits go out as a tagged fixed32.
     */
    public final void writeFloatField(float value, int fieldNumber) {
        switch (this.kind) {
            case 11:
                CodedOutputStream writerVar = (CodedOutputStream) this.target;
                writerVar.getClass();
                writerVar.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
                return;
            default:
                com.google.crypto.tink.shaded.protobuf.CodedOutputStream writerVar2 = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target;
                writerVar2.getClass();
                writerVar2.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
                return;
        }
    }

    /**
     * The double's raw bits go out as a tagged fixed64, so NaN patterns survive.
     */
    public final void writeDoubleField(int fieldNumber, double dv) {
        switch (this.kind) {
            case 11:
                CodedOutputStream writerVar = (CodedOutputStream) this.target;
                writerVar.getClass();
                writerVar.writeFixed64(fieldNumber, Double.doubleToRawLongBits(dv));
                return;
            default:
                com.google.crypto.tink.shaded.protobuf.CodedOutputStream writerVar2 = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target;
                writerVar2.getClass();
                writerVar2.writeFixed64(fieldNumber, Double.doubleToRawLongBits(dv));
                return;
        }
    }

    /**
     * Reads the kind 10 holder without locking and maps the stored marker back to null, so a
     * caller may see null.
     */
    public final BaseState getState() {
        StateHolderImpl holderImpl = (StateHolderImpl) ((MutableStateHolder) this.target);
        holderImpl.getClass();
        Object value = StateHolderImpl.STATE.get(holderImpl);
        return (BaseState) (value == NullMarkers.NULL ? null : value);
    }

    /**
     * Receives the outcome of the binding. On success it asks the client for its remote service,
     * passing null and the client's own scopes. On failure the status goes to the delegate of the
     * ActivityHelper that f_2.zzc gives for the target; nothing happens when that value is null.
     */
    @Override
    public final void onReportServiceBinding(ConnectionResult status) {
        if (status.isSuccess()) {
            com.google.android.gms.common.internal.f_2 client = (com.google.android.gms.common.internal.f_2) this.target;
            client.getRemoteService(null, client.getScopes());
            return;
        }
        if (com.google.android.gms.common.internal.f_2.zzc((com.google.android.gms.common.internal.f_2) this.target) != null) {
            ((OnConnectionFailedListener) ((ActivityHelper) com.google.android.gms.common.internal.f_2.zzc((com.google.android.gms.common.internal.f_2) this.target)).delegate).onConnectionFailed(status);
        }
    }

    /**
     * Continuation step whose behaviour depends on kind. Kind 23 adds a stored credential to an
     * auth result or error, and kind 24 appends an App Check token to a URI. Any other kind passes
     * the result's email, with optional language settings, to the auth backend.
     */
    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 23:
                // With no stored credential the incoming task is returned untouched, whether it
                // succeeded or failed.
                if (((CredentialHolder) this.target).credential != null) {
                    if (task.isSuccessful()) {
                        AuthState authState = (AuthState) ((AuthOutcome) task.getResult());
                        AuthUser user = authState.user;
                        AuthCredential credential = ((CredentialHolder) this.target).credential;
                        UserInfoDetails additionalInfo = authState.additionalInfo;
                        // The rebuilt result keeps the original user and additional info and adds
                        // the stored credential.
                        task = Tasks.forResult(new AuthState(user, additionalInfo, credential));
                    } else {
                        Exception exception = task.getException();
                        // Only a CredentialException carries the credential; any other exception
                        // is passed on as it is.
                        if (exception instanceof CredentialException) {
                            ((CredentialException) exception).updatedCredential = ((CredentialHolder) this.target).credential;
                        }
                        task = Tasks.forException(exception);
                    }
                }
                return task;
            case 24:
                // Uri objects are immutable, so the builder works on a copy and the target stays
                // as it was.
                Uri uri = (Uri) this.target;
                Uri.Builder buildUpon = uri.buildUpon();
                if (task.isSuccessful()) {
                    TokenResult tokenResult = (TokenResult) task.getResult();
                    FirebaseFailure tokenError = tokenResult.error;
                    // A token error is only logged; the token in the result is still appended.
                    if (tokenError != null) {
                        Log.w("RecaptchaActivity", "Error getting App Check token; using placeholder token instead. Error: ".concat(String.valueOf(tokenError)));
                    }
                    // The fragment setter replaces any fragment the URI already had, so a token
                    // abc gives the fragment fac=abc.
                    buildUpon.fragment("fac=" + tokenResult.token);
                } else {
                    // On failure nothing is appended, so the returned URI equals the target.
                    Log.e("RecaptchaActivity", "Unexpected error getting App Check token: " + task.getException().getMessage());
                }
                return buildUpon.build();
            default:
                // getResult throws if the task failed, so a failure propagates out of this
                // continuation.
                EmailResult emailResult = (EmailResult) task.getResult();
                // The FirebaseAuth instance is the one for the app named by the target user, not
                // necessarily the default app.
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(AppHandle.getInstance(((AuthUser) ((AuthUserInfo) this.target)).appName));
                String str = emailResult.email;
                Checks.checkNotEmpty(str);
                firebaseAuth.getClass();
                Checks.checkNotNull(str);
                String languageCode = firebaseAuth.languageCode;
                ActionSettings settings = null;
                // Settings are built only when a language code is set; otherwise null is passed.
                if (languageCode != null) {
                    SettingsBuilder settingsBuilder = new SettingsBuilder();
                    settings = new ActionSettings(settingsBuilder);
                    settings.languageCode = languageCode;
                }
                // Whatever the backend call returns becomes the continuation's result.
                return firebaseAuth.backend.zza(firebaseAuth.app, settings, str);
        }
    }

    /**
     * Kind 25: completes the source with a VerificationResult holding only the string.
     * TaskCompletionSource.setResult throws if the source is already complete.
     */
    @Override
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        ((TaskCompletionSource) this.target).setResult(new VerificationResult(null, null, str));
    }

    /**
     * Writes one length-delimited field as a string or as raw bytes, chosen by runtime type. Any
     * non-String object must be the ByteString class of the active stream or the cast fails.
     */
    public final void writeStringOrBytes(int fieldNumber, Object obj) {
        switch (this.kind) {
            case 11:
                if (obj instanceof String) {
                    ((CodedOutputStream) this.target).writeString(fieldNumber, (String) obj);
                } else {
                    ((CodedOutputStream) this.target).writeBytes(fieldNumber, (ByteString) obj);
                }
                return;
            default:
                if (obj instanceof String) {
                    com.google.crypto.tink.shaded.protobuf.CodedOutputStream writerVar = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target;
                    String str = (String) obj;
                    writerVar.writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                    writerVar.writeStringNoTag(str);
                } else {
                    com.google.crypto.tink.shaded.protobuf.CodedOutputStream writerVar = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) this.target;
                    com.google.crypto.tink.shaded.protobuf.ByteString bytes = (com.google.crypto.tink.shaded.protobuf.ByteString) obj;
                    writerVar.writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                    writerVar.writeBytesNoTag(bytes);
                }
                return;
        }
    }

    /**
     * Folds a new view change into the kind 29 map so each document key keeps one net change. For
     * example, ADDED then MODIFIED stays ADDED with the newer document, ADDED then REMOVED cancels
     * out, and REMOVED then ADDED becomes MODIFIED.
     */
    public final void mergeChange(ViewChange change) {
        DocumentEntry document = change.document;
        DocumentKey key = ((DocumentRecord) document).key;
        // Lookup by document key; the first change seen for a key is stored as it is.
        ViewChange previous = (ViewChange) ((TreeMap) this.target).get(key);
        if (previous == null) {
            ((TreeMap) this.target).put(key, change);
            return;
        }
        ChangeType previousType = previous.type;
        ChangeType metadata = ChangeType.METADATA;
        ChangeType newType = change.type;
        // The outer block is skipped only when an earlier METADATA change meets a non-ADDED
        // change, and then the new change simply replaces it.
        if (newType == ChangeType.ADDED || previousType != metadata) {
            if (newType == metadata && previousType != ChangeType.REMOVED) {
                // A metadata-only update keeps the earlier type but carries the newer document.
                change = new ViewChange(previousType, document);
            } else {
                ChangeType modified = ChangeType.MODIFIED;
                if (newType == modified && previousType == modified) {
                    // Two modifications collapse into one with the latest document.
                    change = new ViewChange(modified, document);
                } else {
                    if (newType == modified && previousType == ChangeType.ADDED) {
                        // A document added and then modified stays ADDED, with the latest content.
                        change = new ViewChange(ChangeType.ADDED, document);
                    } else {
                        // Added then removed is no net change, so the entry is taken out of the
                        // map instead of storing a REMOVED change.
                        if (newType == ChangeType.REMOVED && previousType == ChangeType.ADDED) {
                            ((TreeMap) this.target).remove(key);
                            return;
                        }
                        if (newType == ChangeType.REMOVED && previousType == modified) {
                            // A removal after a modification keeps the earlier document in the
                            // REMOVED entry, not the incoming one.
                            ViewChange removal = new ViewChange(ChangeType.REMOVED, previous.document);
                            ((TreeMap) this.target).put(key, removal);
                            return;
                        } else if (newType == ChangeType.ADDED && previousType == ChangeType.REMOVED) {
                            // Removed and then added again is reported as a modification with the
                            // new document.
                            change = new ViewChange(modified, document);
                        } else {
                            // Every other pair fails: ADDED after ADDED, MODIFIED, or METADATA;
                            // REMOVED after REMOVED; MODIFIED after REMOVED; and
                            // METADATA after REMOVED.
                            FileUtils.fail("Unsupported combination of changes %s after %s", newType, previousType);
                            throw null;
                        }
                    }
                }
            }
        }
        ((TreeMap) this.target).put(key, change);
    }

    /**
     * Creates key material from the template, gives it a fresh unused id in newKey, and appends it
     * to the builder target. Like newKey and hasKeyId, it is synchronized on this wrapper, so the
     * id check and the append cannot interleave with another addKey.
     */
    public final synchronized void addKey(KeyTemplateProto template) throws GeneralSecurityException {
        KeysetKeyStatus key = newKey(KeyDataFactory.newKeyData(template), template.getOutputPrefixType());
        KeysetBuilder builder = (KeysetBuilder) this.target;
        // Every write to `builder.instance` here and in `newKey` is preceded by `copyOnWrite()`.
        builder.copyOnWrite();
        // The new key goes to the end of the builder's key list.
        KeysetProto.addKey((KeysetProto) builder.instance, key);
    }

    /**
     * Loads the family entry closest to style, caches the typeface, and records the family in the
     * kind 6 map under the typeface's native handle. Returns null when the family has no entries
     * or loading fails.
     */
    public Typeface createFromFontFamily(Context context, FontFamilyEntry family, Resources resources, int style) {
        StyleAdapter adapter = new StyleAdapter(this, 7);
        FontFileEntry entry = (FontFileEntry) selectBestMatch(family.entries, style, adapter);
        if (entry == null) {
            return null;
        }
        // Loading goes through the shared TypefaceHelper.impl, which may be a different instance
        // from this one; only the map write below uses this wrapper's target.
        WrapperHelper impl = TypefaceHelper.impl;
        int resourceId = entry.resourceId;
        String fileName = entry.fileName;
        Typeface typeface = impl.createFromResourcesFontFile(context, resources, resourceId, fileName, style);
        if (typeface != null) {
            // Only successful loads are cached, under a key built from the resources, resource id,
            // file name, 0 and style.
            String cacheKey = TypefaceHelper.createCacheKey(resources, resourceId, fileName, 0, style);
            TypefaceHelper.cache.put(cacheKey, typeface);
        }
        long nativeInstance;
        if (typeface != null) {
            try {
                // native_instance is a private Typeface field read by reflection. If it is missing
                // or inaccessible, the error is logged and the handle counts as 0.
                Field declaredField = Typeface.class.getDeclaredField("native_instance");
                declaredField.setAccessible(true);
                nativeInstance = ((Number) declaredField.get(typeface)).longValue();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
                nativeInstance = 0L;
            }
        } else {
            nativeInstance = 0L;
        }
        // A zero handle is never used as a key, so a typeface whose handle could not be read is
        // still returned but has no family entry in the map.
        if (nativeInstance != 0L) {
            ((ConcurrentHashMap) this.target).put(nativeInstance, family);
        }
        return typeface;
    }

    /**
     * Picks the best match among the font infos, opens its URI through the content resolver, and
     * builds a typeface from the stream. An empty array or an IOException gives null.
     */
    public Typeface createFromFontInfo(Context context, FontInfo[] infos, int style) {
        int length = infos.length;
        InputStream stream = null;
        if (length < 1) {
            return null;
        }
        FontInfo info = findBestInfo(style, infos);
        try {
            stream = context.getContentResolver().openInputStream(info.uri);
            return createFromInputStream(context, stream);
        } catch (IOException e) {
            return null;
        } finally {
            // The stream is closed on every path, the failure path included.
            FileUtils.closeQuietly(stream);
        }
    }

    /**
     * Copies the stream to a temp file and creates the typeface from that file. Null comes back
     * when no temp file is available, the copy reports failure, or a RuntimeException occurs.
     */
    public Typeface createFromInputStream(Context context, InputStream stream) {
        File file = FileUtils.getTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            if (!FileUtils.copyStreamToFile(file, stream)) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            // The temp file is deleted on every exit, success included.
            file.delete();
        }
    }

    /**
     * Delegates to the kind 22 factory, passing the algorithm name with a null second argument;
     * the factory's exceptions propagate unchanged.
     */
    @Override
    public final Object getInstance(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        EngineFactory factory = (EngineFactory) this.target;
        return factory.create(algorithm, null);
    }

    /**
     * Follows the same temp-file steps as createFromInputStream, but fills the file from the
     * resource id.
     */
    public Typeface createFromResourcesFontFile(Context context, Resources resources, int resourceId, String path, int style) {
        File file = FileUtils.getTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            if (!FileUtils.copyResourceToFile(file, resources, resourceId)) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }

    /**
     * Builds an enabled key entry for keyData, with an id not yet in the keyset and the given
     * output prefix. UNKNOWN_PREFIX throws GeneralSecurityException.
     */
    public final synchronized KeysetKeyStatus newKey(KeysetKey keyData, OutputPrefix prefix) throws GeneralSecurityException {
        int keyId;
        // draw random ids until one is not used by the keyset yet
        do {
            keyId = IdGenerator.randomInt();
        } while (hasKeyId(keyId));
        // Nothing has been added to the keyset yet, so a rejected prefix leaves it unchanged.
        if (prefix == OutputPrefix.UNKNOWN_PREFIX) {
            throw new GeneralSecurityException("unknown output prefix type");
        }
        // Each setter is preceded by copyOnWrite so it writes to the builder's own message
        // instance.
        GeneratedMessageLite.Builder builder = KeysetKeyStatus.newBuilder();
        builder.copyOnWrite();
        KeysetKeyStatus.setKeyData((KeysetKeyStatus) builder.instance, keyData);
        builder.copyOnWrite();
        KeysetKeyStatus.setKeyId((KeysetKeyStatus) builder.instance, keyId);
        builder.copyOnWrite();
        KeysetKeyStatus.setEnabledStatus((KeysetKeyStatus) builder.instance);
        builder.copyOnWrite();
        KeysetKeyStatus.setOutputPrefixType((KeysetKeyStatus) builder.instance, prefix);
        // The finished key is only returned here; it joins the keyset when addKey appends it.
        return (KeysetKeyStatus) builder.build();
    }

    /**
     * Uses the same scoring as selectBestMatch, with an ActivityHelper built around this wrapper
     * supplying weight and italic.
     */
    public FontInfo findBestInfo(int style, FontInfo[] infos) {
        return (FontInfo) selectBestMatch(infos, style, new ActivityHelper(this, 4));
    }

    /**
     * Builds the current keyset from the builder target and wraps it in a KeysetHolder.
     */
    public final synchronized KeysetHolder getKeysetHandle() throws GeneralSecurityException {
        return KeysetHolder.fromKeyset((KeysetProto) ((KeysetBuilder) this.target).build());
    }

    /**
     * Linear scan of the keys in the builder's current message, so it sees keys appended by addKey
     * without any build.
     */
    public final synchronized boolean hasKeyId(int keyId) {
        for (Iterator iterator = Collections.unmodifiableList(((KeysetProto) ((KeysetBuilder) this.target).instance).getKeyList()).iterator(); iterator.hasNext();) {
            KeysetKeyStatus key = (KeysetKeyStatus) iterator.next();
            if (key.getKeyId() == keyId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fails the SettableTask target with the exception, but only if it has no value yet. The
     * compare-and-set from null succeeds for the first completion only, and a later call is
     * silently ignored. complete runs only after a successful swap.
     */
    public final void setException(Exception exc) {
        SettableTask future = (SettableTask) this.target;
        future.getClass();
        Failure failure = new Failure(exc);
        if (BaseFuture.ATOMIC_HELPER.casValue(future, null, failure)) {
            BaseFuture.complete(future);
        }
    }
}
