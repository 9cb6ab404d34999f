package com.velvefen.pcd.util.asn1;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On an Object field of a sequence: the definer that picks the field's type from the fields
 * decoded before it. The definer class needs a constructor taking the sequence being decoded.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ASN1DefinedBy {
    Class<? extends ASN1Definer> value();
}
