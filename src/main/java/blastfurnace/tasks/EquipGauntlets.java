package blastfurnace.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.minigames.SquireBlastFurnace;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Equipping Gauntlets")
public class EquipGauntlets extends BlastFurnaceTask<ItemInteractTask>
{
	@Inject
	public EquipGauntlets(SquireBlastFurnace furnace)
	{
		super(furnace, ItemInteractTask.class, s ->
		{
			// Only steps whose name matches one of these four names are handled
			if (isZero(s.equals(Strings.equipMaxCapeName) ? 1 : 0) && isZero(s.equals(Strings.equipGlovesName) ? 1 : 0) && isZero(s.equals(Strings.equipSmithingCapeName) ? 1 : 0) && !isNonZero(s.equals(Strings.equipGauntletsName) ? 1 : 0))
			{
				return intConstants[0] != 0;
			}
			return intConstants[2] != 0;
		});
	}

	@Override
	public boolean execute(ItemInteractTask requirement, TaskContext taskContext)
	{
		Item gauntlets;
		if (isNonZero(Bank.isOpen() ? 1 : 0))
		{
			gauntlets = Bank.Inventory.getFirst(requirement.getItemIds());
		}
		else
		{
			gauntlets = Inventory.getFirst(requirement.getItemIds());
		}

		if (isNull(gauntlets))
		{
			return false;
		}

		gauntlets.interact(strings[0],
				strings[1],
				strings[2]
		);
		return false;
	}

	private static void initStringConstants()
	{
		strings = new String[intConstants[1]];
		strings[intConstants[0]] = decryptDes(
				"",
				""
		);
		strings[intConstants[2]] = decryptDes(
				"",
				""
		);
		strings[intConstants[3]] = decryptCipher(
				"",
				""
		);
	}

	private static boolean isNull(Object object)
	{
		return object == null;
	}

	private static boolean isZero(int n)
	{
		return n == 0;
	}

	private static void initIntConstants()
	{
		intConstants = new int[5];
		intConstants[0] = 0;
		intConstants[1] = 3;
		intConstants[2] = 1;
		intConstants[3] = 2;
		intConstants[4] = 3546929 - 3546921;
	}

	private static boolean isNonZero(int n)
	{
		return n != 0;
	}

	private static String decryptCipher(String string, String key)
	{
		try
		{
			final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)),
					""
			);
			final Cipher instance = Cipher.getInstance("");
			instance.init(intConstants[3], secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder()
					.decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptDes(String string, String key)
	{
		try
		{
			final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[4]), "DES");
			final Cipher instance = Cipher.getInstance("DES");
			instance.init(intConstants[3], secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder()
					.decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private static String[] strings;
	private static int[] intConstants;

	static
	{
		initIntConstants();
		initStringConstants();
	}
}
