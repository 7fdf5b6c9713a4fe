package me.dm7.barcodescanner.core;

/**
 * Resource id constants; the private constructor prevents instantiation.
 */
public final class R$id {

    public static final int camera_preview = 2131296529;
    public static final int view_finder_view = 2131299034;

    private R$id() {}
}
