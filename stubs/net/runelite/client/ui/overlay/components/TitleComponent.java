// Stand-in of the game client: a centred title line.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;

/** A text line centred in the preferred width. */
public class TitleComponent implements LayoutableRenderableEntity
{
    private String text;
    private Color color = Color.WHITE;
    private Dimension preferredSize = new Dimension();

    public static Builder builder()
    {
        return new Builder();
    }

    public void setPreferredSize(Dimension preferredSize)
    {
        this.preferredSize = preferredSize;
    }

    @Override
    public Dimension render(Graphics2D graphics)
    {
        // Drawn at the graphics origin, because this stub keeps no preferred location, while
        // RuneLite's TitleComponent offsets by it.
        FontMetrics metrics = graphics.getFontMetrics();
        if (text != null)
        {
            TextComponent line = new TextComponent();
            line.setText(text);
            line.setColor(color);
            line.setPosition(new Point((preferredSize.width - metrics.stringWidth(text)) / 2, metrics.getAscent()));
            line.render(graphics);
        }
        return new Dimension(preferredSize.width, metrics.getHeight());
    }

    /** Builds a title. */
    public static class Builder
    {
        private final TitleComponent title = new TitleComponent();

        public Builder text(String text)
        {
            title.text = text;
            return this;
        }

        public Builder color(Color color)
        {
            title.color = color;
            return this;
        }

        public TitleComponent build()
        {
            return title;
        }
    }
}
