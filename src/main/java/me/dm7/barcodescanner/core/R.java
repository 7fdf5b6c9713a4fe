package me.dm7.barcodescanner.core;

/** Resource ids of this package, one nested class per resource type. */
public final class R {
    private R() {
    }

    /**
     * Resource id constants; the private constructor prevents instantiation.
     */
    public static final class color {

        public static final int viewfinder_border = 2131100759;
        public static final int viewfinder_laser = 2131100760;
        public static final int viewfinder_mask = 2131100761;

        private color() {}
    }

    /**
     * Resource id constants; the private constructor prevents instantiation.
     */
    public static final class id {

        public static final int camera_preview = 2131296529;
        public static final int view_finder_view = 2131299034;

        private id() {}
    }

    /**
     * Resource id constants; the private constructor prevents instantiation.
     */
    public static final class integer {

        public static final int viewfinder_border_length = 2131361848;
        public static final int viewfinder_border_width = 2131361849;

        private integer() {}
    }

    /**
     * Resource id constants; the private constructor prevents instantiation.
     */
    public static final class layout {

        public static final int merge_camera_preview_view_finder = 2131493424;

        private layout() {}
    }
}
