package collection;

import java.util.TreeMap;

// Values by long key in key order (kind-5 container).
public class LongKeyedArray extends TreeMap<Long, Object> {
}
