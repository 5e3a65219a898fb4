package blastfurnace.tasks;

/**
 * Items carried to the furnace, with their weight in kg.
 */
public enum FurnaceBar
{
	GOLD_BAR(2357, 1.814),
	COAL(453, 2.267),
	ADAMANTITE_BAR(2361, 2.041),
	ADAMANTITE_ORE(449, 2.721),
	MITHRIL_BAR(2359, 1.587),
	MITHRIL_ORE(447, 1.75);

	private final int itemId;
	private final double weight;

	FurnaceBar(int itemId, double weight)
	{
		this.itemId = itemId;
		this.weight = weight;
	}

	public int getItemId()
	{
		return itemId;
	}

	public double getWeight()
	{
		return weight;
	}
}
