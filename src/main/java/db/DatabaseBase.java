package db;

import data.ByteSink;

/**
 * Abstract base over ByteSink; declares no members itself.
 */
public abstract class DatabaseBase implements ByteSink {
}
