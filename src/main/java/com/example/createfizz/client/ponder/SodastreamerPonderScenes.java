/*
 * Scripts two Ponder scenes for the sodastreamer with Create's scene builder. In basics, a water
 * bottle sits on a depot, powder is shown going in, and processing is faked by editing the block
 * entity's saved data. The bottle is then swapped for carbonated water and an upgrade chip is
 * shown. In automation, a belt bottle becomes carbonated water and then cocoa soda. Each step is a
 * builder call followed by idle ticks, so call order is the timeline. The particles and item swaps
 * are visual only.
 */
package com.example.createfizz.client.ponder;

import com.example.createfizz.CreateFizz;
import com.example.createfizz.block.entity.SodastreamerBlockEntity;
import com.simibubi.create.foundation.ponder.SceneBuilder;
import com.simibubi.create.foundation.ponder.SceneBuildingUtil;
import com.simibubi.create.foundation.ponder.element.InputWindowElement;
import com.simibubi.create.foundation.ponder.instruction.EmitParticlesInstruction;
import com.simibubi.create.foundation.utility.Pointing;

import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.phys.Vec3;

/**
 * Stateless; each method writes one whole scene timeline into the builder it is given.
 */
public class SodastreamerPonderScenes {

    /**
     * Idle ticks add up to 10+10+90+20+50+20+20+100+100 = 420 ticks for the whole scene.
     */
    public static void basics(SceneBuilder scene, SceneBuildingUtil util) {
        scene.title("sodastreamer_basics", "Sodastreamer Basics");
        scene.configureBasePlate(0, 0, 5);
        scene.rotateCameraY(180);
        scene.showBasePlate();

        scene.world.showSection(util.select.everywhere(), Direction.UP);
        scene.idle(10);

        // Positions
        var depot = util.grid.at(2, 1, 1);
        // Directly above the depot, so the bottle appears under the sodastreamer.
        var sodastreamer = util.grid.at(2, 2, 1);

        // Input water bottle
        var water = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43599_);
        scene.world.createItemOnBeltLike(depot, Direction.SOUTH, water);
        scene.idle(10);

        // Step 1
        scene.overlay.showText(80)
            .sharedText("sodastreamer.basics.text_1")
            .placeNearTarget();
        scene.idle(90);

        // Step 2 - inserting powder
        scene.overlay.showText(80)
            .sharedText("sodastreamer.basics.text_2")
            .placeNearTarget();
        // Points down at the top of the block at (2,3,1), the one above the sodastreamer.
        var powderInput = new InputWindowElement(util.vector.topOf(util.grid.at(2, 3, 1)), Pointing.DOWN)
            .rightClick()
            .withItem(new ItemStack(CreateFizz.LIME_POWDER.get()));
        // Controls stay up for 40 ticks, but only 20 pass before the next step, so they overlap
        // the particle phase.
        scene.overlay.showControls(powderInput, 40);
        scene.idle(20);

        // Inject fuel to represent ready state and begin processing the bottle
        scene.world.modifyBlockEntityNBT(util.select.position(sodastreamer), SodastreamerBlockEntity.class, nbt -> {
            // Math.max never lowers stored fuel: 0 becomes 1, and 5 stays 5. Processing is
            // switched on and ProcessTime is reset, so the block reads as just starting a run.
            nbt.m_128405_("Fuel", Math.max(nbt.m_128451_("Fuel"), 1));
            nbt.m_128379_("Processing", true);
            nbt.m_128405_("ProcessTime", 0);
        });

        // Simulate bubble burst near nozzle
        var nozzle = util.vector.centerOf(sodastreamer).m_82520_(0, 0.2, 0);
        // Five rounds, 10 ticks apart, make a 50-tick burst. The first particle type is given 12
        // and the second 4 as the final argument.
        for (int i = 0; i < 5; i++) {
            scene.effects.emitParticles(nozzle, EmitParticlesInstruction.Emitter.simple(ParticleTypes.f_123795_, new Vec3(0, 0.03, 0)), 1, 12);
            scene.effects.emitParticles(nozzle, EmitParticlesInstruction.Emitter.simple(ParticleTypes.f_123772_, new Vec3(0, 0.03, 0)), 1, 4);
            scene.idle(10);
        }
        scene.effects.indicateSuccess(sodastreamer);
        scene.idle(20);

        scene.overlay.showText(90)
            .sharedText("sodastreamer.basics.text_3")
            .placeNearTarget();

        // Replace with carbonated bottle for emphasis
        scene.idle(20);
        // Clears the water bottle first, so only the carbonated one shows on the depot.
        scene.world.removeItemsFromBelt(depot);
        scene.world.createItemOnBeltLike(depot, Direction.SOUTH, new ItemStack(CreateFizz.CARBONATED_WATER_BOTTLE.get()));
        scene.idle(100);

        scene.overlay.showText(90)
            .sharedText("sodastreamer.basics.text_4")
            .placeNearTarget();

        // Show the upgrade chip being inserted
        var chipInput = new InputWindowElement(util.vector.topOf(util.grid.at(2, 3, 1)), Pointing.DOWN)
            .rightClick()
            .withItem(new ItemStack(CreateFizz.ADVANCED_PRESSURE_REGULATOR_CHIP.get()));
        scene.overlay.showControls(chipInput, 40);
        // The chip prompt lasts 40 ticks, and the scene then holds for 100 more.
        scene.idle(100);
    }

    /**
     * Idle ticks add up to 10+20+50+20+60+80 = 240 ticks.
     */
    public static void automation(SceneBuilder scene, SceneBuildingUtil util) {
        scene.title("sodastreamer_automation", "Sodastreamer Automation");
        scene.configureBasePlate(0, 0, 6);
        scene.rotateCameraY(180);
        scene.showBasePlate();

        scene.world.showSection(util.select.everywhere(), Direction.UP);
        scene.idle(10);

        // Power it up
        scene.world.modifyBlockEntityNBT(util.select.everywhere(), SodastreamerBlockEntity.class, nbt -> nbt.m_128405_("Fuel", Math.max(nbt.m_128451_("Fuel"), 8)));

        scene.overlay.showText(120)
            .sharedText("sodastreamer.automation.text_1")
            .placeNearTarget();

        // Belt item being moved to the sodastreamer
        var beltEntry = util.grid.at(0, 1, 6);
        var water = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43599_);
        // The returned reference is kept, so both later swaps change this same belt item in place.
        var entityRef = scene.world.createItemOnBelt(beltEntry, Direction.EAST, water);
        scene.idle(20);

        // Carbonate the bottle and swap the item instantly once produced
        var nozzle = util.vector.centerOf(beltEntry).m_82520_(0, 0.2, 0);
        // Centered 0.2 above the belt entry block, where the tracked bottle is.
        for (int i = 0; i < 5; i++) {
            scene.effects.emitParticles(nozzle, EmitParticlesInstruction.Emitter.simple(ParticleTypes.f_123795_, new Vec3(0, 0.03, 0)), 1, 12);
            scene.effects.emitParticles(nozzle, EmitParticlesInstruction.Emitter.simple(ParticleTypes.f_123772_, new Vec3(0, 0.03, 0)), 1, 4);
            scene.idle(10);
        }
        scene.effects.indicateSuccess(beltEntry);
        // Swaps the stack right after the success flash, on the same belt entity.
        scene.world.changeBeltItemTo(entityRef, new ItemStack(CreateFizz.CARBONATED_WATER_BOTTLE.get()));
        scene.idle(20);

        // Show syrup being added at the basin, then swap in the finished soda
        var basinPos = util.grid.at(5, 1, 1);
        var syruped = util.vector.topOf(basinPos);
        var syrupInput = new InputWindowElement(syruped, Pointing.DOWN)
            .rightClick()
            .withItem(new ItemStack(CreateFizz.COCOA_SODA_SYRUP_BOTTLE.get()));
        // The prompt stays for 50 of the 60 idle ticks before the finished soda replaces the
        // carbonated bottle.
        scene.overlay.showControls(syrupInput, 50);
        scene.idle(60);
        // The item changes straight from carbonated water to cocoa soda; nothing is mixed in the
        // basin.
        scene.world.changeBeltItemTo(entityRef, new ItemStack(CreateFizz.COCOA_SODA_BOTTLE.get()));
        scene.idle(80);
    }
}
