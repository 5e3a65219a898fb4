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

	private static int[] intTable;
	private static String[] stringTable;

	static
	{
		initIntTable();
		initStringTable();
	}

	@Inject
	private FurnaceController playerStateProvider;

	@Inject
	private TaskContext playerModel;

	@Inject
	private Client client;

	@Inject
	private ConfigManager configManager;

	private Instant boostEndTime;
	private double efficiency;

	private double calcBankValue(boolean smeltGoldBar, int taskItemId)
	{
		BlastFurnaceBase state = playerStateProvider.getState();
		String taskName = state.getTaskName().toUpperCase()
				.replace(stringTable[2], stringTable[3])
				.replace(stringTable[4], stringTable[5])
				.replace(stringTable[6], stringTable[7]);

		String alternateName = taskName
				.replace(stringTable[8], stringTable[9])
				.replace(stringTable[10], stringTable[11]);
		double barValue = (smeltGoldBar) ? FurnaceBar.GOLD_BAR.getWeight() : FurnaceBar.COAL.getWeight();

		int bankedItems = playerModel.getInventoryHandler().getFreeSlots();
		boolean alreadyInBank = playerModel.getInventoryHandler().hasItems(taskItemId);

		if (alreadyInBank)
		{
			int id = state.getTaskName().contains(stringTable[12])
					? intTable[18]
					: intTable[19];

			int profit = Math.min(bankedItems, Bank.getCount(new int[]{id}));

			return barValue * profit;
		}
		else
		{
			int furnaceItemId = FurnaceBar.valueOf(taskName).getItemId();
			int profit = Math.min(bankedItems, Bank.getCount(new int[]{furnaceItemId}));

			String furnaceBarTaskName = smeltGoldBar ? alternateName : taskName;
			return FurnaceBar.valueOf(furnaceBarTaskName).getWeight() * profit;
		}
	}

	private double calcAgilityCost(int requiredLevel)
	{
		double agilityPrice = (intTable[4] + client.getBoostedSkillLevel(Skill.AGILITY)) / 360D;

		int totalBoost = intTable[0];

		for (EquipmentBoost equipmentBoost : EquipmentBoost.values())
		{
			if (Equipment.contains(equipmentBoost.items))
			{
				totalBoost += equipmentBoost.boost;
			}
		}

		if (totalBoost == intTable[5])
		{
			totalBoost += 10;
		}

		double costPerItem = 1 + (double) totalBoost / 100;
		return agilityPrice * costPerItem * .6 * requiredLevel;
	}

	private double getAgilityFactor(int agilityLevel)
	{
		agilityLevel = Math.min(Math.max(agilityLevel, intTable[0]), intTable[2]);
		double factor = ((agilityLevel * intTable[3] / (double) 64) + 67) / 100;
		return factor * efficiency;
	}

	private int calcMaterialValue()
	{
		double value = 0;

		value += playerModel.getInventoryHandler().getCount(new int[]{
				intTable[20],
				intTable[21],
				intTable[22],
				intTable[23]})
				* FurnaceBar.GOLD_BAR.getWeight();

		value += playerModel.getInventoryHandler().getCount(new int[]{
				intTable[24],
				intTable[19],
				intTable[25],
				intTable[18]})
				* FurnaceBar.COAL.getWeight();

		value += playerModel.getInventoryHandler().getCount(new int[]{intTable[26]})
				* FurnaceBar.ADAMANTITE_BAR.getWeight();

		value += playerModel.getInventoryHandler().getCount(new int[]{intTable[27]})
				* FurnaceBar.ADAMANTITE_ORE.getWeight();

		value += playerModel.getInventoryHandler().getCount(new int[]{intTable[28]})
				* FurnaceBar.MITHRIL_BAR.getWeight();

		value += playerModel.getInventoryHandler().getCount(new int[]{intTable[29]})
				* FurnaceBar.MITHRIL_ORE.getWeight();

		return (int) Math.round(value);
	}

	private int getBonusLevels(boolean requiresCoal, String taskName)
	{
		int bonusLevels = intTable[6];
		boolean matchesTask = taskName.equals(stringTable[0]);

		if (!matchesTask)
		{
			bonusLevels += 2;
		}

		if (!matchesTask && playerModel.getCoalBag().getAmount() > intTable[7])
		{
			bonusLevels += 2;
		}

		if (!requiresCoal || taskName.contains(stringTable[1]))
		{
			bonusLevels += 1;
		}

		return bonusLevels;
	}

	public double calcProfit()
	{
		BlastFurnaceBase state = playerStateProvider.getState();
		int taskItemId = ItemIdLookup.getItemId(state.getTaskName());
		boolean alreadyInBank = playerModel.getInventoryHandler().hasItems(taskItemId);

		int materialValue = calcMaterialValue();
		int currentInvValue = client.getWeight() - materialValue;

		int firstAttemptInvValue = currentInvValue + (int) Math.round(
				calcBankValue(intTable[0] != 0, taskItemId));

		int secondAttemptInvValue = currentInvValue + (int) Math.round(
				calcBankValue(intTable[1] != 0, taskItemId));

		int bonusLevels = getBonusLevels(alreadyInBank, state.getTaskName());
		double agilityPrice = calcAgilityCost(bonusLevels);

		updateEfficiency(bonusLevels);

		if (alreadyInBank)
		{
			return Math.round(
					9 * getAgilityFactor(currentInvValue) +
							9 * getAgilityFactor(firstAttemptInvValue) -
							agilityPrice);
		}
		else
		{
			return Math.round(
					9 * getAgilityFactor(firstAttemptInvValue) +      // Coal
							5 * getAgilityFactor(currentInvValue) +         // Start
							4 * getAgilityFactor(secondAttemptInvValue) -   // Gold bar
							agilityPrice);
		}
	}

	private void updateEfficiency(int bonusLevels)
	{
		Duration remainingBoostTime = Duration.of(10L * client.getVarbitValue(intTable[30]), RSTimeUnit.GAME_TICKS);
		double agilityBoostEfficiencyFactor = (isConfigEnabled()) ? .85 : 1;
		this.efficiency = (remainingBoostTime.isZero()) ? agilityBoostEfficiencyFactor : .3;

		int calculatedBoostedTime = intTable[31] + bonusLevels * intTable[32];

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

		if (boostEndTime != null && durationLeft >= 0 && durationLeft <= calculatedBoostedTime)
		{
			this.efficiency = agilityBoostEfficiencyFactor - (agilityBoostEfficiencyFactor - .3) * durationLeft / calculatedBoostedTime;
		}
	}

	private boolean isConfigEnabled()
	{
		Integer value = configManager.getRSProfileConfiguration(stringTable[13], stringTable[14], Integer.class);
		if (value != null && value >= intTable[35])
		{
			return Equipment.contains(new int[]{intTable[36]});
		}
		return false;
	}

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
			byte[] keyBytes = Arrays.copyOf(md.digest(password.getBytes(StandardCharsets.UTF_8)),
					intTable[13]);

			SecretKeySpec key = new SecretKeySpec(keyBytes, "DES");

			Cipher cipher = Cipher.getInstance("DES");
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
