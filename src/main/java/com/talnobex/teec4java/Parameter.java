package com.talnobex.teec4java;

/**
 * A parameter of a TA command invocation.
 */
public abstract class Parameter {
}
