// The host's part, as a short example: not the game. It builds a stand-in game, does what Forge does
// to start a client mod (construct the @Mod class, post events to the @SubscribeEvent handlers),
// draws one HUD frame, opens and closes the editor, and prints what Smart HUD drew.
package host;

import com.galrirel.smarthud.SmartHudMod;
import com.galrirel.smarthud.client.ClientEvents;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.loading.FMLPaths;

import org.lwjgl.glfw.GLFW;

public class GameStart {

    public static final Block GRASS = new Block("minecraft:grass_block", "Grass Block");
    public static final Block TORCH = new Block("minecraft:torch", "Torch");
    public static final Item DIAMOND_SWORD = new Item("minecraft:diamond_sword", "Diamond Sword", 1561);
    public static final Item IRON_HELMET = new Item("minecraft:iron_helmet", "Iron Helmet", 165);

    static {
        GRASS.hardness = 0.6f;
        TORCH.hardness = 0;
        TORCH.solid = false;
        TORCH.lightEmission = 14;
    }

    /** A 480x270 window; an overworld morning with clear weather; a player standing on grass near a torch. */
    public static LocalPlayer world() {
        Minecraft mc = Minecraft.m_91087_();
        mc.window.guiScaledWidth = 480;
        mc.window.guiScaledHeight = 270;

        ClientLevel level = new ClientLevel();
        level.dayTime = 1000;
        BlockPos feet = new BlockPos(100, 64, -201);
        level.blocks.put(feet.m_7495_(), GRASS.m_49966_());
        level.blocks.put(feet.m_7918_(2, 0, 2), TORCH.m_49966_());
        level.blockLight.put(feet, 12);
        level.skyLight.put(feet, 15);

        LocalPlayer player = new LocalPlayer("Steve");
        player.x = 100.5;
        player.y = 64;
        player.z = -200.5;
        player.yRot = 30;
        player.health = 18;
        player.m_36324_().foodLevel = 17;
        player.f_36078_ = 5;
        player.f_36080_ = 0.4f;
        player.f_36079_ = 80;
        ItemStack sword = new ItemStack(DIAMOND_SWORD);
        sword.m_41721_(300);
        player.m_150109_().items.set(0, sword);
        player.m_150109_().items.set(1, new ItemStack(Items.f_42415_, 12));
        player.m_150109_().f_35975_.set(3, new ItemStack(IRON_HELMET));
        level.entities.add(player);

        mc.f_91073_ = level;
        mc.f_91074_ = player;
        return player;
    }

    public static void main(String[] args) {
        world();
        Minecraft mc = Minecraft.m_91087_();

        // Forge constructs the @Mod class and registers its @Mod.EventBusSubscriber class on the game's bus
        new SmartHudMod();
        MinecraftForge.EVENT_BUS.register(ClientEvents.class);

        GuiGraphics hud = new GuiGraphics();
        // Forge posts this Post event for each overlay every frame; here only the hotbar's, once.
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(hud, 1f, VanillaGuiOverlay.HOTBAR.type()));
        System.out.println("HUD frame:");
        print(hud);

        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(GLFW.GLFW_KEY_H, 0, GLFW.GLFW_PRESS, 0));
        Screen screen = mc.f_91080_;
        GuiGraphics gui = new GuiGraphics();
        screen.m_88315_(gui, 0, 0, 1f);
        System.out.println("Screen: " + screen.m_96636_().getString());
        print(gui);

        screen.m_7379_();
        System.out.println("Layout saved to " + FMLPaths.CONFIGDIR.get().resolve("smarthud").resolve("layout.json"));
    }

    private static void print(GuiGraphics g) {
        for (GuiGraphics.Text t : g.texts) System.out.printf("  (%d, %d) %s%n", t.x(), t.y(), t.text());
    }
}
