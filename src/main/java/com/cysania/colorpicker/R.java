package com.cysania.colorpicker;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int default_colors = 2130903042;

        private array() {
        }
    }

    public static final class color {
        public static final int arrow_color = 2131099686;
        public static final int border_color = 2131099700;
        public static final int color1 = 2131099736;
        public static final int color10 = 2131099737;
        public static final int color11 = 2131099738;
        public static final int color12 = 2131099739;
        public static final int color13 = 2131099740;
        public static final int color14 = 2131099741;
        public static final int color15 = 2131099742;
        public static final int color2 = 2131099743;
        public static final int color3 = 2131099744;
        public static final int color4 = 2131099745;
        public static final int color5 = 2131099746;
        public static final int color6 = 2131099747;
        public static final int color7 = 2131099748;
        public static final int color8 = 2131099749;
        public static final int color9 = 2131099750;
        public static final int cursor_color = 2131099776;
        public static final int dividerColor = 2131099820;

        private color() {
        }
    }

    public static final class dimen {
        public static final int alpha_view_height = 2131165271;
        public static final int alpha_view_width = 2131165272;
        public static final int arrow_padding = 2131165274;
        public static final int colorpicker_margin_linearlayout = 2131165301;
        public static final int colorpicker_padding_right_left = 2131165302;
        public static final int colorpicker_padding_top_bottom = 2131165303;
        public static final int colorpicker_spacing = 2131165304;
        public static final int colorpicker_view_height = 2131165305;
        public static final int colorpicker_view_width = 2131165306;
        public static final int hue_view_height = 2131165395;
        public static final int hue_view_width = 2131165396;
        public static final int padding_color_palette = 2131166047;
        public static final int palette_item_height = 2131166048;
        public static final int palette_item_margin = 2131166049;
        public static final int palette_item_radius = 2131166050;
        public static final int palette_item_width = 2131166051;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ic_alpha_checkboard = 2131230892;
        public static final int ic_alpha_colorpicker = 2131230893;
        public static final int ic_border_background = 2131230904;
        public static final int ic_cursor_colorpicker = 2131230939;
        public static final int ic_cursor_hue_alpha = 2131230940;
        public static final int ic_hue_colorpicker = 2131230971;
        public static final int ic_right_arrow_24 = 2131231002;
        public static final int ic_tick_24 = 2131231020;

        private drawable() {
        }
    }

    public static final class id {
        public static final int alphaImageView;
        public static final int alpha_overlay;
        public static final int checkeredNewColor = 2131361987;
        public static final int checkeredOldColor = 2131361988;
        public static final int colorPaletteRelLayout;
        public static final int colorPickerBaseLayout;
        public static final int colorPickerLinearLayout = 2131362000;
        public static final int colorPickerRelLayout;
        public static final int colorPickerView;
        public static final int cursor_alpha;
        public static final int cursor_colorpicker;
        public static final int cursor_hue;
        public static final int dialogTitleText;
        public static final int dividerView;
        public static final int hueImageView;
        public static final int itemCardView;
        public static final int itemCheckImageView;
        public static final int negativeButton;
        public static final int positiveButton;
        public static final int recyclerViewColors;
        public static final int viewNewColor;
        public static final int viewOldColor;

        static {
            alphaImageView = 2131361883;
            alpha_overlay = 2131361884;
            colorPaletteRelLayout = 2131361998;
            colorPickerBaseLayout = 2131361999;
            colorPickerRelLayout = 2131362001;
            colorPickerView = 2131362002;
            cursor_alpha = 2131362021;
            cursor_colorpicker = 2131362022;
            cursor_hue = 2131362023;
            dialogTitleText = 2131362056;
            dividerView = 2131362066;
            hueImageView = 2131362185;
            itemCardView = 2131362206;
            itemCheckImageView = 2131362207;
            negativeButton = 2131362349;
            positiveButton = 2131362411;
            recyclerViewColors = 2131362425;
            viewNewColor = 2131362622;
            viewOldColor = 2131362623;
        }

        private id() {
        }
    }

    public static final class layout {
        public static final int layout_color_item;
        public static final int layout_color_palette_bottomsheet;
        public static final int layout_color_palette_dialog;
        public static final int layout_colorpicker_popup;

        static {
            layout_color_item = 2131558500;
            layout_color_palette_bottomsheet = 2131558501;
            layout_color_palette_dialog = 2131558502;
            layout_colorpicker_popup = 2131558503;
        }

        private layout() {
        }
    }

    public static final class string {
        public static final int dialog_negative_button_text;
        public static final int dialog_positive_button_text;
        public static final int dialog_title;

        static {
            dialog_negative_button_text = 2132017246;
            dialog_positive_button_text = 2132017247;
            dialog_title = 2132017248;
        }

        private string() {
        }
    }
}
