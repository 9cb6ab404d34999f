package androidx.room;

/**
 * Stand-in for an obfuscated interface of a library that can't be identified. Its implementers
 * (db.DatabaseBase, db.DatabaseBaseAlt) declare no members, so it has none either.
 */
public interface c_2 {
}
