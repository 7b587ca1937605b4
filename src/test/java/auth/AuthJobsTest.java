/*
 * Robolectric tests that drive DynamicHolder and WrapperHelper continuations against local fakes:
 * a Binder answering token requests, an in-process HTTP server, shared token storage, a recaptcha
 * retry path, credential and link callbacks, and a client connection report. Work posted to the
 * main looper is finished by idle() before results are read.
 */
package auth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import activity.ActivityHelper;
import android.accounts.Account;
import android.net.Uri;
import android.os.*;
import app.bridge.DynamicHolder;
import app.util.WrapperHelper;
import appcheck.TokenResult;
import authcommon.AuthServiceException;
import authinternal.*;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.f_2;
import com.google.android.gms.tasks.*;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.sun.net.httpserver.HttpServer;
import firebase.*;
import functions.*;
import iid.TokenStore;
import java.io.IOException;
import java.net.*;
import java.util.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import recaptcha.RecaptchaTokenSource;

@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest {
  /**
   * The bundle the fake service writes back; each step sets it before the call.
   */
  Bundle answer;
  Object[] got;

  static Bundle bundle(String k, String v) { Bundle b = new Bundle(); b.putString(k, v); return b; }
  /**
   * Runs everything queued on the main looper, so posted task completions finish before
   * assertions.
   */
  static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

  @Test public void tokenServiceCall() throws Exception {
    Binder service = new Binder() {
      @Override protected boolean onTransact(int c, Parcel d, Parcel r, int f) {
        got = new Object[] {d.readTypedObject(Account.CREATOR), d.readString(), d.readTypedObject(Bundle.CREATOR)};
        r.writeTypedObject(answer, 0);
        return true;
      }
    };
    Account account = new Account("a@b.c", "com.google");
    DynamicHolder h = new DynamicHolder(account, RuntimeEnvironment.getApplication(), bundle("k", "v"), "oauth2:email");
    answer = bundle("authtoken", "T");
    // An authtoken entry in the reply becomes the call's result.
    assertEquals("T", h.callService(service));
    assertEquals(account, got[0]);
    assertEquals("oauth2:email", got[1]);
    assertEquals("v", ((Bundle) got[2]).getString("k"));
    // An error of NetworkError becomes IOException, while BadAuthentication becomes
    // AuthServiceException.
    answer = bundle("Error", "NetworkError");
    assertThrows(IOException.class, () -> h.callService(service));
    answer = bundle("Error", "BadAuthentication");
    assertThrows(AuthServiceException.class, () -> h.callService(service));
    // A null reply bundle fails with a fixed IOException message.
    answer = null;
    assertEquals("Service call returned null", assertThrows(IOException.class, () -> h.callService(service)).getMessage());
  }

  @Test public void functionsCall() throws Exception {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", x -> {
      boolean ok = x.getRequestURI().getPath().equals("/fn");
      String in = new String(x.getRequestBody().readAllBytes());
      // On /fn the request body is echoed with its data key renamed result; any other path gets a
      // 500 carrying an error message.
      byte[] out = (ok ? in.replace("\"data\"", "\"result\"") : "{\"error\":{\"message\":\"boom\"}}").getBytes();
      x.sendResponseHeaders(ok ? 200 : 500, out.length);
      x.getResponseBody().write(out);
      x.close();
    });
    server.start();
    try {
      FunctionsClient client = new FunctionsClient(Runnable::run);
      client.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
      CallOptions options = new CallOptions(5000);
      // Calling by URL sends the map as data and gets the same map back as the result, so the body
      // is wrapped and the reply unwrapped.
      Task byUrl = new DynamicHolder(client, new URL(client.baseUrl + "fn"), options).getProviderTask(Map.of("x", 1));
      // Calling by name hits /bad, so the task fails with the server's error message.
      Task byName = new DynamicHolder(client, "bad", options).getProviderTask(null);
      idle();
      assertEquals(Map.of("x", 1), byUrl.getResult());
      assertEquals("boom", byName.getException().getMessage());
    } finally {
      server.stop(0);
    }
  }

  @Test public void instanceIdTokenStored() throws Exception {
    FirebaseInstanceId id = new FirebaseInstanceId(new AppHandle("[DEFAULT]"), RuntimeEnvironment.getApplication());
    // then stores the token and resolves to a result carrying it.
    Task t = new DynamicHolder(id, "ent", "scope", null, 0).then("tok");
    assertEquals("tok", ((iid.TokenResult) t.getResult()).token);
    // For the default app the key's first part is empty; the stored JSON holds token, installation
    // id and a positive time.
    JSONObject stored = new JSONObject(FirebaseInstanceId.store.preferences.getString(TokenStore.tokenKey("", "ent", "scope"), null));
    assertEquals("tok", stored.getString("token"));
    assertEquals(id.installations.installationId(), stored.getString("installationId"));
    assertTrue(stored.getLong("time") > 0);
    // A second app with a null context writes into the same static store under its own name.
    new DynamicHolder(new FirebaseInstanceId(new AppHandle("other"), null), "ent", "scope", null, 0).then("t2");
    assertTrue(FirebaseInstanceId.store.preferences.getString(TokenStore.tokenKey("other", "ent", "scope"), "").contains("t2"));
  }

  @Test public void recaptchaFallback() throws Exception {
    FirebaseAuth auth = FirebaseAuth.getInstance(new AppHandle("r"));
    List<Object> tokens = new ArrayList<>();
    // The first call fails with an invalid-token error and later ones succeed, forcing exactly one
    // retry.
    Continuation call = t -> {
      tokens.add(t.getResult());
      return tokens.size() == 1 ? Tasks.forException(new Exception("INVALID_RECAPTCHA_TOKEN")) : Tasks.forResult("ok");
    };
    DynamicHolder h = new DynamicHolder(new RecaptchaAction("signIn"), auth, "tenant", call, 14);
    // A successful input task passes straight through.
    assertEquals("v", ((Task) h.then(Tasks.forResult("v"))).getResult());
    // A missing-token failure fetches a token and calls; the invalid reply triggers a second
    // fetch, the one whose flag is true.
    Task t = (Task) h.then(Tasks.forException(new Exception("MISSING_RECAPTCHA_TOKEN")));
    idle();
    assertEquals("ok", t.getResult());
    RecaptchaTokenSource source = auth.getRecaptchaTokenSource();
    assertEquals(List.of(false, true), List.of(source.fetches.get(0)[1], source.fetches.get(1)[1]));
    assertEquals(List.of("tenant/signIn", "tenant/signIn"), tokens);
    h.then(Tasks.forException(new Exception("MISSING_RECAPTCHA_TOKEN")));
    idle();
    // A further failure reuses the token source already made.
    assertSame(source, auth.getRecaptchaTokenSource());
    Exception other = new Exception("other");
    // Unrelated failures come back as the same exception instance.
    assertSame(other, ((Task) h.then(Tasks.forException(other))).getException());
  }

  @Test public void authContinuations() throws Exception {
    AuthCredential cred = new AuthCredential("password");
    // With 23, the holder's credential is put on both success results and CredentialExceptions.
    WrapperHelper w = new WrapperHelper(new CredentialHolder(cred), 23);
    AuthUser user = new AuthUser("e");
    AuthState s = (AuthState) ((Task) w.then(Tasks.forResult(new AuthState(user, null, null)))).getResult();
    assertSame(user, s.user);
    assertSame(cred, s.credential);
    CredentialException ce = new CredentialException("c");
    w.then(Tasks.forException(ce));
    assertSame(cred, ce.updatedCredential);
    Task failed = Tasks.forException(new Exception());
    // With no credential, a failed task is returned unchanged.
    assertSame(failed, new WrapperHelper(new CredentialHolder(null), 23).then(failed));

    WrapperHelper u = new WrapperHelper(Uri.parse("https://x/y"), 24);
    // With 24, the URI fragment becomes fac= plus the token, even when the token result also
    // carries an error.
    assertEquals("fac=t", ((Uri) u.then(Tasks.forResult(new TokenResult("t", null)))).getFragment());
    assertEquals("fac=p", ((Uri) u.then(Tasks.forResult(new TokenResult("p", new FirebaseFailure("e"))))).getFragment());
    // A failed task yields the URI with no fragment.
    assertNull(((Uri) u.then(Tasks.forException(new Exception("e")))).getFragment());

    AppHandle app = new AppHandle("e");
    FirebaseAuth auth = FirebaseAuth.getInstance(app);
    auth.languageCode = "fr";
    WrapperHelper e = new WrapperHelper(user, 0);
    // With 0, the request carries the app, action settings holding the auth language code, and the
    // email.
    e.then(Tasks.forResult(new EmailResult("a@b.c")));
    auth.languageCode = null;
    e.then(Tasks.forResult(new EmailResult("a@b.c")));
    // An empty email throws before a request is recorded, which is why only two requests appear.
    assertThrows(IllegalArgumentException.class, () -> e.then(Tasks.forResult(new EmailResult(""))));
    List<Object[]> sent = auth.backend.requests;
    assertEquals(2, sent.size());
    assertSame(app, sent.get(0)[0]);
    assertEquals("fr", ((ActionSettings) sent.get(0)[1]).languageCode);
    assertEquals("a@b.c", sent.get(0)[2]);
    assertNull(sent.get(1)[1]);
  }

  @Test public void phoneVerificationAndConnectionReport() {
    TaskCompletionSource source = new TaskCompletionSource();
    // onSuccess completes the source with a verification result holding the code.
    new WrapperHelper(source).onSuccess("123456");
    assertEquals("123456", ((VerificationResult) source.getTask().getResult()).code);

    f_2 client = new f_2();
    client.scopes.add("s");
    WrapperHelper w = new WrapperHelper(client, 0);
    // A successful report sends a service request carrying the client's own scopes collection.
    w.onReportServiceBinding(new ConnectionResult(0));
    assertSame(client.scopes, client.serviceRequests.get(0)[1]);
    // A failure with no failed listener set is dropped without error.
    w.onReportServiceBinding(new ConnectionResult(7));
    List<ConnectionResult> failures = new ArrayList<>();
    client.failedListener = new ActivityHelper((OnConnectionFailedListener) failures::add, 0);
    ConnectionResult status = new ConnectionResult(7);
    // Once a listener is set the failure reaches it, and still no second service request is made.
    w.onReportServiceBinding(status);
    assertEquals(List.of(status), failures);
    assertEquals(1, client.serviceRequests.size());
  }
}
