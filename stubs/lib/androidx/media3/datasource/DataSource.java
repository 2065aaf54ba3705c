/*
 * Stand-in for androidx.media3 (not served here): the data source type.
 */
package androidx.media3.datasource;

public interface DataSource {
    interface Factory {
    }
}
