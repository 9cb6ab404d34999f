package com.velvefen.pcd.util.asn1;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Tag of a field or class, IMPLICIT unless {@link ASN1Explicit} is also present.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.TYPE})
public @interface ASN1Tag {
    int value();

    ASN1Class _class() default ASN1Class.CONTEXT;
}
