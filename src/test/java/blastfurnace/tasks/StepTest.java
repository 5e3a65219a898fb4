package blastfurnace.tasks;

import static blastfurnace.tasks.BlastFurnaceBase.*;
import static blastfurnace.tasks.Scenarios.started;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import scenario.ScenarioRunner;

class StepTest
{
	private static List<String> actions(Task2 step, boolean done, String... lines) throws Exception
	{
		ScenarioRunner game = started(lines);
		assertEquals(done, step.execute(game.plugin.getTaskContext()));
		return game.client.actions;
	}

	@Test
	void eachKindOfStepAsksTheGameForItsAction() throws Exception
	{
		assertEquals(List.of("walk to (1940, 4962, 0)"), actions(WAIT_FOR_BARS, true));
		assertEquals(List.of("withdraw all 453 DEFAULT"), actions(WITHDRAW_COAL, true, "bankOpen true", "bank 440x5 453x9"));
		assertEquals(List.of("widget BANK_DEPOSIT_INVENTORY op 0"), actions(DEPOSIT_ITEMS, true, "widget BANK_DEPOSIT_INVENTORY 1 2 3 4"));
		assertEquals(List.of("object 9100 op 0"), actions(LOAD_CONVEYOR, true, "object 9100 1943 4967 0"));
		assertEquals(List.of("production: choose previous option"),
			actions(LOAD_CONVEYOR, true, "object 9100 1943 4967 0", "production true"));
		assertTrue(actions(EQUIP_GAUNTLETS, true, "inventory 12019 776").get(0).startsWith("item 776 "));
	}

	@Test
	void stepsWhoseTargetIsMissingDoNothing() throws Exception
	{
		assertEquals(List.of(), actions(WITHDRAW_COAL, false, "bankOpen true", "bank 440x5"));
		assertEquals(List.of(), actions(DEPOSIT_ITEMS, false));
		assertEquals(List.of(), actions(LOAD_CONVEYOR, false, "object 9092 1940 4963 0"));
		assertEquals(List.of(), actions(EQUIP_GAUNTLETS, false, "inventory 12019"));
	}

	@Test
	void furnaceConditionIsNearWithinOneTileAndHasStaminaWithoutStaminasInUse() throws Exception
	{
		ScenarioRunner game = started("player 1943 4968 0");
		FurnaceCondition condition = game.plugin.getTaskContext().getFurnaceCondition();
		assertTrue(condition.isNearFurnace());
		game.play("player 1944 4967 0");
		assertFalse(condition.isNearFurnace());
		game.play("player 1942 4967 1");
		assertFalse(condition.isNearFurnace());
		assertTrue(condition.hasStaminaSurplus());
	}
}
