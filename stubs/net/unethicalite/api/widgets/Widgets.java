// Stand-in of the game client: widget lookup.
package net.unethicalite.api.widgets;

import net.runelite.api.Client;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;

/** Widget lookup. */
public class Widgets
{
    public static Widget get(WidgetInfo info)
    {
        return Client.current().getWidget(info);
    }
}
