/*
 * Animates one beam emitter on a GUI: each tick call steps a five-state machine that eases the
 * 32x32 body toward its target position and angle, charges, fires a beam while the body flies back
 * the other way, then narrows and fades the beam before finishing. The caller drives it with tick,
 * draws it with render, and tests a rectangle with checkCollision. All three read the same
 * position, rotation, time and beam fields. The optional callback runs once, at the moment of
 * firing, and setCanMove can freeze the flight.
 */
package com.example.lostsoul.client.gui;

import com.mojang.math.Axis;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class GB {
    /**
     * Frames 0 to 5 of the body, as getCurrentTextureIndex picks them: 0 while moving, 1 to 4
     * while charging, and 4 and 5 alternating after firing.
     */
    private static final ResourceLocation[] TEXTURES = new ResourceLocation[6];

    // 使用 double 存储速度
    private double currentSpeed = 0;

    static {
        for (int i = 0; i <= 5; i++) {
            TEXTURES[i] = new ResourceLocation("lostsoul", "textures/gui/gb/" + i + ".png");
        }
    }

    // 初始速度 20，加速度 1
    private static final double INITIAL_SPEED = 20.0;
    /**
     * Added once per tick of flight while canMove is true, so the first step after firing is 21
     * px, then 22, 23 and so on.
     */
    private static final double ACCELERATION = 1.0;
    private static final int GB_WIDTH = 32;
    private static final int GB_HEIGHT = 32;

    /**
     * Ticks the beam takes to shrink and fade; FADING_OUT also counts these down before FINISHED.
     */
    private static final int FADE_OUT_TICKS = 30;
    private static final int MAX_LIFE_TICKS = 200; // 射击后存活时间

    /**
     * The states only move forward, from MOVING to FINISHED; no case leads back to an earlier
     * state.
     */
    private enum State {
        MOVING, CHARGING, SHOOTING, FADING_OUT, FINISHED
    }

    private State state = State.MOVING;
    /**
     * Ticks counted during MOVING, CHARGING and SHOOTING; it stops once fading starts. Firing and
     * texture choice both compare it to waitTime.
     */
    private int time = 0;

    private final int waitTime;
    private int fireTime;
    private boolean canMove = true;

    private float rotation;
    private final float targetRotation;

    private final int startX, startY;
    private final int targetX, targetY;
    private int currentX, currentY;

    /**
     * Ticks left during which checkCollision reports no hit; a hit sets it to 5 and the start of
     * every tick counts it down.
     */
    private int hitCooldown = 0;
    private final Runnable onFireCallback;

    // 消失倒计时
    private int fadeOutTimer = 0;

    /**
     * Beam drawn from the body center: scaleY and alpha fall from 1 to 0 while fading, and active
     * false stops both drawing and beam hits.
     */
    private static class Beam {
        int x, y;
        float rotation;
        float scaleY = 1.0f;
        float alpha = 1.0f;
        boolean active = true;
    }
    private Beam beam = null;

    /**
     * Seconds become ticks at 20 per second, truncated: waitSeconds 1.5 gives waitTime 30, and
     * fireSeconds 2 gives fireTime 40.
     */
    public GB(int startX, int startY, int targetX, int targetY, float startRot, float targetRot, float waitSeconds, float fireSeconds, Runnable onFire) {
        this.startX = startX;
        this.startY = startY;
        this.targetX = targetX;
        this.targetY = targetY;
        this.rotation = startRot;
        this.targetRotation = targetRot;
        this.waitTime = (int)(waitSeconds * 20);
        this.fireTime = (int)(fireSeconds * 20);
        this.onFireCallback = onFire;

        this.currentX = startX;
        this.currentY = startY;
    }

    public GB(int startX, int startY, int targetX, int targetY, float startRot, float targetRot, float waitSeconds, float fireSeconds) {
        this(startX, startY, targetX, targetY, startRot, targetRot, waitSeconds, fireSeconds, null);
    }

    public void tick() {
        if (hitCooldown > 0) hitCooldown--;

        switch (state) {
            case MOVING:
                time++;
                // Integer division moves one eighth of the remaining gap per tick, rounding toward
                // zero: a gap of 100 px steps by 12, leaving 88, then by 11.
                int dx = targetX - currentX;
                int dy = targetY - currentY;
                // 平滑移动系数 1/8
                currentX += dx / 8;
                currentY += dy / 8;

                float diffRot = targetRotation - rotation;
                rotation += diffRot / 8.0f;

                // 接近目标时直接对齐
                // Under 8 px the 1/8 step rounds to zero, so the snap happens there.
                if (Math.abs(dx) < 8 && Math.abs(dy) < 8) {
                    currentX = targetX;
                    currentY = targetY;
                }

                // Rotation eases the same way but in floats, so it never rounds to zero and needs
                // this 0.5 snap to land exactly on the target.
                if (Math.abs(diffRot) < 0.5f) {
                    rotation = targetRotation;
                }

                // 发射前 12 tick 进入蓄力
                if (time >= waitTime - 12) {
                    // With waitTime 30 this happens on tick 18; with waitTime 12 or less it
                    // happens on the first tick. CHARGING neither moves nor turns the body, so an
                    // unfinished approach stays where it stopped.
                    state = State.CHARGING;
                }
                break;

            case CHARGING:
                time++;
                // Fires on the tick that time reaches waitTime. The callback runs first, then the
                // speed is set and a beam is centred on the body, pointing at rotation plus 90.
                if (time >= waitTime) {
                    if (onFireCallback != null) {
                        onFireCallback.run();
                    }
                    // 射击瞬间就给一点初速度
                    currentSpeed = INITIAL_SPEED;

                    beam = new Beam();
                    beam.x = currentX + GB_WIDTH / 2;
                    beam.y = currentY + GB_HEIGHT / 2;
                    beam.rotation = rotation + 90.0F;
                    state = State.SHOOTING;
                }
                break;

            case SHOOTING:
                time++;

                // 加速逻辑
                if (canMove) {
                    currentSpeed += ACCELERATION;
                    // 角度逻辑：rotation + 90度是发射方向，加上180度变成退出方向
                    float rad = (float) Math.toRadians(rotation + 90.0f + 180.0f);

                    // The flight points opposite the beam. With rotation 0, the beam angle is 90
                    // and the flight angle 270, so cos is about 0 and sin is -1. The body then
                    // moves up by the speed, and the int cast drops fractions.
                    currentX += (int)(Math.cos(rad) * currentSpeed);
                    currentY += (int)(Math.sin(rad) * currentSpeed);
                }

                if (beam != null) {
                    // The beam origin is re-centred on the moving body each tick, so the beam
                    // travels with it.
                    beam.x = currentX + GB_WIDTH / 2;
                    beam.y = currentY + GB_HEIGHT / 2;
                    beam.rotation = rotation + 90.0F;
                }

                // 如果飞出屏幕，立即触发淡出
                if (isOutOfBounds()) {
                    fadeOutTimer = FADE_OUT_TICKS;
                    state = State.FADING_OUT;
                }

                // 飞了一会儿自动触发淡出
                if (time - waitTime > fireTime && state == State.SHOOTING) {
                    // With waitTime 30 and fireTime 40 this happens on tick 71, unless leaving the
                    // screen started the fade earlier.
                    fadeOutTimer = FADE_OUT_TICKS;
                    state = State.FADING_OUT;
                }
                break;

            case FADING_OUT:
                if (fadeOutTimer > 0) {
                    fadeOutTimer--;

                    // 光柱逐渐收窄并淡出
                    if (beam != null) {
                        // progress runs 29/30, 28/30 and so on down to 0, for example 0.5 when 15
                        // ticks remain; at 0 the beam is switched off.
                        float progress = fadeOutTimer / (float) FADE_OUT_TICKS;
                        beam.scaleY = progress;
                        beam.alpha = progress;
                        if (fadeOutTimer <= 0) beam.active = false;
                    }

                    // 飞行物继续飞（惯性+加速）
                    if (canMove) {
                        currentSpeed += ACCELERATION;
                        float rad = (float) Math.toRadians(rotation + 90.0f + 180.0f);
                        currentX += (int)(Math.cos(rad) * currentSpeed);
                        currentY += (int)(Math.sin(rad) * currentSpeed);
                    }

                } else {
                    // Reached on the tick after the timer hits 0, so FADING_OUT lasts
                    // FADE_OUT_TICKS + 1 ticks.
                    state = State.FINISHED;
                    if (beam != null) beam.active = false;
                }
                break;
        }
    }

    /**
     * The whole 32x32 body must leave: x = -32 is still on screen, x = -33 is out. Returns false
     * when either Minecraft value is null, so fireTime is then the only end to SHOOTING.
     */
    private boolean isOutOfBounds() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null || mc.m_91268_() == null) return false;
        int screenWidth = mc.m_91268_().m_85445_();
        int screenHeight = mc.m_91268_().m_85446_();

        // 整个本体离开屏幕才算出界
        return currentX + GB_WIDTH < 0 ||
                currentX > screenWidth ||
                currentY + GB_HEIGHT < 0 ||
                currentY > screenHeight;
    }

    /**
     * Charging frames advance every 3 ticks from the start of charging and stop at 4: frame 0 to 2
     * gives 1, 3 to 5 gives 2, and 9 or more gives 4. After firing, elapsed 0 to 2 shows 5 and 3
     * to 5 shows 4; after that, even ticks show 5 and odd ticks show 4.
     */
    private int getCurrentTextureIndex() {
        switch (state) {
            case MOVING: return 0;
            case CHARGING:
                int frame = time - (waitTime - 12);
                if (frame < 0) frame = 0;
                int idx = frame / 3;
                if (idx > 3) idx = 3;
                return 1 + idx;
            case SHOOTING:
            case FADING_OUT:
                int elapsed = time - waitTime;
                if (elapsed < 3) return 5;
                if (elapsed < 6) return 4;
                return (elapsed % 2 == 0) ? 5 : 4;
        }
        return 0;
    }

    /**
     * The beam is drawn before the body, so the body sits on top. Reaching FINISHED has already
     * switched the beam off, so nothing is drawn then.
     */
    public void render(GuiGraphics graphics) {
        // 渲染光柱
        if (beam != null && beam.active) {
            Minecraft mc = Minecraft.m_91087_();
            int screenWidth = mc.m_91268_().m_85445_();
            // The length is twice the screen width, the same length checkCollision uses for the
            // hit area.
            int beamLength = screenWidth * 2;
            int beamWidth = 20;

            float rad = (float) Math.toRadians(beam.rotation);
            int startX = beam.x;
            int startY = beam.y;
            int alpha = (int)(beam.alpha * 255);
            // Alpha goes in the top byte over white: beam.alpha 0.5 gives 127, so the color is
            // 0x7FFFFFFF.
            int color = (alpha << 24) | 0xFFFFFF;
            // Width scales with scaleY: at 0.5 it is 10, drawn from -5 to 5 across the beam axis.
            int currentWidth = (int)(beamWidth * beam.scaleY);

            graphics.m_280168_().m_85836_();
            graphics.m_280168_().m_252880_(startX, startY, 0.0F);
            graphics.m_280168_().m_252781_(Axis.f_252403_.m_252961_(rad));
            // In the moved and turned frame, the rectangle runs from the origin along x for
            // beamLength, centred on that axis.
            graphics.m_280509_(0, -currentWidth / 2, beamLength, currentWidth / 2, color);
            graphics.m_280168_().m_85849_();
        }

        if (state == State.FINISHED) return;

        // 渲染本体
        int texIndex = getCurrentTextureIndex();
        if (texIndex >= 0 && texIndex < TEXTURES.length) {
            graphics.m_280168_().m_85836_();

            // 旋转中心设在物体中心 (GB_WIDTH / 2)
            graphics.m_280168_().m_252880_(currentX + GB_WIDTH / 2.0f, currentY + GB_HEIGHT / 2.0f, 0.0F);
            // Moving to the center, turning, then moving back makes the turn pivot on the body's
            // center, while the texture is still placed by its top-left corner.
            graphics.m_280168_().m_252781_(Axis.f_252403_.m_252977_(rotation));
            graphics.m_280168_().m_252880_(-(currentX + GB_WIDTH / 2.0f), -(currentY + GB_HEIGHT / 2.0f), 0.0F);

            // 贴图以左上角 (currentX, currentY) 绘制
            graphics.m_280163_(TEXTURES[texIndex], currentX, currentY, 0.0F, 0.0F, GB_WIDTH, GB_HEIGHT, GB_WIDTH, GB_HEIGHT);

            graphics.m_280168_().m_85849_();
        }
    }

    /**
     * Tests one rectangle against the body, which counts only while SHOOTING, and against any
     * active beam. A hit on either starts the 5-tick cooldown, and every call returns false while
     * it lasts.
     */
    public boolean checkCollision(Rectangle rectRed) {
        if (hitCooldown > 0) return false;
        boolean collided = false;

        if (state == State.SHOOTING) {
            Rectangle rectGB = new Rectangle(currentX, currentY, GB_WIDTH, GB_HEIGHT);
            if (rectRed.intersects(rectGB)) collided = true;
        }

        if (beam != null && beam.active) {
            Minecraft mc = Minecraft.m_91087_();
            int beamLength = mc.m_91268_().m_85445_() * 2;
            int beamWidth = 20;

            float rad = (float) Math.toRadians(beam.rotation);
            int centerX = beam.x;
            int centerY = beam.y;
            // The hit area is the beam as render draws it, twice the screen width long, turned
            // about its origin, at its full 20-pixel width even while fading.
            Shape rectBeam = AffineTransform.getRotateInstance(rad, centerX, centerY)
                    .createTransformedShape(new Rectangle(centerX, centerY - beamWidth / 2, beamLength, beamWidth));
            if (rectBeam.intersects(rectRed)) collided = true;
        }

        if (collided) {
            hitCooldown = 5;
            return true;
        }
        return false;
    }

    public boolean isFinished() { return state == State.FINISHED; }
    /**
     * When false, the speed stops growing and the position freezes in SHOOTING and FADING_OUT; the
     * beam and the fade timer still run.
     */
    public void setCanMove(boolean canMove) { this.canMove = canMove; }
}
