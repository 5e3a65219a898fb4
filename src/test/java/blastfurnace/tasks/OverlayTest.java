/*
 * Checks the plug-in's overlays by playing short scenarios and counting pixels of an expected
 * colour inside a known screen box. One case each covers the tile, object, widget, bank-item and
 * inventory-item highlights for the pending step. Another compares the coal-bag count against a
 * reference text drawn in isolation, and a third checks the statistics panel's totals and that it
 * hides when painting is off. Every scenario starts from Scenarios.started, which returns a runner
 * that has already been started.
 */
package blastfurnace.tasks;

import static blastfurnace.tasks.Scenarios.started;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.minigames.overlays.StatisticsOverlay;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.WidgetItemOverlay;
import net.runelite.client.ui.overlay.components.TextComponent;

import org.junit.jupiter.api.Test;

import scenario.ScenarioRunner;

class OverlayTest
{
	/**
	 * The player's tile for the banking cases; the bank object below is placed one tile east of
	 * it.
	 */
	private static final String AT_BANK = "player 1947 4957 0";

	/**
	 * Draws only the overlays of the given class, onto a fresh transparent canvas the size of the
	 * client, so other overlays cannot add pixels of the same colour.
	 */
	private static BufferedImage render(ScenarioRunner game, Class<? extends Overlay> type)
	{
		BufferedImage image = new BufferedImage(765, 503, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = image.createGraphics();
		game.plugin.getInjector().getInstance(OverlayManager.class).getOverlays().stream().filter(type::isInstance)
			.forEach(overlay -> overlay.render(graphics));
		graphics.dispose();
		return image;
	}

	private static int pixels(BufferedImage image, Color color, Rectangle area)
	{
		int count = 0;
		// The box is half-open: x runs from area.x to area.x + width - 1, and y likewise.
		for (int x = area.x; x < area.x + area.width; x++)
		{
			for (int y = area.y; y < area.y + area.height; y++)
			{
				// Compares RGB only, masking off alpha, so a partly transparent pixel of the right
				// colour still counts.
				count += (image.getRGB(x, y) & 0xFFFFFF) == (color.getRGB() & 0xFFFFFF) ? 1 : 0;
			}
		}
		return count;
	}

	@Test
	void pendingStepIsHighlightedByTheOverlayOfItsKind() throws Exception
	{
		// The player's tile is drawn at (256, 260), 16 px a tile, north up.
		ScenarioRunner game = started("config barChoice STEEL", "player 1945 4960 0", "equipment 1580", "inventory 12019",
			"varbit BLAST_FURNACE_IRON_ORE 27", "tick");
		// The WAIT_FOR_BARS tile, 1940 4962, is 5 tiles west and 2 north of the player, so it sits
		// 80 px left and 32 px up: centre (176, 228), which a 16 px tile spans from 168 to 184 and
		// from 220 to 236.
		assertTrue(pixels(render(game, TileOutlineOverlay.class), ColorScheme.PROGRESS_COMPLETE_COLOR, new Rectangle(168, 220, 17, 17)) > 0);
		// At 4990 the tile lies 28 tiles south, so it is drawn 448 px lower, near y 708, below the
		// 503 px canvas.
		game.play("player 1940 4990 0"); // the tile is now in the scene but off screen
		assertEquals(0, pixels(render(game, TileOutlineOverlay.class), ColorScheme.PROGRESS_COMPLETE_COLOR, new Rectangle(0, 0, 765, 503)));

		game = started("config barChoice STEEL", AT_BANK, "object 26707 1948 4957 0", "equipment 1580", "inventory 12019", "tick");
		// The bank object is one tile east: centre (272, 260), which spans 264 to 280 by 252 to
		// 268.
		assertTrue(pixels(render(game, ObjectOutlineOverlay.class), Color.BLUE, new Rectangle(264, 252, 17, 17)) > 0);

		game = started("config barChoice STEEL", AT_BANK, "equipment 1580", "inventory 12019 2353x27", "bankOpen true",
			"widget BANK_DEPOSIT_INVENTORY 400 300 30 20", "tick");
		// Drawing the outline of a 30 by 20 rectangle covers x 400 to 430 and y 300 to 320, hence
		// a 31 by 21 box.
		assertTrue(pixels(render(game, WidgetOutlineOverlay.class), ColorScheme.BRAND_BLUE, new Rectangle(400, 300, 31, 21)) > 0);

		game = started("config barChoice STEEL", AT_BANK, "equipment 1580", "inventory 12019", "bankOpen true", "bank 440x9 453x9", "tick");
		BufferedImage bank = render(game, ItemOutlineOverlay.class);
		// Bank slot 0 holds ore 440 and slot 1 holds coal 453; only the coal slot must be
		// highlighted.
		assertEquals(0, pixels(bank, ColorScheme.BRAND_ORANGE, WidgetItemOverlay.bankSlot(0)));
		assertTrue(pixels(bank, ColorScheme.BRAND_ORANGE, WidgetItemOverlay.bankSlot(1)) > 0);

		game = started("config barChoice STEEL", AT_BANK, "inventory 12019 1580", "tick");
		BufferedImage inventory = render(game, SelectedItemOverlay.class);
		// Inventory slot 0 holds 12019 and slot 1 holds 1580, the glove id of EQUIP_GLOVES; only
		// slot 1 must be highlighted.
		assertEquals(0, pixels(inventory, ColorScheme.BRAND_ORANGE, WidgetItemOverlay.inventorySlot(0)));
		assertTrue(pixels(inventory, ColorScheme.BRAND_ORANGE, WidgetItemOverlay.inventorySlot(1)) > 0);
	}

	@Test
	void coalBagCountIsWrittenOverTheBag() throws Exception
	{
		ScenarioRunner game = started("inventory 453 12019", "tick");
		// Filling sets the bag to its capacity of 27, which is the text expected over the bag's
		// slot.
		game.plugin.getTaskContext().getCoalBag().onCoalBagFilled();

		// The reference image holds just the text, drawn by the same component at the same spot,
		// so the whole-canvas comparison also fails if the overlay draws anything else.
		BufferedImage expected = new BufferedImage(765, 503, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = expected.createGraphics();
		Rectangle slot = WidgetItemOverlay.inventorySlot(1);
		TextComponent text = new TextComponent();
		text.setText("27");
		text.setColor(ColorScheme.BRAND_ORANGE);
		text.setPosition(new Point(slot.x - 1, slot.y + 8));
		text.render(graphics);
		graphics.dispose();

		BufferedImage actual = render(game, InventoryCountOverlay.class);
		assertArrayEquals(expected.getRGB(0, 0, 765, 503, null, 0, 765), actual.getRGB(0, 0, 765, 503, null, 0, 765));
	}

	@Test
	void statisticsPanelCountsTheBarsAndHidesWithPaintOff() throws Exception
	{
		// Twenty-seven bars appear between the first tick and the second.
		ScenarioRunner game = started("inventory 12019", "tick", "inventory 12019 2353x27", "tick");
		ProfitTracker tracker = game.plugin.getInjector().getInstance(ProfitTracker.class);
		assertEquals(27, tracker.getTotalCount());
		// 27 bars at 17.5 each totals 472.5.
		assertEquals(27 * 17.5, tracker.getTotalValue());
		// Any opacity at (10, 10) shows that the panel drew there.
		assertTrue(new Color(render(game, StatisticsOverlay.class).getRGB(10, 10), true).getAlpha() > 0);

		game.play("config disablePaint true");
		// Turning paint off through the config must leave that pixel fully transparent.
		assertEquals(0, new Color(render(game, StatisticsOverlay.class).getRGB(10, 10), true).getAlpha());
	}
}
