/*
 * Runs a dodging minigame on a black screen where an 8-pixel soul moves above a status strip
 * showing an LV image, a health bar, health text and a countdown. The press and release handlers
 * keep the set of held keys in pressedKeys. Each tick, m_86600_ moves the soul according to the
 * current Soul type: free WASD movement for red, Soul.getBlue().update for blue, and no movement
 * for green, where arrows fly in and a shield turns. Each tick also advances the queued GB objects
 * and arrows, and a hit from either sends one DamagePlayerPacket under a shared five-tick
 * cooldown. G cycles the soul type, and closing the screen sends an ExitFightModePacket to the
 * server.
 */
package com.example.lostsoul.client.gui;

import com.example.lostsoul.client.soul.Soul;
import com.example.lostsoul.network.DamagePlayerPacket;
import com.example.lostsoul.network.ExitFightModePacket;
import com.example.lostsoul.network.ModMessages;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import org.lwjgl.glfw.GLFW;

public class AmalgamateAndLostSoulFightScreen extends Screen {

    /**
     * Textures for the soul square; m_88315_ uses green or blue for those Soul types and red for
     * any other type.
     */
    private static final ResourceLocation DETERMINATION_RED = new ResourceLocation("lostsoul", "textures/gui/red.png");
    private static final ResourceLocation LV_TEXT = new ResourceLocation("lostsoul", "textures/gui/you_lv99.png");
    private static final ResourceLocation DETERMINATION_GREEN = new ResourceLocation("lostsoul", "textures/gui/green.png");
    private static final ResourceLocation DETERMINATION_BLUE = new ResourceLocation("lostsoul", "textures/gui/blue.png");

    private int imageX;
    private int imageY;
    /**
     * Side of the square soul in pixels, used for drawing, centring, clamping and the hit box;
     * SPEED is the number of pixels moved per tick for each held direction in red mode, so holding
     * W and A moves 3 up and 3 left.
     */
    private static final int IMAGE_SIZE = 8;
    private static final int SPEED = 3;
    private final Set<Integer> pressedKeys = new HashSet<>();

    /**
     * Status strip layout: the LV image sits at x 60, LV_TEXT_Y_OFFSET pixels above the bottom,
     * the bar starts 10 pixels after the image at x 134, and the health text starts at 239.
     */
    private static final int LV_TEXT_WIDTH = 64;
    private static final int LV_TEXT_HEIGHT = 9;
    private static final int LV_TEXT_X = 60;
    private static final int LV_TEXT_Y_OFFSET = 55;
    private static final int BAR_WIDTH = 100;
    private static final int BAR_HEIGHT = 10;
    private static final int BAR_SPACING = 10;

    /**
     * Countdown shown as MM:SS, so 356 starts as 05:56; countdownTicks removes one second every 20
     * ticks and stops at zero.
     */
    private int remainingSeconds = 356;
    private int countdownTicks = 0;
    private double blueX;
    private double blueY;

    /**
     * A config whose four positions are all zero gets screen-relative positions in m_7856_, while
     * its rotations and times pass through unchanged.
     */
    public record GBConfig(int startX, int startY, int targetX, int targetY,float startRot, float targetRot, float waitSeconds, float fireSeconds) {}
    private final List<GB> gbList = new ArrayList<>();
    private boolean initialized = false; // the GBs below are queued on the first m_7856_ only

    private final List<GBConfig> gbConfigs;

    /**
     * Arrows are updated, blocked, hit-tested and spawned only in the green branch of m_86600_; a
     * spawn attempt every 10 ticks succeeds with chance 0.7, about 1.4 arrows per second at 20
     * ticks a second.
     */
    private final List<Arrow> arrows = new ArrayList<>();
    private final Random random = new Random();
    private int arrowSpawnTimer = 0;
    private static final int ARROW_SPAWN_INTERVAL = 10;
    private static final float ARROW_SPAWN_CHANCE = 0.7f;

    /**
     * Ground for the blue soul lies BAR_HEIGHT above the bar top; with f_96544_ at 240 the bar is
     * at 185 and the ground at 175, which equals getWhiteLineY only because BAR_HEIGHT and
     * BAR_SPACING are both 10.
     */
    private int getGroundY() {
        int lvTextY = f_96544_ - LV_TEXT_Y_OFFSET;
        int barY = lvTextY;
        return barY - BAR_HEIGHT;
    }
    /**
     * Ticks left before another damage packet may be sent; it is set to 5 after a hit and lowered
     * once per tick after the GB pass, so one countdown guards arrows and GBs together.
     */
    private int hitCooldown = 0;
    public AmalgamateAndLostSoulFightScreen(List<GBConfig> configs) {
        super(Component.m_237113_("Fight Mode"));
        // A null list becomes an empty one, so m_7856_ can always loop over gbConfigs.
        this.gbConfigs = configs != null ? configs : List.of();
    }

    public static void open(GBConfig... configs) {
        // List.of rejects null elements, so a null entry among configs throws here, while a null
        // array gives no GBs.
        List<GBConfig> list = configs == null ? List.of() : List.of(configs);
        Minecraft.m_91087_().m_91152_(new AmalgamateAndLostSoulFightScreen(list));
    }

    public AmalgamateAndLostSoulFightScreen() {
        this(List.of());
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Centres the soul, for example f_96543_ 320 and f_96544_ 240 give 156 and 116.
        imageX = (f_96543_ - IMAGE_SIZE) / 2;
        imageY = (f_96544_ - IMAGE_SIZE) / 2;
        // The blue soul is moved to the same spot and reset, so its physics starts from the
        // centred position.
        Soul.getBlue().x = imageX;
        Soul.getBlue().y = imageY;
        Soul.getBlue().reset();
        blueX = imageX;
        blueY = imageY;
        // A resize runs m_7856_ again on the same screen; the GBs below are queued only once.
        if (initialized) return;
        initialized = true;
        // Adds a default GB after a one-second delay
        new Thread(() -> {
            try { Thread.sleep(1000); } catch (InterruptedException ignored) {}
            // The GB is added through execute so gbList is changed on the client thread that also
            // iterates it in m_86600_; an interrupted sleep only queues it sooner.
            Minecraft.m_91087_().execute(() -> {
                // f_96543_ and f_96544_ are read when the task runs, so a resize during the wait
                // is reflected.
                int startX = f_96543_;
                int startY = f_96544_ / 2;
                int targetX = f_96543_ - 100;
                int targetY = f_96544_ - 100;
                gbList.add(new GB(startX, startY, targetX, targetY, 0f, -90f, 3f, 1.5f));
            });
        }).start();
        for (GBConfig cfg : gbConfigs) {
            // All four positions at zero mark a config that uses screen-relative positions,
            // starting 50 pixels past f_96543_ at half of f_96544_ and targeting 100 pixels in
            // from both edges.
            boolean isDefault = cfg.startX == 0 && cfg.startY == 0 && cfg.targetX == 0 && cfg.targetY == 0;
            int startX = isDefault ? f_96543_ + 50 : cfg.startX;
            int startY = isDefault ? f_96544_ / 2 : cfg.startY;
            int targetX = isDefault ? f_96543_ - 100 : cfg.targetX;
            int targetY = isDefault ? f_96544_ - 100 : cfg.targetY;

            gbList.add(new GB(startX, startY, targetX, targetY, cfg.startRot, cfg.targetRot,
                    cfg.waitSeconds, cfg.fireSeconds));
        }
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
        int dx = 0, dy = 0;
        int whiteLineY = getWhiteLineY();

        if (Soul.getCurrent() == Soul.Type.BLUE) {
            int inputX = 0;
            // D wins when both A and D are held, because it is checked second.
            if (pressedKeys.contains(GLFW.GLFW_KEY_A)) inputX = -1;
            if (pressedKeys.contains(GLFW.GLFW_KEY_D)) inputX = 1;
            boolean jumpPressed = pressedKeys.contains(GLFW.GLFW_KEY_W);

            int groundY = getGroundY();
            Soul.getBlue().update(f_96543_, groundY, inputX, jumpPressed);

            // The blue soul's position is read back as int, dropping any fraction.
            imageX = (int) Soul.getBlue().x;
            imageY = (int) Soul.getBlue().y;
        }

        if (Soul.getCurrent() == Soul.Type.GREEN) {
            Soul.getGreen().update();
        } else {
            // Keeps the soul inside the width and above the white line before any red movement is
            // applied.
            imageX = Math.max(0, Math.min(imageX, f_96543_ - IMAGE_SIZE));
            whiteLineY = getWhiteLineY();
            if (imageY + IMAGE_SIZE > whiteLineY) {
                imageY = whiteLineY - IMAGE_SIZE;
            }
            if (imageY < 0) {
                imageY = 0;
            }
            // Red movement is clamped to the full f_96544_ here; the white-line clamp after this
            // branch then keeps it above the line.
            if (Soul.getCurrent() == Soul.Type.RED) {
                if (pressedKeys.contains(GLFW.GLFW_KEY_W)) dy--;
                if (pressedKeys.contains(GLFW.GLFW_KEY_S)) dy++;
                if (pressedKeys.contains(GLFW.GLFW_KEY_A)) dx--;
                if (pressedKeys.contains(GLFW.GLFW_KEY_D)) dx++;

                imageX += dx * SPEED;
                imageY += dy * SPEED;

                imageX = Math.max(0, Math.min(imageX, f_96543_ - IMAGE_SIZE));
                imageY = Math.max(0, Math.min(imageY, f_96544_ - IMAGE_SIZE));
            }
        }
        // The blue soul receives the position before the clamps below.
        Soul.getBlue().x = imageX;
        Soul.getBlue().y = imageY;

        if (imageY + IMAGE_SIZE > whiteLineY) {
            imageY = whiteLineY - IMAGE_SIZE;
        }
        if (imageY < 0) {
            imageY = 0;
        }

        imageX = Math.max(0, Math.min(imageX, f_96543_ - IMAGE_SIZE));

        // The soul's hit box for both arrows and GBs, whatever the soul type.
        Rectangle rectRed = new Rectangle(imageX, imageY, IMAGE_SIZE, IMAGE_SIZE);

        if (Soul.getCurrent() == Soul.Type.GREEN) {
            for (Arrow arrow : arrows) {
                arrow.update();
            }

            // At most one arrow is blocked per tick: the first active one within 20 pixels of the
            // soul centre whose direction the shield can block.
            for (Arrow arrow : arrows) {
                if (!arrow.active) continue;
                double offsetX = arrow.x - (imageX + IMAGE_SIZE / 2.0);
                double offsetY = arrow.y - (imageY + IMAGE_SIZE / 2.0);
                double dist = Math.hypot(offsetX, offsetY);
                if (dist < 20 && Soul.getGreen().canBlock(arrow.direction)) {
                    arrow.block();
                    Soul.getGreen().onBlock();
                    break;
                }
            }

            // At most one arrow hits per tick; it is deactivated even while hitCooldown blocks the
            // packet.
            for (Arrow arrow : arrows) {
                if (arrow.active && rectRed.contains(arrow.x, arrow.y)) {
                    arrow.active = false;
                    if (hitCooldown == 0) {
                        ModMessages.INSTANCE.sendToServer(new DamagePlayerPacket());
                        hitCooldown = 5;
                    }
                    break;
                }
            }

            // Drops blocked, hit and far-away arrows.
            arrows.removeIf(a -> !a.active || isOutOfScreen(a));

            arrowSpawnTimer++;
            if (arrowSpawnTimer >= ARROW_SPAWN_INTERVAL) {
                arrowSpawnTimer = 0;
                if (random.nextFloat() < ARROW_SPAWN_CHANCE) {
                    spawnArrow();
                }
            }
        }


        // Finished GBs are removed before the collision pass, so they cannot cause damage.
        for (GB gb : gbList) {
            gb.tick();
        }
        gbList.removeIf(GB::isFinished);

        if (hitCooldown > 0) {
            hitCooldown--;
        }

        if (hitCooldown == 0) {
            boolean shouldDamage = false;

            // Several GBs hitting in one tick still send only one packet.
            for (GB gb : gbList) {
                if (gb.checkCollision(rectRed)) {
                    System.out.println("Collision with GB! Sending damage packet.");
                    shouldDamage = true;
                }
            }

            if (shouldDamage) {
                ModMessages.INSTANCE.sendToServer(new DamagePlayerPacket());
                hitCooldown = 5;
            }
        }

        countdownTicks++;
        if (countdownTicks >= 20) {
            countdownTicks = 0;
            if (remainingSeconds > 0) {
                remainingSeconds--;
            }
        }
    }

    private boolean isOutOfScreen(Arrow arrow) {
        // The 50-pixel margin is wider than the 20-pixel spawn offset, so new arrows are not
        // removed at once.
        return arrow.x < -50 || arrow.x > f_96543_ + 50 ||
                arrow.y < -50 || arrow.y > f_96544_ + 50;
    }

    private void spawnArrow() {
        // Each arrow starts 20 pixels off one random edge, lined up with the soul centre on the
        // other axis and aimed at it, for example side 2 starts at x -20 moving right.
        int centerX = imageX + IMAGE_SIZE / 2;
        int centerY = imageY + IMAGE_SIZE / 2;

        int side = random.nextInt(4);
        Direction dir;
        double startX, startY;

        switch (side) {
            case 0:
                dir = Direction.DOWN;
                startX = centerX;
                startY = -20;
                break;
            case 1:
                dir = Direction.UP;
                startX = centerX;
                startY = f_96544_ + 20;
                break;
            case 2:
                dir = Direction.RIGHT;
                startX = -20;
                startY = centerY;
                break;
            default:
                dir = Direction.LEFT;
                startX = f_96543_ + 20;
                startY = centerY;
                break;
        }

        arrows.add(new Arrow(startX, startY, dir));
    }

    /**
     * True when the soul's box touches the health-text area without also touching the LV image
     * area.
     */
    private boolean checkCollisionWithWhitePixel(Rectangle rectRed) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return false;

        int lvTextY = f_96544_ - LV_TEXT_Y_OFFSET;

        List<Rectangle> whiteAreas = getWhiteAreas(player, lvTextY);

        List<Rectangle> excludedAreas = getExcludedAreas(lvTextY);

        for (Rectangle white : whiteAreas) {
            if (rectRed.intersects(white)) {
                boolean isExcluded = false;
                for (Rectangle ex : excludedAreas) {
                    if (rectRed.intersects(ex)) {
                        isExcluded = true;
                        break;
                    }
                }
                if (!isExcluded) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Builds the same rectangle renderUI uses for the health text, measuring the same string with
     * the same font.
     */
    private List<Rectangle> getWhiteAreas(Player player, int lvTextY) {
        List<Rectangle> areas = new ArrayList<>();

        float currentHealth = player.m_21223_();
        float maxHealth = player.m_21233_();

        String healthText = String.format("%d/%d", (int) Math.ceil(currentHealth), (int) Math.ceil(maxHealth));
        int textWidth = Minecraft.m_91087_().f_91062_.m_92895_(healthText);

        int barX = LV_TEXT_X + LV_TEXT_WIDTH + 10;
        int barY = lvTextY;

        int textX = barX + BAR_WIDTH + 5;
        int textY = barY;

        areas.add(new Rectangle(textX, textY, textWidth, LV_TEXT_HEIGHT));

        return areas;
    }

    private List<Rectangle> getExcludedAreas(int lvTextY) {
        List<Rectangle> excluded = new ArrayList<>();

        excluded.add(new Rectangle(LV_TEXT_X, lvTextY, LV_TEXT_WIDTH, LV_TEXT_HEIGHT));

        return excluded;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // The key is recorded before any branch returns, so consumed keys still count as held
        // until release.
        pressedKeys.add(keyCode);

        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            m_7379_();
            return true;
        }

        if (keyCode == GLFW.GLFW_KEY_G) {
            Soul.Type next;
            // G cycles red, green, blue; any other type goes to red.
            switch (Soul.getCurrent()) {
                case RED -> next = Soul.Type.GREEN;
                case GREEN -> next = Soul.Type.BLUE;
                default -> next = Soul.Type.RED;
            }

            Soul.change(next);

            // Entering blue resets its physics at the soul's current position.
            if (next == Soul.Type.BLUE) {
                Soul.getBlue().x = imageX;
                Soul.getBlue().y = imageY;
                Soul.getBlue().reset();
            }

            return true;
        }

        // In green mode WASD turn the shield instead of reaching super, and movement in m_86600_
        // ignores them.
        if (Soul.getCurrent() == Soul.Type.GREEN &&
                (keyCode == GLFW.GLFW_KEY_W || keyCode == GLFW.GLFW_KEY_S ||
                        keyCode == GLFW.GLFW_KEY_A || keyCode == GLFW.GLFW_KEY_D)) {
            Soul.getGreen().rotateShield(keyCode);
            return true;
        }

        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_7920_(int keyCode, int scanCode, int modifiers) {
        pressedKeys.remove(keyCode);
        return super.m_7920_(keyCode, scanCode, modifiers);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Draw order puts the black fill first, then the strip and hazards, then the soul on top.
        graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xFF000000);
        renderUI(graphics);
        RenderSystem.enableBlend();
        ResourceLocation determinationTex;
        switch (Soul.getCurrent()) {
            case GREEN -> determinationTex = DETERMINATION_GREEN;
            case BLUE -> determinationTex = DETERMINATION_BLUE;
            default -> determinationTex = DETERMINATION_RED;
        }
        graphics.m_280163_(determinationTex, imageX, imageY, 0, 0, IMAGE_SIZE, IMAGE_SIZE, IMAGE_SIZE, IMAGE_SIZE);
        RenderSystem.disableBlend();
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    private int getWhiteLineY() {
        int lvTextY = f_96544_ - LV_TEXT_Y_OFFSET;
        int barY = lvTextY;
        return barY - BAR_SPACING;
    }


    private void renderUI(GuiGraphics graphics) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;

        int lvTextY = f_96544_ - LV_TEXT_Y_OFFSET;
        graphics.m_280163_(LV_TEXT, LV_TEXT_X, lvTextY, 0, 0, LV_TEXT_WIDTH, LV_TEXT_HEIGHT, LV_TEXT_WIDTH, LV_TEXT_HEIGHT);

        int barX = LV_TEXT_X + LV_TEXT_WIDTH + 10;
        int barY = lvTextY;

        int lineY = barY - BAR_SPACING;
        // One-pixel white line across the width, BAR_SPACING above the bar, which the soul cannot
        // cross.
        graphics.m_280509_(0, lineY, f_96543_, lineY + 1, 0xFFFFFFFF);

        for (GB gb : gbList) {
            gb.render(graphics);
        }

        float currentHealth = player.m_21223_();
        float maxHealth = player.m_21233_();
        float healthPercent = currentHealth / maxHealth;

        graphics.m_280509_(barX, barY, barX + BAR_WIDTH, barY + BAR_HEIGHT, 0xFFFF0000);

        // With 10 of 20 health, 50 of 100 pixels are drawn yellow over the red; a result under 1
        // pixel draws no yellow.
        int filledWidth = (int) (BAR_WIDTH * healthPercent);
        if (filledWidth > 0) {
            graphics.m_280509_(barX, barY, barX + filledWidth, barY + BAR_HEIGHT, 0xFFFFFF00);
        }

        // Health values round up, so 9.5 shows as 10.
        String healthText = String.format("%d/%d", (int) Math.ceil(currentHealth), (int) Math.ceil(maxHealth));
        int textX = barX + BAR_WIDTH + 5;
        int textY = barY;
        graphics.m_280488_(Minecraft.m_91087_().f_91062_, healthText, textX, textY, 0xFFFFFF);

        // Arrows kept from green mode stay in the list but are neither drawn nor updated while
        // another type is active.
        if (Soul.getCurrent() == Soul.Type.GREEN) {
            int centerX = imageX + IMAGE_SIZE / 2;
            int centerY = imageY + IMAGE_SIZE / 2;
            Soul.getGreen().render(graphics, centerX, centerY);

            for (Arrow arrow : arrows) {
                arrow.render(graphics);
            }
        }

        // 356 seconds gives 5 minutes and 56 seconds, shown as 05:56.
        int minutes = remainingSeconds / 60;
        int seconds = remainingSeconds % 60;
        String timerText = String.format("%02d:%02d", minutes, seconds);
        int timerX = textX + 60;
        int timerY = textY;
        graphics.m_280488_(Minecraft.m_91087_().f_91062_, timerText, timerX, timerY, 0xFFFFFF);

    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public void m_7379_() {
        // Held keys are cleared so none stay pressed if the screen is shown again.
        pressedKeys.clear();
        ModMessages.INSTANCE.sendToServer(new ExitFightModePacket());
        super.m_7379_();
    }
}
