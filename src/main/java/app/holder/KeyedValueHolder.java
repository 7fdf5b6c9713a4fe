/*
 * Value holder that also carries a key fixed at construction.
 */
package app.holder;

import base.ValueHolder;

/**
 * 持有key的holder类
 */
public abstract class KeyedValueHolder<K, T> extends ValueHolder<T> {
    public final K key;

    public KeyedValueHolder(K key) {
        this.key = key;
    }

}
