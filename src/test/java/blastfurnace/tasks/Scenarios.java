package blastfurnace.tasks;

import scenario.ScenarioRunner;

/**
 * Starts the plug-in in the stand-in client, as the example does, and plays scenario lines.
 */
final class Scenarios
{
	static ScenarioRunner started(String... lines) throws Exception
	{
		ScenarioRunner game = new ScenarioRunner();
		game.start();
		game.play(lines);
		return game;
	}

	/**
	 * The step the routine picks from the game state the lines set.
	 */
	static Task2 next(BlastFurnaceBase routine, String... lines) throws Exception
	{
		return routine.findWidget(started(lines).plugin.getTaskContext());
	}
}
