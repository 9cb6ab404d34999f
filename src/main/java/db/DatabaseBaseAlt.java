/*
 * An abstract ByteSink implementation that adds no members and leaves every ByteSink method to
 * subclasses.
 */
package db;

import data.ByteSink;

public abstract class DatabaseBaseAlt implements ByteSink {
}
