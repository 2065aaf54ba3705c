/*
 * Stand-in for androidx.media3 (not served here): the extractors factory type.
 */
package androidx.media3.extractor;

public interface ExtractorsFactory {
}
