// Stand-in of the game client: the config marker interface.
package net.runelite.client.config;

/** Marks a plug-in's config interface. */
public interface Config
{
}
