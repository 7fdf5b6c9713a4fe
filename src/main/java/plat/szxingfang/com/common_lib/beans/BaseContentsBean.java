/*
 * Generic holder exposing one read-only value of type T, named contents.
 */
package plat.szxingfang.com.common_lib.beans;

public class BaseContentsBean<T> {
    private T contents;

    public T getContents() {
        return contents;
    }
}
