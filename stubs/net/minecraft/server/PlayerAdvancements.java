// Stand-in for Minecraft's PlayerAdvancements: the criteria a player has been granted.
package net.minecraft.server;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.advancements.Advancement;

public class PlayerAdvancements {
    private final Set<String> granted = new HashSet<>();

    /** Grants a criterion the advancement has; false if it has none such or it was granted before. */
    public boolean m_135988_(Advancement advancement, String criterion) {
        return advancement.criteria().contains(criterion) && granted.add(advancement.id() + "#" + criterion);
    }

    public boolean isDone(Advancement advancement) {
        return advancement.criteria().stream().allMatch(c -> granted.contains(advancement.id() + "#" + c));
    }
}
