/*
 * Configures BankTaskBase for the routine whose ore is 440, the ore of ItemIdLookup.STEEL. It
 * draws its coal threshold from that entry and withdraws iron ore when it has nothing better to
 * do. The ore and bar ids sit in a static array filled once when the class loads.
 */
package blastfurnace.tasks;

public class IronOreTask extends BankTaskBase
{
	@Override
	protected int getBarId()
	{
		// Index 1 holds the bar id and index 0 the ore id, as set in initIntConstants.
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
		return ItemIdLookup.STEEL.getThreshold();
	}

	@Override
	protected Task2 getFallback()
	{
		return WITHDRAW_IRON_ORE;
	}

	@Override
	public String getTaskName()
	{
		return Strings.ironOreTaskName;
	}

	private static void initIntConstants()
	{
		intConstants = new int[2];
		intConstants[0] = 440;
		intConstants[1] = 2353;
	}

	private static int[] intConstants;

	/**
	 * The field above has no initializer, so nothing overwrites the array this block fills.
	 */
	static
	{
		initIntConstants();
	}
}
