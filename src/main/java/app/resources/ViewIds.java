/*
 * Holds named int ids as public static final fields in one class with no behaviour. Fields that
 * get a value in their declaration are compile-time constants; javac copies them into each class
 * that reads them, so reading one never loads ViewIds. The rest are blank finals set in the
 * trailing static block; they are read at run time, and the first such read initializes the class.
 * The two kinds share one naming style, so only the presence of an initializer tells them apart.
 * Changing a constant's value means recompiling its readers, while changing a blank final's value
 * does not.
 */
package app.resources;

/**
 * Declared final so no subclass can add or hide names; every member is static, so code reads them
 * through the class name and never needs an instance.
 */
public final class ViewIds {
	/**
	 * Constant variable: a caller's switch may use case ViewIds.action_bar directly, and a caller
	 * compiled against an older value keeps that old number until it is recompiled.
	 */
	public static final int action_bar = 2131558516;
	public static final int action_bar_activity_content = 2131558400;
	public static final int action_bar_container = 2131558515;
	public static final int action_bar_root = 2131558511;
	public static final int action_bar_spinner = 2131558401;
	public static final int action_bar_subtitle = 2131558484;
	public static final int action_bar_title = 2131558483;
	public static final int action_context_bar = 2131558517;
	public static final int action_divider = 2131558688;
	public static final int action_menu_divider = 2131558402;
	public static final int action_menu_presenter = 2131558403;
	public static final int action_mode_bar = 2131558513;
	public static final int action_mode_bar_stub = 2131558512;
	public static final int action_mode_close_button = 2131558485;
	public static final int activity_chooser_view_content = 2131558486;
	public static final int ad_unit = 2131558634;
	public static final int add = 2131558426;
	public static final int alertTitle = 2131558498;
	public static final int always = 2131558460;
	public static final int automatic = 2131558478;
	public static final int beginning = 2131558457;
	public static final int bottom = 2131558433;
	public static final int buttonPanel = 2131558493;
	public static final int cancel_action = 2131558685;
	public static final int center = 2131558434;
	public static final int center_horizontal = 2131558435;
	public static final int center_vertical = 2131558436;
	public static final int checkbox = 2131558507;
	public static final int chronometer = 2131558690;
	public static final int collapseActionView = 2131558461;
	public static final int container = 2131558570;
	public static final int contentPanel = 2131558499;
	public static final int custom = 2131558505;
	public static final int customPanel = 2131558504;
	public static final int dark = 2131558468;
	public static final int decor_content_parent = 2131558514;
	public static final int default_activity_button = 2131558489;
	public static final int disableHome = 2131558414;
	public static final int display_always = 2131558479;
	public static final int edit_query = 2131558518;
	public static final int end = 2131558437;
	public static final int end_padder = 2131558694;
	public static final int enterAlways = 2131558421;
	public static final int enterAlwaysCollapsed = 2131558422;
	public static final int exitUntilCollapsed = 2131558423;
	public static final int expand_activities_button = 2131558487;
	public static final int expanded_menu = 2131558506;
	public static final int home = 2131558404;
	public static final int homeAsUp = 2131558415;
	public static final int icon = 2131558491;
	public static final int image = 2131558488;
	public static final int info = 2131558693;
	public static final int item_touch_helper_previous_elevation = 2131558405;
	public static final int large = 2131558481;
	public static final int left = 2131558439;
	public static final int light = 2131558469;
	public static final int line1 = 2131558689;
	public static final int line3 = 2131558692;
	public static final int listMode = 2131558411;
	public static final int list_item = 2131558490;
	public static final int media_actions = 2131558687;
	public static final int middle = 2131558452;
	public static final int multiply = 2131558427;
	public static final int never = 2131558463;
	public static final int none = 2131558416;
	public static final int normal = 2131558412;
	public static final int parentPanel = 2131558495;
	public static final int progress_circular = 2131558406;
	public static final int progress_horizontal = 2131558407;
	public static final int radio = 2131558509;
	public static final int right = 2131558440;
	public static final int screen = 2131558428;
	public static final int scroll = 2131558424;
	public static final int scrollIndicatorDown = 2131558503;
	public static final int scrollIndicatorUp = 2131558500;
	public static final int scrollView = 2131558501;
	public static final int search_badge = 2131558520;
	public static final int search_bar = 2131558519;
	public static final int search_button = 2131558521;
	public static final int search_close_btn = 2131558526;
	public static final int search_edit_frame = 2131558522;
	public static final int search_go_btn = 2131558528;
	public static final int search_mag_icon = 2131558523;
	public static final int search_plate = 2131558524;
	public static final int search_src_text = 2131558525;
	public static final int search_voice_btn = 2131558529;
	public static final int select_dialog_listview = 2131558530;
	public static final int shortcut = 2131558508;
	public static final int showCustom = 2131558417;
	public static final int showHome = 2131558418;
	public static final int showTitle = 2131558419;
	public static final int small = 2131558482;
	public static final int snap = 2131558425;
	public static final int spacer = 2131558494;
	public static final int split_action_bar = 2131558408;
	public static final int src_atop = 2131558429;
	public static final int src_in = 2131558430;
	public static final int src_over = 2131558431;
	public static final int status_bar_latest_event_content = 2131558686;
	public static final int submenuarrow = 2131558510;
	public static final int submit_area = 2131558527;
	public static final int tabMode = 2131558413;
	public static final int text = 2131558679;
	public static final int text2 = 2131558691;
	public static final int textSpacerNoButtons = 2131558502;
	public static final int title = 2131558492;
	public static final int titleLayout = 2131558623;
	public static final int title_template = 2131558497;
	public static final int top = 2131558442;
	public static final int topPanel = 2131558496;
	public static final int up = 2131558409;
	public static final int useLogo = 2131558420;
	public static final int withText = 2131558464;
	public static final int wrap_content = 2131558432;

	/**
	 * First blank final in the class: it has no initializer, so its value comes from the static
	 * block at the end. Because it is not a constant expression, case
	 * ViewIds.video_fragment_container will not compile in a switch, so callers must compare it
	 * with if/else instead.
	 */
	public static final int video_fragment_container;
	/**
	 * Back to a constant; constants and blank finals alternate through the rest of the class, so
	 * check each declaration for an initializer before relying on inlining or using it as a case
	 * label.
	 */
	public static final int progress_bar = 2131558581;
	public static final int fb_title_layout = 2131558635;
	public static final int facebook_share_layout;
	/**
	 * like_icon and like_count are 2131558701 and 2131558702, comment_icon and comment_count
	 * 2131558703 and 2131558704, and share_icon and share_count 2131558705 and 2131558706, so each
	 * icon's value is one below its count's; view_like_share is 2131558700.
	 */
	public static final int view_like_share = 2131558700;
	public static final int like_icon = 2131558701;
	public static final int like_count = 2131558702;
	public static final int share_icon = 2131558705;
	public static final int share_count = 2131558706;
	public static final int comment_icon = 2131558703;
	public static final int comment_count = 2131558704;
	/**
	 * fb_likeView, like_image and user_welcome take their values from the static block, so the
	 * first read of any one of them initializes the whole class.
	 */
	public static final int fb_likeView;
	public static final int like_image;
	public static final int user_welcome;
	public static final int messenger_send_button = 2131558680;
	public static final int youtube_logo = 2131558677;
	public static final int tag_container = 2131558678;
	public static final int action0 = 2131558684;
	public static final int tv_full_screen_icon = 2131558598;
	public static final int design_bottom_sheet = 2131558603;
	public static final int fb_native_ad_choice_icon;

	/**
	 * big_image, big_title and close_button get 2131558575, 2131558576 and 2131558573 in the
	 * static block, so declaration order here does not match value order.
	 */
	public static final int big_image;
	public static final int big_title;
	public static final int close_button;
	

	/**
	 * Renaming any blank final such as these also means renaming its assignment in the static
	 * block; otherwise Java reports the field as never assigned and the assignment as an unknown
	 * symbol.
	 */
	public static final int promo_image;
	public static final int text_title;
	public static final int text_dialog;
	public static final int btn_later;
    public static final int ratingBar;

    public static final int youtube_channel_parent;


	/**
	 * A constant placed among blank finals; unlike the fields around it, it is inlined into
	 * callers and can serve as a case label.
	 */
	public static final int native_app_install_ad_view = 2131558555;
	public static final int main_container;
	public static final int adView_express;
	public static final int nav_view;
	public static final int others_share_layout;
	public static final int card_view = 2131558553;
	public static final int other_views = 2131558551;
	public static final int layout = 2131558549;
	public static final int youtube_fragment = 2131558550;
	public static final int video_box;
	public static final int play_icon;

	public static final int sliding_tabs;
	public static final int view_pager;
	public static final int progressbar;
	public static final int progressbar_layout;

	public static final int fragment_container;
	public static final int fragment_mylikes_container;
	public static final int fragment_title_bar;
	public static final int framgment_title;
	

	public static final int action_clear_cache;
	public static final int back_arrow;


	public static final int explore_item_parent;
	public static final int category_name;
	public static final int expand_image;
	public static final int hashtags;


    /**
     * Their static-block values run from 2131558710 to 2131558715 but not in declaration order:
     * nav_send gets 2131558714 and nav_like_us 2131558715, so value order does not follow the
     * order of these lines.
     */
    public static final int nav_mylikes;
    public static final int nav_rate;
    public static final int nav_share;
    public static final int nav_invite;
    public static final int nav_like_us;
    public static final int nav_send;

    /**
     * action_share_app is 2131558717 and action_rate_app 2131558718, next to action_clear_cache's
     * 2131558716, again in an order that differs from the declarations.
     */
    public static final int action_rate_app;
    public static final int action_share_app;

	/**
	 * The eleven blank finals from fragment_parent through tv_fullscreen_click are all assigned in
	 * the static block, so none of them can appear as a switch case label.
	 */
	public static final int fragment_parent;
	public static final int video_click_parent;
	public static final int videoView;
	public static final int mediacontroller_progress;
	public static final int time_current;
	public static final int play_button_parent;
	public static final int play_click_layout;
	public static final int pause;
	public static final int youtube_logo_layout;
	public static final int time;
	public static final int tv_fullscreen_click;


	/**
	 * Mixed run: view_icon, source_text, source_facebook and click_to_watch have initializers and
	 * are constants, while the other fields down to click_to_watch are blank finals, so a switch
	 * over this group can name only those four directly.
	 */
	public static final int video_title;
	public static final int hash_parent;
	public static final int video_box_parent;
	public static final int view_icon = 2131558708;
	public static final int whatsapp_share_icon;
	public static final int share_parent_layout;
	public static final int like_layout;
	public static final int share_layout;
	public static final int yt_fullscreen_layout;
	public static final int reply_icon;
	public static final int like_text;
	public static final int source_text = 2131558670;
	public static final int source_facebook = 2131558671;
	public static final int video_thumbnail;
	public static final int click_to_watch = 2131558578;

	public static final int coordinator = 2131558645;
	/**
	 * hashtags_parent_1 through hashtags_parent_10 hold ten consecutive constant values,
	 * 2131558646 through 2131558655, one apart, directly after coordinator's 2131558645.
	 */
	public static final int hashtags_parent_1 = 2131558646;
	public static final int hashtags_parent_2 = 2131558647;
	public static final int hashtags_parent_3 = 2131558648;
	public static final int hashtags_parent_4 = 2131558649;
	public static final int hashtags_parent_5 = 2131558650;
	public static final int hashtags_parent_6 = 2131558651;
	public static final int hashtags_parent_7 = 2131558652;
	public static final int hashtags_parent_8 = 2131558653;
	public static final int hashtags_parent_9 = 2131558654;
	public static final int hashtags_parent_10 = 2131558655;
	/**
	 * retry and retry_button are different ids: retry is the constant 2131558641, while
	 * retry_button is a blank final set to 2131558644 in the static block.
	 */
	public static final int retry = 2131558641;
	public static final int error_layout;
	public static final int no_videos_textview = 2131558637;
	public static final int retry_button;
	public static final int error_textview;
	public static final int move_to_top;
	public static final int fullscreen_button = 2131558657;

    /**
     * Six blank finals: drawer_layout, parent_layout, appBar, toolbar and app_icon get the
     * neighbouring values 2131558531 to 2131558535 in the static block, while
     * no_more_videos_layout gets 2131558636.
     */
    public static final int parent_layout;
    public static final int drawer_layout;
    public static final int appBar;
    public static final int app_icon;
    public static final int toolbar;
    public static final int no_more_videos_layout;

    /**
     * Every field in this run of ten has an initializer, so each is a compile-time constant usable
     * as a case label.
     */
    public static final int com_facebook_body_frame = 2131558585;
    public static final int com_facebook_button_xout = 2131558587;
    public static final int com_facebook_device_auth_instructions = 2131558582;
    public static final int com_facebook_fragment_container = 2131558579;
    public static final int com_facebook_login_activity_progress_bar = 2131558584;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131558589;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131558588;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131558586;
    public static final int confirmation_code = 2131558580;
    public static final int cancel_button = 2131558583;

	public static final int rate_dialog_view = 2131558617;
	/**
	 * From adContainer down to wrap the declarations are in name order. Among constants they mix
	 * in these blank finals set in the static block: btn_app_install, btn_app_upgrade,
	 * btn_google_sign_in, btn_rate_later, btn_rate_me, fab, home_button, login_button, the six
	 * native_ad_ fields, parent_signin_layout, recycler_view and swipe_refresh_news_container.
	 */
	public static final int adContainer = 2131558709;
	public static final int adjust_height = 2131558458;
	public static final int adjust_width = 2131558459;
	public static final int appbar_bottom = 2131558540;
	public static final int appinstall_app_icon = 2131558556;
	public static final int appinstall_body = 2131558560;
	public static final int appinstall_call_to_action = 2131558563;
	public static final int appinstall_headline = 2131558557;
	public static final int appinstall_image = 2131558559;
	public static final int appinstall_price = 2131558561;
	public static final int appinstall_stars = 2131558558;
	public static final int appinstall_store = 2131558562;
	public static final int auto = 2131558449;
	public static final int box_count = 2131558475;
	public static final int btn_app_install;
	public static final int btn_app_upgrade;
	public static final int btn_google_sign_in;
	public static final int btn_rate_later;
	public static final int btn_rate_me;
	public static final int button = 2131558476;
	public static final int clip_horizontal = 2131558445;
	public static final int clip_vertical = 2131558446;
	public static final int contentad_advertiser = 2131558568;
	public static final int contentad_body = 2131558567;
	public static final int contentad_call_to_action = 2131558566;
	public static final int contentad_headline = 2131558564;
	public static final int contentad_image = 2131558565;
	public static final int contentad_logo = 2131558569;
	public static final int design_menu_item_action_area = 2131558610;
	public static final int design_menu_item_action_area_stub = 2131558609;
	public static final int design_menu_item_text = 2131558608;
	public static final int design_navigation_view = 2131558607;
	public static final int equal = 2131558454;
	public static final int fab;
	public static final int fb_native_title_layout = 2131558626;
	public static final int fill = 2131558447;
	public static final int fill_horizontal = 2131558448;
	public static final int fill_vertical = 2131558438;
	public static final int fixed = 2131558470;
	public static final int hashtag_title = 2131558699;
	public static final int home_button;
	public static final int icon_only = 2131558465;
	public static final int ifRoom = 2131558462;
	public static final int imageView = 2131558682;
	public static final int inline = 2131558477;
	public static final int login_button;
	public static final int marquee = 2131558451;
	public static final int mini = 2131558450;
	/**
	 * The six native_ad_ blank finals, together with fb_native_ad_choice_icon, take the values
	 * 2131558627 to 2131558633 in the static block, starting with native_ad_title and ending with
	 * native_ad_call_to_action.
	 */
	public static final int native_ad_body;
	public static final int native_ad_call_to_action;
	public static final int native_ad_icon;
	public static final int native_ad_media;
	public static final int native_ad_social_context;
	public static final int native_ad_title;
	public static final int navigation_header_container = 2131558606;
	public static final int never_display = 2131558480;
	public static final int open_graph = 2131558472;
	public static final int page = 2131558473;
	public static final int parallax = 2131558443;
	public static final int parent_signin_layout;
	public static final int parent_view_holder = 2131558571;
	public static final int pin = 2131558444;
	public static final int random = 2131558453;
	public static final int recycler_view;
	public static final int scrollable = 2131558471;
	public static final int seekbar_parent_layout = 2131558593;
	public static final int snackbar_action = 2131558605;
	public static final int snackbar_text = 2131558604;
	public static final int standard = 2131558466;
	public static final int start = 2131558441;
	public static final int stretch = 2131558455;
	public static final int swipe_refresh_news_container;
	public static final int title_layout = 2131558611;
	public static final int touch_outside = 2131558602;
	public static final int unknown = 2131558474;
	public static final int view_count = 2131558707;
	public static final int view_offset_helper = 2131558410;
	public static final int wide = 2131558467;
	public static final int wrap = 2131558456;

	// These ids are assigned at class initialization rather than as compile-time constants
	static {
		// Assignments are sorted by field name, not by value or declaration order; each stores a
		// literal and reads no other field, so their order changes no result and nothing in this
		// block can fail.
		action_clear_cache = 2131558716;
		action_rate_app = 2131558718;
		action_share_app = 2131558717;
		adView_express = 2131558554;
		appBar = 2131558533;
		app_icon = 2131558535;
		back_arrow = 2131558538;
		big_image = 2131558575;
		big_title = 2131558576;
		btn_app_install = 2131558616;
		btn_app_upgrade = 2131558621;
		btn_google_sign_in = 2131558625;
		btn_later = 2131558615;
		btn_rate_later = 2131558619;
		btn_rate_me = 2131558620;
		category_name = 2131558660;
		close_button = 2131558573;
		drawer_layout = 2131558531;
		error_layout = 2131558639;
		error_textview = 2131558640;
		expand_image = 2131558661;
		explore_item_parent = 2131558659;
		fab = 2131558658;
		facebook_share_layout = 2131558696;
		fb_likeView = 2131558683;
		fb_native_ad_choice_icon = 2131558629;
		fragment_container = 2131558544;
		fragment_mylikes_container = 2131558545;
		fragment_parent = 2131558599;
		fragment_title_bar = 2131558537;
		framgment_title = 2131558539;
		hash_parent = 2131558662;
		hashtags = 2131558663;
		home_button = 2131558656;
		like_image = 2131558674;
		like_layout = 2131558673;
		like_text = 2131558675;
		login_button = 2131558624;
		main_container = 2131558552;
		mediacontroller_progress = 2131558595;
		move_to_top = 2131558638;
		native_ad_body = 2131558628;
		native_ad_call_to_action = 2131558633;
		native_ad_icon = 2131558631;
		native_ad_media = 2131558630;
		native_ad_social_context = 2131558632;
		native_ad_title = 2131558627;
		nav_invite = 2131558713;
		nav_like_us = 2131558715;
		nav_mylikes = 2131558710;
		nav_rate = 2131558711;
		nav_send = 2131558714;
		nav_share = 2131558712;
		nav_view = 2131558546;
		no_more_videos_layout = 2131558636;
		others_share_layout = 2131558698;
		parent_layout = 2131558532;
		parent_signin_layout = 2131558622;
		pause = 2131558592;
		play_button_parent = 2131558590;
		play_click_layout = 2131558591;
		play_icon = 2131558577;
		progressbar = 2131558542;
		progressbar_layout = 2131558541;
		promo_image = 2131558613;
		ratingBar = 2131558618;
		recycler_view = 2131558642;
		reply_icon = 2131558601;
		retry_button = 2131558644;
		share_layout = 2131558676;
		share_parent_layout = 2131558695;
		sliding_tabs = 2131558536;
		swipe_refresh_news_container = 2131558643;
		text_dialog = 2131558614;
		text_title = 2131558612;
		time = 2131558596;
		time_current = 2131558594;
		toolbar = 2131558534;
		tv_fullscreen_click = 2131558597;
		user_welcome = 2131558681;
		videoView = 2131558600;
		video_box = 2131558572;
		video_box_parent = 2131558664;
		video_click_parent = 2131558666;
		video_fragment_container = 2131558574;
		video_thumbnail = 2131558667;
		video_title = 2131558665;
		view_pager = 2131558543;
		whatsapp_share_icon = 2131558697;
		youtube_channel_parent = 2131558668;
		youtube_logo_layout = 2131558669;
		// Last assignment; a new blank final field needs its own line in this block, since Java
		// rejects the class if a static final field is left unassigned or assigned twice.
		yt_fullscreen_layout = 2131558672;
	}
}
