package com.jalrora.servicepicker;

public final class R {
    private R() {}

    public static final class drawable {

        private drawable() {}

        public static final int ic_badge = 2131230901;
    }

    public static final class id {

        private id() {}

        public static final int cancel = 2131361955;
        public static final int mark_icon_view = 2131362234;
        public static final int recycler_view = 2131362426;
        public static final int service_time = 2131362474;
        public static final int service_title_view = 2131362476;
        public static final int title = 2131362571;
    }

    public static final class layout {

        private layout() {}

        public static final int item_agenda_service = 2131558496;
        public static final int layout_servicepicker_dialog = 2131558516;
    }
}
