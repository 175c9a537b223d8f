/*
 * Runs a client-side fight screen: a small soul square at imageX/imageY moves each tick according
 * to the active Soul type and the held keys, and is drawn over a black backdrop with an HP bar, a
 * one-pixel white ground line and a countdown. m_7856_ centers the soul and, on its first call,
 * queues timed waves of GB objects and later soul-type switches; each wave thread sleeps and then
 * passes its work to Minecraft.m_91087_().execute, so the waves change gbList through that
 * executor rather than on the sleeping threads. m_86600_ moves and clamps the soul, runs the
 * green-mode arrows, ticks and culls GBs, and sends DamagePlayerPacket on hits, throttled by
 * hitCooldown. m_7379_ stops periodic summoning and sends ExitFightModePacket before closing.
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
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import org.lwjgl.glfw.GLFW;

public class FightScreen extends Screen {
    /**
     * Keeps a later m_7856_ call, which still re-centers the soul, from queueing the waves and the
     * config GBs a second time.
     */
    private boolean initialized = false; // 初始化命令只执行一次的标志
    private boolean soulAutoSwitched = false; // 自动切换审判之魂的标志，只执行一次

    private static final ResourceLocation DETERMINATION_RED =
            new ResourceLocation("lostsoul", "textures/gui/red.png");
    private static final ResourceLocation LV_TEXT =
            new ResourceLocation("lostsoul", "textures/gui/you_lv99.png");
    private static final ResourceLocation DETERMINATION_GREEN =
            new ResourceLocation("lostsoul", "textures/gui/green.png");
    private static final ResourceLocation DETERMINATION_BLUE =
            new ResourceLocation("lostsoul", "textures/gui/blue.png");

    // 之魂位置（以 8×8 归一化单位为准）
    private int imageX;
    private int imageY;
    /**
     * Side of the soul square in pixels, used for drawing, for the collision rectangle and for
     * centering: the center is imageX + 4.
     */
    private static final int IMAGE_SIZE = 8;
    /**
     * Pixels per tick per axis in red mode; holding W and A together moves 3 up and 3 left in the
     * same tick.
     */
    private static final int SPEED = 3;

    /**
     * Key codes currently held: added in m_7933_, removed in m_7920_, cleared in m_7379_. The tick
     * reads this set, so movement lasts as long as a key is held rather than once per press.
     */
    private final Set<Integer> pressedKeys = new HashSet<>();
    // UI 区域配置（用于渲染与传达布局关系）
    private static final int LV_TEXT_WIDTH = 64;
    private static final int LV_TEXT_HEIGHT = 9;
    private static final int LV_TEXT_X = 60;
    private static final int LV_TEXT_Y_OFFSET = 55;

    private static final int BAR_WIDTH = 100;
    private static final int BAR_HEIGHT = 10;
    private static final int BAR_SPACING = 10;

    // Countdown (seconds) for mode/timer logic
    private int remainingSeconds = 128;
    /**
     * Counts ticks up to 20; each full 20 takes one second off remainingSeconds, which starts at
     * 128 and shows as 02:08.
     */
    private int countdownTicks = 0;

    // Blue soul render pos (mirror of imageX/Y)
    private double blueX;
    private double blueY;

    // gb 配置
    public record GBConfig(int startX, int startY, int targetX, int targetY, float startRot, float targetRot, float waitSeconds, float fireSeconds) {}

    /**
     * Ticked, culled by isFinished, collision-checked and drawn every tick; entries come from the
     * timed waves, the config loop and spawnGBTowardsPlayer.
     */
    private final List<GB> gbList = new ArrayList<>(); // gb 列表（支持多个）

    private final List<GBConfig> gbConfigs;

    // 绿色模式 Arrow 列表
    private final List<Arrow> arrows = new ArrayList<>();
    private final Random random = new Random(); // 用于随机方向
    /**
     * Counts green-mode ticks; at ARROW_SPAWN_INTERVAL it resets and rolls ARROW_SPAWN_CHANCE, so
     * on average 0.9 arrows spawn every 10 ticks.
     */
    private int arrowSpawnTimer = 0;
    private static final int ARROW_SPAWN_INTERVAL = 10; // 可调整生成频率
    private static final float ARROW_SPAWN_CHANCE = 0.9f; // 90% 几率生成

    // 定义地面 Y 坐标（白色线的位置）
    private int getGroundY() {
        // With f_96544_ = 240 the LV row is at 185 and the ground line at 175; getWhiteLineY and
        // renderUI's lineY use the same formula, so all three must change together.
        int lvTextY = this.f_96544_ - LV_TEXT_Y_OFFSET; // LV 文字 Y（屏幕底部上方 55）
        int barY = lvTextY;                            // 血条 Y（offsetY = 0）
        return barY - BAR_SPACING;                     // 白色线 Y = barY - 10
    }

    // 无敌帧，防止连续掉血（5 tick 内只掉一次）
    private int hitCooldown = 0; // 0 表示可受击

    // 定时召唤 Gaster Blaster 的线程池
    private ScheduledExecutorService summonExecutor;
    /**
     * Handle to the repeating summon task, nulled by stopPeriodicSummoning.
     */
    private ScheduledFuture<?> summonTask;
    /**
     * Wall-clock deadline in milliseconds, checked on each run of the repeating task, which stops
     * itself once the deadline has passed.
     */
    private long summonEndTime;

    public FightScreen(List<GBConfig> configs) {
            super(Component.m_237113_("Fight Mode"));
            this.gbConfigs = configs != null ? configs : List.of(); // 处理 null
        }

        // 静态 open 方法，支持不传参
        public static void open(GBConfig... configs) {
            // A null array becomes an empty list, but List.of throws NullPointerException if any
            // element is null; the new screen is handed to m_91152_.
            List<GBConfig> list = configs == null ? List.of() : List.of(configs);
            Minecraft.m_91087_().m_91152_(new FightScreen(list));
        }

        // 无参构造器，调用时使用空列表
        public FightScreen() {
            this(List.of()); // 调用带参构造器，传入空列表
        }

    /**
     * Centers the soul, e.g. with f_96543_ = 400, imageX = (400 - 8) / 2 = 196. The blue soul is
     * moved there and reset, so blue-mode physics starts from where the soul is drawn.
     */
    @Override
    protected void m_7856_() {
        super.m_7856_();

        // 初始时将之置于中心（使用 8×8 单位）
        this.imageX = (this.f_96543_ - IMAGE_SIZE) / 2;
        this.imageY = (this.f_96544_ - IMAGE_SIZE) / 2;

        // Sync blue soul to current renderer pos to avoid jumps
        Soul.getBlue().x = imageX;
        Soul.getBlue().y = imageY;
        Soul.getBlue().reset();
        this.blueX = imageX;
        this.blueY = imageY;

        // Each wave gets its own thread that only sleeps for 1, 2, 4, 6 or 8 s after the first
        // call; an interrupt just ends the sleep early and the wave still fires.
        if (!initialized) {
            initialized = true;

            // 第1波：逆时针 90° 两个（延时1秒）
            new Thread(() -> {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {}
                Minecraft.m_91087_().execute(() -> {
                    // gb 起始坐标：屏幕右侧边缘
                    int startX1 = this.f_96543_;
                    // Wave 1 adds two GBs from the right edge, one at half of f_96544_ and one 100
                    // above it, each with rotations 0 and -90.
                    int startY1 = this.f_96544_ / 2;
                    int targetX1 = this.f_96543_ - 100;
                    int targetY1 = this.f_96544_ - 100;
                    gbList.add(new GB(startX1, startY1, targetX1, targetY1, 0f, -90f, 3f, 1.5f));
                    gbList.add(new GB(startX1, startY1 - 100, targetX1, targetY1 - 100, 0f, -90f, 3f, 1.5f));
                });
            }).start();

            // 第2波：延时2秒（从右侧水平射向红心）
            new Thread(() -> {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {}
                Minecraft.m_91087_().execute(() -> {
                    // The target is read when the task runs, so waves 2 to 5 target the soul's
                    // center at that moment, not where it was at opening.
                    int tx = this.imageX + IMAGE_SIZE / 2;
                    int ty = this.imageY + IMAGE_SIZE / 2;
                    gbList.add(new GB(this.f_96543_, ty, tx, ty, 0f, -90f, 1.5f, 1.5f));
                });
            }).start();

            // 第3波：延时4秒（从右侧水平射向红心）
            new Thread(() -> {
                try {
                    Thread.sleep(4000);
                } catch (InterruptedException e) {}
                Minecraft.m_91087_().execute(() -> {
                    int tx = this.imageX + IMAGE_SIZE / 2;
                    int ty = this.imageY + IMAGE_SIZE / 2;
                    gbList.add(new GB(this.f_96543_, ty, tx, ty, 0f, -90f, 1.5f, 1.5f));
                });
            }).start();

            // 第4波：延时6秒（从右侧水平射向红心）
            new Thread(() -> {
                try {
                    Thread.sleep(6000);
                } catch (InterruptedException e) {}
                Minecraft.m_91087_().execute(() -> {
                    int tx = this.imageX + IMAGE_SIZE / 2;
                    int ty = this.imageY + IMAGE_SIZE / 2;
                    gbList.add(new GB(this.f_96543_, ty, tx, ty, 0f, -90f, 1.5f, 1.5f));
                });
            }).start();

            // 第5波：延时8秒（从右侧水平射向红心）
            new Thread(() -> {
                try {
                    Thread.sleep(8000);
                } catch (InterruptedException e) {}
                Minecraft.m_91087_().execute(() -> {
                    int tx = this.imageX + IMAGE_SIZE / 2;
                    int ty = this.imageY + IMAGE_SIZE / 2;
                    gbList.add(new GB(this.f_96543_, ty, tx, ty, 0f, -90f, 1.5f, 1.5f));
                });
            }).start();

            // 创建 gb
            for (GBConfig cfg : this.gbConfigs) {
                // A config whose four coordinates are all zero gets the default placement from the
                // screen size: start 50 past f_96543_ at half height, target 100 in from the right
                // and the bottom. If any coordinate is nonzero, all four are used as given. These
                // GBs are added at once, before any wave.
                boolean isDefault = cfg.startX == 0 && cfg.startY == 0 && cfg.targetX == 0 && cfg.targetY == 0;

                int startX = isDefault ? this.f_96543_ + 50 : cfg.startX;
                int startY = isDefault ? this.f_96544_ / 2 : cfg.startY;
                int targetX = isDefault ? this.f_96543_ - 100 : cfg.targetX;
                int targetY = isDefault ? this.f_96544_ - 100 : cfg.targetY;

                gbList.add(new GB(
                        startX, startY,
                        targetX, targetY,
                        cfg.startRot,
                        cfg.targetRot,
                        cfg.waitSeconds,
                        cfg.fireSeconds
                ));
            }
        }

        // 自动切换审判之魂（只执行一次）
        if (!soulAutoSwitched) {
            soulAutoSwitched = true;
            // One thread drives both switches in order: GREEN 12 s after the first call, then BLUE
            // 27 s later (39 s in total). The type only changes if this screen is still current,
            // but the re-centering and the extra GB happen either way. An interrupt during either
            // sleep skips everything after it.
            new Thread(() -> {
                try {
                    Thread.sleep(12_000); // 延时12秒
                    Minecraft.m_91087_().execute(() -> {
                        // 再次确保在当前 Screen
                        if (Minecraft.m_91087_().f_91080_ == this) {
                            Soul.change(Soul.Type.GREEN);
                        }
                        // Re-centering puts the soul in the middle as green mode starts; the tick
                        // never moves the soul while it is GREEN.
                        this.imageX = (this.f_96543_ - IMAGE_SIZE) / 2;
                        this.imageY = (this.f_96544_ - IMAGE_SIZE) / 2;
                    });
                    Thread.sleep(27_000); // 再延时27秒
                    Minecraft.m_91087_().execute(() -> {
                        if (Minecraft.m_91087_().f_91080_ == this) {
                            Soul.change(Soul.Type.BLUE);
                        }
                        int startX1 = this.f_96543_;            // 屏幕右侧边缘
                        int startY1 = this.f_96544_ / 2 ;
                        int targetX1 = this.f_96543_ - 100;
                        int targetY1 = this.f_96544_ - 100;
                        // Adds one GB 100 below half height at the moment blue mode begins.
                        gbList.add(new GB(startX1, startY1 + 100, targetX1, targetY1 + 100, 0f, -90f, 3f, 1.5f));
                    });
                } catch (InterruptedException ignored) {}
            }).start();
        }
    }

    /**
     * Order matters: movement, then clamps, then the collision rectangle is built, then arrows,
     * GBs and the cooldown. The rectangle is taken before gb.tick, so this tick's GB checks use
     * the soul's position after it has moved.
     */
    @Override
    public void m_86600_() {
        super.m_86600_();
        // Move the Red soul
        int dx = 0;
        int dy = 0;

        // 获取白色线 Y 坐标
        int whiteLineY = getWhiteLineY();

        // 蓝色之魂移动
        if (Soul.getCurrent() == Soul.Type.BLUE) {
            // If A and D are both held, D wins because it is checked last (inputX = 1).
            int inputX = 0;
            if (pressedKeys.contains(GLFW.GLFW_KEY_A)) inputX = -1;
            if (pressedKeys.contains(GLFW.GLFW_KEY_D)) inputX = 1;
            boolean jumpPressed = pressedKeys.contains(GLFW.GLFW_KEY_W);

            int groundY = getGroundY(); // 地面
            // The blue soul works out its own position from f_96543_ and the ground line;
            // imageX/imageY copy its x/y back, truncated to int.
            Soul.getBlue().update(this.f_96543_, groundY, inputX, jumpPressed);

            // 同步
            this.imageX = (int)Soul.getBlue().x;
            this.imageY = (int)Soul.getBlue().y;

        }
        // Green mode skips every movement and clamp in this branch, so the soul stays where it
        // was.
        if (Soul.getCurrent() == Soul.Type.GREEN) {
            Soul.getGreen().update();
        } else {
            // Blue and red both pass here: x is clamped to [0, f_96543_ - 8] and y is kept above
            // the white line.
            this.imageX = Math.max(0, Math.min(this.imageX, this.f_96543_ - IMAGE_SIZE));

            // 使用动态白线位置
            whiteLineY = getWhiteLineY();
            // With the line at 175, any imageY above 167 becomes 167, so the square's bottom edge
            // sits on the line.
            if (this.imageY + IMAGE_SIZE > whiteLineY) {
                this.imageY = whiteLineY - IMAGE_SIZE;
            }
            if (this.imageY < 0) {
                this.imageY = 0;
            }
            if (Soul.getCurrent() == Soul.Type.RED) {
                if (pressedKeys.contains(GLFW.GLFW_KEY_W)) dy -= 1;
                if (pressedKeys.contains(GLFW.GLFW_KEY_S)) dy += 1;
                if (pressedKeys.contains(GLFW.GLFW_KEY_A)) dx -= 1;
                if (pressedKeys.contains(GLFW.GLFW_KEY_D)) dx += 1;

                // 红色模式：自由移动
                this.imageX += dx * SPEED;
                this.imageY += dy * SPEED;

                // 限制在屏幕边界内
                this.imageX = Math.max(0, Math.min(this.imageX, this.f_96543_ - IMAGE_SIZE));
                // This clamp uses the full screen height, so it can leave the soul below the line;
                // the clamp after the branch pulls it back. E.g. imageY 166 with S held becomes
                // 169, survives here, then is set to 167 below.
                this.imageY = Math.max(0, Math.min(this.imageY, this.f_96544_ - IMAGE_SIZE));
            }
        }
        // The blue soul's x/y follow imageX/imageY in every mode, so blue mode starts from the
        // current position.
        Soul.getBlue().x = this.imageX;
        Soul.getBlue().y = this.imageY;
        // 在所有模式更新后，再次强制限制底部
        if (this.imageY + IMAGE_SIZE > whiteLineY) {
            this.imageY = whiteLineY - IMAGE_SIZE;
        }
        if (this.imageY < 0) {
            this.imageY = 0;
        }
        // These clamps run in every mode. Top is applied after bottom, so imageY never goes below
        // 0, and on a tall enough screen it ends no lower than 8 above the line.
        this.imageX = Math.max(0, Math.min(this.imageX, this.f_96543_ - IMAGE_SIZE));

        // 计算当前之的矩形（用于碰撞检测）
        Rectangle rectRed = new Rectangle(this.imageX, this.imageY, IMAGE_SIZE, IMAGE_SIZE);

            // All arrows move first; then at most one arrow is blocked and at most one hits per
            // tick, because each loop breaks on its first match.
            if (Soul.getCurrent() == Soul.Type.GREEN) {
                for (Arrow arrow : arrows) {
                    arrow.update();
                }

                // 检查每只 arrow 是否被盾牌挡住
                for (Arrow arrow : arrows) {
                    if (!arrow.active) continue;

                    // 计算 arrow 与之中心的距离
                    double offsetX = arrow.x - (imageX + IMAGE_SIZE / 2.0);
                    double offsetY = arrow.y - (imageY + IMAGE_SIZE / 2.0);
                    double dist = Math.hypot(offsetX, offsetY);
                    // The block test measures from the arrow point to the soul's center, not to
                    // the rectangle: arrows 20 px or more away are not tested, and canBlock
                    // decides by arrow.direction.
                    if (dist < 20.0) {
                        if (Soul.getGreen().canBlock(arrow.direction)) {
                            arrow.block();
                            Soul.getGreen().onBlock(); // 触发盾牌闪光等反馈
                            break;
                        }
                    }
                }

                // 检查 arrow 是否击中之
                for (Arrow arrow : arrows) {
                    if (!arrow.active) continue;
                    // Rectangle.contains includes the left and top edges and excludes the right
                    // and bottom, so an arrow at x = imageX + 8 misses. A hit arrow is deactivated
                    // even during the cooldown; only the packet is held back.
                    if (rectRed.contains(arrow.x, arrow.y)) { // arrow 坐标点进入矩形就算命中
                    arrow.active = false;
                    if (hitCooldown == 0) {
                        ModMessages.INSTANCE.sendToServer(new DamagePlayerPacket());
                        hitCooldown = 5;
                    }
                    break;
                    }
                }

                // 清理已销毁或越界的 arrow
                arrows.removeIf(a -> !a.active || isOutOfScreen(a));

                // 生成新 arrow
                arrowSpawnTimer++;
                if (arrowSpawnTimer >= ARROW_SPAWN_INTERVAL) {
                    arrowSpawnTimer = 0;
                    // nextFloat returns a value in [0, 1), so values below 0.9 spawn an arrow on
                    // 90% of rolls.
                    if (random.nextFloat() < ARROW_SPAWN_CHANCE) {
                        spawnArrow();
                    }
                }
            }

         // 更新所有 gb
         for (GB gb : gbList) {
             // GBs tick in every soul mode, not only in red.
             gb.tick();
         }

         // 清理已完成的 gb
         gbList.removeIf(GB::isFinished);

         // 处理无敌帧
         if (hitCooldown > 0) {
             hitCooldown--;
         }

         // 只在无敌帧结束后检查碰撞
         if (hitCooldown == 0) {
             // Every GB is checked, but however many collide, at most one packet goes out per
             // tick, and the next check waits until the cooldown is back to 0 five ticks later.
             boolean shouldDamage = false;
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

        // Tick countdown (20 ticks = 1 second)
        this.countdownTicks++;
        if (this.countdownTicks >= 20) {
            this.countdownTicks = 0;
            // Stops at 0; nothing else here reacts when it reaches 0.
            if (this.remainingSeconds > 0) this.remainingSeconds--;
        }
    }

    /**
     * Uses a 50 px margin beyond each edge; arrows spawn 20 px outside, so they are not culled on
     * the tick they appear.
     */
    private boolean isOutOfScreen(Arrow arrow) {
        return arrow.x < -50 || arrow.x > this.f_96543_ + 50 ||
               arrow.y < -50 || arrow.y > this.f_96544_ + 50;
    }

    /**
     * Each arrow is lined up on one axis with the soul's center as it is at spawn time; e.g. a
     * DOWN arrow shares the center x and starts 20 px above the top.
     */
    private void spawnArrow() {
        int centerX = imageX + IMAGE_SIZE / 2;
        int centerY = imageY + IMAGE_SIZE / 2;

        // side 0-3: DOWN, UP, RIGHT, LEFT（四个方向）
        int side = random.nextInt(4);
        Direction dir;
        double startX, startY;

        // nextInt(4) gives each side an equal chance; default covers the value 3.
        switch (side) {
            case 0 -> { // 从上往下飞，箭头朝下，竖直飞出
                dir = Direction.DOWN;
                startX = centerX;
                startY = -20;
            }
            case 1 -> { // 从下往上飞，箭头朝上
                dir = Direction.UP;
                startX = centerX;
                startY = this.f_96544_ + 20;
            }
            case 2 -> { // 从左往右飞，箭头朝右
                dir = Direction.RIGHT;
                startX = -20;
                startY = centerY;
            }
            default -> { // 从右往左飞，箭头朝左
                dir = Direction.LEFT;
                startX = this.f_96543_ + 20;
                startY = centerY;
            }
        }

        arrows.add(new Arrow(startX, startY, dir));
    }

    /**
     * Returns true only when the soul rectangle overlaps an area from getWhiteAreas and no area
     * from getExcludedAreas; touching any excluded area cancels the hit. With no player it returns
     * false.
     */
    private boolean checkCollisionWithWhitePixel(Rectangle rectRed) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return false;

        int lvTextY = this.f_96544_ - LV_TEXT_Y_OFFSET;

        // 获取所有“白色区域”（可碰撞）
        List<Rectangle> whiteAreas = getWhiteAreas(player, lvTextY);

        // 获取所有“蓝色区域”（不可碰撞）
        List<Rectangle> excludedAreas = getExcludedAreas(lvTextY);

        // 执行碰撞检测
        for (Rectangle white : whiteAreas) {
            if (rectRed.intersects(white)) {
                // 检查是否与排除区域相交
                boolean isExcluded = false;
                for (Rectangle ex : excludedAreas) {
                    if (rectRed.intersects(ex)) {
                        isExcluded = true;
                        break;
                    }
                }
                if (!isExcluded) return true; // 碰到有效白色区域
            }
        }
        return false;
    }

    private List<Rectangle> getWhiteAreas(Player player, int lvTextY) {
        List<Rectangle> areas = new ArrayList<>();

        // ==== 仅添加 HP 数值文本区域 ====
        float currentHealth = player.m_21223_();
        float maxHealth = player.m_21233_();
        String healthText = String.format("%d/%d", (int)Math.ceil(currentHealth), (int)Math.ceil(maxHealth));
        int textWidth = Minecraft.m_91087_().f_91062_.m_92895_(healthText);

        // Repeats renderUI's barX and 5 px gap so the rectangle covers the drawn HP text: x = 134
        // + 100 + 5 = 239, width from m_92895_ for a text such as "15/20".
        int barX = 134; // 血条左边界
        int barY = lvTextY; // 与血条同高
        int textX = barX + BAR_WIDTH + 5; // 文本紧跟在血条右侧 +5px
        int textY = barY; // 与血条顶部对齐

        // 添加 HP 文本区域
        areas.add(new Rectangle(textX, textY, textWidth, LV_TEXT_HEIGHT));

        return areas;
    }

    private List<Rectangle> getExcludedAreas(int lvTextY) {
        List<Rectangle> excluded = new ArrayList<>();
        // 蓝色区域：LV 文字
        excluded.add(new Rectangle(LV_TEXT_X, lvTextY, LV_TEXT_WIDTH, LV_TEXT_HEIGHT));

        return excluded;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Every key, ESC and G included, is recorded before handling, so m_7920_ can remove it
        // later.
        pressedKeys.add(keyCode);
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            this.m_7379_();
            return true;
        }
        if (keyCode == GLFW.GLFW_KEY_G) { // G 键循环切换
            // Cycles RED, then GREEN, then BLUE, then RED again; any other type also goes to RED.
            Soul.Type next = switch (Soul.getCurrent()) {
                case RED -> Soul.Type.GREEN;
                case GREEN -> Soul.Type.BLUE;
                default -> Soul.Type.RED;
            };
            Soul.change(next);
            // Switching into blue places the blue soul at the current spot and resets it, so it
            // does not start from an old position.
            if (next == Soul.Type.BLUE) {
                Soul.getBlue().x = this.imageX;
                Soul.getBlue().y = this.imageY;
                Soul.getBlue().reset();
            }
            return true;
        }
        // In green mode WASD turns the shield and the event is consumed; the keys still enter
        // pressedKeys, but the tick ignores them while GREEN.
        if (Soul.getCurrent() == Soul.Type.GREEN && (keyCode == GLFW.GLFW_KEY_W || keyCode == GLFW.GLFW_KEY_S || keyCode == GLFW.GLFW_KEY_A || keyCode == GLFW.GLFW_KEY_D)) {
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
        // Fills the whole screen black, then draws the UI and GBs, then the soul on top with
        // blending on; super draws last.
        graphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xFF000000);
        renderUI(graphics);
        RenderSystem.enableBlend();
        ResourceLocation determinationTex = switch (Soul.getCurrent()) {
            case GREEN -> DETERMINATION_GREEN;
            case BLUE -> DETERMINATION_BLUE;
            default -> DETERMINATION_RED;
        };
        graphics.m_280163_(determinationTex, this.imageX, this.imageY, 0, 0, IMAGE_SIZE, IMAGE_SIZE, IMAGE_SIZE, IMAGE_SIZE);
        RenderSystem.disableBlend();
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    // 获取当前白色线的 Y 坐标（用于碰撞检测）
    private int getWhiteLineY() {
        // Gives the same value as getGroundY: the clamps in the tick use this one, and blue-mode
        // physics uses getGroundY.
        int lvTextY = this.f_96544_ - LV_TEXT_Y_OFFSET;
        int barY = lvTextY; // offsetY = 0
        return barY - BAR_SPACING; // 白色线 Y = 血条 Y - 10
    }

    private void renderUI(GuiGraphics graphics) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        // With no player, none of the UI is drawn, GBs, arrows and timer included; the soul is
        // still drawn afterwards by m_88315_.
        if (player == null) return;

        int lvTextY = this.f_96544_ - LV_TEXT_Y_OFFSET;
        graphics.m_280163_(LV_TEXT, LV_TEXT_X, lvTextY, 0, 0, LV_TEXT_WIDTH, LV_TEXT_HEIGHT, LV_TEXT_WIDTH, LV_TEXT_HEIGHT);

        int barX = 134;
        int barY = lvTextY;

        // 白色地面线
        int lineY = barY - BAR_SPACING; // barY = baseY = lvY + offsetY = lvY → lineY = barY - 10
        // The one-pixel line spans the full width at the clamp limit, so a grounded soul's bottom
        // edge rests on it.
        graphics.m_280509_(0, lineY, this.f_96543_, lineY + 1, 0xFFFFFFFF);

        // 渲染 gb 对象
        for (GB gb : gbList) {
            gb.render(graphics);
        }

        // 血条渲染
        float currentHealth = player.m_21223_();
        float maxHealth = player.m_21233_();
        // With 15 of 20 health, filledWidth = (int)(100 * 0.75) = 75 px of yellow over the red
        // base; a width of 0 or less draws no yellow.
        float healthPercent = currentHealth / maxHealth;

        graphics.m_280509_(barX, barY, barX + BAR_WIDTH, barY + BAR_HEIGHT, 0xFFFF0000);
        int filledWidth = (int)(BAR_WIDTH * healthPercent);
        if (filledWidth > 0) {
            graphics.m_280509_(barX, barY, barX + filledWidth, barY + BAR_HEIGHT, 0xFFFFFF00);
        }

        // Math.ceil makes 14.5 show as 15; getWhiteAreas builds the same string, so its hit box
        // matches the drawn width.
        String healthText = String.format("%d/%d", (int)Math.ceil(currentHealth), (int)Math.ceil(maxHealth));
        int textX = barX + BAR_WIDTH + 5;
        int textY = barY; // 与血条顶部对齐
        graphics.m_280488_(Minecraft.m_91087_().f_91062_, healthText, textX, textY, 0xFFFFFF);

        // 渲染绿色模式的盾牌（在红心位置）
        if (Soul.getCurrent() == Soul.Type.GREEN) {
            // The shield is centered on the soul; arrows are drawn after it so they appear on top,
            // and only in green mode.
            int centerX = imageX + IMAGE_SIZE / 2;
            int centerY = imageY + IMAGE_SIZE / 2;
            Soul.getGreen().render(graphics, centerX, centerY);

        // 渲染 Arrow（在盾牌之后绘制）
        for (Arrow arrow : arrows) {
            arrow.render(graphics);
            }
        }

        // Draw timer to the right of HP text: "minutes:seconds"
        int minutes = this.remainingSeconds / 60;
        // E.g. 128 gives 2 and 8, and %02d pads each to "02:08".
        int seconds = this.remainingSeconds % 60;
        String timerText = String.format("%02d:%02d", minutes, seconds);
        // A fixed 60 px from the start of the HP text, not from its measured width.
        int timerX = textX + 60; // adjust spacing for text width
        int timerY = textY;      // align to HP row
        graphics.m_280488_(Minecraft.m_91087_().f_91062_, timerText, timerX, timerY, 0xFFFFFF);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public void m_7379_() {
        // Before super runs, held keys are dropped, periodic summoning is cancelled and the server
        // is sent ExitFightModePacket.
        pressedKeys.clear();
        stopPeriodicSummoning();
        ModMessages.INSTANCE.sendToServer(new ExitFightModePacket());
        super.m_7379_();
    }

    // 在指定秒数内定时召唤 gb
    public void startPeriodicSummoning(int durationSeconds) {
        // Restarting cancels any current run, so calls never stack; because stopPeriodicSummoning
        // nulls the executor, a new single-thread executor is made each time.
        stopPeriodicSummoning(); // 先停止之前的召唤

        // E.g. durationSeconds = 12: one GB now on the caller's thread, one each at 5 s and 10 s,
        // and the run at 15 s finds the deadline passed and stops, for three in all. The 1000L
        // keeps the product in long.
        summonEndTime = System.currentTimeMillis() + durationSeconds * 1000L;
        if (summonExecutor == null || summonExecutor.isShutdown()) {
            summonExecutor = Executors.newSingleThreadScheduledExecutor();
        }

        // 立即召唤一个
        spawnGBTowardsPlayer();

        // 使用 scheduleAtFixedRate，每 5 秒召唤一次
        summonTask = summonExecutor.scheduleAtFixedRate(() -> {
            // The deadline check and the stop run on the executor's thread; only the spawn is
            // posted to the client thread.
            if (System.currentTimeMillis() >= summonEndTime) {
                stopPeriodicSummoning();
                return;
            }
            // 在客户端主线程中执行
            Minecraft.m_91087_().execute(this::spawnGBTowardsPlayer);
        }, 5, 5, TimeUnit.SECONDS);
    }

    public void stopPeriodicSummoning() {
        if (summonTask != null && !summonTask.isCancelled()) {
            // cancel(false) lets a run already in progress finish; the executor is then shut down
            // and both handles are nulled so the next start builds new ones.
            summonTask.cancel(false);
            summonTask = null;
        }
        if (summonExecutor != null) {
            summonExecutor.shutdown();
            summonExecutor = null;
        }
    }

    /**
     * The start is 50 px past the right edge, and its y is the soul center plus nextInt(41) - 20,
     * clamped to [50, f_96544_ - 50]. E.g. centerY 30 with roll 10 gives 20, raised to 50. The min
     * is applied last, so on a screen under 100 tall the upper bound wins.
     */
    private void spawnGBTowardsPlayer() {
        int centerX = imageX + IMAGE_SIZE / 2;
        int centerY = imageY + IMAGE_SIZE / 2;

        // 起始点：屏幕右边外部 50px
        int startX = this.f_96543_ + 50;
        // 在红心高度 ±20 内随机，并限制在距屏幕上下边缘 50px 以内
        int startY = Math.min(Math.max(centerY + random.nextInt(41) - 20, 50), this.f_96544_ - 50);

        // 计算起始角度（指向红心）
        double angleRad = Math.atan2(centerY - startY, centerX - startX);
        // atan2 of (dy, dx) from the start to the soul center, in degrees; the start is to the
        // right, so the same height gives 180. Start and target rotation are equal and the wait is
        // 0.
        float angleDeg = (float) Math.toDegrees(angleRad);

        // 创建 GB：等待时间为 0，立即发射
        gbList.add(new GB(startX, startY, centerX, centerY, angleDeg, angleDeg, 0f, 1.5f));
    }

}
