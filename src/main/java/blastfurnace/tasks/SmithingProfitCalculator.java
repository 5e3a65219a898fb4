/*
 * Estimates the net run energy one trip will cost by weighing what the player carries and will
 * withdraw against energy regained while idle. The only public method, calcTripEnergyDrain, takes
 * the current weight minus known materials as a base, adds projected loads from bank counts, and
 * picks idle ticks from the task and the coal bag. It then computes regen, refreshes the
 * efficiency multiplier from a boost varbit, and sums per-tick drain over fixed tick counts. The
 * instance fields efficiency and boostEndTime carry state between calls, while the static lookup
 * tables are built once when the class loads.
 */
package blastfurnace.tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Skill;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.util.RSTimeUnit;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmithingProfitCalculator
{
	private static final Logger log = LoggerFactory.getLogger(SmithingProfitCalculator.class);

	/**
	 * Shared constant tables read by every method; indices are fixed positions, so reordering
	 * entries changes behaviour everywhere they are used.
	 */
	private static int[] intTable;
	private static String[] stringTable;

	static
	{
		// Ints must be built first because initStringTable sizes its array from intTable and the
		// decode helpers read intTable while running.
		initIntTable();
		initStringTable();
	}

	@Inject
	private FurnaceController controller;

	@Inject
	private TaskContext taskContext;

	@Inject
	private Client client;

	@Inject
	private ConfigManager configManager;

	/**
	 * Wall-clock end of a short boost, kept across calls so the drain can be blended over the
	 * final part of it; null when no such boost is being tracked.
	 */
	private Instant boostEndTime;
	/**
	 * Multiplier applied by getDrainPerTick, written only by updateEfficiency, so it must be
	 * refreshed before any drain is computed.
	 */
	private double efficiency;

	/**
	 * Projects the weight of the next withdrawal: the bank count of the relevant item, capped at
	 * free inventory slots, times a per-item weight. The normalized task name must equal a
	 * FurnaceBar constant, or Enum.valueOf throws IllegalArgumentException.
	 */
	private double calcLoadWeight(boolean bars, int oreId)
	{
		BlastFurnaceBase state = controller.getState();
		String taskName = state.getTaskName().toUpperCase()
				.replace(stringTable[2], stringTable[3])
				.replace(stringTable[4], stringTable[5])
				.replace(stringTable[6], stringTable[7]);

		String alternateName = taskName
				.replace(stringTable[8], stringTable[9])
				.replace(stringTable[10], stringTable[11]);
		double unitWeight = (bars) ? FurnaceBar.GOLD_BAR.getWeight() : FurnaceBar.COAL.getWeight();

		int freeSlots = taskContext.getInventoryHandler().getFreeSlots();
		boolean oreCarried = taskContext.getInventoryHandler().hasItems(oreId);

		if (oreCarried)
		{
			int id = state.getTaskName().contains(stringTable[12])
					? intTable[18]
					: intTable[19];

			// Capping by free slots means a full inventory yields zero extra weight whatever the
			// bank holds.
			int count = Math.min(freeSlots, Bank.getCount(new int[]{id}));

			return unitWeight * count;
		}
		else
		{
			int furnaceItemId = FurnaceBar.valueOf(taskName).getItemId();
			int count = Math.min(freeSlots, Bank.getCount(new int[]{furnaceItemId}));

			String furnaceBarTaskName = bars ? alternateName : taskName;
			return FurnaceBar.valueOf(furnaceBarTaskName).getWeight() * count;
		}
	}

	private double calcEnergyRegen(int ticks)
	{
		// Per-tick regen grows with boosted Agility, e.g. level 72 gives (48 + 72) / 360 ≈ 0.333.
		double regenPerTick = (intTable[4] + client.getBoostedSkillLevel(Skill.AGILITY)) / 360D;

		int totalBoost = intTable[0];

		for (EquipmentBoost equipmentBoost : EquipmentBoost.values())
		{
			if (Equipment.contains(equipmentBoost.items))
			{
				totalBoost += equipmentBoost.boost;
			}
		}

		// A combined equipment boost of exactly 20 is raised to 30, so the factor becomes 1.3
		// rather than 1.2.
		if (totalBoost == intTable[5])
		{
			totalBoost += 10;
		}

		double boostFactor = 1 + (double) totalBoost / 100;
		// Example: 0.333 regen, no equipment boost and 5 idle ticks give 0.333 × 1 × 0.6 × 5 ≈
		// 1.0.
		return regenPerTick * boostFactor * .6 * ticks;
	}

	private double getDrainPerTick(int weight)
	{
		// Weight is clamped to 0..64, so the factor runs from 0.67 at weight 0 to (67 + 67) / 100
		// = 1.34 at 64; negative weights count as 0.
		weight = Math.min(Math.max(weight, intTable[0]), intTable[2]);
		double factor = ((weight * intTable[3] / (double) 64) + 67) / 100;
		return factor * efficiency;
	}

	/**
	 * Weight of materials already in the inventory, subtracted from the client weight so the base
	 * reflects everything else the player carries.
	 */
	private int calcMaterialWeight()
	{
		double weight = 0;

		weight += taskContext.getInventoryHandler().getCount(new int[]{
				intTable[20],
				intTable[21],
				intTable[22],
				intTable[23]})
				* FurnaceBar.GOLD_BAR.getWeight();

		weight += taskContext.getInventoryHandler().getCount(new int[]{
				intTable[24],
				intTable[19],
				intTable[25],
				intTable[18]})
				* FurnaceBar.COAL.getWeight();

		weight += taskContext.getInventoryHandler().getCount(new int[]{intTable[26]})
				* FurnaceBar.ADAMANTITE_BAR.getWeight();

		weight += taskContext.getInventoryHandler().getCount(new int[]{intTable[27]})
				* FurnaceBar.ADAMANTITE_ORE.getWeight();

		weight += taskContext.getInventoryHandler().getCount(new int[]{intTable[28]})
				* FurnaceBar.MITHRIL_BAR.getWeight();

		weight += taskContext.getInventoryHandler().getCount(new int[]{intTable[29]})
				* FurnaceBar.MITHRIL_ORE.getWeight();

		return (int) Math.round(weight);
	}

	/**
	 * Starts at 4 and adds 2, 2 and 1 by case, so the result lies between 4 and 9; e.g. a
	 * non-matching task with 28 coal in the bag and ore carried gives 8.
	 */
	private int getIdleTicks(boolean oreCarried, String taskName)
	{
		int idleTicks = intTable[6];
		boolean matchesTask = taskName.equals(stringTable[0]);

		if (!matchesTask)
		{
			idleTicks += 2;
		}

		if (!matchesTask && taskContext.getCoalBag().getAmount() > intTable[7])
		{
			idleTicks += 2;
		}

		if (!oreCarried || taskName.contains(stringTable[1]))
		{
			idleTicks += 1;
		}

		return idleTicks;
	}

	public double calcTripEnergyDrain()
	{
		BlastFurnaceBase state = controller.getState();
		int oreId = ItemIdLookup.getItemId(state.getTaskName());
		boolean oreCarried = taskContext.getInventoryHandler().hasItems(oreId);

		int materialWeight = calcMaterialWeight();
		// Can go negative if materialWeight exceeds the client weight; getDrainPerTick then treats
		// it as 0.
		int baseWeight = client.getWeight() - materialWeight;

		// intTable[0] and intTable[1] are 0 and 1, so loadWeight projects the non-bar load and
		// barLoadWeight the bar load.
		int loadWeight = baseWeight + (int) Math.round(
				calcLoadWeight(intTable[0] != 0, oreId));

		int barLoadWeight = baseWeight + (int) Math.round(
				calcLoadWeight(intTable[1] != 0, oreId));

		int idleTicks = getIdleTicks(oreCarried, state.getTaskName());
		double regen = calcEnergyRegen(idleTicks);

		// Must run before any getDrainPerTick call below, which reads the efficiency this sets.
		updateEfficiency(idleTicks);

		if (oreCarried)
		{
			// Drain and regen are subtracted, so a long idle period can make the result negative;
			// Math.round returns a long widened back to double.
			return Math.round(
					9 * getDrainPerTick(baseWeight) +
							9 * getDrainPerTick(loadWeight) -
							regen);
		}
		else
		{
			return Math.round(
					9 * getDrainPerTick(loadWeight) +      // Coal
							5 * getDrainPerTick(baseWeight) +         // Start
							4 * getDrainPerTick(barLoadWeight) -   // Gold bar
							regen);
		}
	}

	private void updateEfficiency(int idleTicks)
	{
		// Each varbit unit is 10 game ticks, so one unit is 6000 ms and the 18000 ms threshold
		// below is three units.
		Duration remainingBoostTime = Duration.of(10L * client.getVarbitValue(intTable[30]), RSTimeUnit.GAME_TICKS);
		double agilityBoostEfficiencyFactor = (isConfigEnabled()) ? .85 : 1;
		this.efficiency = (remainingBoostTime.isZero()) ? agilityBoostEfficiencyFactor : .3;

		// Example: 8 idle ticks give 10800 + 8 × 600 = 15600 ms.
		int tripMillis = intTable[31] + idleTicks * intTable[32];

		// Remember when a short running boost ends; forget it once it is gone or longer again
		if (boostEndTime == null && !remainingBoostTime.isZero() && remainingBoostTime.toMillis() <= 18000)
		{
			boostEndTime = Instant.now().plus(remainingBoostTime);
		}
		else if (remainingBoostTime.isZero() || !(remainingBoostTime.toMillis() <= 18000))
		{
			boostEndTime = null;
		}

		long durationLeft = (boostEndTime != null) ? Duration.between(Instant.now(), boostEndTime).toMillis() : 0;

		// When the boost runs out within the trip, efficiency is blended linearly from the
		// unboosted factor towards 0.3; with factor 1, 7800 ms left and a 15600 ms trip it becomes
		// 1 − 0.7 × 0.5 = 0.65. Outside this window it keeps the value set above.
		if (boostEndTime != null && durationLeft >= 0 && durationLeft <= tripMillis)
		{
			this.efficiency = agilityBoostEfficiencyFactor - (agilityBoostEfficiencyFactor - .3) * durationLeft / tripMillis;
		}
	}

	private boolean isConfigEnabled()
	{
		// A missing setting counts as disabled; the equipment check only runs when the stored
		// value is at least 500.
		Integer value = configManager.getRSProfileConfiguration(stringTable[13], stringTable[14], Integer.class);
		if (value != null && value >= intTable[35])
		{
			return Equipment.contains(new int[]{intTable[36]});
		}
		return false;
	}

	/**
	 * Base64-decodes the message, then XORs each character with the key character at the same
	 * position modulo the key length, cycling the key.
	 */
	private static String decodeXor(String message, String key)
	{
		message = new String(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

		StringBuilder sb = new StringBuilder();
		int index = intTable[0];
		for (char c : message.toCharArray())
		{
			sb.append((char) ((int) c ^ (int) key.toCharArray()[index % key.toCharArray().length]));
			index += intTable[1];
		}
		message = String.valueOf(sb);
		return message;
	}

	private static String decryptDes(String encryptedData, String password)
	{
		try
		{
			MessageDigest md = MessageDigest.getInstance("");
			// The digest is cut to 8 bytes, the length a DES key takes; a longer digest is
			// truncated and a shorter one padded with zeros by Arrays.copyOf.
			byte[] keyBytes = Arrays.copyOf(md.digest(password.getBytes(StandardCharsets.UTF_8)),
					intTable[13]);

			SecretKeySpec key = new SecretKeySpec(keyBytes, "DES");

			Cipher cipher = Cipher.getInstance("DES");
			// intTable[8] is 2, the value of Cipher.DECRYPT_MODE.
			cipher.init(intTable[8], key);
			byte[] dataBytes = Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8));

			String decryptedText = new String(cipher.doFinal(dataBytes), StandardCharsets.UTF_8);
			return decryptedText;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}


	private static String decryptCipher(String encryptedData, String password)
	{
		try
		{
			MessageDigest md = MessageDigest.getInstance("");
			// Unlike decryptDes, the full digest is used as the key without truncation.
			byte[] keyBytes = md.digest(password.getBytes(StandardCharsets.UTF_8));

			SecretKeySpec key = new SecretKeySpec(keyBytes, "");

			Cipher cipher = Cipher.getInstance("");
			cipher.init(intTable[8], key);
			byte[] dataBytes = Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8));

			String decryptedText = new String(cipher.doFinal(dataBytes), StandardCharsets.UTF_8);
			return decryptedText;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	private static void initStringTable()
	{
		// Sized from intTable[37], 15, matching the entries 0 to 14 filled below.
		stringTable = new String[intTable[37]];

		stringTable[0] = decodeXor("", "");
		stringTable[1] = decryptCipher("", "");
		stringTable[2] = decryptDes("", "");
		stringTable[3] = decryptDes("", "");
		stringTable[4] = decryptDes("", "");
		stringTable[5] = decryptCipher("", "");
		stringTable[6] = decodeXor("", "");
		stringTable[7] = decryptDes("", "");
		stringTable[8] = decryptDes("", "");
		stringTable[9] = decryptCipher("", "");
		stringTable[10] = decryptDes("", "");
		stringTable[11] = decryptDes("", "");
		stringTable[12] = decryptDes("", "");
		stringTable[13] = decryptDes("", "");
		stringTable[14] = decryptCipher("", "");
	}

	private static void initIntTable()
	{
		intTable = new int[38];

		// Entries 0 and 1 also act as false/true flags and as the loop start and step; entries 18
		// to 29 and 36 are used as item IDs and entry 30 as a varbit ID.
		intTable[0] = 0;
		intTable[1] = 1;
		intTable[2] = 64;
		intTable[3] = 67;
		intTable[4] = 48;
		intTable[5] = 20;
		intTable[6] = 4;
		intTable[7] = 27;
		intTable[8] = 2;
		intTable[9] = 3;
		intTable[10] = 5;
		intTable[11] = 6;
		intTable[12] = 7;
		intTable[13] = 8;
		intTable[14] = 9;
		intTable[15] = 10;
		intTable[16] = 11;
		intTable[17] = 12;
		intTable[18] = 444;
		intTable[19] = 453;
		intTable[20] = 2351;
		intTable[21] = 2353;
		intTable[22] = 2363;
		intTable[23] = 2357;
		intTable[24] = 440;
		intTable[25] = 451;
		intTable[26] = 2361;
		intTable[27] = 449;
		intTable[28] = 2359;
		intTable[29] = 447;
		intTable[30] = 24;
		intTable[31] = 10800;
		intTable[32] = 600;
		intTable[33] = 13;
		intTable[34] = 14;
		intTable[35] = 500;
		intTable[36] = 24736;
		intTable[37] = 15;
	}
}
