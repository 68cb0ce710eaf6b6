// Stand-in for Forge's IFluidHandler: tanks that fluid is drained from.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.fluids.FluidStack;

public interface IFluidHandler {
    enum FluidAction {
        EXECUTE, SIMULATE;

        public boolean execute() { return this == EXECUTE; }
    }

    int getTanks();

    FluidStack getFluidInTank(int tank);

    /** Drains up to the resource's amount of its fluid; returns what was (or would be) drained. */
    FluidStack drain(FluidStack resource, FluidAction action);
}
