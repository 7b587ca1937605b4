package coroutines;

import java.util.Map;

public interface Scope {
  // Holds the scope's job (a JobHandle) under JobKeyHolder.key, if it has one.
  Map<Object, Object> context();
}
