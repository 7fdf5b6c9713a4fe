package com.kwai.magic.engine.demo;

public final class R$raw {

    /**
     * Raw files; read their bytes with openRawResource and close the stream afterwards.
     */
    public static final int in_ca = 2131755009;
    public static final int out_ca = 2131755010;
    public static final int root_ca = 2131755015;

    private R$raw() {
    }
}
