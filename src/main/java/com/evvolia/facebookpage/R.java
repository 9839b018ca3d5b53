package com.evvolia.facebookpage;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int ic_launcher = 2131034135;

        private drawable() {}
    }

    public static final class string {
        public static final int app_name = 2131427340;

        private string() {}
    }

    public static final class style {
        public static final int AppBaseTheme = 2131492864;
        public static final int AppTheme = 2131492865;

        private style() {}
    }
}
