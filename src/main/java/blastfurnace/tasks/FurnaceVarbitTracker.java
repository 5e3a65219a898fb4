package blastfurnace.tasks;

import java.util.Map;

import net.runelite.api.Client;
import net.runelite.api.ItemID;
import net.runelite.api.Varbits;

/**
 * Reads what the blast furnace holds from its varbits.
 */
public class FurnaceVarbitTracker
{
	private static final int INVENTORY_ORE = 27;

	private static final Map<Integer, Integer> VARBITS = Map.ofEntries(
		Map.entry(ItemID.COAL, Varbits.BLAST_FURNACE_COAL),
		Map.entry(ItemID.GOLD_ORE, Varbits.BLAST_FURNACE_GOLD_ORE),
		Map.entry(ItemID.IRON_ORE, Varbits.BLAST_FURNACE_IRON_ORE),
		Map.entry(ItemID.MITHRIL_ORE, Varbits.BLAST_FURNACE_MITHRIL_ORE),
		Map.entry(ItemID.ADAMANTITE_ORE, Varbits.BLAST_FURNACE_ADAMANTITE_ORE),
		Map.entry(ItemID.RUNITE_ORE, Varbits.BLAST_FURNACE_RUNITE_ORE),
		Map.entry(ItemID.GOLD_BAR, Varbits.BLAST_FURNACE_GOLD_BAR),
		Map.entry(ItemID.STEEL_BAR, Varbits.BLAST_FURNACE_STEEL_BAR),
		Map.entry(ItemID.MITHRIL_BAR, Varbits.BLAST_FURNACE_MITHRIL_BAR),
		Map.entry(ItemID.ADAMANTITE_BAR, Varbits.BLAST_FURNACE_ADAMANTITE_BAR),
		Map.entry(ItemID.RUNITE_BAR, Varbits.BLAST_FURNACE_RUNITE_BAR));

	private final Client client;
	private final CoalBag coalBag;

	FurnaceVarbitTracker(Client client, CoalBag coalBag)
	{
		this.client = client;
		this.coalBag = coalBag;
	}

	/**
	 * The count of the item in the furnace; 0 for an item the furnace does not take.
	 */
	public int getVarbitTotal(int itemId)
	{
		Integer varbit = VARBITS.get(itemId);
		return varbit == null ? 0 : client.getVarbitValue(varbit);
	}

	/**
	 * Whether the furnace holds any of the given items.
	 */
	public boolean hasAny(int... itemIds)
	{
		for (int itemId : itemIds)
		{
			if (getVarbitTotal(itemId) > 0)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * The coal per ore that goes onto the belt with a load of ore: the coal bag empties there too,
	 * so the furnace itself must hold only the rest of what the ore needs.
	 */
	public int getBaseLevel()
	{
		return coalBag.getAmount() / INVENTORY_ORE;
	}
}
