package com.beldara.sgfootball;

public final class R {
	public static final class attr {
		public static final int adSize=0x7f010000;
		public static final int adSizes=0x7f010001;
		public static final int adUnitId=0x7f010002;
		public static final int buttonSize=0x7f010011;
		public static final int circleCrop=0x7f010005;
		public static final int colorScheme=0x7f010012;
		public static final int hasStickyHeaders=0x7f010015;
		public static final int imageAspectRatio=0x7f010004;
		public static final int imageAspectRatioAdjust=0x7f010003;
		public static final int isDrawingListUnderStickyHeader=0x7f010016;
		public static final int pstsDividerColor=0x7f010008;
		public static final int pstsDividerPadding=0x7f01000b;
		public static final int pstsIndicatorColor=0x7f010006;
		public static final int pstsIndicatorHeight=0x7f010009;
		public static final int pstsScrollOffset=0x7f01000d;
		public static final int pstsShouldExpand=0x7f01000f;
		public static final int pstsTabBackground=0x7f01000e;
		public static final int pstsTabPaddingLeftRight=0x7f01000c;
		public static final int pstsTextAllCaps=0x7f010010;
		public static final int pstsUnderlineColor=0x7f010007;
		public static final int pstsUnderlineHeight=0x7f01000a;
		public static final int scopeUris=0x7f010013;
		public static final int stickyListHeadersListViewStyle=0x7f010014;
	};
	public static final class color {
		public static final int background_tab_pressed=0x7f060000;
		public static final int common_google_signin_btn_text_dark=0x7f060012;
		public static final int common_google_signin_btn_text_dark_default=0x7f060001;
		public static final int common_google_signin_btn_text_dark_disabled=0x7f060002;
		public static final int common_google_signin_btn_text_dark_focused=0x7f060003;
		public static final int common_google_signin_btn_text_dark_pressed=0x7f060004;
		public static final int common_google_signin_btn_text_light=0x7f060013;
		public static final int common_google_signin_btn_text_light_default=0x7f060005;
		public static final int common_google_signin_btn_text_light_disabled=0x7f060006;
		public static final int common_google_signin_btn_text_light_focused=0x7f060007;
		public static final int common_google_signin_btn_text_light_pressed=0x7f060008;
		public static final int common_plus_signin_btn_text_dark=0x7f060014;
		public static final int common_plus_signin_btn_text_dark_default=0x7f060009;
		public static final int common_plus_signin_btn_text_dark_disabled=0x7f06000a;
		public static final int common_plus_signin_btn_text_dark_focused=0x7f06000b;
		public static final int common_plus_signin_btn_text_dark_pressed=0x7f06000c;
		public static final int common_plus_signin_btn_text_light=0x7f060015;
		public static final int common_plus_signin_btn_text_light_default=0x7f06000d;
		public static final int common_plus_signin_btn_text_light_disabled=0x7f06000e;
		public static final int common_plus_signin_btn_text_light_focused=0x7f06000f;
		public static final int common_plus_signin_btn_text_light_pressed=0x7f060010;
		public static final int menu_background=0x7f060011;
	};
	public static final class dimen {
		public static final int activity_horizontal_margin=0x7f050000;
		public static final int activity_vertical_margin=0x7f050001;
	};
	public static final class drawable {
		public static final int actionbar_bottom=0x7f020000;
		public static final int background_card=0x7f020001;
		public static final int background_tab=0x7f020002;
		public static final int background_tabs=0x7f020003;
		public static final int background_tabs_diagonal=0x7f020004;
		public static final int common_full_open_on_phone=0x7f020005;
		public static final int common_google_signin_btn_icon_dark=0x7f020006;
		public static final int common_google_signin_btn_icon_dark_disabled=0x7f020007;
		public static final int common_google_signin_btn_icon_dark_focused=0x7f020008;
		public static final int common_google_signin_btn_icon_dark_normal=0x7f020009;
		public static final int common_google_signin_btn_icon_dark_pressed=0x7f02000a;
		public static final int common_google_signin_btn_icon_light=0x7f02000b;
		public static final int common_google_signin_btn_icon_light_disabled=0x7f02000c;
		public static final int common_google_signin_btn_icon_light_focused=0x7f02000d;
		public static final int common_google_signin_btn_icon_light_normal=0x7f02000e;
		public static final int common_google_signin_btn_icon_light_pressed=0x7f02000f;
		public static final int common_google_signin_btn_text_dark=0x7f020010;
		public static final int common_google_signin_btn_text_dark_disabled=0x7f020011;
		public static final int common_google_signin_btn_text_dark_focused=0x7f020012;
		public static final int common_google_signin_btn_text_dark_normal=0x7f020013;
		public static final int common_google_signin_btn_text_dark_pressed=0x7f020014;
		public static final int common_google_signin_btn_text_light=0x7f020015;
		public static final int common_google_signin_btn_text_light_disabled=0x7f020016;
		public static final int common_google_signin_btn_text_light_focused=0x7f020017;
		public static final int common_google_signin_btn_text_light_normal=0x7f020018;
		public static final int common_google_signin_btn_text_light_pressed=0x7f020019;
		public static final int common_ic_googleplayservices=0x7f02001a;
		public static final int common_plus_signin_btn_icon_dark=0x7f02001b;
		public static final int common_plus_signin_btn_icon_dark_disabled=0x7f02001c;
		public static final int common_plus_signin_btn_icon_dark_focused=0x7f02001d;
		public static final int common_plus_signin_btn_icon_dark_normal=0x7f02001e;
		public static final int common_plus_signin_btn_icon_dark_pressed=0x7f02001f;
		public static final int common_plus_signin_btn_icon_light=0x7f020020;
		public static final int common_plus_signin_btn_icon_light_disabled=0x7f020021;
		public static final int common_plus_signin_btn_icon_light_focused=0x7f020022;
		public static final int common_plus_signin_btn_icon_light_normal=0x7f020023;
		public static final int common_plus_signin_btn_icon_light_pressed=0x7f020024;
		public static final int common_plus_signin_btn_text_dark=0x7f020025;
		public static final int common_plus_signin_btn_text_dark_disabled=0x7f020026;
		public static final int common_plus_signin_btn_text_dark_focused=0x7f020027;
		public static final int common_plus_signin_btn_text_dark_normal=0x7f020028;
		public static final int common_plus_signin_btn_text_dark_pressed=0x7f020029;
		public static final int common_plus_signin_btn_text_light=0x7f02002a;
		public static final int common_plus_signin_btn_text_light_disabled=0x7f02002b;
		public static final int common_plus_signin_btn_text_light_focused=0x7f02002c;
		public static final int common_plus_signin_btn_text_light_normal=0x7f02002d;
		public static final int common_plus_signin_btn_text_light_pressed=0x7f02002e;
		public static final int ic_action_refresh=0x7f02002f;
		public static final int ic_launcher=0x7f020030;
		public static final int rounded_corner=0x7f020031;
		public static final int tabs_pattern=0x7f020032;
		public static final int tabs_pattern_diagonal=0x7f020033;
	};
	public static final class id {
		public static final int action_filter=0x7f0a0049;
		public static final int action_moreapps=0x7f0a0047;
		public static final int action_privacy=0x7f0a0048;
		public static final int action_refresh=0x7f0a0045;
		public static final int action_settings=0x7f0a0046;
		public static final int action_stats=0x7f0a0044;
		public static final int adFragment=0x7f0a000a;
		public static final int adView=0x7f0a0041;
		public static final int adjust_height=0x7f0a0000;
		public static final int adjust_width=0x7f0a0001;
		public static final int auto=0x7f0a0006;
		public static final int awayLabelTv=0x7f0a001b;
		public static final int awayOddsTv=0x7f0a001d;
		public static final int betType8Container=0x7f0a001e;
		public static final int betType9Container=0x7f0a0029;
		public static final int betTypeSpinner=0x7f0a0031;
		public static final int container=0x7f0a0035;
		public static final int dark=0x7f0a0007;
		public static final int dateTV=0x7f0a000c;
		public static final int drawTV=0x7f0a0012;
		public static final int halfGoalTV=0x7f0a0016;
		public static final int halfMulText=0x7f0a000d;
		public static final int headerLayout=0x7f0a0037;
		public static final int homeLabelTv=0x7f0a0018;
		public static final int homeOddsTv=0x7f0a001a;
		public static final int icon_only=0x7f0a0003;
		public static final int l1=0x7f0a0038;
		public static final int l2=0x7f0a0039;
		public static final int l3=0x7f0a003a;
		public static final int labelTV=0x7f0a003e;
		public static final int light=0x7f0a0008;
		public static final int list=0x7f0a0034;
		public static final int llContainer=0x7f0a003b;
		public static final int mulText2=0x7f0a0017;
		public static final int noTV=0x7f0a000b;
		public static final int none=0x7f0a0002;
		public static final int odd1TV=0x7f0a0010;
		public static final int odd2TV=0x7f0a0015;
		public static final int oddEvenMulTV=0x7f0a002a;
		public static final int oddLabel1TV=0x7f0a002b;
		public static final int oddLabel2TV=0x7f0a002e;
		public static final int oddOdd1TV=0x7f0a002d;
		public static final int oddOdd2TV=0x7f0a0030;
		public static final int oddTV=0x7f0a0040;
		public static final int openAwayOddsTv=0x7f0a001c;
		public static final int openDrawTV=0x7f0a0011;
		public static final int openHomeOddsTv=0x7f0a0019;
		public static final int openOdd1TV=0x7f0a000f;
		public static final int openOdd2TV=0x7f0a0014;
		public static final int openOddOdd1TV=0x7f0a002c;
		public static final int openOddOdd2TV=0x7f0a002f;
		public static final int openOddTV=0x7f0a003f;
		public static final int openScoreOdd1TV=0x7f0a0021;
		public static final int openScoreOdd2TV=0x7f0a0024;
		public static final int openScoreOdd3TV=0x7f0a0027;
		public static final int pager=0x7f0a003d;
		public static final int score1TV=0x7f0a0020;
		public static final int score2TV=0x7f0a0023;
		public static final int score3TV=0x7f0a0026;
		public static final int scoreOdd1TV=0x7f0a0022;
		public static final int scoreOdd2TV=0x7f0a0025;
		public static final int scoreOdd3TV=0x7f0a0028;
		public static final int scrollView=0x7f0a0009;
		public static final int sectionHeaderText=0x7f0a0042;
		public static final int standard=0x7f0a0004;
		public static final int statusTV=0x7f0a0043;
		public static final int tabs=0x7f0a003c;
		public static final int team1TV=0x7f0a000e;
		public static final int team2TV=0x7f0a0013;
		public static final int teamScoreMulTV=0x7f0a001f;
		public static final int titleTV=0x7f0a0036;
		public static final int viewMoreBtn=0x7f0a0032;
		public static final int webView=0x7f0a0033;
		public static final int wide=0x7f0a0005;
	};
	public static final class integer {
		public static final int google_play_services_version=0x7f070000;
	};
	public static final class layout {
		public static final int activity_bet_detail=0x7f030000;
		public static final int activity_bet_stats=0x7f030001;
		public static final int activity_bet_type_detail=0x7f030002;
		public static final int activity_champ_details=0x7f030003;
		public static final int activity_main=0x7f030004;
		public static final int bet_type_row=0x7f030005;
		public static final int champ_row=0x7f030006;
		public static final int fragment_ad=0x7f030007;
		public static final int fragment_championship=0x7f030008;
		public static final int fragment_matches=0x7f030009;
		public static final int header=0x7f03000a;
		public static final int odd_football_row=0x7f03000b;
		public static final int odd_row=0x7f03000c;
	};
	public static final class menu {
		public static final int menu_bet_detail=0x7f090000;
		public static final int menu_bet_type_detail=0x7f090001;
		public static final int menu_champ_details=0x7f090002;
		public static final int menu_main=0x7f090003;
		public static final int menu_matches_frag=0x7f090004;
		public static final int menu_special_detail=0x7f090005;
	};
	public static final class string {
		public static final int accept=0x7f040014;
		public static final int action_settings=0x7f040015;
		public static final int app_name=0x7f040016;
		public static final int banner_ad_unit_id=0x7f040017;
		public static final int championship_winner=0x7f040018;
		public static final int common_google_play_services_enable_button=0x7f040000;
		public static final int common_google_play_services_enable_text=0x7f040001;
		public static final int common_google_play_services_enable_title=0x7f040002;
		public static final int common_google_play_services_install_button=0x7f040003;
		public static final int common_google_play_services_install_text_phone=0x7f040004;
		public static final int common_google_play_services_install_text_tablet=0x7f040005;
		public static final int common_google_play_services_install_title=0x7f040006;
		public static final int common_google_play_services_notification_ticker=0x7f040007;
		public static final int common_google_play_services_unknown_issue=0x7f040008;
		public static final int common_google_play_services_unsupported_text=0x7f040009;
		public static final int common_google_play_services_unsupported_title=0x7f04000a;
		public static final int common_google_play_services_update_button=0x7f04000b;
		public static final int common_google_play_services_update_text=0x7f04000c;
		public static final int common_google_play_services_update_title=0x7f04000d;
		public static final int common_google_play_services_updating_text=0x7f04000e;
		public static final int common_google_play_services_updating_title=0x7f04000f;
		public static final int common_google_play_services_wear_update_text=0x7f040010;
		public static final int common_open_on_phone=0x7f040011;
		public static final int common_signin_button_text=0x7f040012;
		public static final int common_signin_button_text_long=0x7f040013;
		public static final int create_calendar_message=0x7f040019;
		public static final int create_calendar_title=0x7f04001a;
		public static final int decline=0x7f04001b;
		public static final int hello_blank_fragment=0x7f04001c;
		public static final int hello_world=0x7f04001d;
		public static final int matches=0x7f04001e;
		public static final int store_picture_message=0x7f04001f;
		public static final int store_picture_title=0x7f040020;
		public static final int title_activity_bet_detail=0x7f040021;
		public static final int title_activity_bet_stats=0x7f040022;
		public static final int title_activity_bet_type_detail=0x7f040023;
		public static final int title_activity_champ_details=0x7f040024;
		public static final int title_activity_special_detail=0x7f040025;
	};
	public static final class style {
		public static final int AppTheme=0x7f080000;
		public static final int MyActionBar=0x7f080001;
		public static final int Theme_IAPTheme=0x7f080002;
	};
	public static final class styleable {
		public static final int[] AdsAttrs = {
			0x7f010000, 0x7f010001, 0x7f010002
		};
		public static final int AdsAttrs_adSize = 0;
		public static final int AdsAttrs_adSizes = 1;
		public static final int AdsAttrs_adUnitId = 2;
		public static final int[] LoadingImageView = {
			0x7f010003, 0x7f010004, 0x7f010005
		};
		public static final int LoadingImageView_circleCrop = 2;
		public static final int LoadingImageView_imageAspectRatio = 1;
		public static final int LoadingImageView_imageAspectRatioAdjust = 0;
		public static final int[] PagerSlidingTabStrip = {
			0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009,
			0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d,
			0x7f01000e, 0x7f01000f, 0x7f010010
		};
		public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
		public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;
		public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
		public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
		public static final int PagerSlidingTabStrip_pstsScrollOffset = 7;
		public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;
		public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
		public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;
		public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
		public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
		public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;
		public static final int[] SignInButton = {
			0x7f010011, 0x7f010012, 0x7f010013
		};
		public static final int SignInButton_buttonSize = 0;
		public static final int SignInButton_colorScheme = 1;
		public static final int SignInButton_scopeUris = 2;
		public static final int[] StickyListHeadersListView = {
			0x0101007f, 0x010100d5, 0x010100d6, 0x010100d7,
			0x010100d8, 0x010100d9, 0x010100de, 0x010100e0,
			0x010100eb, 0x010100fb, 0x010100fc, 0x010100fd,
			0x010100fe, 0x01010100, 0x01010101, 0x01010129,
			0x0101012a, 0x0101012b, 0x01010226, 0x010102c1,
			0x01010335, 0x010103a5, 0x7f010014, 0x7f010015,
			0x7f010016
		};
		public static final int StickyListHeadersListView_android_cacheColorHint = 14;
		public static final int StickyListHeadersListView_android_choiceMode = 17;
		public static final int StickyListHeadersListView_android_clipToPadding = 8;
		public static final int StickyListHeadersListView_android_divider = 15;
		public static final int StickyListHeadersListView_android_dividerHeight = 16;
		public static final int StickyListHeadersListView_android_drawSelectorOnTop = 10;
		public static final int StickyListHeadersListView_android_fadingEdgeLength = 7;
		public static final int StickyListHeadersListView_android_fastScrollAlwaysVisible = 20;
		public static final int StickyListHeadersListView_android_fastScrollEnabled = 18;
		public static final int StickyListHeadersListView_android_listSelector = 9;
		public static final int StickyListHeadersListView_android_overScrollMode = 19;
		public static final int StickyListHeadersListView_android_padding = 1;
		public static final int StickyListHeadersListView_android_paddingBottom = 5;
		public static final int StickyListHeadersListView_android_paddingLeft = 2;
		public static final int StickyListHeadersListView_android_paddingRight = 4;
		public static final int StickyListHeadersListView_android_paddingTop = 3;
		public static final int StickyListHeadersListView_android_requiresFadingEdge = 21;
		public static final int StickyListHeadersListView_android_scrollbarStyle = 0;
		public static final int StickyListHeadersListView_android_scrollbars = 6;
		public static final int StickyListHeadersListView_android_scrollingCache = 12;
		public static final int StickyListHeadersListView_android_stackFromBottom = 11;
		public static final int StickyListHeadersListView_android_transcriptMode = 13;
		public static final int StickyListHeadersListView_hasStickyHeaders = 23;
		public static final int StickyListHeadersListView_isDrawingListUnderStickyHeader = 24;
		public static final int StickyListHeadersListView_stickyListHeadersListViewStyle = 22;
	};
}
