/*
 * Renders a blast furnace statistics panel unless the plugin reports painting disabled. Each
 * render adds a title and five label/value rows: elapsed time since the plugin's start instant,
 * total count, count per hour, total value and profit per hour, with the figures read from the
 * injected ProfitTracker. Labels and layout numbers come from two static tables filled once in the
 * static initializer. The ints table is filled first because decryptDes reads ints[11].
 */
package gg.normetro.minigames.overlays;

import blastfurnace.tasks.Messages;
import blastfurnace.tasks.ProfitTracker;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.minigames.SquireBlastFurnace;
import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

@Singleton
public class StatisticsOverlay extends OverlayPanel
{
	private final SquireBlastFurnace blastFurnace;
	private final TaskManager taskManager;
	/**
	 * Label table filled by initStrings; entries 0 to 5 are the title and row labels in the order
	 * render adds them, and entry 6 becomes the public label.
	 */
	private static String[] strings;

	@Inject
	private ProfitTracker statistics;

	@Inject
	private SquireBlastFurnaceConfig config;
	/**
	 * Layout and size numbers filled by initInts and read by render and decryptDes.
	 */
	private static int[] ints;
	public static final String label;

	/**
	 * Order matters here: initStrings calls decryptDes, which needs ints[11] already set, and
	 * label can only copy strings[6] after initStrings has run.
	 */
	static
	{
		initInts();
		initStrings();
		label = strings[6];
	}

	private static void initStrings()
	{
		strings = new String[7];
		strings[0] = decryptAes("", "");
		strings[1] = xorDecode("", "");
		strings[2] = xorDecode("", "");
		strings[3] = xorDecode("", "");
		strings[4] = decryptDes("", "");
		strings[5] = decryptDes("", "");
		strings[6] = xorDecode("", "");
	}

	private static boolean isLessThan(int left, int right)
	{
		return (left < right);
	}

	private static boolean isNonZero(int value)
	{
		return (value != 0);
	}

	private static void initInts()
	{
		ints = new int[12];
		ints[0] = 154;
		ints[1] = 20;
		ints[2] = 0;
		ints[3] = 10;
		// Entries 4 to 6 get 1, 2 and 3 from the lengths of one-, two- and three-space strings.
		ints[4] = " ".length();
		ints[5] = "  ".length();
		ints[6] = "   ".length();
		ints[7] = 4;
		ints[8] = 5;
		ints[9] = 6;
		ints[10] = 7;
		ints[11] = 8;
	}

	/**
	 * Hashes the key with a MessageDigest and uses the whole digest as the secret key. It then
	 * Base64-decodes the input, decrypts it and rebuilds the text as UTF-8. Any exception is
	 * printed and null is returned, so the table entry becomes null.
	 */
	private static String decryptAes(String cipherText, String key) {
		try {
			final MessageDigest sha = MessageDigest.getInstance("");
			final SecretKeySpec secretKey = new SecretKeySpec(sha.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptDes(String cipherText, String key) {
		try {
			final MessageDigest sha = MessageDigest.getInstance("");
			// A DES key is 8 bytes, so the digest is cut to ints[11] = 8 bytes.
			final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(sha.digest(key.getBytes(StandardCharsets.UTF_8)), ints[11]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		// The paint-disabled flag becomes 1 or 0, and 1 returns null before any rows are added, so
		// nothing is drawn.
		if (isNonZero(this.blastFurnace.isPaintDisabled() ? 1 : 0))
		{
			return null;
		}
		int baseWidth = ints[0];

		// Preferred width is 154 + 20 = 174 and height is ints[2] = 0.
		this.panelComponent.setPreferredSize(new Dimension(baseWidth + ints[1], ints[2]));
		this.panelComponent.setBorder(new Rectangle(ints[3], ints[3], ints[3], ints[3]));
		this.panelComponent.getChildren().add(TitleComponent.builder()
				.color(ColorScheme.BRAND_ORANGE)
				.text(strings[0])
				.build());
		// Elapsed time runs from the plugin's start instant to now.
		Duration duration = Duration.between(this.blastFurnace.getStarted(), Instant.now());
		this.panelComponent.getChildren().add(LineComponent.builder()
				.left(strings[1])
				.right(Time.format(duration))
				.build());
		this.panelComponent.getChildren().add(LineComponent.builder()
				.left(strings[2])
				.right(Messages.formatCount(this.statistics.getTotalCount()))
				.build());
		this.panelComponent.getChildren().add(LineComponent.builder()
				.left(strings[3])
				.right(Messages.formatCount(this.statistics.getItemsPerHour()))
				.build());
		this.panelComponent.getChildren().add(LineComponent.builder()
				.left(strings[4])
				.right(Messages.formatValue(this.statistics.getTotalValue()))
				.build());
		this.panelComponent.getChildren().add(LineComponent.builder()
				.left(strings[5])
				.right(Messages.formatCount(this.statistics.getProfitPerHour()))
				.build());
		return super.render(graphics);
	}

	/**
	 * Caches the plugin and its task manager. The statistics and config fields are field-injected,
	 * so they are filled only after this constructor returns.
	 */
	@Inject
	StatisticsOverlay(SquireBlastFurnace blastFurnace) {
		super(blastFurnace);
		this.blastFurnace = blastFurnace;
		this.taskManager = blastFurnace.getManager();
	}

	/**
	 * Base64-decodes the input to UTF-8 text, then XORs each character with the key character at
	 * the same position.
	 */
	private static String xorDecode(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder result = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (final char c : encoded.toCharArray()) {
			// The modulo wraps the key index, so with a three-character key the fourth character
			// reuses key character 0.
			result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(result);
	}

}
