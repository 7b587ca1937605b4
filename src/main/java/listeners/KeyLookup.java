package listeners;

// Marker for helpers that can be looked up by key; it adds no members of its own.
public interface KeyLookup {
}
