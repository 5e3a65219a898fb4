// Stand-in of the game client: an overlay showing one panel.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.ui.overlay.components.PanelComponent;

/** An overlay showing one panel whose children are added anew every frame. */
public class OverlayPanel extends Overlay
{
    protected final PanelComponent panelComponent = new PanelComponent();

    public OverlayPanel(Plugin plugin)
    {
        super(plugin);
    }

    @Override
    public Dimension render(Graphics2D graphics)
    {
        graphics.translate(8, 8);
        Dimension size = panelComponent.render(graphics);
        graphics.translate(-8, -8);
        panelComponent.getChildren().clear();
        return size;
    }
}
