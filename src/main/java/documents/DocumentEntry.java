/*
 * Memberless marker type for document entries; DocumentRecord implements it.
 */
package documents;

public interface DocumentEntry {}
