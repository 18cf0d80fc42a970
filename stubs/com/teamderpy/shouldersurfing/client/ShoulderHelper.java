package com.teamderpy.shouldersurfing.client;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;

/** Stand-in for the Shoulder Surfing mod's camera: 4 back along the look and 0.75 to the right of the eye. */
public class ShoulderHelper {
	public static ShoulderLook shoulderSurfingLook(Entity entity, float partialTicks, double distance) {
		double yaw=Math.toRadians(entity.field_70177_z);
		Vec3d right=new Vec3d(-Math.cos(yaw),0,-Math.sin(yaw)).func_186678_a(0.75);
		return new ShoulderLook(entity.func_174824_e(partialTicks).func_178787_e(right).func_178788_d(entity.func_70676_i(partialTicks).func_186678_a(4)));
	}

	public static class ShoulderLook {
		private final Vec3d cameraPos;

		public ShoulderLook(Vec3d cameraPos) {
			this.cameraPos=cameraPos;
		}
		public Vec3d cameraPos() {
			return cameraPos;
		}
	}
}
