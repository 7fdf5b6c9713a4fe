/*
 * Gives scanner code the view size, a framing rectangle and a release hook.
 */
package app.scan;

import android.graphics.Rect;

public interface ViewfinderProvider {
    int getHeight();

    Rect getFramingRect();

    int getWidth();

    public void release();
}
