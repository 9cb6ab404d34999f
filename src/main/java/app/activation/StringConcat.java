/*
 * Joins two strings; a null left string throws, and a null right string appends "null".
 */
package app.activation;

public abstract class StringConcat {
    public static String concat(String left, String right) {
        return (new StringBuilder(left)).append(right).toString();
    }
}
