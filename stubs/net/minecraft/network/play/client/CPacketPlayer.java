package net.minecraft.network.play.client;

/** Stand-in for Minecraft 1.12.2's player packet: only the rotation it carries. */
public class CPacketPlayer {
	protected float field_149476_e, field_149473_f;

	public float getYaw() {
		return field_149476_e;
	}
	public float getPitch() {
		return field_149473_f;
	}

	public static class Rotation extends CPacketPlayer {
		/**
		 * onGround is ignored in this stub; the game's constructor stores it.
		 */
		public Rotation(float yaw, float pitch, boolean onGround) {
			field_149476_e=yaw;
			field_149473_f=pitch;
		}
	}

	public static class PositionRotation extends CPacketPlayer {
		public PositionRotation(double x, double y, double z, float yaw, float pitch, boolean onGround) {
			field_149476_e=yaw;
			field_149473_f=pitch;
		}
	}
}
