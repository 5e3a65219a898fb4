/*
 * Formats counts for display with one of three patterns chosen by magnitude; the patterns are kept
 * encrypted and decrypted once when the class loads, one by XOR and two by DES.
 */
package blastfurnace.tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Messages
{
	private static final String[] formats = new String[3];

	/**
	 * Fills formats on class load, so formatCount never runs before the patterns are set.
	 */
	static
	{
		initStrings();
	}

	/**
	 * Decrypts a Base64 DES ciphertext, keyed by the first eight bytes of the MD5 digest of the given key.
	 */
	private static String decryptDes(String d, String c)
	{
		try
		{
			SecretKeySpec key      = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(c.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher        decipher = Cipher.getInstance("DES");
			decipher.init(Cipher.DECRYPT_MODE, key);
			return new String(decipher.doFinal(Base64.getDecoder().decode(d.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex)
		{
			// On any failure the stack trace is printed and null is returned.
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Decodes a Base64 string whose characters are XORed with the repeating key.
	 */
	private static String decryptXor(String s, String k)
	{
		s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		char[]        key = k.toCharArray();
		StringBuilder sb  = new StringBuilder();

		// j wraps modulo the key length, so a key shorter than the text repeats.
		for (int i = 0, j = 0, n = s.length(); i < n; ++i)
		{
			char c      = s.charAt(i);
			char cipher = key[j % key.length];
			sb.append((char) (c ^ cipher));
			++j;
		}

		return String.valueOf(sb);
	}

	public static String formatCount(int v)
	{
		// Below 100000 the value is used as is; below 10000000 it is divided by 1000 (2500000
		// gives 2500); above that by 1000000, truncating.
		return v < 100000 ? String.format(formats[0], v) :
			   v < 10000000 ? String.format(formats[1], v / 1000) :
			   String.format(formats[2], v / 1000000);
	}

	private static void initStrings()
	{
		formats[0] = decryptXor("UWED", "tMgHI");
		formats[1] = decryptDes("gYJmKiAIt6c=", "UBPwx");
		formats[2] = decryptDes("SebPzQO3sc8=", "ilCMU");
	}

	public static String formatValue(double i)
	{
		// The cast truncates toward zero, so 1999.9 is formatted as 1999.
		return formatCount((int) i);
	}
}
