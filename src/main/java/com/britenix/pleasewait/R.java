package com.britenix.pleasewait;

public final class R {
    private R() {}

    public static final class id {
        public static final int message;
        public static final int progress_bar;
        public static final int progress_circle;
        public static final int texts_layout;
        public static final int title;

        static {
            message = 2131362275;
            progress_bar = 2131362417;
            progress_circle = 2131362418;
            texts_layout = 2131362565;
            title = 2131362571;
        }

        private id() {}
    }

    public static final class layout {
        public static final int please_wait_dialog;

        static {
            please_wait_dialog = 2131558577;
        }

        private layout() {}
    }

    public static final class string {
        public static final int please_wait_dialog_default_message;
        public static final int please_wait_dialog_default_title;

        static {
            please_wait_dialog_default_message = 2132017416;
            please_wait_dialog_default_title = 2132017417;
        }

        private string() {}
    }
}
