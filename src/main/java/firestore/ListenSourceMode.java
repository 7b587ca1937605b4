/*
 * Two choices of source for a listen: the default one or the cache.
 */
package firestore;

public enum ListenSourceMode {
  DEFAULT,
  CACHE
}
