package blastfurnace.tasks;

import static blastfurnace.tasks.Scenarios.started;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.runelite.client.ui.overlay.OverlayManager;

import org.junit.jupiter.api.Test;

import scenario.ScenarioRunner;

class PluginTest
{
	@Test
	void startRegistersOverlaysTasksAndObjectsAndStopUndoesIt() throws Exception
	{
		ScenarioRunner game = started("object 9100 1943 4967 0", "tick");
		OverlayManager overlays = game.plugin.getInjector().getInstance(OverlayManager.class);
		assertEquals(7, overlays.getOverlays().size());
		assertEquals(4, game.plugin.getManager().getTasks().size());
		assertSame(game.client.objects.get(0), game.plugin.getInjector().getInstance(GameObjectCache.class).getObject(9100));
		assertEquals(ActionSelector.class, game.plugin.getController().getState().getClass());

		game.stop();
		assertEquals(List.of(), overlays.getOverlays());
		assertEquals(List.of(), game.plugin.getManager().getTasks());
		game.tick();
		assertNull(game.plugin.getController().getState());
	}

	@Test
	void runIsTurnedOnOnlyWithEnoughEnergy() throws Exception
	{
		ScenarioRunner game = started("run 10 off", "tick");
		assertEquals(List.of(), game.client.actions);

		game.play("run 60 off", "tick");
		assertEquals(List.of("run on"), game.client.actions);
		assertTrue(game.client.runEnabled);

		game.play("tick");
		assertEquals(List.of("run on"), game.client.actions);
	}
}
