/*
 * Drives the client HUD from Forge events: the HOTBAR overlay pass draws the widgets through
 * HudRenderer, the config key opens ConfigScreen, and mouse presses feed the click-counting
 * widget. All three handlers share the static initialized flag. ensureInit builds the widget set
 * lazily, on the first render or config key press, not when the mod is constructed. Setup runs in
 * a fixed order: register every widget, switch all off except DEFAULT_ENABLED, lay them out for
 * the window size, apply the saved layout and theme from HudConfig, then queue a welcome
 * notification.
 */
package com.galrirel.smarthud.client;

import com.galrirel.smarthud.SmartHudMod;
import com.galrirel.smarthud.config.HudConfig;
import com.galrirel.smarthud.widget.ArmorWidget;
import com.galrirel.smarthud.widget.BedCompassWidget;
import com.galrirel.smarthud.widget.BiomeDetailWidget;
import com.galrirel.smarthud.widget.BlockInfoWidget;
import com.galrirel.smarthud.widget.ChunkInfoWidget;
import com.galrirel.smarthud.widget.CombatLogWidget;
import com.galrirel.smarthud.widget.CompassWidget;
import com.galrirel.smarthud.widget.CoordsWidget;
import com.galrirel.smarthud.widget.CpsWidget;
import com.galrirel.smarthud.widget.DeathCounterWidget;
import com.galrirel.smarthud.widget.DirectionWidget;
import com.galrirel.smarthud.widget.DistanceTraveledWidget;
import com.galrirel.smarthud.widget.DurabilityAlertWidget;
import com.galrirel.smarthud.widget.EffectsWidget;
import com.galrirel.smarthud.widget.EntityRadarWidget;
import com.galrirel.smarthud.widget.FoodWidget;
import com.galrirel.smarthud.widget.FpsWidget;
import com.galrirel.smarthud.widget.HealthBarWidget;
import com.galrirel.smarthud.widget.HeldItemInfoWidget;
import com.galrirel.smarthud.widget.InventorySlotsWidget;
import com.galrirel.smarthud.widget.ItemCountWidget;
import com.galrirel.smarthud.widget.LightLevelWidget;
import com.galrirel.smarthud.widget.MemoryGraphWidget;
import com.galrirel.smarthud.widget.MinimapDataWidget;
import com.galrirel.smarthud.widget.OxygenWidget;
import com.galrirel.smarthud.widget.PlayTimeWidget;
import com.galrirel.smarthud.widget.ProjectionWidget;
import com.galrirel.smarthud.widget.RealTimeWidget;
import com.galrirel.smarthud.widget.RedstoneWidget;
import com.galrirel.smarthud.widget.ServerInfoWidget;
import com.galrirel.smarthud.widget.SessionStatsWidget;
import com.galrirel.smarthud.widget.SlimeChunkWidget;
import com.galrirel.smarthud.widget.SpawnSafetyWidget;
import com.galrirel.smarthud.widget.SpeedWidget;
import com.galrirel.smarthud.widget.StepCounterWidget;
import com.galrirel.smarthud.widget.SystemInfoWidget;
import com.galrirel.smarthud.widget.TargetInfoWidget;
import com.galrirel.smarthud.widget.TimeWidget;
import com.galrirel.smarthud.widget.TipsWidget;
import com.galrirel.smarthud.widget.WeatherWidget;
import com.galrirel.smarthud.widget.Widget;
import com.galrirel.smarthud.widget.WidgetManager;
import com.galrirel.smarthud.widget.XpBarWidget;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/**
 * Client-side event handler.
 * Renders the HUD overlay and handles key input.
 */
@Mod.EventBusSubscriber(modid = SmartHudMod.MODID, value = Dist.CLIENT)
public class ClientEvents {

    /**
     * This is set to true before any setup work runs, so ensureInit's body runs at most once per
     * session; if a step throws, the rest of setup is not retried on later calls.
     */
    private static boolean initialized = false;
    /**
     * This is the GLFW key code each press is compared against in onKeyInput; it defaults to the H
     * key.
     */
    private static int configKey = GLFW.GLFW_KEY_H;

    /** Only these widgets are enabled on first launch (rest are off, not deleted) */
    private static final Set<String> DEFAULT_ENABLED = Set.of(
        "coords", "health", "compass"
    );

    /**
     * Post fires after each overlay is drawn, so without the HOTBAR filter below the whole HUD
     * would be drawn once per overlay in every frame.
     */
    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        // Only render on the hotbar overlay (to be after vanilla HUD elements)
        if (event.getOverlay() != VanillaGuiOverlay.HOTBAR.type()) return;

        // Widgets must be registered and their saved layout loaded before the first draw, so setup
        // runs on the first HOTBAR pass.
        ensureInit();
        HudRenderer.render(event.getGuiGraphics(), event.getPartialTick());
    }

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        // Only the initial press counts; repeat and release actions return here, so holding the
        // key doesn't reopen the screen.
        if (event.getAction() != GLFW.GLFW_PRESS) return;
        if (event.getKey() != configKey) return;

        Minecraft mc = Minecraft.m_91087_();
        // Don't open config if a screen is already open (like chat, inventory, etc.)
        if (mc.f_91080_ != null) return;

        // The config screen can be opened before any HUD frame has been drawn, so setup must also
        // be guaranteed here.
        ensureInit();
        mc.m_91152_(new ConfigScreen());
    }

    @SubscribeEvent
    public static void onMouseButton(InputEvent.MouseButton.Pre event) {
        // Left and right presses are both counted, but only on GLFW_PRESS, never on release.
        if (event.getAction() != GLFW.GLFW_PRESS) return;
        // The pattern variable cps binds only if the widget registered under "cps" is a CpsWidget;
        // otherwise the click is ignored. This handler doesn't call ensureInit, so it relies on an
        // earlier render or key press having registered the widgets.
        if (!(WidgetManager.get().getById("cps") instanceof CpsWidget cps)) return;
        if (event.getButton() == GLFW.GLFW_MOUSE_BUTTON_LEFT) cps.onLeftClick();
        else if (event.getButton() == GLFW.GLFW_MOUSE_BUTTON_RIGHT) cps.onRightClick();
    }

    private static void ensureInit() {
        // Both onRenderOverlay and onKeyInput call this method, and every call after the first
        // returns here at once.
        if (initialized) return;
        initialized = true;

        WidgetManager mgr = WidgetManager.get();

        // Register all built-in widgets
        mgr.register(new CoordsWidget());
        mgr.register(new FpsWidget());
        mgr.register(new ArmorWidget());
        mgr.register(new TimeWidget());
        mgr.register(new FoodWidget());
        mgr.register(new EffectsWidget());
        mgr.register(new CompassWidget());
        mgr.register(new HealthBarWidget());
        mgr.register(new XpBarWidget());
        // Core
        mgr.register(new SpeedWidget());
        mgr.register(new LightLevelWidget());
        mgr.register(new WeatherWidget());
        // Info
        mgr.register(new TargetInfoWidget());
        mgr.register(new BiomeDetailWidget());
        mgr.register(new PlayTimeWidget());
        mgr.register(new DeathCounterWidget());
        mgr.register(new ServerInfoWidget());
        // Utility
        mgr.register(new SlimeChunkWidget());
        mgr.register(new DurabilityAlertWidget());
        mgr.register(new ItemCountWidget());
        mgr.register(new MemoryGraphWidget());
        mgr.register(new DirectionWidget());
        mgr.register(new InventorySlotsWidget());
        mgr.register(new EntityRadarWidget());
        mgr.register(new RealTimeWidget());
        mgr.register(new TipsWidget());
        mgr.register(new BlockInfoWidget());
        mgr.register(new CpsWidget());
        mgr.register(new DistanceTraveledWidget());
        mgr.register(new OxygenWidget());
        mgr.register(new HeldItemInfoWidget());
        mgr.register(new BedCompassWidget());
        mgr.register(new ChunkInfoWidget());
        mgr.register(new SpawnSafetyWidget());
        mgr.register(new RedstoneWidget());
        mgr.register(new CombatLogWidget());
        mgr.register(new SessionStatsWidget());
        mgr.register(new SystemInfoWidget());
        mgr.register(new MinimapDataWidget());
        mgr.register(new ProjectionWidget());
        // Every widget must be registered above the enable loop and HudConfig.load, because both
        // only visit widgets already held by the manager.
        mgr.register(new StepCounterWidget());

        // Only DEFAULT_ENABLED widgets are on by default; rest are registered but disabled
        for (Widget w : mgr.getWidgets()) {
            // setEnabled is called with both true and false, so any default a widget sets for
            // itself is overridden. For example, a widget with id "coords" ends up on, and a
            // widget whose id is outside the set ends up off.
            w.setEnabled(DEFAULT_ENABLED.contains(w.getId()));
        }

        // Place every widget for the screen size; the saved layout loaded below still wins
        var window = Minecraft.m_91087_().m_91268_();
        // Widgets that are missing from layout.json, or saved without x or y, keep the positions
        // computed here.
        mgr.resetAllPositions(window.m_85445_(), window.m_85446_());

        // Load saved layout
        HudConfig.load();

        // Show welcome notification
        NotificationManager.get().info("\u2605 Smart HUD loaded! Press H to configure.");
    }
}
