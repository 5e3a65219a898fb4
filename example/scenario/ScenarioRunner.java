// The client's part for the example: loads the plug-in into the stand-in client, plays a scenario
// file on it and draws every overlay into a PNG.
package scenario;

import blastfurnace.tasks.BankWithdrawTask;
import blastfurnace.tasks.FurnaceController;
import blastfurnace.tasks.ItemInteractTask;
import blastfurnace.tasks.ObjectInteractTask;
import blastfurnace.tasks.WalkTask;
import blastfurnace.tasks.WidgetClickTask;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.minigames.SquireBlastFurnace;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import net.runelite.api.Client;
import net.runelite.api.GameObject;
import net.runelite.api.Item;
import net.runelite.api.Perspective;
import net.runelite.api.Skill;
import net.runelite.api.Varbits;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameObjectSpawned;
import net.runelite.api.events.GameTick;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.WidgetItemOverlay;

public class ScenarioRunner
{
	/**
	 * The scenario lines write straight into this client's public fields, and the plug-in reads
	 * the same object.
	 */
	public final Client client = new Client();
	/**
	 * Binds Client to this one instance, so everything built by this injector, the plug-in
	 * included, sees the state the scenario sets.
	 */
	private final Injector injector = Guice.createInjector(binder -> binder.bind(Client.class).toInstance(client));
	/**
	 * Taken from the same injector the plug-in is loaded through.
	 */
	public final ConfigManager configManager = injector.getInstance(ConfigManager.class);
	private final EventBus eventBus = injector.getInstance(EventBus.class);
	private final PluginManager pluginManager = injector.getInstance(PluginManager.class);
	/**
	 * Loaded when the runner is built, but not started until start() is called; main calls start()
	 * before playing any lines.
	 */
	public final SquireBlastFurnace plugin = pluginManager.loadPlugin(SquireBlastFurnace.class);
	/**
	 * Counts ticks across all play calls, for the log only.
	 */
	private int ticks;

	public void start() throws Exception
	{
		pluginManager.startPlugin(plugin);
	}

	public void stop() throws Exception
	{
		pluginManager.stopPlugin(plugin);
	}

	/**
	 * Plays lines of a scenario; blank lines and lines starting with # are skipped.
	 */
	public void play(String... lines)
	{
		for (String line : lines)
		{
			if (!line.isBlank() && !line.trim().startsWith("#"))
			{
				// Splits on runs of whitespace, so "  tick   3 " gives ["tick", "3"].
				apply(line.trim().split("\\s+"));
			}
		}
	}

	private void apply(String[] w)
	{
		// The first word picks the command. Missing words throw ArrayIndexOutOfBoundsException,
		// and bad numbers throw NumberFormatException, which stops play at that line with every
		// earlier line already applied.
		switch (w[0])
		{
			case "config":
				// The group matches SquireBlastFurnaceConfig's @ConfigGroup; for example, "config
				// barChoice STEEL" stores "STEEL" under barChoice.
				configManager.setConfiguration("squireblastfurnace", w[1], w[2]);
				break;
			case "inventory":
				items(client.inventory, w);
				break;
			case "equipment":
				items(client.equipment, w);
				break;
			case "bank":
				items(client.bank, w);
				break;
			case "bankOpen":
				// parseBoolean yields true only for "true", in any case; every other word closes
				// the bank.
				client.bankOpen = Boolean.parseBoolean(w[1]);
				break;
			case "player":
				client.playerLocation = point(w, 1);
				// Takes the form "player x y plane [moving]"; leaving out the fifth word clears
				// moving.
				client.moving = w.length > 4 && w[4].equals("moving");
				break;
			case "run":
				client.runEnergy = Integer.parseInt(w[1]);
				// "run 80 on" gives 80 energy with run on; any word but "on" turns run off.
				client.runEnabled = w[2].equals("on");
				break;
			case "varbit":
				client.varbits.put(varbit(w[1]), Integer.parseInt(w[2]));
				break;
			case "widget":
				// Takes the form "widget NAME x y width height", with NAME a WidgetInfo constant;
				// a second line for the same widget replaces its rectangle.
				client.widgets.put(WidgetInfo.valueOf(w[1]), new Rectangle(Integer.parseInt(w[2]), Integer.parseInt(w[3]),
					Integer.parseInt(w[4]), Integer.parseInt(w[5])));
				break;
			case "object":
				GameObject object = new GameObject(Integer.parseInt(w[1]), point(w, 2));
				client.objects.add(object);
				// Posting the spawn event lets the plug-in's onGameObjectSpawned cache the object,
				// just as a real spawn would.
				eventBus.post(new GameObjectSpawned(object));
				break;
			case "production":
				client.productionOpen = Boolean.parseBoolean(w[1]);
				break;
			case "weight":
				client.weight = Integer.parseInt(w[1]);
				break;
			case "level":
				client.levels.put(Skill.valueOf(w[1]), Integer.parseInt(w[2]));
				break;
			case "tick":
				// A bare "tick" runs one tick and "tick 3" runs three; a count of 0 or less runs
				// none.
				for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--)
				{
					tick();
				}
				break;
			default:
				throw new IllegalArgumentException("Unknown scenario line: " + String.join(" ", w));
		}
	}

	/**
	 * Replaces the items of a container with the line's items, each an id or id x quantity.
	 */
	private static void items(List<Item> items, String[] w)
	{
		// Cleared first, so each line replaces the container's contents, and a line with no items
		// empties it.
		items.clear();
		for (String token : Arrays.copyOfRange(w, 1, w.length))
		{
			// "453x9" gives id 453 with quantity 9, while "12019" gives quantity 1.
			String[] parts = token.split("x");
			items.add(new Item(Integer.parseInt(parts[0]), parts.length > 1 ? Integer.parseInt(parts[1]) : 1));
		}
	}

	private static WorldPoint point(String[] w, int from)
	{
		return new WorldPoint(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
	}

	private static int varbit(String name)
	{
		try
		{
			// A name made only of digits is taken as the varbit id; any other name must be a
			// public static field of Varbits. A missing field therefore surfaces as an
			// IllegalArgumentException.
			return name.matches("\\d+") ? Integer.parseInt(name) : Varbits.class.getField(name).getInt(null);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalArgumentException("Unknown varbit " + name, e);
		}
	}

	public void tick()
	{
		// Pre-increment, so the first tick prints 1.
		System.out.println("-- tick " + ++ticks);
		// The plug-in's onGameTick handles this: the furnace condition, the controller update,
		// profit tracking and the task manager.
		eventBus.post(new GameTick());
		FurnaceController controller = plugin.getController();
		System.out.println("   routine " + (controller.getState() == null ? null : controller.getState().getClass().getSimpleName())
			+ ", pending step " + describe(controller.getPending()));
	}

	/**
	 * The pending step's kind and target: its name is hidden in this source.
	 */
	private static String describe(Object step)
	{
		// Each known step kind prints its target; any other object, null included, prints through
		// String.valueOf.
		if (step instanceof BankWithdrawTask)
		{
			return "withdraw " + Arrays.toString(((BankWithdrawTask) step).getItemIds());
		}
		if (step instanceof ItemInteractTask)
		{
			return "use item " + Arrays.toString(((ItemInteractTask) step).getItemIds());
		}
		if (step instanceof ObjectInteractTask)
		{
			return "use object " + ((ObjectInteractTask) step).getObjectId();
		}
		if (step instanceof WalkTask)
		{
			return "walk to " + ((WalkTask) step).getDestination();
		}
		if (step instanceof WidgetClickTask)
		{
			return "click widget " + ((WidgetClickTask) step).getWidgetInfo();
		}
		return String.valueOf(step);
	}

	/**
	 * Draws the scene, the inventory, the open bank and the widgets plainly, then every overlay
	 * the plug-in registered; an overlay that throws is reported and skipped, as a client does.
	 */
	public BufferedImage draw()
	{
		// A 765 by 503 canvas, the same size the tests render onto.
		BufferedImage image = new BufferedImage(765, 503, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(62, 53, 41));
		g.fillRect(0, 0, 765, 503);
		g.setColor(Color.WHITE);
		g.fill(Perspective.getCanvasTilePoly(client, LocalPoint.fromWorld(client, client.playerLocation)));
		for (GameObject object : client.objects)
		{
			Shape box = object.getClickbox();
			// Objects without a clickbox are left out; the others get their id written at the
			// box's top-left corner.
			if (box != null)
			{
				g.setColor(Color.GRAY);
				g.draw(box);
				g.drawString(String.valueOf(object.getId()), box.getBounds().x, box.getBounds().y);
			}
		}
		drawItems(g, client.inventory, false);
		if (client.bankOpen)
		{
			// The bank is drawn only while bankOpen is set, though its items stay in place between
			// lines.
			drawItems(g, client.bank, true);
		}
		for (Map.Entry<WidgetInfo, Rectangle> widget : client.widgets.entrySet())
		{
			g.setColor(Color.LIGHT_GRAY);
			g.draw(widget.getValue());
			// The widget's name goes 12 px below the rectangle's bottom edge.
			g.drawString(widget.getKey().name(), widget.getValue().x, widget.getValue().y + widget.getValue().height + 12);
		}
		// Overlays come last, so they draw over the plain scene.
		for (Overlay overlay : injector.getInstance(OverlayManager.class).getOverlays())
		{
			try
			{
				overlay.render(g);
			}
			catch (RuntimeException e)
			{
				System.out.println("overlay " + overlay.getClass().getSimpleName() + " failed: " + e);
			}
		}
		g.dispose();
		return image;
	}

	private static void drawItems(Graphics2D g, List<Item> items, boolean bank)
	{
		for (int i = 0; i < items.size(); i++)
		{
			// Slot rectangles come from WidgetItemOverlay, so items land where the overlays look
			// for them.
			Rectangle slot = bank ? WidgetItemOverlay.bankSlot(i) : WidgetItemOverlay.inventorySlot(i);
			g.setColor(new Color(40, 34, 26));
			g.fill(slot);
			g.setColor(Color.YELLOW);
			g.drawString(String.valueOf(items.get(i).getId()), slot.x + 1, slot.y + 14);
			g.drawString("x" + items.get(i).getQuantity(), slot.x + 1, slot.y + 28);
		}
	}

	public static void main(String[] args) throws Exception
	{
		Path scenario = Path.of(args[0]);
		// Without a second argument, the picture goes to target with the scenario's last extension
		// dropped, so "gold.txt" becomes target/gold.png.
		Path png = args.length > 1 ? Path.of(args[1])
			: Path.of("target", scenario.getFileName().toString().replaceFirst("\\.[^.]*$", "") + ".png");
		ScenarioRunner runner = new ScenarioRunner();
		runner.start();
		runner.play(Files.readAllLines(scenario).toArray(new String[0]));
		// Resolving to an absolute path first gives a parent directory even for a bare file name.
		Files.createDirectories(png.toAbsolutePath().getParent());
		ImageIO.write(runner.draw(), "png", png.toFile());
		System.out.println("picture: " + png);
		// Stopped only after drawing, because shutDown removes the overlays that draw() renders.
		runner.stop();
	}
}
