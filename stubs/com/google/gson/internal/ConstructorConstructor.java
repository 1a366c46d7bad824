// Stands in for gson's internal ConstructorConstructor: its two ways of making an instance.
package com.google.gson.internal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public final class ConstructorConstructor {
    public static Object s(Constructor constructor) {
        try {
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to invoke constructor of " + constructor.getDeclaringClass().getName(), e);
        }
    }

    // Makes an instance without running any constructor, as gson does for a class without a no-args one.
    public static Object e(Class type) {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            return unsafeClass.getMethod("allocateInstance", Class.class).invoke(theUnsafe.get(null), type);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create instance of " + type.getName(), e);
        }
    }
}
