package com.cylero.zhyq.lib.style;

/**
 * 样式包 资源文件辅助类
 */
public final class R {

	public static final class id {
		public static final int clickItem=0x79070000;
		public static final int pageIndex=0x79070001;
		public static final int position=0x79070002;
	}

	public static final class color {

		/**
		 * app theme color.
		 */
		public static final int app_theme_color = 0x79060000;

		/**
		 * #282828.
		 */
		public static final int black_282828 = 0x79060001;

		/**
		 * #ff161616.
		 */
		public static final int black_ff161616 = 0x79060002;

		public static final int blue = 0x79060003;

		/**
		 * #0080fc.
		 */
		public static final int blue_0080FC = 0x79060004;

		/**
		 * #0690f0.
		 */
		public static final int blue_0690f0 = 0x79060005;

		public static final int colorAccent = 0x79060006;

		public static final int colorPrimary = 0x79060007;

		public static final int colorPrimaryDark = 0x79060008;

		public static final int colorSplash = 0x79060009;

		/**
		 * Title标题颜色.
		 */
		public static final int colorTitleText = 0x7906000a;

		/**
		 * #0c0c0c.
		 */
		public static final int color_text0c0c0c = 0x7906000b;

		/**
		 * #202020.
		 */
		public static final int color_text202020 = 0x7906000c;

		/**
		 * #bababa.
		 */
		public static final int color_textbababa = 0x7906000d;

		/**
		 * #ED6B00.
		 */
		public static final int color_texted6b00 = 0x7906000e;

		public static final int cpb_blue = 0x7906000f;

		public static final int cpb_blue_dark = 0x79060010;

		/**
		 * color complete state selector.
		 */
		public static final int cpb_complete_state_selector = 0x79060011;

		/**
		 * error state selector.
		 */
		public static final int cpb_error_state_selector = 0x79060012;

		public static final int cpb_green = 0x79060013;

		public static final int cpb_green_dark = 0x79060014;

		public static final int cpb_grey = 0x79060015;

		/**
		 * idle state selector.
		 */
		public static final int cpb_idle_state_selector = 0x79060016;

		public static final int cpb_red = 0x79060017;

		public static final int cpb_red_dark = 0x79060018;

		public static final int cpb_white = 0x79060019;

		/**
		 * #323232.
		 */
		public static final int gray_323232 = 0x7906001a;

		/**
		 * 透明灰色,#252C3C.
		 */
		public static final int gray_5f252C3C = 0x7906001b;

		/**
		 * #656565.
		 */
		public static final int gray_656565 = 0x7906001c;

		/**
		 * #676767.
		 */
		public static final int gray_676767 = 0x7906001d;

		/**
		 * #848689.
		 */
		public static final int gray_848689 = 0x7906001e;

		/**
		 * #9c9c9c.
		 */
		public static final int gray_9c9c9c = 0x7906001f;

		/**
		 * #DADADA.
		 */
		public static final int gray_DADADA = 0x79060020;

		/**
		 * #b3b3b5.
		 */
		public static final int gray_b3b3b5 = 0x79060021;

		/**
		 * #b9b9b9.
		 */
		public static final int gray_b9b9b9 = 0x79060022;

		/**
		 * #c3c3c3.
		 */
		public static final int gray_c3c3c3 = 0x79060023;

		/**
		 * #f2f2f2.
		 */
		public static final int gray_f2f2f2 = 0x79060024;

		public static final int green = 0x79060025;

		/**
		 * #c7c7cc.
		 */
		public static final int grey_c7c7cc = 0x79060026;

		/**
		 * #e0e0e0.
		 */
		public static final int grey_e0e0e0 = 0x79060027;

		/**
		 * 默认提示文案颜色.
		 */
		public static final int hintColor = 0x79060028;

		public static final int lightBg = 0x79060029;

		/**
		 * #dadada.
		 */
		public static final int line_dadada = 0x7906002a;

		public static final int popup_bg = 0x7906002b;

		/**
		 * 默认按下时的背景颜色.
		 */
		public static final int pressBarBg = 0x7906002c;

		public static final int red = 0x7906002d;

		/**
		 * #FF1919.
		 */
		public static final int red_FF1919 = 0x7906002e;

		/**
		 * #e60012.
		 */
		public static final int red_e60012 = 0x7906002f;

		/**
		 * 透明色.
		 */
		public static final int transparent = 0x79060030;

		/**
		 * 透明白色#20FFFFFF.
		 */
		public static final int transparent_white_20ffffff = 0x79060031;

		/**
		 * #ffffff.
		 */
		public static final int white_ffffff = 0x79060032;

		public static final int yellow = 0x79060033;

		/**
		 * #C8A064.
		 */
		public static final int yellow_C8A064 = 0x79060034;
	}
	public static final class style {
		public static final int AppTheme = 0x79050000;
		public static final int CustomTheme_Dialog = 0x79050001;
		/** style资源包中MineItemStyle样式*/
		public static final int MineItemStyle = 0x79050002;
		public static final int line_style = 0x79050003;
		public static final int line_style1 = 0x79050004;
		public static final int notAnimation = 0x79050005;
	}
	public static final class dimen {
		public static final int divider_height = 0x79040000;
		public static final int divider_height_middle = 0x79040001;
	}
	public static final class mipmap {
		 public static final int ic_launcher_foreground = 0x79030000;
	}
	public static final class drawable {
	  public static final int bg_item_all = 0x79020000;

	  public static final int bg_item_top = 0x79020001;

	  public static final int btn_gary = 0x79020002;

	  public static final int btn_normal = 0x79020003;

	  public static final int btn_sel = 0x79020004;

	  public static final int btn_select = 0x79020005;

	  public static final int btn_selector = 0x79020006;

	  public static final int btn_white = 0x79020007;

	  public static final int ic_launcher_background = 0x79020008;

	  /**
	   * icon_prompt.
	   */
	  public static final int icon_prompt = 0x79020009;

	  public static final int lock_lcon = 0x7902000a;

	  public static final int progressbar_color = 0x7902000b;

	  /**
	   * 协议选项.
	   */
	  public static final int protocol_select_check = 0x7902000c;

	  public static final int shape_bg_white = 0x7902000d;

	  /**
	   * spacer30.
	   */
	  public static final int spacer_30 = 0x7902000e;

	  /**
	   * 五角星.
	   */
	  public static final int star = 0x7902000f;
	}
}
