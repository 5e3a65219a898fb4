/*
 * Configures BankTaskBase for mithril: ore 447, bar 2359 (the MITHRIL_BAR id in FurnaceBar), coal
 * threshold from ItemIdLookup.MITHRIL, and mithril ore withdrawal as the fallback step. The ids
 * live in a static array filled when the class loads.
 */
package blastfurnace.tasks;

public class MithrilBarTask extends BankTaskBase
{
	@Override
	protected int getBarId()
	{
		// Index 1 is the bar and index 0 the ore, as initIntConstants sets them.
		return intConstants[1];
	}

	@Override
	public int getOreId()
	{
		return intConstants[0];
	}

	@Override
	protected int getThreshold()
	{
		return ItemIdLookup.MITHRIL.getThreshold();
	}

	@Override
	protected Task2 getFallback()
	{
		return WITHDRAW_MITHRIL_ORE;
	}

	@Override
	public String getTaskName()
	{
		return Strings.mithrilBarTaskName;
	}

	private static void initIntConstants()
	{
		intConstants = new int[2];
		intConstants[0] = 447;
		intConstants[1] = 2359;
	}

	private static int[] intConstants;

	static
	{
		initIntConstants();
	}
}
