package com.seltatix.qdoba.development;

public final class R {
    private R() {}

    public static final class color {
        public static int ic_launcher_background=0x7f05006c;
        private color() {}
    }

    public static final class drawable {
        public static int ic_launcher_background=0x7f07008e;
        public static int ic_launcher_foreground=0x7f07008f;
        public static int ic_logo=0x7f070090;
        public static int splash=0x7f0700a4;
        private drawable() {}
    }

    public static final class layout {
        public static int activity_main=0x7f0b001c;
        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher=0x7f0c0000;
        public static int ic_launcher_background=0x7f0c0001;
        public static int ic_launcher_foreground=0x7f0c0002;
        public static int ic_launcher_round=0x7f0c0003;
        private mipmap() {}
    }

    public static final class string {
        public static int app_name=0x7f0e001c;
        public static int com_google_firebase_crashlytics_mapping_file_id=0x7f0e0024;
        public static int com_google_firebase_crashlytics_version_control_info=0x7f0e0025;
        public static int custom_url_scheme=0x7f0e0043;
        public static int default_web_client_id=0x7f0e0044;
        public static int facebook_app_id=0x7f0e0045;
        public static int facebook_client_token=0x7f0e0046;
        public static int fb_login_protocol_scheme=0x7f0e004a;
        public static int gcm_defaultSenderId=0x7f0e004c;
        public static int google_api_key=0x7f0e004d;
        public static int google_app_id=0x7f0e004e;
        public static int google_crash_reporting_api_key=0x7f0e004f;
        public static int google_storage_bucket=0x7f0e0050;
        public static int package_name=0x7f0e0053;
        public static int project_id=0x7f0e0054;
        public static int title_activity_main=0x7f0e0057;
        private string() {}
    }

    public static final class style {
        public static int AppTheme=0x7f0f0005;
        public static int AppTheme_NoActionBar=0x7f0f0006;
        public static int Theme_AppSplash=0x7f0f01d1;
        private style() {}
    }

    public static final class xml {
        public static int config=0x7f110002;
        public static int file_paths=0x7f110004;
        private xml() {}
    }
}
