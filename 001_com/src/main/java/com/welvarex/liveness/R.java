package com.welvarex.liveness;

public final class R {

    public static final class attr {
        public static final int circle_color = 2130772135;
        public static final int circle_width = 2130772134;
        public static final int gif = 2130772165;
        public static final int gifViewStyle = 2130772144;
        public static final int max_time = 2130772136;
        public static final int paused = 2130772166;
        public static final int redus_color = 2130772139;
        public static final int text_color = 2130772138;
        public static final int text_redus = 2130772140;
        public static final int text_size = 2130772137;
    }

    public static final class color {
        public static final int actionsheet_blue = 2131427335;
        public static final int alertdialog_line = 2131427336;
        public static final int black = 2131427341;
        public static final int darkGray = 2131427356;
        public static final int darkgray = 2131427357;
        public static final int gray_background = 2131427404;
        public static final int lightGray = 2131427409;
        public static final int lightGreen = 2131427410;
        public static final int lightYellow = 2131427411;
        public static final int lightgray = 2131427412;
        public static final int orange = 2131427427;
        public static final int orange2 = 2131427428;
        public static final int text_color = 2131427456;
        public static final int title_bar_background = 2131427457;
        public static final int white = 2131427458;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131230798;
        public static final int activity_vertical_margin = 2131230799;
        public static final int welvarex_dialog_notice_dimen = 2131230817;
        public static final int welvarex_note_title = 2131230818;
        public static final int notice_size = 2131230819;
    }

    public static final class drawable {
        public static final int drawable_liveness_detect_bottom_cicle_bg_disable = 2130837588;
        public static final int drawable_liveness_detect_bottom_cicle_bg_enable = 2130837589;
        public static final int drawable_liveness_detect_bottom_cicle_bg_selector = 2130837590;
        public static final int welvarex_alert_bg = 2130837622;
        public static final int welvarex_alert_btn_left_pressed = 2130837623;
        public static final int welvarex_alert_btn_right_pressed = 2130837624;
        public static final int welvarex_alert_btn_single_pressed = 2130837625;
        public static final int welvarex_alertdialog_left_selector = 2130837626;
        public static final int welvarex_alertdialog_right_selector = 2130837627;
        public static final int welvarex_alertdialog_single_selector = 2130837628;
        public static final int welvarex_dialog_icon_glasses = 2130837629;
        public static final int welvarex_dialog_icon_light = 2130837630;
        public static final int welvarex_dialog_icon_phone = 2130837631;
        public static final int welvarex_dialog_icon_time = 2130837632;
        public static final int welvarex_icon_return = 2130837633;
        public static final int welvarex_mask_background = 2130837634;
        public static final int welvarex_round_button = 2130837635;
        public static final int welvarex_round_shape = 2130837636;
        public static final int welvarex_trans_bg = 2130837637;
    }

    public static final class id {
        public static final int anim_frame = 2131493042;
        public static final int btn_neg = 2131493060;
        public static final int btn_pos = 2131493061;
        public static final int dialog_cancel = 2131493053;
        public static final int dialog_content = 2131493051;
        public static final int dialog_ok = 2131493055;
        public static final int dialog_title = 2131493050;
        public static final int id_gv_play_action = 2131493044;
        public static final int image_mask = 2131493039;
        public static final int img_line = 2131493054;
        public static final int lLayout_bg = 2131493048;
        public static final int welvarex_dialog_btn = 2131493052;
        public static final int welvarex_dialog_content = 2131493049;
        public static final int welvarex_return_btn = 2131493041;
        public static final int noteText = 2131493043;
        public static final int noticeLinearLayout = 2131493040;
        public static final int overlapFragment = 2131493038;
        public static final int surfaceViewCamera = 2131493056;
        public static final int surfaceViewOverlap = 2131493057;
        public static final int time_view = 2131493046;
        public static final int txt_msg = 2131493059;
        public static final int txt_title = 2131493058;
        public static final int viewGroup = 2131493045;
        public static final int wait_time_notice = 2131493047;
    }

    public static final class integer {
        public static final int animation_action_time = 2131558402;
        public static final int welvarex_max_time = 2131558405;
    }

    public static final class layout {
        public static final int welvarex_activity_liveness = 2130968643;
        public static final int welvarex_activity_liveness_dialog = 2130968644;
        public static final int welvarex_fragment_camera_overlap = 2130968645;
        public static final int welvarex_view_alertdialog = 2130968646;
    }

    public static final class raw {
        public static final int raw_liveness_detect_blink = 2131099648;
        public static final int raw_liveness_detect_mouth = 2131099649;
        public static final int raw_liveness_detect_nod = 2131099650;
        public static final int raw_liveness_detect_yaw = 2131099651;
    }

    public static final class string {
        public static final int blink = 2131165239;
        public static final int cancel = 2131165240;
        public static final int welvarex_app_name = 2131165262;
        public static final int welvarex_cancel_text = 2131165263;
        public static final int welvarex_failure_dialog_glasses_notice = 2131165264;
        public static final int welvarex_failure_dialog_light_notice = 2131165265;
        public static final int welvarex_failure_dialog_phone_notice = 2131165266;
        public static final int welvarex_failure_dialog_time_notice = 2131165267;
        public static final int welvarex_failure_dialog_title = 2131165268;
        public static final int welvarex_note_main_text = 2131165269;
        public static final int welvarex_note_noglasses_text = 2131165270;
        public static final int welvarex_note_nohat_text = 2131165271;
        public static final int welvarex_note_not_note_next = 2131165272;
        public static final int welvarex_note_start_detect = 2131165273;
        public static final int welvarex_note_toodark_text = 2131165274;
        public static final int welvarex_ok_text = 2131165275;
        public static final int liveDetect = 2131165276;
        public static final int liveface = 2131165277;
        public static final int mouth = 2131165278;
        public static final int multiImg = 2131165279;
        public static final int nod = 2131165280;
        public static final int note_01 = 2131165281;
        public static final int note_blink = 2131165282;
        public static final int note_cancel = 2131165283;
        public static final int note_done_detect = 2131165284;
        public static final int note_mouth = 2131165285;
        public static final int note_nod = 2131165286;
        public static final int note_yaw = 2131165287;
        public static final int restart_preview = 2131165288;
        public static final int result_note = 2131165289;
        public static final int singleImg = 2131165290;
        public static final int start_button = 2131165292;
        public static final int start_note = 2131165293;
        public static final int time_out_dialog_msg = 2131165295;
        public static final int time_out_dialog_title = 2131165296;
        public static final int track_missed_dialog_msg = 2131165297;
        public static final int track_missed_dialog_title = 2131165298;
        public static final int yaw = 2131165299;
    }

    public static final class style {
        public static final int AlertDialogStyle = 2131296417;
        public static final int Widget_GifView = 2131296616;
    }

    public static final class styleable {
        public static final int[] CircleTimeView = {2130772134, 2130772135, 2130772136, 2130772137, 2130772138, 2130772139, 2130772140};
        public static final int CircleTimeView_circle_color = 1;
        public static final int CircleTimeView_circle_width = 0;
        public static final int CircleTimeView_max_time = 2;
        public static final int CircleTimeView_redus_color = 5;
        public static final int CircleTimeView_text_color = 4;
        public static final int CircleTimeView_text_redus = 6;
        public static final int CircleTimeView_text_size = 3;
        public static final int[] CustomTheme = {2130772144};
        public static final int CustomTheme_gifViewStyle = 0;
        public static final int[] GifView = {2130772165, 2130772166};
        public static final int GifView_gif = 0;
        public static final int GifView_paused = 1;
    }
}
