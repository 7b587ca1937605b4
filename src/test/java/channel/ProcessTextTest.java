/*
 * Tests the "flutter/processtext" method channel against a Robolectric PackageManager seeded by
 * register. queryTextActions must return only the two ACTION_PROCESS_TEXT activities, mapped from
 * activity name to label, and leave out the ACTION_SEND one. processTextAction fails with "Plugin
 * not bound to an Activity" because no Activity is bound, and an unknown method gets a null reply.
 */
package channel;

import static channel.ChannelsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import app.bridge.DynamicHolder;
import dart.DartMessenger;
import io.flutter.embedding.engine.FlutterJNI;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProcessTextTest {
  @Test
  public void answersProcessTextCalls() {
    PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
    register(packageManager, Intent.ACTION_PROCESS_TEXT, "a.Upper");
    register(packageManager, Intent.ACTION_PROCESS_TEXT, "a.Lower");
    register(packageManager, Intent.ACTION_SEND, "a.Share");
    DartMessenger dart = new DartMessenger(new FlutterJNI());
    new DynamicHolder(dart, packageManager);
    String channel = "flutter/processtext";

    assertEquals(Map.of("a.Upper", "a.Upper label", "a.Lower", "a.Lower label"),
        StandardMethods.INSTANCE.decodeEnvelope(fromDart(dart, channel, call("ProcessText.queryTextActions", null))));
    assertError("error", "Plugin not bound to an Activity",
        fromDart(dart, channel, call("ProcessText.processTextAction", List.of("a.Upper", "text", false))));
    assertNull(fromDart(dart, channel, call("ProcessText.other", null)));
  }

  static void register(PackageManager packageManager, String action, String name) {
    // Registers, through the Robolectric shadow, an activity in package "a" for the given action
    // with type text/plain. Its label is its name plus " label".
    ResolveInfo info = new ResolveInfo();
    info.activityInfo = new ActivityInfo();
    info.activityInfo.packageName = "a";
    info.activityInfo.name = name;
    info.nonLocalizedLabel = name + " label";
    shadowOf(packageManager).addResolveInfoForIntent(new Intent(action).setType("text/plain"), info);
  }
}
