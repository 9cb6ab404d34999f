package db;

import data.ByteSink;

/**
 * Abstract base joining ByteSink and c_2; declares no members itself.
 */
public abstract class DatabaseBase implements ByteSink, androidx.room.c_2 {
}
