package blastfurnace.tasks;

import static blastfurnace.tasks.BlastFurnaceBase.*;
import static blastfurnace.tasks.Scenarios.next;
import static blastfurnace.tasks.Scenarios.started;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import scenario.ScenarioRunner;

class RoutineTest
{
	private static final String AT_BANK = "player 1947 4957 0";
	private static final String NEAR_FURNACE = "player 1942 4966 0";

	@ParameterizedTest
	@CsvSource({
		"GOLD, false, GOLD, ActionSelector",
		"STEEL, false, GOLD, IronOreTask",
		"MITHRIL, false, GOLD, MithrilBarTask",
		"ADAMANTITE, false, GOLD, AdamantiteBarSmeltTask",
		"RUNITE, false, GOLD, RuniteBarTask",
		"GOLD, true, MITHRIL, MithrilOreTask",
		"GOLD, true, ADAMANTITE, AdamantiteOreSmeltTask",
		"GOLD, true, RUNITE, RuniteOreTask",
		"GOLD, true, STEEL, ActionSelector"})
	void configPicksTheRoutine(String bar, boolean hybrid, String hybridBar, String routine) throws Exception
	{
		ScenarioRunner game = started("config barChoice " + bar, "config hybrid " + hybrid, "config hybridChoice " + hybridBar, "tick");
		assertEquals(routine, game.plugin.getController().getState().getClass().getSimpleName());
	}

	@Test
	void goldRoutineWithdrawsGoldOreThenLoadsItAndCollectsTheBars() throws Exception
	{
		ScenarioRunner game = started(AT_BANK, "equipment 1580 776", "bankOpen true", "bank 444x500", "tick");
		assertSame(WITHDRAW_GOLD_ORE, game.plugin.getController().getPending());

		game.play("bankOpen false", "inventory 444x28", "tick");
		assertSame(LOAD_CONVEYOR, game.plugin.getController().getPending());

		game.play("inventory", "varbit BLAST_FURNACE_GOLD_BAR 28", "tick");
		assertSame(COLLECT_BARS, game.plugin.getController().getPending());
	}

	@ParameterizedTest
	@CsvSource({"STEEL, 440", "MITHRIL, 447", "ADAMANTITE, 449", "RUNITE, 451"})
	void barRoutineWithdrawsItsOwnOreThenLoadsIt(String bar, int ore) throws Exception
	{
		ScenarioRunner game = started("config barChoice " + bar, AT_BANK, "equipment 1580", "inventory 12019",
			"bankOpen true", "bank 453x1000 " + ore + "x1000", "varbit BLAST_FURNACE_COAL 200", "tick");
		assertArrayEquals(new int[]{ore}, ((BankWithdrawTask) game.plugin.getController().getPending()).getItemIds());

		game.play("bankOpen false", "inventory 12019 " + ore + "x27", "tick");
		assertSame(LOAD_CONVEYOR, game.plugin.getController().getPending());
	}

	@Test
	void hybridRoutineSmeltsGoldUntilTheFurnaceHasCoalForItsOwnOre() throws Exception
	{
		ScenarioRunner game = started("config hybrid true", "config hybridChoice ADAMANTITE", AT_BANK, "equipment 1580 776",
			"inventory 12019", "bankOpen true", "bank 453x1000 444x1000 449x1000", "varbit BLAST_FURNACE_COAL 51");
		game.plugin.getTaskContext().getCoalBag().onCoalBagFilled();
		game.tick();
		assertSame(WITHDRAW_GOLD_ORE, game.plugin.getController().getPending());

		game.play("varbit BLAST_FURNACE_COAL 52", "tick");
		assertSame(WITHDRAW_ADAMANTITE_ORE, game.plugin.getController().getPending());
	}

	@Test
	void staminasAndVialsAreDepositedAtTheBank() throws Exception
	{
		ScenarioRunner game = started("config barChoice STEEL", AT_BANK, "equipment 1580", "inventory 12019 229",
			"bankOpen true", "bank 453x1000", "tick");
		assertSame(DEPOSIT_ITEMS, game.plugin.getController().resolveTarget());

		game.play("inventory 12019");
		assertSame(WITHDRAW_COAL, game.plugin.getController().resolveTarget());
		assertNull(new BankItemSelector().findWidget(game.plugin.getTaskContext()));
	}

	@Test
	void stateIsReplacedOnlyWhenTheRoutineClassChanges() throws Exception
	{
		ScenarioRunner game = started("config barChoice STEEL", AT_BANK, "equipment 1580", "inventory 12019", "tick");
		FurnaceController controller = game.plugin.getController();
		BlastFurnaceBase first = controller.getState();
		game.tick();
		assertSame(first, controller.getState());

		game.play("config barChoice MITHRIL");
		controller.updateState();
		assertEquals(MithrilBarTask.class, controller.getState().getClass());
		assertNull(controller.getPending());
	}

	@Test
	void barRoutineWithdrawsCoalBelowTheFurnaceCoalLimit() throws Exception
	{
		// Mithril needs 2 coal per ore; with the coal bag empty the furnace must hold 27 x 2.
		String[] atBank = {AT_BANK, "equipment 1580", "inventory 12019", "bankOpen true", "bank 453x1000 447x1000"};
		assertSame(WITHDRAW_COAL, next(new MithrilBarTask(), join(atBank, "varbit BLAST_FURNACE_COAL 53")));
		assertSame(WITHDRAW_MITHRIL_ORE, next(new MithrilBarTask(), join(atBank, "varbit BLAST_FURNACE_COAL 54")));
	}

	@Test
	void hybridCoalLimitCountsTheFullCoalBagAndTheSmithingCape() throws Exception
	{
		// Adamantite needs 3 coal per ore, the full bag brings 1 of them: 26 x 2, or 27 x 2 with a smithing or max cape.
		for (String[] limit : new String[][]{{"equipment 1580 776", "52"}, {"equipment 1580 776 9795", "54"}, {"equipment 1580 776 13280", "54"}})
		{
			for (int coal : new int[]{Integer.parseInt(limit[1]) - 1, Integer.parseInt(limit[1])})
			{
				ScenarioRunner game = started(AT_BANK, limit[0], "inventory 12019", "bankOpen true",
					"bank 453x1000 444x1000 449x1000", "varbit BLAST_FURNACE_COAL " + coal);
				game.plugin.getTaskContext().getCoalBag().onCoalBagFilled();
				Task2 step = new AdamantiteOreSmeltTask().findWidget(game.plugin.getTaskContext());
				assertSame(coal < Integer.parseInt(limit[1]) ? WITHDRAW_GOLD_ORE : WITHDRAW_ADAMANTITE_ORE, step, limit[0] + " coal " + coal);
			}
		}
	}

	@Test
	void barRoutineBranches() throws Exception
	{
		assertSame(OPEN_BANK, next(new IronOreTask(), AT_BANK));
		assertSame(WITHDRAW_COAL_BAG, next(new IronOreTask(), AT_BANK, "bankOpen true"));
		assertSame(WITHDRAW_GLOVES, next(new IronOreTask(), AT_BANK, "bankOpen true", "inventory 12019"));
		assertSame(EQUIP_GLOVES, next(new IronOreTask(), AT_BANK, "inventory 12019 1580"));
		assertSame(LOAD_CONVEYOR, next(new IronOreTask(), NEAR_FURNACE, "equipment 1580", "inventory 12019 453x27"));
		assertSame(EMPTY_COAL_BAG, next(new IronOreTask(), NEAR_FURNACE, "equipment 1580", "inventory 12019"));
		assertSame(COLLECT_BARS, next(new IronOreTask(), "equipment 1580", "inventory 12019", "varbit BLAST_FURNACE_STEEL_BAR 27"));
		assertSame(DEPOSIT_ITEMS, next(new IronOreTask(), AT_BANK, "equipment 1580", "inventory 12019 2353x27", "bankOpen true"));

		ScenarioRunner game = started("config barChoice STEEL", "equipment 1580", "inventory 12019", "varbit BLAST_FURNACE_IRON_ORE 27", "tick");
		assertSame(WAIT_FOR_BARS, game.plugin.getController().getPending());
	}

	@Test
	void hybridRoutineSetUpBranches() throws Exception
	{
		String[] bagAndGloves = {AT_BANK, "inventory 12019", "equipment 1580 776"};
		assertSame(WITHDRAW_MAX_CAPE, next(new MithrilOreTask(), join(bagAndGloves, "bankOpen true", "bank 13280")));
		assertSame(EQUIP_MAX_CAPE, next(new MithrilOreTask(), join(bagAndGloves, "inventory 12019 13280")));
		assertSame(WITHDRAW_SMITHING_CAPE, next(new MithrilOreTask(), join(bagAndGloves, "bankOpen true", "bank 9796")));
		assertSame(EQUIP_SMITHING_CAPE, next(new MithrilOreTask(), join(bagAndGloves, "inventory 12019 9795")));
		assertSame(WITHDRAW_GAUNTLETS, next(new MithrilOreTask(), AT_BANK, "inventory 12019", "equipment 1580", "bankOpen true"));
		assertSame(EQUIP_GAUNTLETS, next(new MithrilOreTask(), AT_BANK, "inventory 12019 776 444x26", "equipment 1580"));
		assertSame(EQUIP_GLOVES, next(new MithrilOreTask(), "inventory 12019 1580", "equipment 776", "varbit BLAST_FURNACE_GOLD_BAR 26"));
		assertSame(CHECK_COAL_BAG, next(new MithrilOreTask(), join(bagAndGloves, "bankOpen true")));
	}

	@Test
	void goldRoutineSetUpBranches() throws Exception
	{
		assertSame(WITHDRAW_GLOVES, next(new ActionSelector(), AT_BANK, "bankOpen true"));
		assertSame(OPEN_BANK, next(new ActionSelector(), AT_BANK));
		assertSame(WITHDRAW_MAX_CAPE, next(new ActionSelector(), AT_BANK, "equipment 1580", "bankOpen true", "bank 13280"));
		assertSame(EQUIP_MAX_CAPE, next(new ActionSelector(), AT_BANK, "equipment 1580", "inventory 13280"));
		assertSame(WITHDRAW_SMITHING_CAPE, next(new ActionSelector(), AT_BANK, "equipment 1580", "bankOpen true", "bank 9795"));
		assertSame(EQUIP_SMITHING_CAPE, next(new ActionSelector(), AT_BANK, "equipment 1580", "inventory 9796"));
		assertSame(WITHDRAW_GAUNTLETS, next(new ActionSelector(), AT_BANK, "equipment 1580", "bankOpen true"));
		assertSame(EQUIP_GAUNTLETS, next(new ActionSelector(), AT_BANK, "equipment 1580", "inventory 776 444x27"));
		assertSame(EQUIP_GLOVES, next(new ActionSelector(), "inventory 1580", "equipment 776", "varbit BLAST_FURNACE_GOLD_BAR 27"));
		assertSame(DEPOSIT_ITEMS, next(new ActionSelector(), AT_BANK, "equipment 1580 776", "inventory 2357x27", "bankOpen true"));
	}

	private static String[] join(String[] lines, String... more)
	{
		String[] all = java.util.Arrays.copyOf(lines, lines.length + more.length);
		System.arraycopy(more, 0, all, lines.length, more.length);
		return all;
	}
}
