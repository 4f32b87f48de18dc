/*
 * Registers the Forge mod under the id MODID, shares one logger for the mod, and logs a line when
 * the loader constructs it.
 */
package com.galrirel.smarthud;

import com.mojang.logging.LogUtils;

import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

@Mod(SmartHudMod.MODID)
public class SmartHudMod
{
    public static final String MODID = "smarthud";
    public static final Logger LOGGER = LogUtils.getLogger();

    public SmartHudMod()
    {
        LOGGER.info("Smart HUD initialized!");
    }
}
