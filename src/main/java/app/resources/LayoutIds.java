/*
 * Named int ids for layouts, held as public static final fields. Every field except main carries
 * its value in its declaration, so it is a compile-time constant that javac copies into each class
 * reading it. main is a blank final set in the static block.
 */
package app.resources;

public final class LayoutIds {
	public final static int activity_main_drawer = 2131623936;
	public final static int fragment_home_list = 2131623938;
	public final static int fragment_fb_video_list = 2131623939;
	public final static int fragment_mylikes_list = 2131623940;
	public final static int fragment_explore = 2131623941;
	public final static int item_explore_card = 2131623942;
	public final static int item_yt_video_card = 2131623943;
	public final static int item_fb_video_card = 2131623944;
	public final static int item_dummy_card = 2131623945;
	public final static int footer_view = 2131623946;
	public final static int fb_ad_native_unit = 2131623947;
	public final static int admob_ad_app_express = 2131623948;
	public final static int custom_native_player_layout = 2131623949;
	public final static int dialog_app_promo = 2131623950;
	public final static int dialog_app_upgrade = 2131623951;
	public final static int big_notification_layout = 2131623952;
	public final static int media_controller = 2131623953;
	public final static int dialog_banner = 2131623954;
    /**
     * Not a constant expression, so it cannot be a switch case label, and each read goes through
     * this class at run time.
     */
    public final static int main;

	static {
		main = 2131623937;
	}
}
