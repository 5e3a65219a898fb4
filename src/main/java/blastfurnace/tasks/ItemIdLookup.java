package blastfurnace.tasks;

/**
 * One entry per routine: the ore it smelts and the coal each ore needs.
 */
public enum ItemIdLookup
{
	GOLD(444, 0),
	STEEL(440, 1),
	MITHRIL(447, 2),
	ADAMANTITE(449, 3),
	RUNITE(451, 4);

	private final int itemId;
	private final int threshold;

	ItemIdLookup(int itemId, int threshold)
	{
		this.itemId = itemId;
		this.threshold = threshold;
	}

	public int getThreshold()
	{
		return threshold;
	}

	/**
	 * Returns the ore id of the entry whose name the task name holds, or -1 when none does.
	 */
	public static int getItemId(String taskName)
	{
		for (ItemIdLookup entry : values())
		{
			if (taskName.toUpperCase().contains(entry.name()))
			{
				return entry.itemId;
			}
		}
		return -1;
	}
}
