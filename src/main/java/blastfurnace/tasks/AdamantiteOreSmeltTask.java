package blastfurnace.tasks;

public class AdamantiteOreSmeltTask extends BankTaskExtended
{
	@Override
	protected int getBarId()
	{
		return intConstants[1];
	}

	@Override
	public int getOreId()
	{
		return intConstants[0];
	}

	@Override
	protected Task2 getFallback()
	{
		return WITHDRAW_ADAMANTITE_ORE;
	}

	@Override
	protected int getThreshold()
	{
		return ItemIdLookup.ADAMANTITE.getThreshold();
	}

	@Override
	public String getTaskName()
	{
		return Strings.adamantiteOreSmeltTaskName;
	}

	private static void initIntConstants()
	{
		intConstants = new int[2];
		intConstants[0] = 449;
		intConstants[1] = 2361;
	}

	private static int[] intConstants;

	static
	{
		initIntConstants();
	}
}
