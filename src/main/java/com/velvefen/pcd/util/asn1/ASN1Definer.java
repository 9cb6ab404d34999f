package com.velvefen.pcd.util.asn1;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

/**
 * Picks the type of an {@link ASN1DefinedBy} field of the sequence T; null keeps Object.
 */
public interface ASN1Definer<T> {
    Type getFieldType(Field field);
}
