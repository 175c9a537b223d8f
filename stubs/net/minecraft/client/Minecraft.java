// Stand-in for Minecraft's client: the open screen, a task queue run each client tick, a fixed-size window, sounds and entity renderers.
package net.minecraft.client;

import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    /** The fog distances used when no listener changes them. */
    public static final float FOG_START = 144.0F, FOG_END = 192.0F;
    private static Minecraft instance;
    public final Font f_91062_ = new Font();
    public final MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode();
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    /** Entity renderers by type, made from the providers and layer definitions the mods registered. */
    public final Map<EntityType<?>, EntityRenderer<?>> entityRenderers = new HashMap<>();
    /** The fog distances of the last frame. */
    public float fogStart = FOG_START, fogEnd = FOG_END;
    private final Window window = new Window(427, 240);
    private final SoundManager soundManager = new SoundManager();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public Minecraft() { instance = this; }

    public static Minecraft m_91087_() { return instance; }

    public SoundManager m_91106_() { return soundManager; }
    public Window m_91268_() { return window; }

    /** Queues a task for the client thread; it runs at the start of the next client tick. */
    public void execute(Runnable task) { tasks.add(task); }
    public void m_6937_(Runnable task) { tasks.add(task); }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
    }

    /** The client joins as the given server player; Forge's client login event follows. */
    public void connect(ServerPlayer player) {
        f_91074_ = new LocalPlayer(player);
        f_91080_ = null;
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(f_91074_));
    }

    /** Runs the queued tasks, copies the player's state from the server, ticks the screen. */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        if (f_91074_ != null) f_91074_.mirror();
        if (f_91080_ != null) f_91080_.m_86600_();
    }

    /** One frame: the fog, the in-game GUI's render event, then the open screen. */
    public GuiGraphics render() {
        GuiGraphics graphics = new GuiGraphics(new BufferedImage(window.m_85445_(), window.m_85446_(), BufferedImage.TYPE_INT_ARGB));
        if (f_91074_ != null) {
            ViewportEvent.RenderFog fog = new ViewportEvent.RenderFog(new Camera(f_91074_), FOG_START, FOG_END);
            boolean changed = MinecraftForge.EVENT_BUS.post(fog);
            fogStart = changed ? fog.getNearPlaneDistance() : FOG_START;
            fogEnd = changed ? fog.getFarPlaneDistance() : FOG_END;
        }
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
        if (f_91080_ != null) f_91080_.m_88315_(graphics, 0, 0, 0.0F);
        return graphics;
    }

    public void keyPress(int key) {
        if (f_91080_ != null) f_91080_.m_7933_(key, 0, 0);
    }

    public void keyRelease(int key) {
        if (f_91080_ != null) f_91080_.m_7920_(key, 0, 0);
    }
}
