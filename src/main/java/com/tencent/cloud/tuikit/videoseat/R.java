package com.tencent.cloud.tuikit.videoseat;

public final class R {
    private R() { }
    /**
     * 颜色资源
     */
    public static final class color {
        private color() { }
        /**
         * 蓝色
         */
        public static final int tuivideoseat_color_blue = 0x7f060436;
        /**
         * 灰色
         */
        public static final int tuivideoseat_color_grey = 0x7f060437;
        /**
         * 指示器未选中色
         */
        public static final int tuivideoseat_color_indicator_un_select = 0x7f060438;
        /**
         * 用户说话时的颜色
         */
        public static final int tuivideoseat_color_user_talking = 0x7f060439;
        /**
         * 白色
         */
        public static final int tuivideoseat_color_white = 0x7f06043a;
    }
    /**
     * 尺寸
     */
    public static final class dimen {
        private dimen() { }

        /**
         * 指示器圆点半径
         */
        public static final int tuivideoseat_page_dot_radius = 0x7f070382;
        /**
         * 视频视图的圆角半径
         */
        public static final int tuivideoseat_video_view_conor = 0x7f070383;
        /**
         * 视频视图的外边距
         */
        public static final int tuivideoseat_video_view_margin = 0x7f070384;
        /**
         * 中等的视频视图大小
         */
        public static final int tuivideoseat_video_view_size_middle = 0x7f070385;
        /**
         * 小的视频视图大小
         */
        public static final int tuivideoseat_video_view_size_small = 0x7f070386;
    }

    /**
     * 图片
     */
    public static final class drawable {
        private drawable() { }

        /**
         * 主播资料背景资源
         */
        public static final int tuivideoseat_bg_anchor_info = 0x7f0804ff;
        /**
         * 无内容席位背景资源
         */
        public static final int tuivideoseat_bg_item_no_content = 0x7f080500;
        /**
         * 小麦克风背景资源
         */
        public static final int tuivideoseat_bg_litle_mic = 0x7f080501;
        /**
         * 头像
         */
        public static final int tuivideoseat_head = 0x7f080502;
        /**
         * 主播标识资源
         */
        public static final int tuivideoseat_ic_master = 0x7f080503;
        /**
         * 信号图标 1
         */
        public static final int tuivideoseat_ic_signal_1 = 0x7f080504;
        /**
         * 信号图标 2
         */
        public static final int tuivideoseat_ic_signal_2 = 0x7f080505;
        /**
         * 信号图标 3
         */
        public static final int tuivideoseat_ic_signal_3 = 0x7f080506;
        /**
         * 麦克风关闭图标
         */
        public static final int tuivideoseat_mic_close = 0x7f080507;
        /**
         * 用户说话时的矩形背景
         */
        public static final int tuivideoseat_talk_bg_rectangular = 0x7f080508;
        /**
         * 用户说话时的圆形背景
         */
        public static final int tuivideoseat_talk_bg_round = 0x7f080509;
    }

    /**
     * ID
     */
    public static final class id {
        private id() { }
        /**
         * bottom layout
         */
        public static final int bottom_layout = 0x7f0900ac;
        public static final int fl_container = 0x7f0902d9;
        public static final int img_master = 0x7f090405;
        /**
         * 用户头像
         */
        public static final int img_user_head = 0x7f090413;
        public static final int rl_content = 0x7f0906c4;
        /**
         * 列表Id
         */
        public static final int rv_list = 0x7f09070a;
        public static final int simple_view = 0x7f090765;
        public static final int talk_view = 0x7f0907cd;
        /**
         * 用户麦克风图标
         */
        public static final int tuivideoseat_user_mic = 0x7f090853;
        /**
         * 用户视频渲染视图
         */
        public static final int tuivideoseat_user_talking_video_view = 0x7f090854;
        public static final int tv_user_name = 0x7f090a7b;
        public static final int view_background = 0x7f090ad3;
        public static final int item1 = 0x7f090436;
        public static final int item2 = 0x7f090437;
        public static final int user_info_group = 0x7f090aa2;
    }

    public static final class layout {
        private layout() { }
        /**
         * 列表视图布局
         */
        public static final int tuivideoseat_anchor_list_view = 0x7f0c032c;
        /**
         * 屏幕分享时的列表视图布局
         */
        public static final int tuivideoseat_anchor_list_view_screen_share = 0x7f0c032d;
        /**
         * 列表子项布局
         */
        public static final int tuivideoseat_item_member = 0x7f0c032e;
    }

}
