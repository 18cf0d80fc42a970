package com.teamderpy.shouldersurfing.client;

/** Stand-in for the Shoulder Surfing mod's state: whether the camera is over the shoulder. */
public class ShoulderInstance {
	private static final ShoulderInstance instance=new ShoulderInstance();
	private boolean shoulderSurfing;

	public static ShoulderInstance getInstance() {
		return instance;
	}
	public boolean doShoulderSurfing() {
		return shoulderSurfing;
	}
	public void setShoulderSurfing(boolean shoulderSurfing) {
		this.shoulderSurfing=shoulderSurfing;
	}
}
