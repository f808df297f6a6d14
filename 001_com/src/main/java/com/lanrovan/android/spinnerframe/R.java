package com.lanrovan.android.spinnerframe;

public final class R {
    public static final class attr {
        public static final int spe_spinner_layout = 0x7f0100d8;
        public static final int spe_spinner_text_id = 0x7f0100d9;
        public static final int spe_window_item_height = 0x7f0100df;
        public static final int spe_window_item_layout = 0x7f0100dd;
        public static final int spe_window_item_text_id = 0x7f0100de;
        public static final int spe_window_layout = 0x7f0100db;
        public static final int spe_window_list_view_id = 0x7f0100e0;
        public static final int spe_window_margin = 0x7f0100da;
        public static final int spe_window_title_text_id = 0x7f0100dc;
    }
    public static final class string {
        public static final int spe_app_name = 0x7f07006b;
    }
    public static final class styleable {
        public static final int[] SPE_SpinnerFrame = {
            0x7f0100d8, 0x7f0100d9, 0x7f0100da, 0x7f0100db, 
            0x7f0100dc, 0x7f0100dd, 0x7f0100de, 0x7f0100df, 
            0x7f0100e0
        };
        public static final int SPE_SpinnerFrame_spe_spinner_layout = 0;
        public static final int SPE_SpinnerFrame_spe_spinner_text_id = 1;
        public static final int SPE_SpinnerFrame_spe_window_item_height = 7;
        public static final int SPE_SpinnerFrame_spe_window_item_layout = 5;
        public static final int SPE_SpinnerFrame_spe_window_item_text_id = 6;
        public static final int SPE_SpinnerFrame_spe_window_layout = 3;
        public static final int SPE_SpinnerFrame_spe_window_list_view_id = 8;
        public static final int SPE_SpinnerFrame_spe_window_margin = 2;
        public static final int SPE_SpinnerFrame_spe_window_title_text_id = 4;
    }
}
