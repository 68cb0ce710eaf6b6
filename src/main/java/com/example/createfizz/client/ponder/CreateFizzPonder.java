package com.example.createfizz.client.ponder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CreateFizzPonder {
    private static final Logger LOGGER = LoggerFactory.getLogger(CreateFizzPonder.class);

    /**
     * Entry point for Ponder setup. Currently no scenes are registered; this only
     * probes for the legacy registration helper and logs the outcome.
     */
    public static void register() {
        tryRegisterLegacyHelper();
    }

    /**
     * Looks up the legacy PonderRegistrationHelper via reflection and logs whether it was found.
     * Registration itself is skipped; any failure is logged instead of propagated.
     */
    private static void tryRegisterLegacyHelper() {
        try {
            // Looked up by name so this class has no compile-time dependency on that helper.
            Class<?> helperClass = Class.forName("com.simibubi.create.foundation.ponder.PonderRegistrationHelper");
            // Even when the helper is present, nothing is registered.
            LOGGER.info("Legacy PonderRegistrationHelper detected ({}). Skipping Ponder registration to avoid version-specific crashes.", helperClass.getName());
        } catch (ClassNotFoundException e) {
            // Expected outcome when the helper is absent, so it is logged at info, not warn.
            LOGGER.info("Skipping Ponder registration: legacy PonderRegistrationHelper not found.");
        } catch (Throwable t) {
            // Catching Throwable also covers linkage errors from a mismatched Create build, so a
            // bad lookup never stops startup.
            LOGGER.warn("Ponder registration failed; continuing without Ponder scenes.", t);
        }
    }
}
