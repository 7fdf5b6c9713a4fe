/*
 * Immutable key and value entry. The constructor overload that runs records the value's type code,
 * so a reader can switch on getValueType instead of testing the Object's class.
 */
package plat.szxingfang.com.common_lib.beans;

/**
 * One preference entry for SpUtils.putItems: the value type code says how it is written
 * (0 String, 1 int, 2 long, 3 float, 4 boolean).
 */
public class SpItem {
    private final String key;
    private final Object value;
    private final int valueType;

    public SpItem(String key, String value) {
        this(key, value, 0);
    }

    /**
     * The overload is chosen at compile time. A char or short argument widens to this int version.
     * A literal such as 1.5 matches no overload, because none accepts a double.
     */
    public SpItem(String key, int value) {
        this(key, value, 1);
    }

    public SpItem(String key, long value) {
        this(key, value, 2);
    }

    public SpItem(String key, float value) {
        this(key, value, 3);
    }

    public SpItem(String key, boolean value) {
        this(key, value, 4);
    }

    /**
     * Every public constructor funnels here, so the key, value and type code are set together once
     * and never change.
     */
    private SpItem(String key, Object value, int valueType) {
        this.key = key;
        this.value = value;
        this.valueType = valueType;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public int getValueType() {
        return valueType;
    }
}
