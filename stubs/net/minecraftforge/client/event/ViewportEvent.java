// Stand-in for Forge's ViewportEvent: only RenderFog; cancelled, its distances are used.
package net.minecraftforge.client.event;

import net.minecraft.client.Camera;
import net.minecraftforge.eventbus.api.Event;

public class ViewportEvent extends Event {
    private final Camera camera;

    public ViewportEvent(Camera camera) { this.camera = camera; }

    public Camera getCamera() { return camera; }

    public static class RenderFog extends ViewportEvent {
        private float nearPlaneDistance;
        private float farPlaneDistance;

        public RenderFog(Camera camera, float nearPlaneDistance, float farPlaneDistance) {
            super(camera);
            this.nearPlaneDistance = nearPlaneDistance;
            this.farPlaneDistance = farPlaneDistance;
        }

        public float getNearPlaneDistance() { return nearPlaneDistance; }
        public float getFarPlaneDistance() { return farPlaneDistance; }
        public void setNearPlaneDistance(float distance) { nearPlaneDistance = distance; }
        public void setFarPlaneDistance(float distance) { farPlaneDistance = distance; }
    }
}
