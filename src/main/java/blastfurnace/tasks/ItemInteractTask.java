package blastfurnace.tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

/**
 * Uses an item that is carried, reading the bank screen's inventory panel while the bank is open,
 * and picks the menu action from the task name. The text before the first separator in the name is
 * matched against strings that are decoded once at class load. Two matches click one fixed action
 * and mark the coal bag filled. One clicks the name's action and marks the bag emptied. One offers
 * three candidate actions, and anything else clicks the name's action as is.
 */
public class ItemInteractTask extends Task2 {

    // Encoded strings, decoded once at class load
    private static String[] strings;
    private final int[] itemIds;

    static {
        // The indices are fixed by execute: 0 is the name separator, 1 to 4 are the action names
        // to match, 5 to 7 are the candidate actions, and 8 is the action clicked when filling.
        strings = new String[9];
        strings[0] = decodeXor("", "");
        strings[1] = decodeXor("", "");
        strings[2] = decryptWithKey("", "");
        strings[3] = decodeXor("", "");
        strings[4] = decryptWithKey("", "");
        strings[5] = decryptDes("", "");
        strings[6] = decodeXor("", "");
        strings[7] = decryptDes("", "");
        strings[8] = decodeXor("", "");
    }

    public ItemInteractTask(String name, int... itemIds) {
        super(name);
        this.itemIds = itemIds;
    }

    /**
     * Base64-decodes the text as UTF-8, then XORs each char with the key, repeating the key; char
     * i uses key char i mod the key length.
     */
    private static String decodeXor(String s, String key) {
        String decoded = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        int j = 0;
        char[] keyArray = key.toCharArray();
        char[] chars = decoded.toCharArray();
        int len = chars.length;
        for (int i = 0; i < len; ++i) {
            sb.append((char) (chars[i] ^ keyArray[j++ % keyArray.length]));
        }
        return String.valueOf(sb);
    }

    private static String decryptDes(String text, String key) {
        try {
            // Only the first 8 bytes of the key digest are kept, the length a DES key takes; mode
            // 2 is Cipher.DECRYPT_MODE.
            SecretKeySpec keyEntry = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, keyEntry);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptWithKey(String text, String key) {
        try {
            // Unlike decryptDes, this uses the full digest as the key bytes; errors likewise
            // return null.
            SecretKeySpec keyEntry = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(2, keyEntry);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean execute(TaskContext ctx) {
        Item item = Bank.isOpen()
                ? Bank.Inventory.getFirst(itemIds)
                : Inventory.getFirst(itemIds);

        // False means no matching item was found, and nothing is clicked.
        if (item == null)
            return false;

        // The action is the first part of the task name
        String actionId = name.split(strings[0])[0];
        int actionType = -1;
        // The hash picks a candidate case and equals confirms it, so a different name with the
        // same hash keeps actionType at -1.
        switch (actionId.hashCode()) {
            case -1850958250:
                if (actionId.equals(strings[2]))
                    actionType = 1;
                break;
            case 2189731:
                if (actionId.equals(strings[3]))
                    actionType = 2;
                break;
            case 67081517:
                if (actionId.equals(strings[4]))
                    actionType = 3;
                break;
            case 67205136:
                if (actionId.equals(strings[1]))
                    actionType = 0;
                break;
        }

        switch (actionType) {
            case 1:
            case 2:
                item.interact(strings[8]);
                // The coal bag state is updated right after the click, without checking that the
                // click took effect.
                ctx.getCoalBag().onCoalBagFilled();
                break;
            case 3:
                item.interact(actionId);
                ctx.getCoalBag().onCoalBagEmptied();
                break;
            case 0:
                String[] actions = new String[3];
                actions[0] = strings[5];
                actions[1] = strings[6];
                actions[2] = strings[7];
                // The three candidates go to the varargs interact in one call.
                item.interact(actions);
                break;
            default:
                // Type -1, which is any unmatched action, passes the name's action text straight
                // through.
                item.interact(actionId);
        }

        return true;
    }

    public int[] getItemIds() {
        return itemIds;
    }
}
