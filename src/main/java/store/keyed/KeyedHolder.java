/*
 * Abstract ValueBase subclass that carries a fixed key of type K alongside its value type T.
 */
package store.keyed;

import f8.ValueBase;

public abstract class KeyedHolder<K, T> extends ValueBase<T> {

    public final K key;

    public KeyedHolder(K key) {
        this.key = key;
    }
}
