package blastfurnace.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.unethicalite.api.commons.Rand;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Turning run on", priority = 1)
public class TurnRunOn extends Task
{
	int randomRunThreshold = intConstants[0];

	@Override
	public boolean run()
	{
		if (isNonZero(Movement.isRunEnabled() ? 1 : 0))
		{
			return intConstants[1] != 0;
		}

		if (isLessThan(Movement.getRunEnergy(), randomRunThreshold))
		{
			return intConstants[1] != 0;
		}

		Movement.toggleRun();
		randomRunThreshold = Rand.nextInt(intConstants[2], intConstants[3]);
		return intConstants[4] != 0;
	}

	private static boolean isLessThan(int a, int b)
	{
		return a < b;
	}

	private static boolean isNonZero(int n)
	{
		return n != 0;
	}

	private static void initIntConstants()
	{
		intConstants = new int[5];
		intConstants[0] = 25;
		intConstants[1] = 0;
		intConstants[2] = 15;
		intConstants[3] = 50;
		intConstants[4] = 1;
	}

	private static int[] intConstants;

	static
	{
		initIntConstants();
	}
}
