// Stand-in for Create's Ponder InputWindowElement: a control prompt at a point.
package com.simibubi.create.foundation.ponder.element;

import com.simibubi.create.foundation.utility.Pointing;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/**
 * Only records the action and item for toString, where Create's element draws the prompt in the
 * scene.
 */
public class InputWindowElement {
    private final Vec3 target;
    private final Pointing direction;
    private String action = "";
    private ItemStack item = ItemStack.f_41583_;

    public InputWindowElement(Vec3 target, Pointing direction) {
        this.target = target;
        this.direction = direction;
    }

    public InputWindowElement rightClick() { action = "rightClick"; return this; }

    public InputWindowElement withItem(ItemStack stack) { item = stack; return this; }

    @Override public String toString() { return action + " " + item + " at " + target + " " + direction; }
}
