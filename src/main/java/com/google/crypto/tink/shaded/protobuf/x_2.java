/*
 * Abstract protobuf list marked RandomAccess that leaves two int-taking methods for subclasses to
 * implement.
 */
package com.google.crypto.tink.shaded.protobuf;

import java.util.RandomAccess;

public abstract class x_2 extends AbstractProtobufList implements RandomAccess, Internal.ProtobufList {
    public abstract void c(int index);

    public abstract void f(int index);
}
