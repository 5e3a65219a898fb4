// Stand-in of the game client: the client's colours.
package net.runelite.client.ui;

import java.awt.Color;

/** The client's colours. */
public class ColorScheme
{
    public static final Color BRAND_ORANGE = new Color(220, 138, 0);
    public static final Color BRAND_BLUE = new Color(25, 194, 255);
    public static final Color PROGRESS_COMPLETE_COLOR = new Color(55, 240, 70);
}
