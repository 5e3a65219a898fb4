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

@TaskDesc(name = "Bank filling coal bag")
public class BankCoalBag extends BlastFurnaceTask<ItemInteractTask>
{
	@Inject
	public BankCoalBag(SquireBlastFurnace furnace)
	{
		super(furnace, ItemInteractTask.class, s -> s.toLowerCase().contains(strings[3]));
	}

	@Override
	public boolean execute(ItemInteractTask requirement, TaskContext taskContext)
	{
		final Item coalBag = Bank.Inventory.getFirst(requirement.getItemIds());
		if (isNull(coalBag))
		{
			return false;
		}

		if (isNonZero(coalBag.hasAction(strings[0]) ? 1 : 0))
		{
			coalBag.interact(strings[1]);
			return false;
		}
		coalBag.interact(strings[2]);
		taskContext.getCoalBag().onCoalBagFilled();

		return true;
	}

	private static void initStringConstants()
	{
		strings = new String[intConstants[4]];
		strings[intConstants[0]] = decryptCipher(
				"",
				""
		);
		strings[intConstants[1]] = xorDecode(
				"",
				""
		);
		strings[intConstants[2]] = decryptCipher(
				"",
				""
		);
		strings[intConstants[3]] = decryptDes(
				"",
				""
		);
	}

	private static void initIntConstants()
	{
		intConstants = new int[6];
		intConstants[0] = 0;
		intConstants[1] = "".length() + 1;
		intConstants[2] = "".length() + 1 + 1 - 1 + 1;
		intConstants[3] = 3;
		intConstants[4] = 4;
		intConstants[5] = 8;
	}

	private static boolean isNull(Object object)
	{
		return object == null;
	}

	private static boolean isNonZero(int n)
	{
		return n != 0;
	}

	// Base64-decodes the input, then XORs it with the repeating key
	private static String xorDecode(String string, String key)
	{
		string = new String(Base64.getDecoder()
				.decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder stringBuilder = new StringBuilder();
		final char[] charArray = key.toCharArray();
		int n = intConstants[0];
		final char[] charArray2 = string.toCharArray();
		final int length = charArray2.length;
		int i = intConstants[0];
		while (isLessThan(i, length))
		{
			final char c = charArray2[i];
			stringBuilder.append((char) (c ^ charArray[n % charArray.length]));
			"".length();
			++n;
			++i;
			"".length();
			if (2 <= 0)
			{
				return null;
			}
		}
		return String.valueOf(stringBuilder);
	}

	private static boolean isLessThan(int a, int b)
	{
		return a < b;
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
			instance.init(intConstants[2], secretKeySpec);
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
					.digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[5]), "DES");
			final Cipher instance = Cipher.getInstance("DES");
			instance.init(intConstants[2], secretKeySpec);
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
