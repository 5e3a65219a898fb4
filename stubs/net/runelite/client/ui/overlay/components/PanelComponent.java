// Stand-in of the game client: a panel of stacked lines.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

/** A dark panel laying its children out one under the other. */
public class PanelComponent implements LayoutableRenderableEntity
{
    private static final Color BACKGROUND = new Color(30, 30, 30, 200);

    private final List<LayoutableRenderableEntity> children = new ArrayList<>();
    private Dimension preferredSize = new Dimension(129, 0);
    private Rectangle border = new Rectangle(4, 4, 4, 4);

    public void setPreferredSize(Dimension preferredSize)
    {
        this.preferredSize = preferredSize;
    }

    public void setBorder(Rectangle border)
    {
        this.border = border;
    }

    public List<LayoutableRenderableEntity> getChildren()
    {
        return children;
    }

    @Override
    public Dimension render(Graphics2D graphics)
    {
        // Every child gets the same row, font height plus 2, whatever it returns, unlike
        // RuneLite's panel, which places children by their rendered size.
        int line = graphics.getFontMetrics().getHeight() + 2;
        Dimension inner = new Dimension(preferredSize.width - border.x - border.width, line - 2);
        Dimension size = new Dimension(preferredSize.width, border.y + border.height + children.size() * line);
        graphics.setColor(BACKGROUND);
        graphics.fillRect(0, 0, size.width, size.height);
        int y = border.y;
        for (LayoutableRenderableEntity child : children)
        {
            if (child instanceof TitleComponent)
            {
                ((TitleComponent) child).setPreferredSize(inner);
            }
            else if (child instanceof LineComponent)
            {
                ((LineComponent) child).setPreferredSize(inner);
            }
            graphics.translate(border.x, y);
            child.render(graphics);
            graphics.translate(-border.x, -y);
            y += line;
        }
        return size;
    }
}
