// Stand-in of the game client: random numbers.
package net.unethicalite.api.commons;

import java.util.concurrent.ThreadLocalRandom;

/** Random numbers. */
public class Rand
{
    public static int nextInt(int min, int max)
    {
        return ThreadLocalRandom.current().nextInt(min, max);
    }
}
