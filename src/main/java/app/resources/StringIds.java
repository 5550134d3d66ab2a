/*
 * Fixed int identifiers for the app's text entries, such as its name and error messages; being
 * static final, each value is copied into the code that reads it.
 */
package app.resources;

public final class StringIds {
	public static final int app_name = 2131427328;
	public static final int navigation_drawer_open = 2131427329;
	public static final int navigation_drawer_close = 2131427330;
	public static final int youtube_not_installed = 2131427331;
	public static final int youtube_currently_installed = 2131427332;
	public static final int server_client_id = 2131427333;
	public static final int app_exit_message = 2131427334;
	public static final int error_player = 2131427335;
}
