// Stand-in of the game client: something that renders itself.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;

/** Something that renders itself and reports its size. */
public interface LayoutableRenderableEntity
{
    Dimension render(Graphics2D graphics);
}
