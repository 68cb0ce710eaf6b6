// Stand-in for Forge's NetworkRegistry: builds a channel.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static class ChannelBuilder {
        private final ResourceLocation name;
        private Supplier<String> version = () -> "";
        private Predicate<String> clientAccepted = v -> true;
        private Predicate<String> serverAccepted = v -> true;

        private ChannelBuilder(ResourceLocation name) {
            this.name = name;
        }

        public static ChannelBuilder named(ResourceLocation name) { return new ChannelBuilder(name); }

        public ChannelBuilder networkProtocolVersion(Supplier<String> version) { this.version = version; return this; }

        public ChannelBuilder clientAcceptedVersions(Predicate<String> accepted) { clientAccepted = accepted; return this; }

        public ChannelBuilder serverAcceptedVersions(Predicate<String> accepted) { serverAccepted = accepted; return this; }

        public SimpleChannel simpleChannel() {
            String v = version.get();
            // Versions are tested once here against this channel's own version, unlike Forge,
            // which tests the remote side's version when a connection is made.
            return new SimpleChannel(name, clientAccepted.test(v) && serverAccepted.test(v));
        }
    }
}
