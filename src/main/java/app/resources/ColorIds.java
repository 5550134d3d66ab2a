/*
 * Fixed int identifiers for colours, one constant per colour name, read by other classes as
 * compile-time constants.
 */
package app.resources;

public final class ColorIds {
	public static final int sliding_tab_selected_text_color = 2131361792;
	public static final int sliding_tab_normal_text_color = 2131361793;
	public static final int blue_light = 2131361794;
	public static final int white = 2131361795;
	public static final int red_dark = 2131361796;
	public static final int blue_dark = 2131361797;
}
