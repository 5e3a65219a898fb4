// Stand-in of the game client: the config store.
package net.runelite.client.config;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Singleton;

/** Stores config values and serves config interfaces as proxies. */
@Singleton
public class ConfigManager
{
    private final Map<String, String> configuration = new HashMap<>();
    private final Map<String, String> rsProfile = new HashMap<>();

    public void setConfiguration(String group, String key, String value)
    {
        configuration.put(group + "." + key, value);
    }

    public void setRSProfileConfiguration(String group, String key, String value)
    {
        // Stored under group.key with no profile part, unlike RuneLite, which keeps these values
        // per RuneScape profile.
        rsProfile.put(group + "." + key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getRSProfileConfiguration(String group, String key, Class<T> type)
    {
        return (T) convert(rsProfile.get(group + "." + key), type);
    }

    public <T extends Config> T getConfig(Class<T> type)
    {
        ConfigGroup group = type.getAnnotation(ConfigGroup.class);
        String prefix = (group == null ? "" : group.value()) + ".";
        Object proxy = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
            (self, method, args) -> invoke(type, prefix, self, method, args));
        return type.cast(proxy);
    }

    private Object invoke(Class<?> type, String prefix, Object proxy, Method method, Object[] args) throws Throwable
    {
        if (method.getDeclaringClass() == Object.class)
        {
            switch (method.getName())
            {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return type.getSimpleName();
            }
        }
        ConfigItem item = method.getAnnotation(ConfigItem.class);
        String value = item == null ? null : configuration.get(prefix + item.keyName());
        if (value != null)
        {
            return convert(value, method.getReturnType());
        }
        if (method.isDefault())
        {
            return MethodHandles.privateLookupIn(type, MethodHandles.lookup())
                .unreflectSpecial(method, type).bindTo(proxy).invokeWithArguments(args);
        }
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(String value, Class<?> type)
    {
        if (value == null || type == String.class)
        {
            return value;
        }
        if (type == boolean.class || type == Boolean.class)
        {
            return Boolean.parseBoolean(value);
        }
        if (type == int.class || type == Integer.class)
        {
            return Integer.parseInt(value.trim());
        }
        if (type.isEnum())
        {
            return Enum.valueOf((Class) type, value);
        }
        // Only strings, booleans, ints and enums convert here; RuneLite's ConfigManager also reads
        // types such as colours, durations and doubles.
        throw new IllegalArgumentException("Unsupported config type " + type.getName());
    }
}
