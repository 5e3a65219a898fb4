// Stand-in of the game client: time formatting.
package net.unethicalite.api.commons;

import java.time.Duration;

/** Time formatting. */
public class Time
{
    public static String format(Duration d)
    {
        long s = d.getSeconds();
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
