/*
 * Writes the yaw and pitch chosen by Handler directly into a packet's two float fields.
 */
package net.minecraft.network.play.client;

public class Helper {
	public static void setYaw(CPacketPlayer packet,float value) {
		packet.field_149476_e = value;
	}
	public static void setPitch(CPacketPlayer packet,float value) {
		packet.field_149473_f = value;
	}
}
