package blastfurnace.tasks;

import java.util.HashMap;
import java.util.Map;

import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.ItemContainer;

/**
 * Reads one item container of the player: the inventory or the equipment.
 */
public class InventoryTracker
{
	private static final int INVENTORY_SIZE = 28;
	private static final int GOLDSMITH_GAUNTLETS = 776;
	private static final int ICE_GLOVES = 1580;
	private static final int SMITHS_GLOVES_I = 27031;

	private final Client client;
	private final InventoryID containerId;

	/**
	 * The count of each item id at the last {@link #getInventoryDelta(int)} call for it.
	 */
	private final Map<Integer, Integer> lastCounts = new HashMap<>();

	InventoryTracker(Client client, InventoryID containerId)
	{
		this.client = client;
		this.containerId = containerId;
	}

	/**
	 * Whether the container holds any of the given items.
	 */
	public boolean hasItems(int... itemIds)
	{
		return getCount(itemIds) > 0;
	}

	/**
	 * The total count of the given items in the container.
	 */
	public int getCount(int... itemIds)
	{
		ItemContainer container = client.getItemContainer(containerId);
		if (container == null)
		{
			return 0;
		}

		int count = 0;
		for (int itemId : itemIds)
		{
			count += container.count(itemId);
		}
		return count;
	}

	/**
	 * The change in the item's count since the last call for that id; the first call gives 0.
	 */
	public int getInventoryDelta(int itemId)
	{
		int count = getCount(itemId);
		Integer last = lastCounts.put(itemId, count);
		return last == null ? 0 : count - last;
	}

	public int getFreeSlots()
	{
		ItemContainer container = client.getItemContainer(containerId);
		return INVENTORY_SIZE - (container == null ? 0 : container.getItems().length);
	}

	/**
	 * Whether goldsmith gauntlets are held.
	 */
	public boolean hasGauntlets()
	{
		return hasItems(GOLDSMITH_GAUNTLETS);
	}

	/**
	 * Whether ice gloves or smiths gloves are held.
	 */
	public boolean hasGloves()
	{
		return hasItems(ICE_GLOVES, SMITHS_GLOVES_I);
	}
}
