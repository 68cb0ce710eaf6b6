// Stand-in for Forge's Capability: names a kind of handler a block entity may give.
package net.minecraftforge.common.capabilities;

public record Capability<T>(String name) {
}
