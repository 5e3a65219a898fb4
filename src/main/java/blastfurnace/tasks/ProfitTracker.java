package blastfurnace.tasks;

import java.time.Duration;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.Getter;

import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.ItemContainer;
import net.runelite.api.ItemID;
import net.unethicalite.api.items.Equipment;

/**
 * The {@code ProfitTracker} class is responsible for tracking profit and
 * the values shown on the overlay.
 */
@Singleton
public class ProfitTracker
{
	/**
	 * Maps bar IDs to item counts.
	 */
	private final Map<Integer, Integer> itemCounts = new HashMap<>();

	/**
	 * The instant that the profit tracker began tracking.
	 */
	private Instant startTime;

	/**
	 * The current bank's {@link ItemContainer}.
	 */
	private ItemContainer bank;

	/**
	 * The RuneLite client.
	 */
	@Inject
	private Client client;

	@Inject
	private FurnaceController furnaceController;

	@Inject
	private TaskContext source;

	/**
	 * The number of bars smelted.
	 */
	@Getter
	private int barsSmelted = 0;

	/**
	 * The number of items smelted per hour.
	 */
	@Getter
	private int itemsPerHour = 0;

	/**
	 * The profit per hour.
	 */
	@Getter
	private int profitPerHour = 0;

	/**
	 * Records a smelt.
	 * If item 24736 is equipped, the number of bars smelted is incremented by two.
	 */
	public void recordSmelt()
	{
		if (Equipment.contains(24736)) {
			barsSmelted += 2;
		} else {
			barsSmelted++;
		}
	}

	/**
	 * Tracks the number of bars gained, based on the inventory delta of each bar type.
	 */
	public void trackItems()
	{
		var items = new int[] {
			ItemID.GOLD_BAR,
			ItemID.STEEL_BAR,
			ItemID.MITHRIL_BAR,
			ItemID.ADAMANTITE_BAR,
			ItemID.RUNITE_BAR
		};

		for (int i : items) {
			int diff = this.source.getInventoryHandler().getInventoryDelta(i);
			// Only gains are added, so bars leaving the inventory never lower the total.
			if (diff > 0) {
				itemCounts.put(i, itemCounts.getOrDefault(i, 0) + diff);
			}
		}
	}

	/**
	 * Calculates the total value of all smelted bars.
	 *
	 * @return The total value of all smelted bars.
	 */
	public double getTotalValue()
	{
		double value = 0;
		for (int i : itemCounts.keySet())
		{
			int count = itemCounts.getOrDefault(i, 0);
			// Keys come only from trackItems, so each is one of the five bar ids above.
			value += OreEntry.findByItemId(i).getExperience() * count;
		}

		// Reading the total also refreshes profitPerHour and starts the clock on the first call.
		updateProfitRate(value);

		return value;
	}

	/**
	 * Calculates the total count of all smelted bars.
	 *
	 * @return The total count of all smelted bars.
	 */
	public int getTotalCount()
	{
		int count = 0;
		for (int i : itemCounts.keySet()) {
			count += itemCounts.getOrDefault(i, 0);
		}

		// Reading the count also refreshes itemsPerHour and starts the clock on the first call.
		updateItemRate(count);

		return count;
	}

	/**
	 * Resets the profit tracker, clearing all recorded items, the bar count and the start time.
	 */
	public void reset()
	{
		itemCounts.clear();
		barsSmelted = 0;
		// The per-hour rates are not cleared; they keep their last values until a later read with
		// nonzero elapsed time.
		startTime = null;
	}

	/**
	 * Calculates the profit per hour based on the total value and elapsed time.
	 * The method calculates the elapsed time since the start of the profit tracker
	 * and uses it to calculate the profit per hour.
	 *
	 * @param value The total value of all smelted bars.
	 */
	private void updateProfitRate(double value)
	{
		var now = Instant.now();
		if (startTime == null) {
			startTime = now;
		}

		var diff = Duration.between(startTime, now);
		// Milliseconds are cut to whole seconds before conversion: 5400 ms gives 5 s, about
		// 0.00139 h. Under one second gives zero. 90 minutes is 1.5 h, so a value of 3000 yields
		// 2000 per hour.
		double time = diff.toMillis() / 1000L / 3600.0;

		// A zero or negative span leaves the previous rate unchanged.
		if (!diff.isNegative() && Double.compare(time, 0) != 0) {
			profitPerHour = (int) Math.floor(value / time);
		}
	}

	/**
	 * Calculates the items per hour based on the count and elapsed time.
	 * The method calculates the elapsed time since the start of the profit tracker
	 * and uses it to calculate the items per hour.
	 *
	 * @param count The total item count of all smelted bars.
	 */
	private void updateItemRate(int count)
	{
		var now = Instant.now();
		if (startTime == null) {
			startTime = now;
		}

		var diff = Duration.between(startTime, now);
		double time = diff.toMillis() / 1000L / 3600.0;

		if (!diff.isNegative() && Double.compare(time, 0) != 0) {
			itemsPerHour = (int) Math.floor(count / time);
		}
	}

	/**
	 * Retrieves the current bank's {@link ItemContainer}.
	 *
	 * @return The InventoryID.BANK's {@link ItemContainer}, or the last one seen.
	 */
	private ItemContainer getBank()
	{
		ItemContainer bank = this.client.getItemContainer(InventoryID.BANK);
		if (bank != null) {
			// Keeps the last bank seen, so counts survive the bank closing; before any bank is
			// seen this returns null.
			return this.bank = bank;
		}

		return this.bank;
	}

	/**
	 * Counts the number of items in the bank based on the ore entry.
	 *
	 * @param entry The ore entry.
	 * @return The number of items in the bank.
	 */
	private int countInBank(OreEntry entry)
	{
		var bank = getBank();
		if (bank == null) {
			return 0;
		}

		int count = bank.count(entry.getItemId());
		if (entry.getTertiaryId() != 0) {
			// tertiaryId is used as coal per item, capping the count by coal. For example, 100
			// ore, 150 coal and a tertiaryId of 2 give min(100, 75) = 75. Zero means no coal
			// limit.
			count = Math.min(count, bank.count(ItemID.COAL) / entry.getTertiaryId());
		}

		return count;
	}

	/**
	 * Calculates the value of an item based on the item ID.
	 *
	 * @param itemId The item ID.
	 * @return The value of the item.
	 */
	private double getItemValue(int itemId)
	{
		return getEntryValue(OreEntry.findByItemId(itemId));
	}

	/**
	 * Returns the number of potential items based on the {@link BlastFurnaceBase} state.
	 */
	public int getPotentialCount()
	{
		var state = furnaceController.getState();

		// BankTaskExtended is tested first so it counts gold ore plus its own ore. A null state
		// gives 0.
		if (state instanceof BankTaskExtended) {
			var extended = (BankTaskExtended) state;
			return countItem(ItemID.GOLD_ORE) + countItem(extended.getOreId());
		} else if (state instanceof BankTaskBase) {
			var base = (BankTaskBase) state;
			return countItem(base.getOreId());
		} else if (state instanceof ActionSelector) {
			return countItem(ItemID.GOLD_ORE);
		}

		return 0;
	}

	/**
	 * Returns the potential value of the items based on the {@link BlastFurnaceBase} state.
	 */
	public double getPotentialValue()
	{
		var state = furnaceController.getState();

		if (state instanceof BankTaskExtended) {
			var extended = (BankTaskExtended) state;
			return getItemValue(ItemID.GOLD_ORE) + getItemValue(extended.getOreId());
		} else if (state instanceof BankTaskBase) {
			var base = (BankTaskBase) state;
			return getItemValue(base.getOreId());
		} else if (state instanceof ActionSelector) {
			return getItemValue(ItemID.GOLD_ORE);
		}

		return 0;
	}

	/**
	 * Calculates the value of an ore entry based on the entry.
	 *
	 * @param entry The ore entry.
	 * @return The value of the ore entry.
	 */
	private double getEntryValue(OreEntry entry)
	{
		return countInBank(entry) * entry.getExperience();
	}

	/**
	 * Counts the number of items in the bank based on the item ID.
	 *
	 * @param itemId The item ID.
	 * @return The number of items in the bank.
	 */
	private int countItem(int itemId)
	{
		return countInBank(OreEntry.findByItemId(itemId));
	}
}
