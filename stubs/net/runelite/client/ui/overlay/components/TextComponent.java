// Stand-in of the game client: a shadowed text.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;

/** A text with a black shadow, drawn with its baseline at the position. */
public class TextComponent implements LayoutableRenderableEntity
{
    private String text;
    private Point position = new Point();
    private Color color = Color.WHITE;

    public void setText(String text)
    {
        this.text = text;
    }

    public void setPosition(Point position)
    {
        this.position = position;
    }

    public void setColor(Color color)
    {
        this.color = color;
    }

    @Override
    public Dimension render(Graphics2D graphics)
    {
        if (text == null)
        {
            return new Dimension();
        }
        FontMetrics metrics = graphics.getFontMetrics();
        graphics.setColor(Color.BLACK);
        graphics.drawString(text, position.x + 1, position.y + 1);
        graphics.setColor(color);
        // Draws the text as given, so colour tags print literally, unlike RuneLite's
        // TextComponent, which parses them.
        graphics.drawString(text, position.x, position.y);
        return new Dimension(metrics.stringWidth(text), metrics.getHeight());
    }
}
