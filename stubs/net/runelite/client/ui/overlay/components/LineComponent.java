// Stand-in of the game client: a left/right text line.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;

/** A line with a left text and a right-aligned text. */
public class LineComponent implements LayoutableRenderableEntity
{
    private String left;
    private String right;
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
        FontMetrics metrics = graphics.getFontMetrics();
        TextComponent text = new TextComponent();
        text.setText(left);
        text.setPosition(new Point(0, metrics.getAscent()));
        text.render(graphics);
        if (right != null)
        {
            text.setText(right);
            text.setPosition(new Point(preferredSize.width - metrics.stringWidth(right), metrics.getAscent()));
            text.render(graphics);
        }
        // Always one line high here; RuneLite's LineComponent wraps long texts onto further lines
        // and supports per-side colours.
        return new Dimension(preferredSize.width, metrics.getHeight());
    }

    /** Builds a line. */
    public static class Builder
    {
        private final LineComponent line = new LineComponent();

        public Builder left(String left)
        {
            line.left = left;
            return this;
        }

        public Builder right(String right)
        {
            line.right = right;
            return this;
        }

        public LineComponent build()
        {
            return line;
        }
    }
}
