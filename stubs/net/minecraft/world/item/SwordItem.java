// Stand-in for Minecraft's SwordItem: durability and attack damage from its tier.
package net.minecraft.world.item;

public class SwordItem extends Item {
    private final Tier tier;
    private final float attackDamage;

    /**
     * Attack speed is ignored, while Minecraft turns it into an attribute modifier.
     */
    public SwordItem(Tier tier, int attackDamageModifier, float attackSpeed, Properties properties) {
        super(withDurability(properties, tier));
        this.tier = tier;
        this.attackDamage = attackDamageModifier + tier.m_6631_();
    }

    private static Properties withDurability(Properties properties, Tier tier) {
        properties.maxDamage = tier.m_6609_();
        return properties;
    }

    public float getDamage() { return attackDamage; }

    @Override public boolean m_6832_(ItemStack toRepair, ItemStack repair) { return tier.m_6282_().test(repair); }
}
