package com.jalriria.bannersLibrary;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int banner = 2131296332;

        public static final int banner_id = 2131296334;

        public static final int click_url = 2131296389;

        public static final int view_url = 2131296752;

        public static final int cid = 2131296388;

        public static final int gid = 2131296468;

        public static final int redirect_url = 2131296578;

        public static final int sid = 2131296633;

        public static final int zone = 2131296759;

        private id() {
        }
    }

    public static final class layout {

        public static final int activity_full_screen_banner = 2131492901;

        private layout() {
        }
    }

    public static final class string {

        public static final int app_name = 2131689511;

        private string() {
        }
    }
}
