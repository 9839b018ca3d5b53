package com.evvolia.moregames;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int ic_launcher = 0x7f050017;

        private drawable() {}
    }

    public static final class string {
        public static final int app_name = 0x7f0b000c;

        private string() {}
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f0c0000;

        public static final int AppTheme = 0x7f0c0001;

        private style() {}
    }
}
