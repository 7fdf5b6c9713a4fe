/*
 * Keeps an ordered list plus a cursor: current() returns the item at the cursor, next() advances
 * it and wraps back to 0 after the last item, and clear() empties the list and resets the cursor.
 */
package download;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class CircularList<T> {
    @NonNull
    public final List<T> items;
    public int index;

    public CircularList() {
        this.items = new ArrayList<>();
    }

    @NonNull
    public T current() {
        // Throws IndexOutOfBoundsException when the list is empty or when index was set outside
        // the list.
        return items.get(index);
    }

    public void addAll(@NonNull List<T> elements) {
        if (elements.isEmpty()) {
            throw new IllegalArgumentException("elements can not be empty");
        }
        items.addAll(elements);
    }

    public int getIndex() {
        return index;
    }

    public void next() {
        // With 3 items, index 2 becomes (2 + 1) % 3 = 0. With no items, the modulo by zero throws
        // ArithmeticException.
        index = (index + 1) % items.size();
    }

    public void clear() {
        index = 0;
        items.clear();
    }

    public int size() {
        return items.size();
    }
}
