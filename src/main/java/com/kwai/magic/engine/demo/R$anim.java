package com.kwai.magic.engine.demo;

/**
 * Ids of animation resources; each field is copied into callers at compile time.
 */
public final class R$anim {

    public static final int bottom_enter_anim = 2130771984;

    public static final int bottom_exit_anim = 2130771985;

    public static final int bottom_in_anim = 2130771986;

    public static final int bottom_out_anim = 2130771987;

    private R$anim() {
    }
}
