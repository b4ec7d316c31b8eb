package com.torbezo.camera;

public final class R {
    private R() {
    }

    public static final class array {
        private array() {
        }

        public static final int filter_list_preference = 2130903043;
        public static final int filtervalues_list_preference = 2130903044;
        public static final int scanner_help_message_capture_instruction = 2130903048;
        public static final int week_string_array = 2130903055;
    }

    public static final class attr {
        private attr() {
        }

        public static final int aspectRatio = 2130968640;
        public static final int autoFocus = 2130968645;
        public static final int borderColor = 2130968699;
        public static final int borderWidth = 2130968702;
        public static final int facing = 2130969108;
        public static final int fillColor = 2130969114;
        public static final int fillSpace = 2130969115;
        public static final int flash = 2130969121;
        public static final int group_background = 2130969190;
        public static final int group_center = 2130969191;
        public static final int group_child_offset = 2130969192;
        public static final int group_has_header = 2130969193;
        public static final int group_height = 2130969194;
        public static final int group_padding_left = 2130969195;
        public static final int group_padding_right = 2130969196;
        public static final int group_text_color = 2130969197;
        public static final int group_text_size = 2130969198;
        public static final int invalidFillColor = 2130969281;
        public static final int mode = 2130969553;
        public static final int pinchToZoom = 2130969656;
        public static final int pointBgColor = 2130969663;
        public static final int pointGravity = 2130969664;
        public static final int radius = 2130969690;
        public static final int ringColor = 2130969707;
        public static final int ringWidth = 2130969708;
        public static final int selectedSrc = 2130969736;
        public static final int showFocusIndicator = 2130969760;
        public static final int unselectedSrc = 2130970039;
    }

    public static final class color {
        private color() {
        }

        public static final int accent = 2131099673;
        public static final int account_card_dropbox_color = 2131099676;
        public static final int account_card_google_drive_color = 2131099677;
        public static final int account_card_one_drive_color = 2131099678;
        public static final int account_card_samba_color = 2131099679;
        public static final int app_background = 2131099682;
        public static final int app_color = 2131099683;
        public static final int app_palette_0 = 2131099684;
        public static final int app_secondary_color = 2131099685;
        public static final int background = 2131099687;
        public static final int background_dark = 2131099688;
        public static final int background_light = 2131099691;
        public static final int black = 2131099694;
        public static final int black_30 = 2131099695;
        public static final int black_40 = 2131099696;
        public static final int black_50 = 2131099697;
        public static final int black_60 = 2131099698;
        public static final int black_87 = 2131099699;
        public static final int bottom_nav_color = 2131099701;
        public static final int bounds_detector_border = 2131099702;
        public static final int bounds_detector_fill = 2131099703;
        public static final int bounds_detector_fill_invalid = 2131099704;
        public static final int colorAccent = 2131099751;
        public static final int colorBlack = 2131099752;
        public static final int colorButton = 2131099753;
        public static final int colorButtonText = 2131099754;
        public static final int colorEditText = 2131099755;
        public static final int colorPlaceholder = 2131099756;
        public static final int colorPrimary = 2131099757;
        public static final int colorPrimaryDark = 2131099758;
        public static final int colorTextBlack = 2131099759;
        public static final int colorTextPrimary = 2131099760;
        public static final int colorTextWhite = 2131099761;
        public static final int colorWhite = 2131099762;
        public static final int color_transparent = 2131099763;
        public static final int content_background = 2131099775;
        public static final int delete_btn_color = 2131099777;
        public static final int edit_bottommenu_tint = 2131099821;
        public static final int event_color_01 = 2131099824;
        public static final int event_color_02 = 2131099825;
        public static final int event_color_03 = 2131099826;
        public static final int event_color_04 = 2131099827;
        public static final int gray = 2131099830;
        public static final int gray_c = 2131099831;
        public static final int green = 2131099832;
        public static final int half_hour_divider = 2131099833;
        public static final int hour_divider = 2131099836;
        public static final int list_color = 2131099839;
        public static final int primary = 2131100497;
        public static final int primaryTextColor = 2131100498;
        public static final int primary_dark = 2131100499;
        public static final int primary_light = 2131100502;
        public static final int purple_500 = 2131100509;
        public static final int purple_700 = 2131100510;
        public static final int selectable_pressed = 2131100517;
        public static final int solar_background = 2131100518;
        public static final int system_bar_color = 2131100525;
        public static final int teal_200 = 2131100526;
        public static final int teal_700 = 2131100527;
        public static final int textColorPrimary = 2131100528;
        public static final int textColorSecondary = 2131100529;
        public static final int toolbar = 2131100530;
        public static final int toolbar_text = 2131100531;
        public static final int transparent = 2131100534;
        public static final int transparent_bg = 2131100535;
        public static final int white = 2131100536;
        public static final int white_50 = 2131100537;
        public static final int white_90 = 2131100538;
        public static final int window_background = 2131100539;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int action_button_padding = 2131165265;
        public static final int activity_horizontal_margin = 2131165266;
        public static final int activity_vertical_margin = 2131165267;
        public static final int add_event_button_background_bottom_margin = 2131165268;
        public static final int add_event_button_background_size = 2131165269;
        public static final int add_event_button_foreground_size = 2131165270;
        public static final int bounds_detector_border_width = 2131165275;
        public static final int bounds_detector_button_action_width = 2131165276;
        public static final int bounds_detector_button_timer_size = 2131165277;
        public static final int bounds_detector_button_timer_stroke_width = 2131165278;
        public static final int bounds_detector_button_timer_text_size = 2131165279;
        public static final int bounds_detector_document_page_height = 2131165280;
        public static final int bounds_detector_document_page_horizontal_margin = 2131165281;
        public static final int bounds_detector_document_page_vertical_margin = 2131165282;
        public static final int bounds_detector_document_page_width = 2131165283;
        public static final int bounds_detector_document_pages_list_height = 2131165284;
        public static final int bounds_detector_help_message_height = 2131165285;
        public static final int bullet_gap_width = 2131165288;
        public static final int capture_button_stroke_width = 2131165294;
        public static final int card_insets = 2131165295;
        public static final int card_staggered_height = 2131165296;
        public static final int column_width = 2131165307;
        public static final int divider_height = 2131165366;
        public static final int document_edit_filter_icon_margin = 2131165367;
        public static final int document_edit_filter_icon_size = 2131165368;
        public static final int document_edit_preview_size = 2131165369;
        public static final int document_edit_tools_panel_height = 2131165370;
        public static final int document_edit_zoom_area_margin = 2131165371;
        public static final int document_edit_zoom_area_size = 2131165372;
        public static final int document_edit_zoom_area_stroke_size = 2131165373;
        public static final int document_preview_height = 2131165374;
        public static final int document_preview_page_margin = 2131165375;
        public static final int fab_margin = 2131165376;
        public static final int half_hour_height = 2131165382;
        public static final int hour_label_width = 2131165390;
        public static final int item_decoration = 2131165397;
        public static final int large_padding = 2131165402;
        public static final int margin_large = 2131165791;
        public static final int margin_small = 2131165792;
        public static final int margin_std = 2131165793;
        public static final int medium_padding = 2131165831;
        public static final int nav_header_height = 2131166030;
        public static final int nav_header_vertical_spacing = 2131166031;
        public static final int small_padding = 2131166053;
        public static final int timer_fab_size_normal = 2131166054;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int app_icon = 2131230840;
        public static final int back_icon = 2131230843;
        public static final int bg_month_round = 2131230844;
        public static final int bg_month_round_selected = 2131230845;
        public static final int bg_ripple = 2131230846;
        public static final int blank_person = 2131230847;
        public static final int button_background = 2131230856;
        public static final int card_background = 2131230858;
        public static final int circle_background = 2131230859;
        public static final int comment_text_background = 2131230860;
        public static final int edit_text_background = 2131230886;
        public static final int ic_account_circle_24 = 2131230890;
        public static final int ic_add_circle = 2131230891;
        public static final int ic_appointment_date = 2131230894;
        public static final int ic_appointment_palette = 2131230895;
        public static final int ic_appointment_service = 2131230896;
        public static final int ic_appointment_time = 2131230897;
        public static final int ic_arrow_back_white_24dp = 2131230899;
        public static final int ic_auto_crop_blue_26dp = 2131230900;
        public static final int ic_birthday = 2131230902;
        public static final int ic_blank_calendar = 2131230903;
        public static final int ic_brightness_high_white_24dp = 2131230905;
        public static final int ic_brightness_low_white_24dp = 2131230906;
        public static final int ic_brightness_white_24dp = 2131230907;
        public static final int ic_calendar = 2131230908;
        public static final int ic_camera = 2131230915;
        public static final int ic_camera_button = 2131230916;
        public static final int ic_camera_flash_auto = 2131230917;
        public static final int ic_camera_flash_off = 2131230918;
        public static final int ic_camera_flash_on = 2131230919;
        public static final int ic_camera_help = 2131230920;
        public static final int ic_camera_permission_denied = 2131230921;
        public static final int ic_capture_side_0 = 2131230922;
        public static final int ic_capture_side_1 = 2131230923;
        public static final int ic_capture_side_10 = 2131230924;
        public static final int ic_capture_side_11 = 2131230925;
        public static final int ic_capture_side_2 = 2131230926;
        public static final int ic_capture_side_3 = 2131230927;
        public static final int ic_capture_side_4 = 2131230928;
        public static final int ic_capture_side_5 = 2131230929;
        public static final int ic_capture_side_6 = 2131230930;
        public static final int ic_capture_side_7 = 2131230931;
        public static final int ic_capture_side_8 = 2131230932;
        public static final int ic_capture_side_9 = 2131230933;
        public static final int ic_check_mark = 2131230934;
        public static final int ic_close_round = 2131230937;
        public static final int ic_computer = 2131230938;
        public static final int ic_dashboard_black_24dp = 2131230941;
        public static final int ic_delete = 2131230942;
        public static final int ic_denied = 2131230943;
        public static final int ic_doctor = 2131230944;
        public static final int ic_document = 2131230945;
        public static final int ic_done_white_24dp = 2131230946;
        public static final int ic_dropbox = 2131230947;
        public static final int ic_edit_crop = 2131230948;
        public static final int ic_email = 2131230949;
        public static final int ic_eye_off = 2131230950;
        public static final int ic_eye_on = 2131230951;
        public static final int ic_file_view = 2131230952;
        public static final int ic_files_24dp = 2131230953;
        public static final int ic_filters = 2131230954;
        public static final int ic_filters_adjusted_active = 2131230955;
        public static final int ic_filters_adjusted_inactive = 2131230956;
        public static final int ic_filters_bw_active = 2131230957;
        public static final int ic_filters_bw_inactive = 2131230958;
        public static final int ic_filters_grayscale_active = 2131230959;
        public static final int ic_filters_grayscale_inactive = 2131230960;
        public static final int ic_filters_original_active = 2131230961;
        public static final int ic_filters_original_inactive = 2131230962;
        public static final int ic_flash_auto = 2131230963;
        public static final int ic_flash_off = 2131230964;
        public static final int ic_flash_on = 2131230965;
        public static final int ic_folder = 2131230966;
        public static final int ic_frame_corner = 2131230967;
        public static final int ic_google_drive = 2131230968;
        public static final int ic_help = 2131230969;
        public static final int ic_home_black_24dp = 2131230970;
        public static final int ic_idcard = 2131230972;
        public static final int ic_import = 2131230973;
        public static final int ic_key = 2131230974;
        public static final int ic_launcher_background = 2131230976;
        public static final int ic_launcher_foreground = 2131230977;
        public static final int ic_location = 2131230978;
        public static final int ic_lock = 2131230979;
        public static final int ic_medical_card = 2131230983;
        public static final int ic_mobile = 2131230984;
        public static final int ic_navigation_check = 2131230989;
        public static final int ic_navigation_close = 2131230990;
        public static final int ic_navigation_search = 2131230991;
        public static final int ic_notifications_black_24dp = 2131230992;
        public static final int ic_onedrive = 2131230993;
        public static final int ic_passed = 2131230994;
        public static final int ic_patient = 2131230995;
        public static final int ic_patient_delete = 2131230996;
        public static final int ic_patient_edit = 2131230997;
        public static final int ic_phone = 2131230998;
        public static final int ic_picture_edit = 2131230999;
        public static final int ic_profile_delete = 2131231000;
        public static final int ic_refresh = 2131231001;
        public static final int ic_rotate_left_white_24dp = 2131231003;
        public static final int ic_rotate_right_white_24dp = 2131231004;
        public static final int ic_rotate_white_24dp = 2131231005;
        public static final int ic_samba_server = 2131231006;
        public static final int ic_save = 2131231007;
        public static final int ic_scanner = 2131231008;
        public static final int ic_select_file = 2131231010;
        public static final int ic_settings_24dp = 2131231011;
        public static final int ic_settings_autocapture_white_24dp = 2131231012;
        public static final int ic_settings_filter_white_24dp = 2131231013;
        public static final int ic_settings_white_24dp = 2131231014;
        public static final int ic_sort = 2131231015;
        public static final int ic_splash_icon = 2131231016;
        public static final int ic_storage = 2131231017;
        public static final int ic_syncrhonize = 2131231018;
        public static final int ic_task_create_icon_calendar = 2131231019;
        public static final int ic_upload = 2131231021;
        public static final int ic_url = 2131231022;
        public static final int ic_white_circle = 2131231023;
        public static final int icon_close = 2131231024;
        public static final int item_selector = 2131231026;
        public static final int item_task_delete_bg = 2131231027;
        public static final int launch_screen = 2131231029;
        public static final int light_off = 2131231030;
        public static final int light_on = 2131231031;
        public static final int lock_icon = 2131231032;
        public static final int mask_top_round = 2131231044;
        public static final int test = 2131231106;
        public static final int top_round = 2131231111;
        public static final int user_icon = 2131231112;
    }

    public static final class font {
        private font() {
        }

        public static final int roboto = 2131296256;
        public static final int roboto_black_900 = 2131296257;
        public static final int roboto_black_italic_900 = 2131296258;
        public static final int roboto_bold_700 = 2131296259;
        public static final int roboto_bold_italic_700 = 2131296260;
        public static final int roboto_light_300 = 2131296261;
        public static final int roboto_light_italic_300 = 2131296262;
        public static final int roboto_medium_500 = 2131296263;
        public static final int roboto_medium_italic_500 = 2131296264;
        public static final int roboto_regular_400 = 2131296265;
        public static final int roboto_thin_100 = 2131296266;
        public static final int roboto_thin_italic_100 = 2131296267;
    }

    public static final class id {
        private id() {
        }

        public static final int accountListView = 2131361842;
        public static final int account_list_view = 2131361843;
        public static final int account_logo = 2131361844;
        public static final int account_name = 2131361845;
        public static final int account_type_name = 2131361846;
        public static final int actionsPanel = 2131361868;
        public static final int actions_container = 2131361869;
        public static final int activate_icon_view = 2131361870;
        public static final int active_status_container = 2131361871;
        public static final int activity_main = 2131361873;
        public static final int addFab = 2131361875;
        public static final int add_patient = 2131361876;
        public static final int app_bar = 2131361891;
        public static final int appointment_date_text = 2131361892;
        public static final int appointment_date_view = 2131361893;
        public static final int appointment_dentist_view = 2131361894;
        public static final int appointment_site_text = 2131361895;
        public static final int appointment_site_view = 2131361896;
        public static final int auto = 2131361900;
        public static final int back = 2131361905;
        public static final int backButton = 2131361906;
        public static final int birthday_display_view = 2131361914;
        public static final int birthday_picker_view = 2131361915;
        public static final int bottomNavigation = 2131361919;
        public static final int brightnessLayout = 2131361924;
        public static final int brightnessMax = 2131361925;
        public static final int brightnessMin = 2131361926;
        public static final int brightnessSeekBar = 2131361927;
        public static final int btnSubmit = 2131361933;
        public static final int btn_delete = 2131361934;
        public static final int button_cancel = 2131361936;
        public static final int button_capture = 2131361937;
        public static final int button_side_0 = 2131361938;
        public static final int button_side_1 = 2131361939;
        public static final int button_side_10 = 2131361940;
        public static final int button_side_11 = 2131361941;
        public static final int button_side_2 = 2131361942;
        public static final int button_side_3 = 2131361943;
        public static final int button_side_4 = 2131361944;
        public static final int button_side_5 = 2131361945;
        public static final int button_side_6 = 2131361946;
        public static final int button_side_7 = 2131361947;
        public static final int button_side_8 = 2131361948;
        public static final int button_side_9 = 2131361949;
        public static final int calendar_view = 2131361952;
        public static final int cameraView = 2131361954;
        public static final int cancel = 2131361955;
        public static final int captureButton = 2131361957;
        public static final int captureSidePanel = 2131361958;
        public static final int capture_button = 2131361959;
        public static final int capture_side_container = 2131361960;
        public static final int card_container_view = 2131361961;
        public static final int card_view = 2131361962;
        public static final int center = 2131361964;
        public static final int check1 = 2131361972;
        public static final int check10 = 2131361973;
        public static final int check11 = 2131361974;
        public static final int check12 = 2131361975;
        public static final int check2 = 2131361976;
        public static final int check3 = 2131361977;
        public static final int check4 = 2131361978;
        public static final int check5 = 2131361979;
        public static final int check6 = 2131361980;
        public static final int check7 = 2131361981;
        public static final int check8 = 2131361982;
        public static final int check9 = 2131361983;
        public static final int checkView = 2131361984;
        public static final int close_button = 2131361995;
        public static final int container = 2131362009;
        public static final int control_container = 2131362014;
        public static final int cropView = 2131362019;
        public static final int day_view = 2131362030;
        public static final int deleteButton = 2131362037;
        public static final int delete_button = 2131362038;
        public static final int delete_profile = 2131362039;
        public static final int delete_task_container = 2131362040;
        public static final int dentist_image = 2131362042;
        public static final int dentist_listview = 2131362043;
        public static final int dentist_name = 2131362044;
        public static final int detail_birthday = 2131362051;
        public static final int detail_container = 2131362052;
        public static final int detail_full_name = 2131362053;
        public static final int detail_patient_id = 2131362054;
        public static final int documentButton = 2131362067;
        public static final int documentListView = 2131362068;
        public static final int document_camera_button = 2131362069;
        public static final int done_icon = 2131362070;
        public static final int drag_item = 2131362080;
        public static final int dropboxButton = 2131362081;
        public static final int editButton = 2131362091;
        public static final int edit_comment = 2131362094;
        public static final int edit_container = 2131362095;
        public static final int edit_email = 2131362096;
        public static final int edit_first_name = 2131362097;
        public static final int edit_key = 2131362098;
        public static final int edit_last_name = 2131362099;
        public static final int edit_mobile_number = 2131362100;
        public static final int edit_national_number = 2131362101;
        public static final int edit_patient_id = 2131362102;
        public static final int edit_phone = 2131362103;
        public static final int edit_phone_number = 2131362104;
        public static final int edit_task_container = 2131362106;
        public static final int editorContainer = 2131362108;
        public static final int edtPassword = 2131362109;
        public static final int edtServerAddress = 2131362110;
        public static final int edtServerName = 2131362111;
        public static final int edtUsername = 2131362112;
        public static final int event_location = 2131362120;
        public static final int event_title = 2131362121;
        public static final int fab_container = 2131362126;
        public static final int face_camera_button = 2131362128;
        public static final int fill = 2131362130;
        public static final int filterAuto = 2131362137;
        public static final int filterBlackWhite = 2131362138;
        public static final int filterGrayScale = 2131362139;
        public static final int filterOriginal = 2131362140;
        public static final int filtersLayout = 2131362141;
        public static final int flashView = 2131362149;
        public static final int flash_torch = 2131362150;
        public static final int fragment_settings = 2131362155;
        public static final int from_time_text_view = 2131362158;
        public static final int from_time_view = 2131362159;
        public static final int front = 2131362160;
        public static final int googleDriveButton = 2131362167;
        public static final int guide_line_view = 2131362173;
        public static final int helpMessageView = 2131362175;
        public static final int helpView = 2131362176;
        public static final int image = 2131362192;
        public static final int imageView = 2131362193;
        public static final int image_view = 2131362194;
        public static final int imagesView = 2131362195;
        public static final int import_patient = 2131362197;
        public static final int ip_address_port_text_view = 2131362203;
        public static final int ip_address_text_view = 2131362204;
        public static final int key_image_view = 2131362211;
        public static final int left = 2131362217;
        public static final int line_view = 2131362226;
        public static final int ll_week = 2131362230;
        public static final int mark_icon_view = 2131362234;
        public static final int menuAddDentist = 2131362260;
        public static final int menuAddSite = 2131362261;
        public static final int menuApply = 2131362262;
        public static final int menuAppointmentRegister = 2131362263;
        public static final int menuClose = 2131362264;
        public static final int menuDentistRegister = 2131362265;
        public static final int menuDocuments = 2131362266;
        public static final int menuDone = 2131362267;
        public static final int menuFiles = 2131362268;
        public static final int menuRegister = 2131362269;
        public static final int menuSearch = 2131362270;
        public static final int menuSettings = 2131362271;
        public static final int menuSiteRegister = 2131362272;
        public static final int menuSort = 2131362273;
        public static final int menuWebServer = 2131362274;
        public static final int messageView = 2131362276;
        public static final int mobile_navigation = 2131362279;
        public static final int month1 = 2131362285;
        public static final int month10 = 2131362286;
        public static final int month11 = 2131362287;
        public static final int month12 = 2131362288;
        public static final int month2 = 2131362289;
        public static final int month3 = 2131362290;
        public static final int month4 = 2131362291;
        public static final int month5 = 2131362292;
        public static final int month6 = 2131362293;
        public static final int month7 = 2131362294;
        public static final int month8 = 2131362295;
        public static final int month9 = 2131362296;
        public static final int month_number = 2131362302;
        public static final int month_pager = 2131362303;
        public static final int month_title = 2131362304;
        public static final int nav_host_fragment_activity_main = 2131362332;
        public static final int nav_view = 2131362334;
        public static final int navigation_account = 2131362335;
        public static final int navigation_brightness = 2131362342;
        public static final int navigation_filters = 2131362343;
        public static final int navigation_help = 2131362345;
        public static final int navigation_patients = 2131362346;
        public static final int navigation_rotates = 2131362347;
        public static final int navigation_setting = 2131362348;
        public static final int noPermissionViewStub = 2131362353;
        public static final int no_account_info_container = 2131362356;
        public static final int no_account_info_view = 2131362357;
        public static final int no_dentists_view = 2131362358;
        public static final int no_document_info_view = 2131362359;
        public static final int no_patients_view = 2131362360;
        public static final int off = 2131362367;
        public static final int on = 2131362368;
        public static final int oneDriveButton = 2131362370;
        public static final int overlayImageView = 2131362389;
        public static final int pageView = 2131362392;
        public static final int parentViewGroup = 2131362397;
        public static final int patient_image = 2131362402;
        public static final int patient_name = 2131362403;
        public static final int patientsView = 2131362404;
        public static final int photos_view = 2131362408;
        public static final int preview = 2131362414;
        public static final int profile_picture_view = 2131362415;
        public static final int progressBar = 2131362416;
        public static final int progress_bar = 2131362417;
        public static final int recycler_view = 2131362426;
        public static final int redEye = 2131362427;
        public static final int refresh_button = 2131362428;
        public static final int register_account = 2131362429;
        public static final int requestPermissionsView = 2131362431;
        public static final int right = 2131362433;
        public static final int root_folder_name = 2131362437;
        public static final int rotateCcw = 2131362438;
        public static final int rotateCw = 2131362439;
        public static final int rotateLayout = 2131362440;
        public static final int sambaButton = 2131362444;
        public static final int serial_number_text_view = 2131362471;
        public static final int service_palette_button = 2131362472;
        public static final int service_select_combobox = 2131362473;
        public static final int service_title_text_view = 2131362475;
        public static final int show_serial_button = 2131362483;
        public static final int site_listview = 2131362487;
        public static final int site_name = 2131362488;
        public static final int start_server_button = 2131362515;
        public static final int swipe_layout = 2131362526;
        public static final int tab_brightness = 2131362528;
        public static final int tab_crop = 2131362529;
        public static final int tab_filters = 2131362530;
        public static final int tab_rotate = 2131362531;
        public static final int takePictureView = 2131362545;
        public static final int task_delete = 2131362546;
        public static final int task_edit = 2131362547;
        public static final int textView = 2131362555;
        public static final int textureView = 2131362566;
        public static final int title = 2131362571;
        public static final int titleView = 2131362573;
        public static final int to_time_text_view = 2131362575;
        public static final int to_time_view = 2131362576;
        public static final int toolbar = 2131362578;
        public static final int toolbarEditText = 2131362579;
        public static final int toolbarTitle = 2131362580;
        public static final int toolbar_patient_birthday = 2131362581;
        public static final int toolbar_patient_id = 2131362582;
        public static final int toolbar_patient_name = 2131362583;
        public static final int torch = 2131362586;
        public static final int tv_date = 2131362600;
        public static final int uploadButton = 2131362614;
        public static final int version_label = 2131362616;
        public static final int video = 2131362620;
        public static final int viewFinder = 2131362621;
        public static final int webview = 2131362634;
        public static final int weekdayview = 2131362636;
        public static final int weekheaderview = 2131362637;
    }

    public static final class integer {
        private integer() {
        }

        public static final int end_hour = 2131427337;
        public static final int start_hour = 2131427398;
    }

    public static final class layout {
        private layout() {
        }

        public static final int accounts_fab_menu = 2131558428;
        public static final int activity_account = 2131558429;
        public static final int activity_account_list_view = 2131558430;
        public static final int activity_agenda_calendar = 2131558431;
        public static final int activity_appointment = 2131558432;
        public static final int activity_camera = 2131558433;
        public static final int activity_camera2 = 2131558434;
        public static final int activity_dentacamera = 2131558435;
        public static final int activity_docscan_camera = 2131558436;
        public static final int activity_documents = 2131558437;
        public static final int activity_documentscan = 2131558438;
        public static final int activity_files = 2131558439;
        public static final int activity_ftpserver = 2131558440;
        public static final int activity_image_viewer = 2131558441;
        public static final int activity_login_dropbox = 2131558442;
        public static final int activity_login_google_drive = 2131558443;
        public static final int activity_login_onedrive = 2131558444;
        public static final int activity_login_samba = 2131558445;
        public static final int activity_main = 2131558446;
        public static final int activity_navigation = 2131558447;
        public static final int activity_profile_camera = 2131558448;
        public static final int activity_register_dentist = 2131558449;
        public static final int activity_register_patient = 2131558450;
        public static final int activity_register_site = 2131558451;
        public static final int activity_select_dentist = 2131558452;
        public static final int activity_select_site = 2131558453;
        public static final int activity_settings = 2131558454;
        public static final int activity_splash = 2131558455;
        public static final int brightness_layout = 2131558456;
        public static final int camera_no_permissions = 2131558460;
        public static final int custom_week_bar = 2131558463;
        public static final int day_view_custom = 2131558466;
        public static final int event = 2131558483;
        public static final int filter_bar = 2131558484;
        public static final int fragment_account = 2131558485;
        public static final int fragment_agenda = 2131558486;
        public static final int fragment_help = 2131558487;
        public static final int fragment_page_edit_crop = 2131558488;
        public static final int fragment_patients = 2131558489;
        public static final int fragment_preview_editor = 2131558490;
        public static final int fragment_setting = 2131558491;
        public static final int hour_label = 2131558492;
        public static final int layout_accounts_item = 2131558499;
        public static final int layout_dentist_item = 2131558504;
        public static final int layout_dentistsite_item = 2131558505;
        public static final int layout_dentistsitepicker_dialog = 2131558506;
        public static final int layout_documents_action_bar = 2131558507;
        public static final int layout_documents_item = 2131558508;
        public static final int layout_files_action_bar = 2131558509;
        public static final int layout_files_item = 2131558510;
        public static final int layout_files_side_select = 2131558511;
        public static final int layout_list_accounts_item = 2131558512;
        public static final int layout_month_item = 2131558513;
        public static final int layout_patients_item = 2131558514;
        public static final int layout_patients_item_container = 2131558515;
        public static final int layout_site_item = 2131558517;
        public static final int rotate_layout = 2131558578;
        public static final int solar_week_bar = 2131558582;
        public static final int vertical_year_item = 2131558584;
    }

    public static final class menu {
        private menu() {
        }

        public static final int appointment_menu = 2131689472;
        public static final int bottom_edit_menu = 2131689473;
        public static final int bottom_nav_filter = 2131689474;
        public static final int bottom_nav_menu = 2131689475;
        public static final int document_editor_menu = 2131689476;
        public static final int document_menu = 2131689477;
        public static final int files_menu = 2131689478;
        public static final int library_toolbar_camera = 2131689479;
        public static final int patient_menu = 2131689480;
        public static final int preview_toolbar_rename = 2131689481;
        public static final int register_dentist_menu = 2131689482;
        public static final int register_patient_menu = 2131689483;
        public static final int register_site_menu = 2131689484;
        public static final int search_patient_menu = 2131689485;
        public static final int select_dentist_menu = 2131689486;
        public static final int select_site_menu = 2131689487;
        public static final int servers_menu = 2131689488;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_round = 2131755009;
        public static final int notification = 2131755022;
    }

    public static final class navigation {
        private navigation() {
        }

        public static final int mobile_navigation = 2131820544;
    }

    public static final class raw {
        private raw() {
        }

        public static final int auth_config_single_account = 2131951616;
        public static final int info = 2131951617;
    }

    public static final class string {
        private string() {
        }

        public static final int APP_KEY = 2132017152;
        public static final int acceptwifi_default = 2132017180;
        public static final int allow_access = 2132017181;
        public static final int allow_anonymous_default = 2132017182;
        public static final int app_name = 2132017185;
        public static final int birthday = 2132017187;
        public static final int bs_deep = 2132017200;
        public static final int bs_high = 2132017201;
        public static final int bs_low = 2132017202;
        public static final int camera_help_dialog_msg_header = 2132017210;
        public static final int camera_help_dialog_title = 2132017211;
        public static final int camera_perm_denied_text = 2132017212;
        public static final int camera_perm_denied_title = 2132017213;
        public static final int cancel = 2132017214;
        public static final int chroot_default = 2132017218;
        public static final int comment = 2132017220;
        public static final int connect_and_save = 2132017239;
        public static final int delete = 2132017242;
        public static final int demo_warning_message = 2132017243;
        public static final int demo_warning_title = 2132017244;
        public static final int edit = 2132017249;
        public static final int edit_brightness = 2132017250;
        public static final int edit_color = 2132017251;
        public static final int edit_resize = 2132017252;
        public static final int edit_rotate = 2132017253;
        public static final int edit_screen_title = 2132017254;
        public static final int email = 2132017255;
        public static final int enableLogging_default = 2132017256;
        public static final int filters = 2132017262;
        public static final int hello_blank_fragment = 2132017264;
        public static final int image_filter_auto = 2132017272;
        public static final int image_filter_blackwhite = 2132017273;
        public static final int image_filter_grayscale = 2132017274;
        public static final int image_filter_none = 2132017275;
        public static final int is_on_downloading_dentist_datas = 2132017277;
        public static final int library_menu_apply = 2132017279;
        public static final int library_menu_close = 2132017280;
        public static final int login = 2132017281;
        public static final int mobile_number = 2132017320;
        public static final int national_number = 2132017385;
        public static final int no_accounts = 2132017388;
        public static final int no_dentists = 2132017389;
        public static final int no_documents = 2132017390;
        public static final int no_files = 2132017391;
        public static final int no_patients = 2132017392;
        public static final int no_sites = 2132017393;
        public static final int not_sure = 2132017394;
        public static final int notif_settings_text = 2132017395;
        public static final int notification_server_starting = 2132017396;
        public static final int notification_stop_text = 2132017397;
        public static final int notification_text = 2132017398;
        public static final int notification_title = 2132017399;
        public static final int nsd_servername_postfix = 2132017400;
        public static final int on_camera_processing = 2132017401;
        public static final int on_document_processing = 2132017402;
        public static final int on_loading_photo = 2132017403;
        public static final int password = 2132017404;
        public static final int password_default = 2132017405;
        public static final int patient_id = 2132017411;
        public static final int patient_name = 2132017412;
        public static final int phone = 2132017413;
        public static final int phone_number = 2132017414;
        public static final int please_wait = 2132017415;
        public static final int portnumber_default = 2132017418;
        public static final int portnumber_default_implicit = 2132017419;
        public static final int portnumber_default_pasv_high = 2132017420;
        public static final int portnumber_default_pasv_low = 2132017421;
        public static final int pref_auto_capture_enable = 2132017422;
        public static final int pref_default_filter = 2132017423;
        public static final int pref_default_filter_dialog_title = 2132017424;
        public static final int pref_key_auto_capture_enable = 2132017425;
        public static final int pref_key_category_settings = 2132017426;
        public static final int pref_key_default_filter = 2132017427;
        public static final int root_dir_default = 2132017428;
        public static final int save = 2132017430;
        public static final int scanner_help_message_capture_instruction_header = 2132017431;
        public static final int scanner_help_message_capture_instruction_item1 = 2132017432;
        public static final int scanner_help_message_capture_instruction_item2 = 2132017433;
        public static final int scanner_help_message_capture_instruction_item3 = 2132017434;
        public static final int scanner_help_message_fit_document = 2132017435;
        public static final int scanner_notification_message_do_not_move = 2132017436;
        public static final int scanner_notification_message_hold_still = 2132017437;
        public static final int scanner_notification_message_looking_document = 2132017438;
        public static final int scanner_notification_message_move_closer = 2132017439;
        public static final int scanner_notification_message_processing = 2132017440;
        public static final int scanner_notification_message_scan_manually = 2132017441;
        public static final int scanner_screen_name = 2132017442;
        public static final int search = 2132017443;
        public static final int server_url = 2132017448;
        public static final int settings = 2132017449;
        public static final int settings_category_scanning = 2132017450;
        public static final int show_password_default = 2132017451;
        public static final int sign_in = 2132017454;
        public static final int sign_out = 2132017455;
        public static final int storage_warning = 2132017457;
        public static final int title_account = 2132017460;
        public static final int title_account_driver = 2132017461;
        public static final int title_accounts = 2132017462;
        public static final int title_agenda = 2132017463;
        public static final int title_documents = 2132017464;
        public static final int title_help = 2132017465;
        public static final int title_import = 2132017466;
        public static final int title_patients = 2132017467;
        public static final int title_scanner = 2132017468;
        public static final int title_serial = 2132017469;
        public static final int title_setting = 2132017470;
        public static final int title_sort = 2132017471;
        public static final int unable_to_proceed_no_permissions = 2132017473;
        public static final int uploading = 2132017474;
        public static final int useScopedStorage_default = 2132017475;
        public static final int username = 2132017476;
        public static final int username_default = 2132017477;
        public static final int wakelock_default = 2132017478;
        public static final int webserver = 2132017479;
        public static final int writeExternalStorage_default = 2132017481;
    }

    public static final class style {
        private style() {
        }

        public static final int Add_Item = 2132082688;
        public static final int Add_Item_Label = 2132082689;
        public static final int Add_Menu = 2132082690;
        public static final int AppTheme = 2132082702;
        public static final int AppTheme_AppBarOverlay = 2132082703;
        public static final int AppTheme_Camera = 2132082704;
        public static final int AppTheme_NoActionBar = 2132082705;
        public static final int AppTheme_PopupOverlay = 2132082706;
        public static final int AppTheme_Screen = 2132082707;
        public static final int Base_Theme_Scanner_Camera = 2132082817;
        public static final int Base_V21_Theme_Scanner_Camera = 2132082867;
        public static final int Button = 2132082986;
        public static final int Button_Action = 2132082987;
        public static final int Camera_Toolbar = 2132082992;
        public static final int CustomToolBar = 2132082996;
        public static final int Dialog_Title = 2132082997;
        public static final int Fab = 2132082998;
        public static final int Fab_Camera = 2132082999;
        public static final int None = 2132083020;
        public static final int Selector_Item = 2132083052;
        public static final int TaskTheme = 2132083115;
        public static final int Theme_AppCompat_Translucent = 2132083258;
        public static final int Theme_Scanner_Camera = 2132083342;
        public static final int Theme_Scanner_Editor = 2132083343;
        public static final int Theme_Screen = 2132083344;
        public static final int Theme_Uploader = 2132083345;
        public static final int Theme_Uploader_Dialog = 2132083346;
        public static final int Theme_Uploader_Dialog2 = 2132083347;
        public static final int Theme_Uploader_FullScreen = 2132083348;
        public static final int Theme_Uploader_Launcher = 2132083349;
        public static final int Toolbar = 2132083464;
        public static final int ToolbarButton_Action = 2132083465;
        public static final int text_appearance_material_toolbar_title = 2132083850;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int CameraView_aspectRatio = 0;
        public static final int CameraView_autoFocus = 1;
        public static final int CameraView_facing = 2;
        public static final int CameraView_fillSpace = 3;
        public static final int CameraView_flash = 4;
        public static final int CameraView_mode = 5;
        public static final int CameraView_pinchToZoom = 6;
        public static final int CameraView_showFocusIndicator = 7;
        public static final int DocumentBoundsDetectionCameraView_borderColor = 0;
        public static final int DocumentBoundsDetectionCameraView_borderWidth = 1;
        public static final int DocumentBoundsDetectionCameraView_fillColor = 2;
        public static final int FilterSelectorView_selectedSrc = 0;
        public static final int FilterSelectorView_unselectedSrc = 1;
        public static final int GroupRecyclerView_group_background = 0;
        public static final int GroupRecyclerView_group_center = 1;
        public static final int GroupRecyclerView_group_child_offset = 2;
        public static final int GroupRecyclerView_group_has_header = 3;
        public static final int GroupRecyclerView_group_height = 4;
        public static final int GroupRecyclerView_group_padding_left = 5;
        public static final int GroupRecyclerView_group_padding_right = 6;
        public static final int GroupRecyclerView_group_text_color = 7;
        public static final int GroupRecyclerView_group_text_size = 8;
        public static final int RoundImageView_radius = 0;
        public static final int indicator_pointBgColor = 0;
        public static final int indicator_pointGravity = 1;
        public static final int indicator_ringColor = 2;
        public static final int indicator_ringWidth = 3;
        public static final int[] CameraView = new int[]{
                2130968640, 2130968645, 2130969108, 2130969115, 2130969121, 2130969553, 2130969656, 2130969760};
        public static final int[] DocumentBoundsDetectionCameraView = new int[]{2130968699, 2130968702, 2130969114};
        public static final int[] FilterSelectorView = new int[]{2130969736, 2130970039};
        public static final int[] GroupRecyclerView = new int[]{
                2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198};
        public static final int[] RoundImageView = new int[]{2130969690};
        public static final int[] indicator = new int[]{2130969663, 2130969664, 2130969707, 2130969708};
    }

    public static final class xml {
        private xml() {
        }

        public static final int backup_rules = 2132213760;
        public static final int data_extraction_rules = 2132213761;
        public static final int network_security_config = 2132213762;
        public static final int settings_camera = 2132213763;
    }
}
