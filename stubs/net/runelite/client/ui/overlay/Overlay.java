// Stand-in of the game client: the overlay base class.
package net.runelite.client.ui.overlay;

import net.runelite.client.plugins.Plugin;
import net.runelite.client.ui.overlay.components.LayoutableRenderableEntity;

/** Something drawn over the game. */
public abstract class Overlay implements LayoutableRenderableEntity
{
    private OverlayPosition position = OverlayPosition.TOP_LEFT;
    private OverlayLayer layer = OverlayLayer.ABOVE_SCENE;

    public Overlay()
    {
    }

    public Overlay(Plugin plugin)
    {
    }

    public OverlayPosition getPosition()
    {
        return position;
    }

    public void setPosition(OverlayPosition position)
    {
        this.position = position;
    }

    public OverlayLayer getLayer()
    {
        return layer;
    }

    public void setLayer(OverlayLayer layer)
    {
        this.layer = layer;
    }
}
