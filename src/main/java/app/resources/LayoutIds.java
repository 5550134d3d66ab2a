package app.resources;

public final class LayoutIds {
	public final static int activity_main_drawer = 2131623936;
    /**
     * Blank final set in the static block, so other classes read it at run time.
     */
    public final static int main;

	static {
		main = 2131623937;
	}
}
