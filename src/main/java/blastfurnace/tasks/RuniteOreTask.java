/*
 * Gives BankTaskExtended the same runite ids, threshold and fallback as RuniteBarTask, under its
 * own routine name. The ore and bar ids are kept in a static array that the static block fills
 * once, when the class loads.
 */
package blastfurnace.tasks;

public class RuniteOreTask extends BankTaskExtended
{
	@Override
	protected int getBarId()
	{
		// Index 1 holds the bar id and index 0 the ore id.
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
		return ItemIdLookup.RUNITE.getThreshold();
	}

	@Override
	protected Task2 getFallback()
	{
		return WITHDRAW_RUNITE_ORE;
	}

	@Override
	public String getTaskName()
	{
		return Strings.runiteOreTaskName;
	}

	private static void initIntConstants()
	{
		intConstants = new int[2];
		intConstants[0] = 451;
		intConstants[1] = 2363;
	}

	private static int[] intConstants;

	static
	{
		initIntConstants();
	}
}
