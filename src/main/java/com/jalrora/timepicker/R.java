package com.jalrora.timepicker;

public final class R {
    private R() {}

    public static final class drawable {

        private drawable() {}

        public static final int time_grid_border = 2131231108;
    }

    public static final class id {

        private id() {}

        public static final int cancel = 2131361955;
        public static final int recycler_view = 2131362426;
        public static final int time_text_view = 2131362570;
        public static final int title = 2131362571;
    }

    public static final class layout {

        private layout() {}

        public static final int item_timepicker = 2131558497;
        public static final int layout_timepicker_dialog = 2131558518;
    }
}
