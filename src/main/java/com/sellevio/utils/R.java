package com.sellevio.utils;

public final class R {
	public static final class anim {
		public static final int sellevio_dialog_enter = 2131034125;
		public static final int sellevio_dialog_exit = 2131034126;
	}

	public static final class color {
		public static final int sellevio_color_gray = 2131361847;
		public static final int sellevio_color_primary = 2131361848;
		public static final int sellevio_color_secondary = 2131361849;
		public static final int sellevio_color_tertiary = 2131361850;
	}

	public static final class drawable {
		public static final int sellevio_banner_background = 2130837648;
		public static final int sellevio_banner_close = 2130837649;
		public static final int sellevio_button_close_1 = 2130837650;
		public static final int sellevio_button_close_2 = 2130837651;
		public static final int sellevio_button_close_3 = 2130837652;
		public static final int sellevio_button_gray = 2130837653;
		public static final int sellevio_button_gray_bg = 2130837654;
		public static final int sellevio_button_gray_ing = 2130837655;
		public static final int sellevio_button_green = 2130837656;
		public static final int sellevio_button_green_bg = 2130837657;
		public static final int sellevio_button_green_ing = 2130837658;
		public static final int sellevio_button_green_install = 2130837659;
		public static final int sellevio_button_green_install_bg = 2130837660;
		public static final int sellevio_button_green_install_ing = 2130837661;
		public static final int sellevio_button_yellow = 2130837662;
		public static final int sellevio_button_yellow_bg = 2130837663;
		public static final int sellevio_button_yellow_ing = 2130837664;
		public static final int sellevio_exit_ad_bg = 2130837665;
		public static final int sellevio_exit_no_ad_bg = 2130837666;
		public static final int sellevio_fb_icon_bg = 2130837667;
		public static final int sellevio_fbnative_bg = 2130837668;
		public static final int sellevio_frame_1 = 2130837669;
		public static final int sellevio_icon_bg = 2130837670;
		public static final int sellevio_interstitial_no_image_bg = 2130837671;
		public static final int sellevio_interstitial_title_bg = 2130837672;
		public static final int sellevio_native_border = 2130837673;
		public static final int sellevio_native_button_bg_1 = 2130837674;
		public static final int sellevio_native_button_bg_2 = 2130837675;
		public static final int sellevio_placeholder = 2130837676;
		public static final int sellevio_star = 2130837677;
		public static final int sellevio_triangle_1 = 2130837678;
		public static final int sellevio_triangle_2 = 2130837679;
		public static final int sellevio_triangle_3 = 2130837680;
	}

	public static final class id {
		public static final int sellevio_actionLayout = 2131427541;
		public static final int sellevio_adDescTextView = 2131427525;
		public static final int sellevio_adIconImageView = 2131427523;
		public static final int sellevio_adImageView = 2131427529;
		public static final int sellevio_adImageViewL = 2131427547;
		public static final int sellevio_adImageViewP = 2131427550;
		public static final int sellevio_adLayout = 2131427522;
		public static final int sellevio_adTitleTextView = 2131427524;
		public static final int sellevio_bottomLayout = 2131427532;
		public static final int sellevio_buttonLayout = 2131427540;
		public static final int sellevio_closeBtn = 2131427544;
		public static final int sellevio_coinsTextView = 2131427555;
		public static final int sellevio_contentLayout = 2131427546;
		public static final int sellevio_exitContentTextView = 2131427527;
		public static final int sellevio_exitLayout = 2131427531;
		public static final int sellevio_installBtn = 2131427526;
		public static final int sellevio_leftCloseBtn = 2131427548;
		public static final int sellevio_moreBtn = 2131427534;
		public static final int sellevio_nativeAdCallToAction = 2131427543;
		public static final int sellevio_nativeAdClose = 2131427542;
		public static final int sellevio_nativeAdDesc = 2131427539;
		public static final int sellevio_nativeAdIcon = 2131427537;
		public static final int sellevio_nativeAdMedia = 2131427536;
		public static final int sellevio_nativeAdMediaBig = 2131427551;
		public static final int sellevio_nativeAdTitle = 2131427538;
		public static final int sellevio_nativeLayout = 2131427528;
		public static final int sellevio_noBtn = 2131427535;
		public static final int sellevio_rightCloseBtn = 2131427549;
		public static final int sellevio_rootLayout = 2131427545;
		public static final int sellevio_socialDesc = 2131427554;
		public static final int sellevio_socialImageView = 2131427556;
		public static final int sellevio_socialLayout = 2131427552;
		public static final int sellevio_socialTitle = 2131427553;
		public static final int sellevio_triangleImageView = 2131427530;
		public static final int sellevio_webView = 2131427557;
		public static final int sellevio_yesBtn = 2131427533;
	}

	public static final class layout {
		public static final int sellevio_banner = 2130968624;
		public static final int sellevio_banner_1 = 2130968625;
		public static final int sellevio_banner_2 = 2130968626;
		public static final int sellevio_banner_fb = 2130968627;
		public static final int sellevio_exit_1 = 2130968628;
		public static final int sellevio_exit_l_l_1 = 2130968629;
		public static final int sellevio_exit_l_p_1 = 2130968630;
		public static final int sellevio_exit_l_s_1 = 2130968631;
		public static final int sellevio_exit_native_l = 2130968632;
		public static final int sellevio_exit_native_p = 2130968633;
		public static final int sellevio_exit_noad_1 = 2130968634;
		public static final int sellevio_exit_p_l_1 = 2130968635;
		public static final int sellevio_exit_p_p_1 = 2130968636;
		public static final int sellevio_exit_p_s_1 = 2130968637;
		public static final int sellevio_interstitial_l = 2130968638;
		public static final int sellevio_interstitial_l_fb = 2130968639;
		public static final int sellevio_interstitial_l_i_1 = 2130968640;
		public static final int sellevio_interstitial_l_i_2 = 2130968641;
		public static final int sellevio_interstitial_l_i_3 = 2130968642;
		public static final int sellevio_interstitial_l_i_4 = 2130968643;
		public static final int sellevio_interstitial_l_s_1 = 2130968644;
		public static final int sellevio_interstitial_no_image = 2130968645;
		public static final int sellevio_interstitial_p = 2130968646;
		public static final int sellevio_interstitial_p_fb_1 = 2130968647;
		public static final int sellevio_interstitial_p_fb_2 = 2130968648;
		public static final int sellevio_interstitial_p_fb_3 = 2130968649;
		public static final int sellevio_interstitial_p_fb_4 = 2130968650;
		public static final int sellevio_interstitial_p_i_1 = 2130968651;
		public static final int sellevio_interstitial_p_i_2 = 2130968652;
		public static final int sellevio_interstitial_p_i_3 = 2130968653;
		public static final int sellevio_interstitial_p_i_4 = 2130968654;
		public static final int sellevio_interstitial_p_s_1 = 2130968655;
		public static final int sellevio_interstitial_small = 2130968656;
		public static final int sellevio_native = 2130968657;
		public static final int sellevio_native_1 = 2130968658;
		public static final int sellevio_native_2 = 2130968659;
		public static final int sellevio_social = 2130968660;
		public static final int sellevio_web_activity = 2130968661;
	}

	public static final class string {
		public static final int sellevio_cancel = 2131165239;
		public static final int sellevio_close = 2131165240;
		public static final int sellevio_do_you_like = 2131165241;
		public static final int sellevio_download = 2131165242;
		public static final int sellevio_exit = 2131165243;
		public static final int sellevio_exit_app = 2131165244;
		public static final int sellevio_exit_tip_text = 2131165245;
		public static final int sellevio_follow = 2131165246;
		public static final int sellevio_install = 2131165247;
		public static final int sellevio_more = 2131165248;
		public static final int sellevio_more_app = 2131165249;
		public static final int sellevio_more_classic_apps = 2131165250;
		public static final int sellevio_no = 2131165251;
		public static final int sellevio_offer_complete_action = 2131165252;
		public static final int sellevio_offer_next = 2131165253;
		public static final int sellevio_offer_start = 2131165254;
		public static final int sellevio_offer_tip = 2131165255;
		public static final int sellevio_offer_tip_earn = 2131165256;
		public static final int sellevio_offer_tip_free = 2131165257;
		public static final int sellevio_offer_tip_title = 2131165258;
		public static final int sellevio_play_now = 2131165259;
		public static final int sellevio_start_now = 2131165260;
		public static final int sellevio_yes = 2131165261;
	}

	public static final class style {
		public static final int sellevio_dialog = 2131231074;
		public static final int sellevio_dialog_anim = 2131231075;
	}

}
