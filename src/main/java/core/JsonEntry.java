package core;

import org.json.JSONObject;

// One object of a kind-16 WrapperHelper's JSON array.
public class JsonEntry {
  public final JSONObject json;

  public JsonEntry(JSONObject json) {
    this.json = json;
  }
}
