package me.dm7.barcodescanner.core;

/**
 * Resource id constants; the private constructor prevents instantiation.
 */
public final class R$color {

    public static final int viewfinder_border = 2131100759;
    public static final int viewfinder_laser = 2131100760;
    public static final int viewfinder_mask = 2131100761;

    private R$color() {}
}
