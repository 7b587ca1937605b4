package collection;

import java.util.LinkedHashMap;

// A map kept in insertion order (kind-5 container).
public class IndexedMap extends LinkedHashMap<Object, Object> {
}
