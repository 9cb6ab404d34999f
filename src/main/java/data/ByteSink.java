package data;

/**
 * Marker for a destination of bytes; implemented by db.DatabaseBase and db.DatabaseBaseAlt.
 */
public interface ByteSink {
}
