/*
 * Runs the blast furnace plug-in. On start it records the start time, registers its overlays and
 * queues its task set in the TaskManager; on stop it undoes both and resets the controller and the
 * profit tracker. Each game tick it first marks the furnace condition as enabled when the furnace
 * varbits show any ore, then updates the controller's state, tracks profit and runs the task
 * manager, in that order. Spawned game objects are cached for later lookup.
 */
package gg.normetro.minigames;

import blastfurnace.tasks.BankCoalBag;
import blastfurnace.tasks.DefaultStep;
import blastfurnace.tasks.EquipGauntlets;
import blastfurnace.tasks.FurnaceController;
import blastfurnace.tasks.GameObjectCache;
import blastfurnace.tasks.InventoryCountOverlay;
import blastfurnace.tasks.ItemOutlineOverlay;
import blastfurnace.tasks.ObjectOutlineOverlay;
import blastfurnace.tasks.ProfitTracker;
import blastfurnace.tasks.SelectedItemOverlay;
import blastfurnace.tasks.TaskContext;
import blastfurnace.tasks.TileOutlineOverlay;
import blastfurnace.tasks.TurnRunOn;
import blastfurnace.tasks.WidgetOutlineOverlay;

import com.google.inject.Inject;
import com.google.inject.Provides;
import com.google.inject.Singleton;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.minigames.overlays.StatisticsOverlay;

import java.time.Instant;
import java.util.List;

import lombok.Getter;

import net.runelite.api.ItemID;
import net.runelite.api.events.GameObjectSpawned;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;

@PluginDescriptor(name = "Squire Blast Furnace", description = "Smelts bars at the blast furnace")
@Singleton
public class SquireBlastFurnace extends Plugin
{
	@Inject
	private SquireBlastFurnaceConfig config;

	@Inject
	private OverlayManager overlayManager;

	@Inject
	private GameObjectCache gameObjectCache;

	@Inject
	private ProfitTracker profitTracker;

	/**
	 * Exposed so that callers such as the scenario runner can read the current routine and the
	 * pending step.
	 */
	@Inject
	@Getter
	private FurnaceController controller;

	@Inject
	@Getter
	private TaskContext taskContext;

	/**
	 * Built here, not injected, so each plug-in instance owns its own task list, which startUp
	 * fills and shutDown clears.
	 */
	@Getter
	private final TaskManager manager = new TaskManager();

	@Getter
	private Instant started;

	/**
	 * Keeps the exact instances added, so that shutDown removes those same objects; it stays null
	 * until startUp has run, so shutDown needs startUp first.
	 */
	private List<Overlay> overlays;

	@Provides
	SquireBlastFurnaceConfig provideConfig(ConfigManager configManager)
	{
		return configManager.getConfig(SquireBlastFurnaceConfig.class);
	}

	public boolean isPaintDisabled()
	{
		return config.disablePaint();
	}

	@Override
	protected void startUp()
	{
		started = Instant.now();
		// Each overlay is taken from the plug-in's injector, so it receives the same injected
		// collaborators as the plug-in.
		overlays = List.of(
			injector.getInstance(StatisticsOverlay.class),
			injector.getInstance(InventoryCountOverlay.class),
			injector.getInstance(ItemOutlineOverlay.class),
			injector.getInstance(SelectedItemOverlay.class),
			injector.getInstance(ObjectOutlineOverlay.class),
			injector.getInstance(TileOutlineOverlay.class),
			injector.getInstance(WidgetOutlineOverlay.class));
		overlays.forEach(overlayManager::add);

		// Tasks are queued in this order: run toggling, then gauntlets, then coal-bag banking,
		// then the default step.
		manager.add(injector.getInstance(TurnRunOn.class));
		manager.add(injector.getInstance(EquipGauntlets.class));
		manager.add(injector.getInstance(BankCoalBag.class));
		manager.add(injector.getInstance(DefaultStep.class));
	}

	@Override
	protected void shutDown()
	{
		overlays.forEach(overlayManager::remove);
		manager.clear();
		// Clears the routine state and the profit totals, so a restart begins fresh rather than
		// resuming the last run.
		controller.reset();
		profitTracker.reset();
	}

	@Subscribe
	public void onGameTick(GameTick tick)
	{
		// Only ore varbits count here: a furnace that holds just coal or finished bars leaves the
		// condition disabled.
		taskContext.getFurnaceCondition().setEnabled(taskContext.getFurnaceHandler().hasAny(ItemID.GOLD_ORE,
			ItemID.IRON_ORE, ItemID.MITHRIL_ORE, ItemID.ADAMANTITE_ORE, ItemID.RUNITE_ORE));
		// The condition is set first, so any of the later calls that read it see this tick's
		// value.
		controller.updateState();
		profitTracker.trackItems();
		manager.run();
	}

	@Subscribe
	public void onGameObjectSpawned(GameObjectSpawned event)
	{
		gameObjectCache.addObject(event.getGameObject());
	}
}
