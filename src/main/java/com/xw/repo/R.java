package com.xw.repo;

public final class R {
    public static final class attr {
        /**
         * The icon of clear button
         */
        public static final int x_clearDrawable = 0x7f03030a;
        /**
         * Set true to disable the clear button
         */
        public static final int x_disableClear = 0x7f03030b;
        /**
         * Set true to disable emoji
         */
        public static final int x_disableEmoji = 0x7f03030c;
        /**
         * The icon of hide password
         */
        public static final int x_hidePwdDrawable = 0x7f03030d;
        /**
         * Set the input separator
         */
        public static final int x_separator = 0x7f03030e;
        /**
         * The icon of show password
         */
        public static final int x_showPwdDrawable = 0x7f03030f;
    }
    public static final class drawable {
        public static final int x_et_svg_ic_clear_24dp = 0x7f0701d9;
        public static final int x_et_svg_ic_hide_password_24dp = 0x7f0701da;
        public static final int x_et_svg_ic_show_password_24dp = 0x7f0701db;
    }
    public static final class string {
        public static final int app_name = 0x7f0d0071;
    }
    public static final class styleable {
        /**
         * The icon of clear button
         *
         */
        public static final int XEditText_x_clearDrawable = 0;
        /**
         * Set true to disable the clear button
         *
         */
        public static final int XEditText_x_disableClear = 1;
        /**
         * Set true to disable emoji
         *
         */
        public static final int XEditText_x_disableEmoji = 2;
        /**
         * The icon of hide password
         *
         */
        public static final int XEditText_x_hidePwdDrawable = 3;
        /**
         * Set the input separator
         *
         */
        public static final int XEditText_x_separator = 4;
        /**
         * The icon of show password
         *
         */
        public static final int XEditText_x_showPwdDrawable = 5;
        /**
         * Attributes that can be used with a XEditText.
         *
         */
        public static final int[] XEditText = {
            0x7f03030a, 0x7f03030b, 0x7f03030c, 0x7f03030d,
            0x7f03030e, 0x7f03030f
        };
    }
}
