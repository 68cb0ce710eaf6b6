// Stand-in for Minecraft's CompoundTag: named values of ints, booleans, strings and compounds.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128359_(String key, String value) { values.put(key, value); }

    /**
     * Returns the tag just stored, where Minecraft's put returns the one it replaced, or null.
     */
    public CompoundTag m_128365_(String key, CompoundTag value) { values.put(key, value); return value; }

    public void m_128379_(String key, boolean value) { values.put(key, value); }

    public void m_128405_(String key, int value) { values.put(key, value); }

    public boolean m_128441_(String key) { return values.containsKey(key); }

    /** Type ids as the game numbers them: 1 boolean, 3 int, 8 string, 10 compound. */
    public boolean m_128425_(String key, int type) {
        Object v = values.get(key);
        // Type 1 matches only booleans here, where in Minecraft it is the byte type that booleans
        // are stored as, and 99 matches any number.
        return switch (type) {
            case 1 -> v instanceof Boolean;
            case 3 -> v instanceof Integer;
            case 8 -> v instanceof String;
            case 10 -> v instanceof CompoundTag;
            default -> false;
        };
    }

    public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }

    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }

    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    public boolean m_128471_(String key) { return values.get(key) instanceof Boolean b && b; }

    public void m_128473_(String key) { values.remove(key); }

    public boolean isEmpty() { return values.isEmpty(); }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof CompoundTag c ? c.m_6426_() : v));
        return copy;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.values.equals(values); }

    @Override public int hashCode() { return values.hashCode(); }

    @Override public String toString() { return values.toString(); }
}
