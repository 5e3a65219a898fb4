// Stand-in of the game client: the overlay base class.
package net.runelite.client.ui.overlay;

import net.runelite.client.plugins.Plugin;
import net.runelite.client.ui.overlay.components.LayoutableRenderableEntity;

/** Something drawn over the game; the stand-in draws every overlay in one pass, whatever its position or layer. */
public abstract class Overlay implements LayoutableRenderableEntity
{
    public Overlay()
    {
    }

    public Overlay(Plugin plugin)
    {
    }

    public void setPosition(OverlayPosition position)
    {
    }

    public void setLayer(OverlayLayer layer)
    {
    }
}
