package blastfurnace.tasks;

import static blastfurnace.tasks.Scenarios.started;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import org.junit.jupiter.api.Test;

import scenario.ScenarioRunner;

class ProfitTest
{
	private static ProfitTracker tracker(ScenarioRunner game)
	{
		return game.plugin.getInjector().getInstance(ProfitTracker.class);
	}

	@Test
	void potentialBarsInTheBankAreCappedByItsCoal() throws Exception
	{
		String bank = "bank 440x100 444x50 447x100 453x60";
		ScenarioRunner game = started("config barChoice STEEL", "bankOpen true", bank, "tick");
		assertEquals(60, tracker(game).getPotentialCount());
		assertEquals(60 * 17.5, tracker(game).getPotentialValue());

		game = started("config hybrid true", "config hybridChoice MITHRIL", "bankOpen true", bank, "tick");
		assertEquals(50 + 30, tracker(game).getPotentialCount());
		assertEquals(50 * 56.2 + 30 * 30.0, tracker(game).getPotentialValue());

		game = started("bankOpen true", bank, "tick");
		assertEquals(50, tracker(game).getPotentialCount());
		game.play("bankOpen false");
		assertEquals(50, tracker(game).getPotentialCount());
		assertEquals(50 * 56.2, tracker(game).getPotentialValue());

		assertEquals(0, tracker(started()).getPotentialCount());
	}

	@Test
	void smeltCountsTwoBarsWhileItem24736IsWorn() throws Exception
	{
		ScenarioRunner game = started();
		tracker(game).recordSmelt();
		assertEquals(1, tracker(game).getBarsSmelted());
		game.play("equipment 24736");
		tracker(game).recordSmelt();
		assertEquals(3, tracker(game).getBarsSmelted());
	}

	@Test
	void onlyBarsGainedSinceStartAreCounted() throws Exception
	{
		ScenarioRunner game = started("inventory 2357x5 2353x3", "tick", "inventory 2357x9", "tick", "inventory", "tick",
			"inventory 2353x27 2363x1", "tick");
		assertEquals(4 + 27 + 1, tracker(game).getTotalCount());
		assertEquals(4 * 56.2 + 27 * 17.5 + 50.0, tracker(game).getTotalValue());

		tracker(game).reset();
		assertEquals(0, tracker(game).getTotalCount());
	}

	@Test
	void hourlyRatesCountWholeSecondsSinceTheFirstRead() throws Exception
	{
		ScenarioRunner game = started("tick", "inventory 2353x2", "tick");
		ProfitTracker tracker = tracker(game);
		long start = System.nanoTime();
		assertEquals(2, tracker.getTotalCount());
		assertEquals(35.0, tracker.getTotalValue());
		assertEquals(0, tracker.getItemsPerHour());
		Thread.sleep(1100);
		tracker.getTotalCount();
		tracker.getTotalValue();
		// The tracker's clock ran inside this one: under 2 s here means 1 whole second there.
		assumeTrue(System.nanoTime() - start < 2_000_000_000L);
		assertEquals(2 * 3600, tracker.getItemsPerHour());
		assertEquals(35 * 3600, tracker.getProfitPerHour());
	}

	@Test
	void messagesFormatUnitsThousandsAndMillions()
	{
		assertNotEquals(Messages.formatCount(99998), Messages.formatCount(99999));
		assertEquals(Messages.formatCount(2345000), Messages.formatCount(2345999));
		assertNotEquals(Messages.formatCount(2345999), Messages.formatCount(2346000));
		assertEquals(Messages.formatCount(12000000), Messages.formatCount(12999999));
		assertNotEquals(Messages.formatCount(12999999), Messages.formatCount(13000000));
		assertNotEquals(Messages.formatCount(99999), Messages.formatCount(100000));
		assertEquals(Messages.formatCount(1999), Messages.formatValue(1999.9));
	}

	@Test
	void oreEntryIsFoundByOreOrBar()
	{
		assertSame(OreEntry.findByItemId(447), OreEntry.findByItemId(2359));
		assertEquals(2, OreEntry.findByItemId(2359).getTertiaryId());
		assertEquals(56.2, OreEntry.findByItemId(444).getExperience());
		assertNull(OreEntry.findByItemId(453));
	}
}
