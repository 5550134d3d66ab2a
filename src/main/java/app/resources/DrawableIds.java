/*
 * Named int ids; only ic_launcher is assigned at class initialization rather than inlined.
 */
package app.resources;

public final class DrawableIds {
	public static final int ic_launcher;
	public static final int ic_ad_choices = 2130903040;
	public static final int video_placeholder = 2130903042;

	static {
		ic_launcher = 2130903041;
	}
}
