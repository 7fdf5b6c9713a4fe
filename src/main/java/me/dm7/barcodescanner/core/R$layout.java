package me.dm7.barcodescanner.core;

/**
 * Resource id constants; the private constructor prevents instantiation.
 */
public final class R$layout {

    public static final int merge_camera_preview_view_finder = 2131493424;

    private R$layout() {}
}
