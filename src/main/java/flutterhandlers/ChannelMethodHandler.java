package flutterhandlers;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import app.bridge.DynamicHolder;
import channel.MethodCallData;
import channel.MethodHandler;
import java.util.HashMap;
import java.util.Map;
import result.CallResult;

// Method handler of a channel holder: kind 1 deferred components, kind 7 process text.
public final class ChannelMethodHandler implements MethodHandler {
  public final DynamicHolder holder;
  public final int kind;

  public ChannelMethodHandler(DynamicHolder holder, int kind) {
    this.holder = holder;
    this.kind = kind;
  }

  @Override
  public void onMethodCall(MethodCallData call, CallResult result) {
    if (kind == 1) {
      // The component manager (the holder's second slot) is never set, so there is nothing to
      // install or query components with.
      result.notImplemented();
      return;
    }
    switch (call.method) {
      case "ProcessText.queryTextActions": {
        PackageManager packageManager = (PackageManager) holder.second;
        Intent intent = new Intent().setAction(Intent.ACTION_PROCESS_TEXT).setType("text/plain");
        Map<String, String> actions = new HashMap<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
          actions.put(info.activityInfo.name, info.loadLabel(packageManager).toString());
        }
        result.success(actions);
        return;
      }
      case "ProcessText.processTextAction":
        // Starting the chosen action needs an activity, and none is bound to this holder.
        result.error("error", "Plugin not bound to an Activity", null);
        return;
      default:
        result.notImplemented();
    }
  }
}
