/*
 * Creates objects reflectively without knowing their constructors. newInstance picks a declared
 * constructor, fills every parameter with the placeholder from defaultValue and invokes it, even
 * if private. newInstanceOrNull wraps this and routes any failure through handleException, which
 * rethrows when the static debug flag is set and otherwise prints the error so that null is
 * returned. wrapperToPrimitive maps each wrapper class and each primitive type to its primitive
 * type.
 */
package app.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public final class ReflectUtils {
    /**
     * When true, construction failures throw instead of being printed; the flag is static, so it
     * applies to every caller.
     */
    public static boolean debug;
    public static final Map<Class<?>, Class<?>> wrapperToPrimitive;

    /**
     * Placeholder argument for a parameter type: a byte or short 0 for byte and short, a boxed
     * int 0 for the other numeric types, false for boolean, char 0 for char, null for every
     * other type.
     */
    public static Object defaultValue(Class<?> cls) {
        // The outer test groups int, byte and short, resolved after it; the nested tests give
        // boxed int 0 for long, double and float. A primitive long parameter thus receives Integer
        // 0, which reflective invocation widens to 0L.
        if (!Integer.TYPE.equals(cls) && !Integer.class.equals(cls) && !Byte.TYPE.equals(cls) && !Byte.class.equals(cls) && !Short.TYPE.equals(cls) && !Short.class.equals(cls)) {
            if (!Long.TYPE.equals(cls) && !Long.class.equals(cls)) {
                if (!Double.TYPE.equals(cls) && !Double.class.equals(cls)) {
                    if (!Float.TYPE.equals(cls) && !Float.class.equals(cls)) {
                        if (!Boolean.TYPE.equals(cls) && !Boolean.class.equals(cls)) {
                            return (Character.TYPE.equals(cls) || Character.class.equals(cls)) ? (char) 0 : null;
                        }
                        return false;
                    }
                    return 0;
                }
                return 0;
            }
            return 0;
        }
        if (Byte.TYPE.equals(cls) || Byte.class.equals(cls)) {
            return (byte) 0;
        }
        if (Short.TYPE.equals(cls) || Short.class.equals(cls)) {
            return (short) 0;
        }
        return 0;
    }

    public static <T> T newInstance(Class<?> cls) throws IllegalAccessException, InvocationTargetException, InstantiationException, ClassNotFoundException {
        Constructor<?>[] declaredConstructors = cls.getDeclaredConstructors();
        if (declaredConstructors != null && declaredConstructors.length != 0) {
            // getDeclaredConstructors returns constructors in no defined order, so with several
            // constructors which one runs is not fixed, and only that one is tried.
            Constructor<?> constructor = declaredConstructors[0];
            constructor.setAccessible(true);
            Class<?>[] parameterTypes = constructor.getParameterTypes();
            if (parameterTypes != null && parameterTypes.length != 0) {
                Object[] args = new Object[parameterTypes.length];
                for (int i = 0; i < parameterTypes.length; i++) {
                    args[i] = defaultValue(parameterTypes[i]);
                }
                return (T) constructor.newInstance(args);
            }
            return (T) constructor.newInstance(new Object[0]);
        }
        // Reached for types with no declared constructors, such as interfaces, primitives and
        // arrays.
        throw new IllegalArgumentException("Can't get even one available constructor for " + cls);
    }

    public static <T> T newInstanceOrNull(Class<?> cls) {
        try {
            return (T) newInstance(cls);
        } catch (Throwable th) {
            // Every Throwable is caught here, including an exception thrown inside the constructor
            // and wrapped in InvocationTargetException.
            handleException(th);
            return null;
        }
    }

    public static void handleException(Throwable th) {
        if (debug) {
            // Runtime exceptions are rethrown unchanged; checked ones are wrapped so no throws
            // clause is needed.
            if (th instanceof RuntimeException) {
                throw ((RuntimeException) th);
            }
            throw new RuntimeException(th);
        }

        th.printStackTrace();
    }

    static {
        // Wrappers and primitives both map to the primitive, so one lookup normalizes either form:
        // Integer.class and int.class both give int.class.
        wrapperToPrimitive = new HashMap<>();
        wrapperToPrimitive.put(Boolean.class, Boolean.TYPE);
        wrapperToPrimitive.put(Byte.class, Byte.TYPE);
        wrapperToPrimitive.put(Character.class, Character.TYPE);
        wrapperToPrimitive.put(Short.class, Short.TYPE);
        wrapperToPrimitive.put(Integer.class, Integer.TYPE);
        wrapperToPrimitive.put(Float.class, Float.TYPE);
        wrapperToPrimitive.put(Long.class, Long.TYPE);
        wrapperToPrimitive.put(Double.class, Double.TYPE);
        wrapperToPrimitive.put(Boolean.TYPE, Boolean.TYPE);
        wrapperToPrimitive.put(Byte.TYPE, Byte.TYPE);
        wrapperToPrimitive.put(Character.TYPE, Character.TYPE);
        wrapperToPrimitive.put(Short.TYPE, Short.TYPE);
        wrapperToPrimitive.put(Integer.TYPE, Integer.TYPE);
        wrapperToPrimitive.put(Float.TYPE, Float.TYPE);
        wrapperToPrimitive.put(Long.TYPE, Long.TYPE);
        wrapperToPrimitive.put(Double.TYPE, Double.TYPE);
    }
}
