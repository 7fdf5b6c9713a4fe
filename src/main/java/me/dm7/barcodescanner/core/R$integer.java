package me.dm7.barcodescanner.core;

/**
 * Resource id constants; the private constructor prevents instantiation.
 */
public final class R$integer {

    public static final int viewfinder_border_length = 2131361848;
    public static final int viewfinder_border_width = 2131361849;

    private R$integer() {}
}
