package com.velvefen.pcd.util.asn1;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Reflection helpers shared by the DER encoder and the BER decoder, and the NULL value.
 */
public final class ASN1Object {
    public static final ASN1NULL NULL = new ASN1NULL();

    private ASN1Object() {
    }

    /**
     * The ASN.1 fields of a class, superclass fields first, each in declaration order: static,
     * synthetic and {@link ASN1Transient} fields are left out. The fields are made accessible.
     */
    public static List<Field> allASN1Fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<Field>();
        if (clazz == null || clazz == Object.class) {
            return fields;
        }
        fields.addAll(allASN1Fields(clazz.getSuperclass()));
        for (Field field : clazz.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()
                    || field.isAnnotationPresent(ASN1Transient.class)) {
                continue;
            }
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }

    /**
     * The one field of an {@link ASN1Type} class.
     */
    public static Field getSingleField(Class<?> clazz) {
        List<Field> fields = allASN1Fields(clazz);
        if (fields.size() != 1) {
            throw new IllegalArgumentException("@ASN1Type " + clazz.getName()
                    + " must have exactly one ASN.1 field, not " + fields.size());
        }
        return fields.get(0);
    }

    public static Object getField(Object object, Field field) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
